/*
 * Shows one of the user's collection lists in a paged, pull-to-refresh list, and picks the request
 * and adapter from the "type" argument. initViewsAndEvents uses StudyKBJPJCListNewAdapter for
 * TYPE_COLLECT_WENNI and Recommends2NewAdapter for every other type. getData then sends each load
 * to getJinPin, or to getCollect with a server type code. The shared page field holds the last
 * requested page: refreshes, visibility changes, the empty-view tap and refresh(text) reset it to
 * 1, load-more raises it, and the error callbacks roll it back. A page-1 response replaces the
 * adapter contents and toggles the empty view, while later pages append.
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
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.RecommendsDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.adapter.Recommends2NewAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListNewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

public class CollectFragment extends BaseFragment {

    /**
     * Values expected in the "type" fragment argument. Only TYPE_COLLECT_WENNI uses the course
     * adapter and getJinPin; the other three go through getCollect.
     */
    private final String TYPE_COLLECT_JINPIN = "1";
    private final String TYPE_COLLECT_ZIXUN = "2";
    private final String TYPE_COLLECT_WENNI = "3";
    private final String TYPE_COLLECT_XLDT = "4";

    @BindView(R.id.rv)
    LRecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Overwritten from the arguments in initViewsAndEvents, so this default matters only before
     * that call.
     */
    String type = TYPE_COLLECT_JINPIN;
    /**
     * Last requested page, starting at 1. Every load path shares it, and the error callbacks
     * compare against it.
     */
    int page = 1;
    /**
     * Search text sent with every request. It is null until refresh(String) sets it, and after
     * that it stays for all later loads, including load-more.
     */
    String text;
    /**
     * Only one of these two adapters is created, the one matching type, and the callbacks getData
     * reaches use that same one.
     */
    Recommends2NewAdapter recommendsAdapter;
    StudyKBJPJCListNewAdapter studyKBJPJCAdapter;

    @Override
    protected void onFirstUserVisible() {
        // Each time the fragment becomes visible again, the list reloads from page 1 and replaces
        // what was shown.
        page = 1;
        getData(1);
    }

    @Override
    protected void onUserVisible() {
        page = 1;
        getData(1);
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_finishclass;
    }

    @Override
    protected void initViewsAndEvents() {
        // The argument must be present. type picks the adapter here and the request in getData, so
        // these two branches must stay in step with getData's switch.
        type = getArguments().getString("type");
        if (type.equals(TYPE_COLLECT_WENNI)) {
            mlistview.setLayoutManager(new LinearLayoutManager(mContext));
            studyKBJPJCAdapter = new StudyKBJPJCListNewAdapter(mContext, mScreenWidth);
            studyKBJPJCAdapter.setType("2");
            studyKBJPJCAdapter.setOnItemClickListener(new StudyKBJPJCListNewAdapter.OnClick() {
                @Override
                public void onClick(int position) {
                    // position indexes the adapter's own list, so the tapped item's ecId is what
                    // reaches KcJinPinTjActivity.
                    String ecId = studyKBJPJCAdapter.getList().get(position).ecId;
                    Bundle b = new Bundle();
                    b.putString("ecId", ecId);
                    readyGo(KcJinPinTjActivity.class, b);
                }
            });
            mlistview.setAdapter(new LRecyclerViewAdapter(studyKBJPJCAdapter));
        } else {
            mlistview.setLayoutManager(new LinearLayoutManager(mContext));
            recommendsAdapter = new Recommends2NewAdapter(mContext, mScreenWidth, "0");
            recommendsAdapter.setOnItemClickListener(new Recommends2NewAdapter.OnClick() {
                @Override
                public void onClick(int position) {
                    String id = recommendsAdapter.getList().get(position).recommendId;
                    Bundle b = new Bundle();
                    b.putString("recommendId", id);
                    readyGo(RecommendsDetailActivity.class, b);
                }
            });
            mlistview.setAdapter(new LRecyclerViewAdapter(recommendsAdapter));
        }

        mlistview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1, so the success callback replaces the list
                // rather than appending to it.
                page = 1;
                getData(page);
            }
        });

        mlistview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and rolled back on error, so a
                // failed load-more retries that page next time.
                page++;
                getData(page);
            }
        });

        // The first load shows a loading dialog, which the success or error callback hides.
        showLoadingDialog("");
        page = 1;
        getData(page);

        // Tapping the empty view retries from page 1. View.setOnClickListener keeps only one
        // listener, so this one and the binding's listener on the same view never both run.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getData(page);
            }
        });
        // The empty view starts visible, and the first successful page-1 response hides it if
        // items arrived.
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a load by type, and getCollect gets a different server code for each collect type. An
     * unmatched type sends no request. The parameter shadows the page field, so callers pass the
     * page explicitly.
     */
    void getData(int page) {
        switch (type) {
            case TYPE_COLLECT_JINPIN:
                getCollect(page, "0");
                break;
            case TYPE_COLLECT_ZIXUN:
                getCollect(page, "2");
                break;
            case TYPE_COLLECT_XLDT:
                getCollect(page, "1");
                break;
            case TYPE_COLLECT_WENNI:
                getJinPin(page);
                break;
        }
    }

    /**
     * Sets the search text and reloads from page 1. The text then persists for later refreshes and
     * load-more calls.
     */
    public void refresh(String text) {
        this.text = text;
        page = 1;

        showLoadingDialog("");
        getData(page);
    }

    /**
     * Loads one page of 10 course items, filtered by text, into studyKBJPJCAdapter for the
     * TYPE_COLLECT_WENNI list.
     */
    void getJinPin(int page) {
        HttpParams params = new HttpParams();
        params.put("pageSize", "10");
        params.put("pageIndex", page + "");
        params.put("text", text);
        OkGoUtils.post("getJinpin", ApiConstants.URL_MYCOLLECTIONCOURSES, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // refreshComplete(10) ends the refresh or load-more indicator before the body is
                // parsed, so it also runs when the code is not 200.
                mlistview.refreshComplete(10);
                JingPingClasstEntry entry = JSonUtil.pramJingPingClass(response.body());
                // A non-200 code leaves both the list and the page counter unchanged.
                if (entry.commEntry.code == 200) {
                    // Fewer than 10 items marks the last page. With 7 items, load-more stops. A
                    // full final page of 10 allows one more request, which returns 0 items and
                    // stops it then.
                    mlistview.setNoMore(entry.list.size() < 10);
                    // page here is this request's captured parameter, not the field.
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }
                        studyKBJPJCAdapter.refresh(entry.list);
                    } else {
                        studyKBJPJCAdapter.add(entry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                mlistview.refreshComplete(10);
                // Rolls back only if no newer request has changed the field. If a load-more for
                // page 3 fails while the field is still 3, the field goes back to 2, and the next
                // load-more asks for 3 again. If a refresh has reset it to 1, nothing changes, and
                // page 1 is never lowered to 0.
                if (page > 1 && CollectFragment.this.page == page) {
                    CollectFragment.this.page--;
                }
            }
        });
    }

    /**
     * Same paging and empty-view handling as getJinPin, but it calls the recommend endpoint with
     * the server type code chosen by getData and fills recommendsAdapter.
     */
    void getCollect(int page, String type) {
        HttpParams params = new HttpParams();
        params.put("pageSize", "10");
        params.put("pageIndex", page + "");
        params.put("text", text);
        params.put("type", type);
        OkGoUtils.post("getCollect", ApiConstants.URL_MYCOLLECTIONRECOMMEND, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                mlistview.refreshComplete(10);
                RecommendsEntry entry = JSonUtil.pramLoginRecommends(response.body());
                if (entry.commEntry.code == 200) {
                    mlistview.setNoMore(entry.list.size() < 10);
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }
                        recommendsAdapter.refresh(entry.list);
                    } else {
                        recommendsAdapter.add(entry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                mlistview.refreshComplete(10);
                // Same rollback rule as in getJinPin: a failed later page is undone only while the
                // field still names it.
                if (page > 1 && CollectFragment.this.page == page) {
                    CollectFragment.this.page--;
                }
            }
        });
    }

    /**
     * Loads the same course entry shape as getJinPin, but from another endpoint and parser and
     * without the text filter. It writes into studyKBJPJCAdapter, which exists only for
     * TYPE_COLLECT_WENNI.
     */
    void getCollectCourese(int page) {
        HttpParams params = new HttpParams();
        params.put("pageSize", "10");
        params.put("pageIndex", page + "");
        OkGoUtils.post("getCollectCourese", ApiConstants.URL_MYCOLLECTIONBIZCOURSES, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                mlistview.refreshComplete(10);
                JingPingClasstEntry entry = JSonUtil.pramBizCoursesJP(response.body());
                if (entry.commEntry.code == 200) {
                    mlistview.setNoMore(entry.list.size() < 10);
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }
                        studyKBJPJCAdapter.refresh(entry.list);
                    } else {
                        studyKBJPJCAdapter.add(entry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                mlistview.refreshComplete(10);
                if (page > 1 && CollectFragment.this.page == page) {
                    CollectFragment.this.page--;
                }
            }
        });
    }

    @OnClick(R.id.ll_empty)
    public void onViewClicked(View view) {
        // Wired to the empty view by CollectFragment_ViewBinding. It shows the loading dialog and
        // reloads page 1, the same as the listener set in initViewsAndEvents.
        switch (view.getId()) {
            case R.id.ll_empty:
                showLoadingDialog("");
                page = 1;
                getData(page);
                break;
        }
    }
}
