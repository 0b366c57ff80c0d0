/*
 * Shows a paged list of class tests, fetched ten at a time from one of two endpoints chosen by the
 * "type" argument, in an LRecyclerView wrapped around a FinishClassAdapter. Becoming visible,
 * pull-to-refresh and a tap on the empty view all reset the shared page field to 1 and call
 * getData, while load-more increments it. getData passes the request to getTest or getFinish,
 * whose callbacks replace the adapter's list for page 1 and append to it for later pages. Tapping
 * a row opens either a report or a question list for that row.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.FinishClassEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.FinishClassAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class FinishClassldFragment extends BaseFragment {
    @BindView(R.id.rv)
    LRecyclerView mlistview;
    FinishClassAdapter adapter;
    /**
     * Defaults to "1" but is overwritten from the fragment arguments in initViewsAndEvents; only
     * "1" and "2" lead to a request in getData.
     */
    String type = "1";
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Next page to request, shared by refresh, load-more and the error rollback in the two request
     * methods; the value 1 means the reply replaces the list instead of being appended.
     */
    int page=1;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_finishclass;
    }

    @Override
    protected void onFirstUserVisible() {
        page=1;
        getData(page);
    }

    @Override
    protected void onUserVisible() {
        // Like onFirstUserVisible, every return to visibility reloads from page 1, and the reply
        // replaces the whole list, dropping pages appended earlier.
        page=1;
        getData(page);
    }

    @Override
    protected void initViewsAndEvents() {
        // getData switches on type and the callbacks use the adapter created below, so both must
        // be set here before any request is made.
        type=getArguments().getString("type");
        mlistview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new FinishClassAdapter(mContext,mScreenWidth);
        adapter.setOnItemClickListener(new FinishClassAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Reads the row from the adapter's current list, so the position must match the
                // list last passed to refresh or add.
                String ewId=adapter.getList().get(position).ewId;
                Bundle bundle=new Bundle();
                bundle.putString("ewId",ewId);
                bundle.putString("type","2");
                readyGo(PracticeReportActivity.class,bundle);
            }

            @Override
            public void onStart(int position) {
                // Starting a test passes the row's examinationId under the key chapterId, together
                // with type "2" and a fixed title.
                String id=adapter.getList().get(position).examinationId;
                Bundle bundle=new Bundle();
                bundle.putString("chapterId",id);
                bundle.putString("type","2");
                bundle.putString("title","随堂测验");
                readyGo(QuestionListActivity.class,bundle);
            }
        });
        adapter.setType(type);
        mlistview.setAdapter(new LRecyclerViewAdapter(adapter));
        mlistview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getData(page);
            }
        });
        mlistview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request and rolled back on error, so a failed
                // load-more retries that page on the next attempt.
                page++;
                getData(page);
            }
        });
        // The empty view starts visible and is hidden only once a successful reply brings at least
        // one item.
        llEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    void getData(int page){
        // Any type other than "1" or "2" matches no case and sends no request.
        switch (type){
            case "1":
                getTest(page);
                break;
            case "2":
                getFinish(page);
                break;
        }
    }

    /**
     * The parameter is the page this request asked for; it shadows the field so the error callback
     * can compare the two later.
     */
    void getTest(final int page){
        HttpParams params=new HttpParams();
        // limit 10 is the page size; a reply with fewer than 10 items marks the list as having no
        // more pages.
        params.put("limit","10",new boolean[0]);
        params.put("page",page+"",new boolean[0]);
        OkGoUtils.post("getTest", ApiConstants.URL_LISTINCLASSTESTBYPAGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mlistview.refreshComplete(10);
                hideLoadingDialog();
                FinishClassEntry entry=JSonUtil.pramFinishClass(response.body());
                mlistview.refreshComplete(10);
                if (entry.commEntry.code==200){
                    // Example: with limit 10, a reply of 7 items gives 7 < 10, so load-more is
                    // turned off; exactly 10 items leaves it on even if no further page exists.
                    mlistview.setNoMore(entry.list.size()<10);
                    if (entry.list.size()>0){
                        llEmpty.setVisibility(View.GONE);
                    }else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the adapter's list; any later page is appended after the
                    // rows already shown.
                    if (page==1) {
                        adapter.refresh(entry.list);
                    }else {
                        adapter.add(entry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors stop the indicators and roll back a failed load-more page; the list keeps what it already shows.
                mlistview.refreshComplete(10);
                // Rolls back only when the field still holds the failed page: with the field at 3
                // and page 3 failing, it returns to 2 and the next load-more asks for 3 again; if
                // a refresh has meanwhile set it to 1, the field is left alone.
                if (page>1 && FinishClassldFragment.this.page==page) {
                    FinishClassldFragment.this.page--;
                }
                hideLoadingDialog();

            }
        });

    }

    /**
     * Builds the same request and handles the reply the same way as getTest, but posts to
     * URL_LISTFINISHINCLASSTESTBYPAGE.
     */
    void getFinish(final int page){
        HttpParams params=new HttpParams();
        params.put("limit","10",new boolean[0]);
        params.put("page",page+"",new boolean[0]);
        OkGoUtils.post("getFinish", ApiConstants.URL_LISTFINISHINCLASSTESTBYPAGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                FinishClassEntry entry=JSonUtil.pramFinishClass(response.body());
                mlistview.refreshComplete(10);
                if (entry.commEntry.code==200){
                    if (entry.list.size()>0){
                        llEmpty.setVisibility(View.GONE);
                    }else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    mlistview.setNoMore(entry.list.size()<10);
                    if (page==1) {
                        adapter.refresh(entry.list);
                    }else {
                        adapter.add(entry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                mlistview.refreshComplete(10);
                // Same rollback rule as in getTest.
                if (page>1 && FinishClassldFragment.this.page==page) {
                    FinishClassldFragment.this.page--;
                }
            }
        });
    }

    @OnClick(R.id.ll_empty)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_empty:
                // Only this path shows the loading dialog; both callbacks hide it, on success and
                // on error.
                showLoadingDialog("");
                page=1;
                getData(page);
                break;
        }
    }
}
