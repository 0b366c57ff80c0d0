/*
 * Shows one subject's mistaken questions as a paged list, filtered by solved state, chapter ids,
 * knowledge ids and date. The filters live in fields that every listener shares: the two state
 * tabs, the popup, the date picker, two screening fragments in a ViewPager, and the result from
 * the screening page. Each filter change sets page back to 1 and calls getDataList, which posts
 * the current filter values. On success, the first page replaces the adapter's list and later
 * pages are appended. Tapping an item opens the detail page with the ids of all loaded items.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.evtevik.feichangyunke.bean.MistakesQuestionsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.adapter.WrongListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.WrongScreeningFragment;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WrongListActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_wjj)
    TextView tv_wjj;
    @BindView(R.id.tv_yjj)
    TextView tv_yjj;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Filled from the extras and defaults to "" when absent; sent unchanged with every request and
     * passed to both screening fragments.
     */
    String subjectId;
    String title;

    PopupWindow popupWindow;
    DatePickerDialog datePickerDialog;

    /**
     * One-based number of the page most recently requested. Load-more advances it, and every
     * filter change or refresh sets it back to 1.
     */
    int page=1;
    /**
     * Comma-free details of these ids are up to the screening fragments; here they are only stored
     * and forwarded.
     */
    String chaptersIds = "";
    /**
     * The popup's three options set this to "", "1" or "0". The two tabs set "0" (first tab) or
     * "1" (second tab). It starts at "0", matching setSelect(0) at startup.
     */
    String isSolve = "0";
    String knowledgeIds = "";
    /**
     * Empty until a date is picked; after that it holds the picker's year-month-day text and stays
     * applied across all later filter changes.
     */
    String date = "";

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrong_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        subjectId = extras.getString("subjectId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        title = "";
        topbarTitle.setText("");

        // Both top-bar icons get images but start hidden. Their click cases open the screening
        // page and the date picker.
        topbar_right_iv1.setImageResource(R.mipmap.ic_wrong_list_2);
        topbar_right_iv2.setImageResource(R.mipmap.ic_wrong_list_3);
        topbar_right_iv1.setVisibility(View.GONE);
        topbar_right_iv2.setVisibility(View.GONE);

        adapter = new WrongListAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new WrongListAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position indexes the adapter's list, and pos is passed along with it.
                // Together with the two id arrays of every loaded item, this lets the detail page
                // locate the tapped question among the others.
                MistakesQuestionsEntry bean = (MistakesQuestionsEntry) adapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("ewId", bean.ewId);
                bundle.putString("questionId", bean.questionId);
                bundle.putStringArray("ewids", adapter.getIds());
                bundle.putStringArray("qesids", adapter.getQesIds());
                bundle.putInt("pos", position);

                readyGo(WrongDetailActivity.class, bundle);
            }
        });
        // The LRecyclerViewAdapter wrapper lets the view add its own refresh header and load-more
        // footer around the list adapter.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to the first page, so onSuccess replaces the list
                // instead of appending to it.
                page = 1;
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back in onError, so a
                // failed load is retried on the next load-more.
                page++;
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
            }
        });

        initPopWindow(mContext);

        // Tapping the empty view retries the first page with the current filters.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                page=1;
                showLoadingDialog("");
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                //修改回车键功能
                if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    tv_search.performClick();
                    return true;
                }
                return false;
            }
        });

        initDatePicker();

        //筛选
        Fragment fragment1 = new WrongScreeningFragment();
        // Type "1" makes this fragment pick knowledge ids. Its callback stores them, swaps the
        // pager back to the list and reloads page 1.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        bundle1.putString("subjectId", subjectId);
        ((WrongScreeningFragment) fragment1).setCallback(new WrongScreeningFragment.CallBack() {
            @Override
            public void getIds() {
                knowledgeIds = ((WrongScreeningFragment) fragment1).getIds();

                viewPager.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);

                page=1;
                showLoadingDialog("");
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
            }
        });
        fragment1.setArguments(bundle1);

        //筛选
        Fragment fragment2 = new WrongScreeningFragment();
        // Type "2" makes this fragment pick chapter ids, which go into chaptersIds. It follows the
        // same swap-and-reload steps as the first fragment.
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("subjectId", subjectId);
        ((WrongScreeningFragment) fragment2).setCallback(new WrongScreeningFragment.CallBack() {
            @Override
            public void getIds() {
                chaptersIds = ((WrongScreeningFragment) fragment2).getIds();

                viewPager.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);

                page=1;
                showLoadingDialog("");
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
            }
        });

        fragment2.setArguments(bundle2);

        // Page 0 is the knowledge filter and page 1 the chapter filter. tv_1, tv_2 and sel_tag
        // rely on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        viewPager.setNoScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records which filter page is current, so tv_1 and tv_2 can tell whether a tap
                // should toggle the panel or switch pages.
                sel_tag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Highlights the first tab to match the initial isSolve value of "0", then loads the first
        // page with a loading dialog.
        setSelect(0);
        page = 1;
        showLoadingDialog("");
        getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
    }

    private void initDatePicker(){
        // On API 24 and above, the one-argument constructor is used and the listener is attached
        // afterwards. Older levels need the listener and initial date passed to the constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    showLoadingDialog("");
                    // The picker's month is zero-based, hence +1. The fields are not zero-padded,
                    // so year y, month index 0, day 5 becomes "y-1-5".
                    date = String.format("%d-%d-%d", i, i1+1, i2);
                    page = 1;
                    getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
                }
            });
        }else{
            Calendar ca = Calendar.getInstance();
            int mYear = ca.get(Calendar.YEAR);
            int mMonth = ca.get(Calendar.MONTH) + 1;// 获取当前月份
            int mDay = ca.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    showLoadingDialog("");
                    date = String.format("%d-%d-%d", i, i1+1, i2);
                    page = 1;
                    getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
                }
            }, mYear, mMonth, mDay);
        }
        // Caps the picker at the current time so no future day can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Clears both tabs first, so exactly one is highlighted for 0 or 1. Any other value leaves
     * both tabs plain.
     */
    private void setSelect(int i) {
        tv_wjj.setSelected(false);
        tv_yjj.setSelected(false);
        tv_wjj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_yjj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v_1.setVisibility(View.INVISIBLE);
        v_2.setVisibility(View.INVISIBLE);

        switch(i){
            case 0:
                tv_wjj.setSelected(true);
                tv_wjj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_yjj.setSelected(true);
                tv_yjj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts at 0, the pager's initial page, and is updated only by onPageSelected.
     */
    int sel_tag;
    @OnClick({R.id.tv_1,R.id.tv_2,R.id.ll_3, R.id.ll_wjj, R.id.ll_yjj, R.id.tv_search,R.id.topbar_right_iv1, R.id.topbar_right_iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // When the pager already shows the knowledge page, a tap toggles between the
                // filter panel and the list. Otherwise it switches to that page and shows the
                // panel in place of the list.
                if(sel_tag == 0){
                    if (viewPager.getVisibility() == View.VISIBLE){
                        viewPager.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                } else {
                    viewPager.setCurrentItem(0);
                    viewPager.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_2:
                // Same as tv_1 but for the chapter page at index 1.
                if(sel_tag == 1){
                    if (viewPager.getVisibility() == View.VISIBLE){
                        viewPager.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                } else {
                    viewPager.setCurrentItem(1);
                    viewPager.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search:
                // Reloads the first page using only the stored filter fields.
                page=1;
                showLoadingDialog("");
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
                break;
            case R.id.ll_wjj:
                setSelect(0);

                // The tab selection writes isSolve directly. The popup label in tv3 is left
                // unchanged.
                isSolve = "0";
                page = 1;
                showLoadingDialog("");
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);

                break;
            case R.id.ll_yjj:
                setSelect(1);

                isSolve = "1";
                page = 1;
                showLoadingDialog("");
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);

                break;
            case R.id.ll_3:
                // The popup is not focusable or outside-touchable, so it stays open until an
                // option is chosen or ll_3 is tapped again. That is why this tap toggles it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // API 24 and above anchor the popup below tv3, shifted 50 px left with no
                        // gravity. Older levels instead place it at x 0 and y tv3 height + 20 in
                        // window coordinates.
                        popupWindow.showAsDropDown(tv3, -50, 0, 0);
                    }else{
                        popupWindow.showAtLocation(tv3, Gravity.NO_GRAVITY, 0, tv3.getHeight() + 20);
                    }
                }
                break;
            case R.id.topbar_right_iv1:
                Bundle bundle = new Bundle();
                bundle.putString("subjectId", subjectId);
                bundle.putString("title", title);
                // request code for the screening page result
                readyGoForResult(WrongScreeningActivity.class, 256, bundle);
                break;
            case R.id.topbar_right_iv2:

                // Dismisses any open picker before showing it again.
                if(datePickerDialog.isShowing()){
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();

                break;
        }
    }

    /**
     * Inflates the popup once and wires each of its three options to set the label, set isSolve,
     * reload page 1 and close the popup. The first option sends an empty isSolve.
     */
    public void initPopWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_wrong_pop, null);
        contentView.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv3.setText("全部");
                isSolve = "";
                showLoadingDialog("");
                page = 1;
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv3.setText("已解决");
                isSolve = "1";
                showLoadingDialog("");
                page = 1;
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv3.setText("未解决");
                isSolve = "0";
                showLoadingDialog("");
                page = 1;
                getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the popup a transparent background drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    WrongListAdapter adapter;
    VPFragmentAdapter vpFragmentAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The orientation is requested before super.onCreate, and any exception from the
            // request is ignored so creation still proceeds.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The parameters shadow the fields of the same names. The callbacks read the page parameter,
     * meaning the page this response belongs to, while the field may have moved on since the
     * request.
     */
    void getDataList(int page, String subjectId, String chaptersIds, String isSolve, String knowledgeIds, String date){

        HttpParams params = new HttpParams();
        // The page size is fixed at 10. refreshComplete(10) and the no-more check use the same
        // number.
        params.put("limit", "10", new boolean[0]);
        params.put("page", page + "", new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        params.put("chaptersIds", chaptersIds, new boolean[0]);
        params.put("isSolve", isSolve, new boolean[0]);
        params.put("knowledgeIds", knowledgeIds, new boolean[0]);
        params.put("date", date, new boolean[0]);

        OkGoUtils.post("getDataList",
                ApiConstants.URL_GETMISTAKESQUESTIONSBYPAGE, params, null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog and the refresh state are cleared whatever the response code
                        // is. A response with a code other than 200 leaves the list unchanged.
                        hideLoadingDialog();
                        rv.refreshComplete(10);

                        MistakesQuestionsEntry entry = JSonUtil.pramMistakesList(response.body());
                        if(entry.commEntry.code == 200){
                            // A short page ends loading. For 23 items, the pages return 10, 10 and
                            // 3, and the third sets no-more.
                            rv.setNoMore(entry.list.size() < 10);
                            // For the first page, the empty view is shown exactly when the result
                            // is empty. The list is then replaced rather than appended to.
                            if(page == 1){

                                if(entry.list.size() > 0){
                                    llEmpty.setVisibility(View.GONE);
                                }else{
                                    llEmpty.setVisibility(View.VISIBLE);
                                }

                                adapter.refresh(entry.list);
                            }else
                                adapter.add(entry.list);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                        rv.refreshComplete(10);
                        // Rolls back only a failed later page, and only if the field still holds
                        // that page number. If a refresh has reset the field to 1 since the
                        // request, it is not decremented. For example, load-more sets page to 3,
                        // the request fails and the field goes back to 2, so the next load-more
                        // asks for 3 again.
                        if (page > 1 && WrongListActivity.this.page == page) {
                            WrongListActivity.this.page--;
                        }
                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    /**
     * Only RESULT_OK for request 256 is handled. With RESULT_OK, data is expected to be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // The result replaces chaptersIds, knowledgeIds and isSolve. Any missing extra
                    // becomes null. date is kept, and the whole filter set is reloaded from page
                    // 1.
                    chaptersIds = data.getStringExtra("chaptersIds");
                    knowledgeIds = data.getStringExtra("knowledgeIds");
                    isSolve = data.getStringExtra("isSolve");

                    page = 1;
                    showLoadingDialog("");
                    getDataList(page, subjectId, chaptersIds, isSolve, knowledgeIds, date);
                    break;
            }
        }
    }
}
