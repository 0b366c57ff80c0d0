/*
 * Shows a two-column, paged list of recommendations from the list-recommends endpoint, with the
 * title, tag row and sort button chosen by the type extra. Every filter change, pull refresh, tap
 * on the empty view or search result resets page to 1 and calls getList. getList's success
 * callback replaces the adapter contents on page 1 and appends on later pages. The filters are
 * kept in the fields status, recommendOrder, subjectId and text, which each request reads, so they
 * must be set before the call. The subject list for the filter dialog is fetched only when the
 * subject button is tapped and the list is still empty.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.RecommendsDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.Recommends2Adapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class XueQianXianJieActivity extends BaseActivity {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_tab)
    TextView tv_tab;
    @BindView(R.id.tv_px)
    TextView tv_px;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_tag)
    RelativeLayout rl_tag;


    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    Recommends2Adapter recommendsAdapter;
    /**
     * Last page requested, 1-based, sent as pageIndex; load-more advances it and a failed
     * load-more rolls it back.
     */
    int page = 1;
    /**
     * Sent as the category parameter; the shown code never assigns it after its initializer.
     */
    String date = "";
    /**
     * Sent as orderWay; the sort dialogs set it to empty, ASC or DESC.
     */
    String status = "";
    /**
     * Sent as recommendOrder; the tag and sort dialogs set it.
     */
    String recommendOrder = "";
    /**
     * Subjects for the filter dialog; null until getWrongTopic succeeds.
     */
    List<WrongTopic> wrongTopic;
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * Set from the subject dialog and reset to empty when nothing is selected.
     */
    String subjectId = "";
    /**
     * Search text returned from GetEditInfoActivity and sent as q; null until the first search
     * result arrives.
     */
    String text;
    DatePickerDialog datePickerDialog;
    /**
     * Kept as a string because it drives a string switch, is sent to the server and is passed to
     * the adapter and the detail page.
     */
    String type = "0";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xqxj;
    }

    /**
     * Network changes and bus events get no handling on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing type key falls back to "0".
        type = extras.getString("type", "0");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        // The search icon is shown for every type; tapping it opens GetEditInfoActivity.
        topbar_right_iv1.setImageResource(R.mipmap.ic_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        //0 为你推荐  1 学前衔接 2学习中心
        switch (type) {
            case "0":
                topbarTitle.setText("为你推荐");
                rl_tag.setVisibility(View.VISIBLE);
                tv_px.setVisibility(View.GONE);
                break;
            case "1":
                topbarTitle.setText("学前衔接");
                rl_tag.setVisibility(View.GONE);
                tv_px.setVisibility(View.VISIBLE);
                break;
            case "2":
                topbarTitle.setText("学习中心");
                rl_tag.setVisibility(View.VISIBLE);
                tv_px.setVisibility(View.GONE);
                break;
        }

        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter also receives the screen width and the type.
        recommendsAdapter = new Recommends2Adapter(mContext, mScreenWidth, type);
        recommendsAdapter.setOnItemClickListener(new Recommends2Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Items are cast to RecommendsEntry; the detail page gets the tapped item's
                // recommendId and this screen's type.
                String recommendId = ((RecommendsEntry) recommendsAdapter.getList().get(position)).recommendId;
                Bundle bundle = new Bundle();
                bundle.putString("recommendId", recommendId);
                bundle.putString("type", type);
                readyGo(RecommendsDetailActivity.class, bundle);
            }
        });
        // LRecyclerView takes its adapter through this wrapper.
        rv.setAdapter(new LRecyclerViewAdapter(recommendsAdapter));
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);

        // Tapping the empty view retries the first page, with a loading dialog that getList's
        // callbacks hide.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });
        // Pull refresh is available both from the SwipeRefreshLayout and from the list's own
        // header; both reset to the first page.
        rv.setPullRefreshEnabled(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back if it fails, so the
                // next load-more asks for the same page again.
                page += 1;
                getList(page, date);
            }
        });
        // Initial load of page 1 with all filters at their defaults.
        getList(page, date);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
        // The orientation request comes before super.onCreate, and any exception from it is
        // swallowed, so creation goes on even if the request is refused.
        try {
            //强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e1) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the query from the current filter fields and asks for 10 items of the given page. The
     * page parameter shadows the field, so the callbacks compare against the page this request was
     * for, not whatever the field holds when the reply arrives.
     */
    void getList(int page, String date) {
        HttpParams params = new HttpParams();
        params.put("category", date);
        params.put("type", type);
        params.put("subjectId", subjectId);
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        params.put("orderWay", status);
        params.put("q", text);
        params.put("recommendOrder", recommendOrder);
        OkGoUtils.get("getList", ApiConstants.URL_LISTRECOMMENDS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                RecommendsEntry baseEntry = JSonUtil.pramLoginRecommends(response.body());

                // Passes the same page size of 10 used in the request.
                rv.refreshComplete(10);
                // On any other code, the list and page stay as they are and only the indicators
                // stop.
                if (baseEntry.commEntry.code == 200) {
                    // A short page marks the end. For example, 7 items on page 3 turns load-more
                    // off, while exactly 10 leaves it on, and the next request may then return 0.
                    rv.setNoMore(baseEntry.list.size() < 10);
                    // Page 1 replaces the contents and toggles the empty view; later pages only
                    // append, so the empty view keeps its page-1 state.
                    if (page == 1) {
                        if (baseEntry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        recommendsAdapter.refresh(baseEntry.list);
                    } else {
                        recommendsAdapter.add(baseEntry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors close the dialog and stop the swipe spinner and the list's refresh and
                // load-more indicators.
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                rv.refreshComplete(10);
                // Rolls back only if the field still equals this request's page. A failed
                // load-more of page 3 sets it back to 2, but if a refresh has reset the field to 1
                // in the meantime, the field is left alone; page 1 is never rolled back.
                if (page > 1 && XueQianXianJieActivity.this.page == page) {
                    XueQianXianJieActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * One handler for the three sort and tag buttons, the subject button and the search icon,
     * dispatched by view id.
     */
    @OnClick({R.id.tv_xk, R.id.tv_tab, R.id.tv_kc, R.id.tv_px, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                Bundle bundle = new Bundle();
                bundle.putString("info", text);
                // 0x100 is the request code onActivityResult checks; the current search text goes
                // in as info.
                readyGoForResult(GetEditInfoActivity.class, 0x100, bundle);
                break;
            case R.id.tv_kc:
                // The first entry clears the order. Each choice resets to page 1 before reloading,
                // so the list is rebuilt rather than appended.
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"排序", "正序", "倒序"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String info) {
                        tv_kc.setText(info);
                        // A choice that matches no case keeps the previous status while the label
                        // already shows the new text.
                        switch (info) {
                            case "排序":
                                status = "";
                                break;
                            case "正序":
                                status = "ASC";
                                break;
                            case "倒序":
                                status = "DESC";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_tab:
                // Sets only recommendOrder; status stays as last set by a sort dialog.
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"标签", "查看", "点赞", "收藏"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String info) {
                        tv_tab.setText(info);
                        switch (info) {
                            case "标签":
                                recommendOrder = "";
                                break;
                            case "查看":
                                recommendOrder = "LOOK";
                                break;
                            case "点赞":
                                recommendOrder = "FABULOUS";
                                break;
                            case "收藏":
                                recommendOrder = "COLLECTION";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_px:
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"排序", "查看最多", "点赞最多", "收藏最多"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String info) {
                        tv_px.setText(info);
                        // This dialog always forces descending order, even for the first entry,
                        // which clears recommendOrder.
                        status = "DESC";
                        switch (info) {
                            case "排序":
                                recommendOrder = "";
                                break;
                            case "查看最多":
                                recommendOrder = "LOOK";
                                break;
                            case "点赞最多":
                                recommendOrder = "FABULOUS";
                                break;
                            case "评论最多":
                                recommendOrder = "COMMENT";
                                break;
                            case "收藏最多":
                                recommendOrder = "COLLECTION";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_xk:
                // The first tap only starts the subject fetch and shows a toast; a later tap opens
                // the dialog once the list has arrived.
                if (wrongTopic == null || wrongTopic.size() <= 0) {
                    showToast("获取类别中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String info) {

                        // The choice is read from the adapter rather than from info; a null
                        // selection clears the subject filter and restores the label.
                        WrongTopic selected = selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(selected);
                        if (selected == null) {
                            subjectId = "";
                            tv_xk.setText("类别");
                        } else {
                            subjectId = selected.getSubjectId();
                            tv_xk.setText(selected.getSubjectName());
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page, date);
                    }
                });
                break;
        }
    }

    /**
     * Fetches all subjects with no parameters; when getIsSuccess rejects the body, wrongTopic
     * keeps its old value, so the next tap of tv_xk tries again.
     */
    private void getWrongTopic() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("wrong", ApiConstants.URL_GETALLSUBJECT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                hideLoadingDialog();
                if (JSonUtil.getIsSuccess(mContext, body)) {
                    wrongTopic = JSonUtil.getAllSubject(body);
                }
            }
        });
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, such as backing out, keeps the old search
        // text.
        if (resultCode == -1 && requestCode == 0x100) {
            // The returned text replaces the search, and the list restarts from page 1, with both
            // the field and the argument set to 1.
            text = data.getStringExtra("edit_info");
            showLoadingDialog("");
            page = 1;
            getList(1, date);
        }
    }
}
