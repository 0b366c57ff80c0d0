/*
 * Shows a paged, filterable list of recommendations and opens a detail screen for a tapped item.
 * The "type" extra picks the mode: "0" shows the category tag row and loads a flat category list,
 * "1" shows a sort control, "2" loads a category tree. The shared fields subjectId, text, status,
 * recommendOrder and type are the filters that getList sends. Every filter change sets page back
 * to 1 and calls getList; a page-1 response replaces the list and any later page is appended.
 * Categories arrive asynchronously into wrongTopic, and the search text comes back from
 * GetEditInfoActivity under request code 0x100.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.evtevik.feichangyunke.ui.adapter.Recommends2NewAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.adapter.XuexiFLAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Arrays;
import java.util.List;

//为你推荐
public class WeiNiTuijianActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife through their ids. tv_xk shows the chosen category, tv_kc and
     * tv_px show the chosen sort, and tv_tab shows the chosen tag order.
     */
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_tab)
    TextView tv_tab;
    @BindView(R.id.tv_px)
    TextView tv_px;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.rl_tag)
    LinearLayout rl_tag;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    /**
     * selectSubjectAdapter holds the category chosen in the flat dialog of mode "0".
     * xuexiFLAdapter backs the tree dialog of mode "2", and its click callbacks apply the choice.
     */
    SelectSubjectAdapter selectSubjectAdapter;
    Recommends2NewAdapter recommendsAdapter;
    /**
     * 1-based index of the page last requested. Load-more raises it before the request, and
     * onError lowers it again if that request fails.
     */
    int page = 1;
    /**
     * Passed through to every getList call, but the request built there does not put it into its
     * params.
     */
    String date = "";
    XuexiFLAdapter xuexiFLAdapter;
    @Override protected int getContentViewLayoutID() {
        return R.layout.activity_wntj;
    }

    @Override protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    /**
     * Returns false, so this screen does not register for EventBus, and onPubEvent can stay empty.
     */
    @Override protected boolean isBindEventBusHere() {
        return false;
    }

    @Override protected void onPubEvent(EventCenter eventCenter) {

    }

    /**
     * Screen mode ("0", "1" or "2"). It is also sent as the "type" param in list and tree requests
     * and passed on to the detail screen.
     */
    String type = "0";
    String sonType = "";
    String sonTypeName = "";
    /**
     * Every key has a default, so an extra that is missing leaves the matching field set to that
     * default rather than null. category_name falls back to "类别", which mode "0" shows on tv_xk.
     */
    @Override protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type", "0");
        subjectId = extras.getString("category_id", "");
        category_name = extras.getString("category_name", "类别");
        title = extras.getString("title", "");
        sonType = extras.getString("sonType", "");
        sonTypeName = extras.getString("sonTypeName", "");
    }

    String title = "";
    @Override protected void initViewsAndEvents() {
        topbar_right_iv1.setImageResource(R.mipmap.ic_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);

        // A non-empty sonType overrides category_id. Mode "2" then assigns sonType again even when
        // it is empty, so with category_id "5" and no sonType, mode "2" filters on "" and not on
        // "5".
        if(!TextUtils.isEmpty(sonType)){
            subjectId = sonType;
        }

        String titletext = "";
        // A type outside "0" to "2" matches no case, so titletext stays "" and only a non-empty
        // title extra fills the top bar.
        switch (type) {
            case "0"://为你推荐
                rl_tag.setVisibility(View.VISIBLE);
                tv_px.setVisibility(View.GONE);
                tv_tab.setVisibility(View.GONE);
                tv_xk.setText(category_name);
                titletext = "为你推荐";
                // The category fetch starts at once so the picker behind tv_xk usually has data by
                // the time it is tapped.
                getWrongTopic();
                break;
            case "1"://学前衔接
                rl_tag.setVisibility(View.GONE);
                tv_px.setVisibility(View.VISIBLE);
                titletext = "学前衔接";
                break;
            case "2"://学习中心
                tv_tab.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(sonTypeName)){
                    tv_xk.setText(sonTypeName);
                }
                subjectId = sonType;
                titletext = "学习中心";
                getWrongTopic2();
                break;

        }

        if(TextUtils.isEmpty(title)){
            topbarTitle.setText(titletext);
        }else {
            topbarTitle.setText(title);
        }

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        recommendsAdapter = new Recommends2NewAdapter(mContext, mScreenWidth,type);
        recommendsAdapter.setOnItemClickListener(new Recommends2NewAdapter.OnClick() {
            @Override public void onClick(int pos) {
                // pos indexes the adapter's current list. The detail screen gets that item's
                // recommendId and the current mode.
                String id = recommendsAdapter.getList().get(pos).recommendId;
                Bundle bundle = new Bundle();
                bundle.putString("recommendId", id);
                bundle.putString("type", type);
                readyGo(RecommendsDetailActivity.class, bundle);
            }
        });

        // The adapter is wrapped in LRecyclerViewAdapter, which is what LRecyclerView takes. The
        // pull-to-refresh and load-more listeners set below belong to rv.
        rv.setAdapter(new LRecyclerViewAdapter(recommendsAdapter));

        // Tapping the empty view retries page 1 with the current filters and a loading dialog.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });

        // The swipe layout is disabled, so the pull gesture is handled by rv's own refresh
        // listener. The listener below is still attached, and onSuccess still clears its
        // refreshing state.
        swipeRefresh.setEnabled(false);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });

        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });

        // page is raised before the call, so getList receives the new index. Going from 2 to 3
        // requests page 3, and if that fails onError puts the field back to 2.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                page++;
                getList(page, date);
            }
        });

        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        xuexiFLAdapter = new XuexiFLAdapter(mContext);
        // A null WrongTopic from the tree means "all categories": the filter is cleared and the
        // label goes back to "类别". Both callbacks dismiss the dialog and reload page 1.
        xuexiFLAdapter.setOnItemClickListener(new XuexiFLAdapter.OnClick() {
            @Override
            public void onClick(WrongTopic wrongTopic) {
                page = 1;
                xuexiFLAdapter.getDialog().dismiss();
                if(wrongTopic == null){
                    subjectId = "";
                    tv_xk.setText("类别");
                }else {
                    subjectId = wrongTopic.getSubjectId();
                    tv_xk.setText(wrongTopic.getSubjectName());
                }

                showLoadingDialog("");
                getList(page, date);
            }

            @Override
            public void onExpand(int position) {

            }

            @Override
            public void onChildClick(WrongTopic wrongTopic) {
                page = 1;
                if (wrongTopic == null) {
                    subjectId = "";
                    tv_xk.setText("类别");
                } else {
                    subjectId = wrongTopic.getSubjectId();
                    tv_xk.setText(wrongTopic.getSubjectName());
                }
                xuexiFLAdapter.getDialog().dismiss();
                showLoadingDialog("");
                getList(page, date);
            }
        });

        // The first load runs only after all listeners are attached, so its response can update rv
        // and the empty view.
        getList(page, date);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    String status = "";
    String recommendOrder = "";
    String subjectId = "";
    String category_name = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate. Any exception from that request is
        // swallowed so that creation still goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        super.onCreate(savedInstanceState);
    }

    /**
     * The page parameter shadows the field, so the callbacks compare the index this request was
     * made for against the field's current value. The same index and size are sent under two sets
     * of names: page 3 sends pageIndex "3", page "3", pageSize "10" and limit "10".
     */
    void getList(final int page, String date) {
        HttpParams params = new HttpParams();
        params.put("category", "");
        params.put("recommendCategoryId", subjectId);
        params.put("type", type);
        params.put("pageIndex", page + "");
        params.put("pageSize", 10 + "");
        params.put("page", page + "");
        params.put("limit", 10 + "");
        params.put("orderWay", status);
        params.put("q", text);
        params.put("recommendOrder", recommendOrder);
        OkGoUtils.post("getList", ApiConstants.URL_LISTRECOMMENDSBYPAGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                String strValue = response.body();
                RecommendsEntry data = JSonUtil.pramLoginRecommends(strValue);
                // The header or footer state is ended on every successful response, whatever code
                // the body carries.
                rv.refreshComplete(10);
                if (data.commEntry.code == 200) {
                    // A page shorter than the page size counts as the last one. Seven items on
                    // page 2 turns load-more off, and a later page-1 result of ten items turns it
                    // back on.
                    rv.setNoMore(data.list.size() < 10);

                    // Page 1 replaces the list and shows the empty view only when there are no
                    // items. Later pages append. A body code other than 200 leaves the list and
                    // the empty view unchanged.
                    if (page == 1) {
                        if(data.list.size() > 0){
                            llEmpty.setVisibility(View.GONE);
                        }else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        recommendsAdapter.refresh(data.list);
                    } else {
                        recommendsAdapter.add(data.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure hides the loading dialog, ends the refresh or load-more state and steps
                // back a failed later page. The current list stays as it was.
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                rv.refreshComplete(10);
                // The step back happens only if no newer action has moved the field since this
                // request was sent. If a refresh reset page to 1 while page 3 was loading, a
                // failure for page 3 leaves 1 in place rather than setting 2.
                if (page > 1 && WeiNiTuijianActivity.this.page == page) {
                    WeiNiTuijianActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Search query, sent as "q". It is handed back to the search screen as "info" so that screen
     * starts from the current query.
     */
    String text;

    @OnClick({R.id.iv_calendar, R.id.tv_xk, R.id.tv_tab, R.id.tv_px, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                Bundle bundle = new Bundle();
                bundle.putString("info", text);
                // Request code 0x100 is the one onActivityResult matches to read the new query.
                readyGoForResult(GetEditInfoActivity.class, 0x100, bundle);
                break;
            case R.id.tv_px:
            case R.id.tv_kc:
                // Both sort labels are updated because mode "1" shows tv_px and the other modes
                // use tv_kc.
                List<String> aaa = Arrays.asList(new String[]{"浏览最多", "点赞最多", "收藏最多"});
                MyDialog.ShowDialog(mContext, "请选择", aaa, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String str,int position) {
                        tv_kc.setText(str);
                        tv_px.setText(str);
                        // Any chosen entry sets a descending order, and only "排序" clears both
                        // values. "点赞最多" gives status "DESC" and recommendOrder "FABULOUS". A
                        // string matching no case keeps the previous recommendOrder.
                        status = "DESC";
                        switch (str) {
                            case "排序":
                                status = "";
                                recommendOrder = "";
                                break;
                            case "浏览最多":
                                recommendOrder = "LOOK";
                                break;
                            case "点赞最多":
                                recommendOrder = "FABULOUS";
                                break;
                            case "收藏最多":
                                recommendOrder = "COLLECTION";
                                break;
                            case "评论最多":
                                recommendOrder = "COMMENT";
                                break;
                        }

                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }

                    @Override
                    public void onCancel() {
                        tv_kc.setText("排序");
                        tv_px.setText("排序");
                        status = "";
                        recommendOrder = "";
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_tab:
                // The tag dialog changes only recommendOrder. status keeps whatever the sort
                // dialog last set.
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"标签", "查看", "点赞", "收藏 "}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String str) {
                        tv_tab.setText(str);
                        switch (str) {
                            case "标签":
                                recommendOrder = "";
                                break;
                            case "查看":
                                recommendOrder = "LOOK";
                                break;
                            case "收藏":
                                recommendOrder = "COLLECTION";
                                break;
                            case "点赞":
                                recommendOrder = "FABULOUS";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_xk:

                // The category picker only applies to modes "0" and "2". Other modes ignore the
                // tap.
                if(type.equals("0") || type.equals("2")){
                    // wrongTopic stays null until a category request succeeds, so a tap before
                    // that takes the retry branch below.
                    if(wrongTopic != null && wrongTopic.size() > 0){
                        switch (type){
                            case "0":
                                MyDialog.showSubjectDialog(mContext, "请选择", wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                                    @Override public void confirm(String str) {
                                        // The dialog's choice is read back from the adapter. A
                                        // null choice clears the filter and the label goes back to
                                        // "类别".
                                        WrongTopic wrongTopic = (WrongTopic) selectSubjectAdapter.getSelected();
                                        selectSubjectAdapter.setSelected(wrongTopic);
                                        if (wrongTopic == null) {
                                            subjectId = "";
                                            tv_xk.setText("类别");
                                        } else {
                                            subjectId = wrongTopic.getSubjectId();
                                            tv_xk.setText(wrongTopic.getSubjectName());
                                        }
                                        showLoadingDialog("");
                                        page = 1;
                                        getList(page, date);
                                    }
                                });
                                break;
                            case "2":
                                // Mode "2" shows the tree dialog backed by xuexiFLAdapter. Its
                                // item and child clicks, set in initViewsAndEvents, apply the
                                // choice and reload.
                                MyDialog.showSubjectDialog2(mContext, "请选择", wrongTopic, xuexiFLAdapter, new MyDialog.DialogItemClickListener() {
                                    @Override public void confirm(String str) {
                                        WrongTopic wrongTopic = (WrongTopic) selectSubjectAdapter.getSelected();
                                        selectSubjectAdapter.setSelected(wrongTopic);
                                        if (wrongTopic == null) {
                                            subjectId = "";
                                            tv_xk.setText("类别");
                                        } else {
                                            subjectId = wrongTopic.getSubjectId();
                                            tv_xk.setText(wrongTopic.getSubjectName());
                                        }
                                        showLoadingDialog("");
                                        page = 1;
                                        getList(page, date);
                                    }
                                });
                                break;
                        }

                    }else {
                        // The categories are not loaded yet, so a toast is shown and the fetch for
                        // the current mode is started again. The user has to tap once more after
                        // it returns.
                        showToast("获取类别中,请稍后重试!");
                        switch (type){
                            case "0":
                                getWrongTopic();
                                break;
                            case "2":
                                getWrongTopic2();
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Categories for the picker. Each successful fetch replaces the whole list, and a failed fetch
     * leaves the previous value, which may still be null.
     */
    List<WrongTopic> wrongTopic;

    /**
     * Requests the first page of up to 10 categories. The body and the current subjectId go to the
     * parser. There is no onError override, so a failure changes nothing.
     */
    private void getWrongTopic() {
        HttpParams params = new HttpParams();
        params.put("limit", 10 + "");
        params.put("page", 1 + "");
        OkGoUtils.post("wrong", ApiConstants.URL_FINDRECOMMENDCATEGORYS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String strValue = response.body();
                if (JSonUtil.getIsSuccess(mContext, strValue)) {
                    wrongTopic = JSonUtil.getRecommendCategorys(strValue, subjectId);
                }
            }
        });
    }

    /**
     * Mode "2" loads a category tree for the current type with a GET request. It is stored in the
     * same field, and the same failure handling applies.
     */
    private void getWrongTopic2() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        OkGoUtils.get("getWrongTopic2", ApiConstants.URL_GETRECOMMENDTYPETREE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String strValue = response.body();
                if (JSonUtil.getIsSuccess(mContext, strValue)) {
                    wrongTopic = JSonUtil.getRecommendCategorys2(strValue, subjectId);
                }
            }
        });
    }

    /**
     * Only RESULT_OK from request 0x100 is acted on: the returned text becomes the query and the
     * list reloads from page 1. Any other result, including cancel, keeps the old query.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0x100:
                        text = data.getStringExtra("edit_info");
                        showLoadingDialog("");
                        page = 1;
                        getList(1, date);
                        break;
                }

                break;
        }
    }

    /**
     * The network callbacks do nothing, so regaining a connection does not reload the list.
     * Pull-to-refresh or the empty view has to be used.
     */
    @Override protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override protected void onNetworkDisConnected() {

    }

    @Override protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override protected boolean toggleOverridePendingTransition() {
        return false;
    }

    DatePickerDialog datePickerDialog;

    @Override protected View getLoadingTargetView() {
        return null;
    }
}
