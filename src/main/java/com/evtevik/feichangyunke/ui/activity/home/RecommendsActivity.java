/*
 * Shows recommendations in a two-column pull-to-refresh grid, loaded ten at a time by page number.
 * The first load, a refresh and a tap on the empty view each reset page to 1 and replace the
 * adapter's list; load-more asks for the next page and appends to it. Tapping an item opens a web
 * page for that recommendation, with the app's token and ids in the query string. The page field
 * is shared by the listeners and the request callbacks, which roll it back when a later page
 * fails.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.Recommends2Adapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

public class RecommendsActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    LRecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * One-based number of the last page requested; 1 means the list holds only the first page.
     */
    int page = 1;

    Recommends2Adapter adapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommends;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("为你推荐");

        mlistview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new Recommends2Adapter(mContext,mScreenWidth,"0");
        adapter.setOnItemClickListener(new Recommends2Adapter.OnClick() {
            @Override
            public void onClick(int postion) {
                String recommendId = adapter.getList().get(postion).recommendId;
                Bundle bundle = new Bundle();
                // Builds the detail URL: for recommendId 42 it is URL_TJXQHTML followed by
                // ?token=<token>&recommendId=42&ids=<ids>.
                bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&recommendId=%s&ids=%s",ApiConstants.URL_TJXQHTML,MyApplication.TOKEN,recommendId,MyApplication.IDS));
                bundle.putString("BUNDLE_KEY_TITLE", "详情");
                readyGo(BaseWebActivity.class, bundle);
            }
        });
        mlistview.setAdapter(new LRecyclerViewAdapter(adapter));

        mlistview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from the first page and replaces the list.
                page = 1;
                getlistRecommends(page);
            }
        });

        mlistview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves forward before the request and moves back if that page fails,
                // so the next load-more asks for the same page again.
                page++;
                getlistRecommends(page);
            }
        });

        // Only the first load and the empty-view retry show the loading dialog; refresh and
        // load-more rely on the list's own indicators.
        page = 1;
        showLoadingDialog("");
        getlistRecommends(page);

        // Tapping the empty view retries from page 1.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getlistRecommends(page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The parameter shadows the field, so the callbacks see the page this request asked for even
     * if the field has moved on since.
     */
    void getlistRecommends(final int page){
        HttpParams params = new HttpParams();
        params.put("limit","10");
        params.put("page",""+page);
        OkGoUtils.post("getlistRecommends", ApiConstants.URL_LISTRECOMMENDSBYPAGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                RecommendsEntry entry = JSonUtil.pramLoginRecommends(response.body());
                // refreshComplete runs on every parsed response, whatever its code, so the refresh
                // or load-more indicator stops.
                mlistview.refreshComplete(10);
                if(entry.commEntry.code == 200){
                    // A page shorter than 10 ends load-more: 7 items turns it off, while exactly
                    // 10 keeps it on.
                    mlistview.setNoMore(entry.list.size()<10);
                    // Page 1 replaces the list and switches between the grid and the empty view.
                    // Later pages append without changing visibility.
                    if(page ==1){
                        if(entry.list.size()>0){
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        }else{
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }
                        adapter.refresh(entry.list);
                    }else{
                        adapter.add(entry.list);
                    }
                } else if(page > 1 && RecommendsActivity.this.page == page){
                    RecommendsActivity.this.page = page - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error stops the indicator and rolls back the page under the same condition as
                // a non-200 code.
                mlistview.refreshComplete(10);
                if(page > 1 && RecommendsActivity.this.page == page){
                    RecommendsActivity.this.page = page - 1;
                }
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
