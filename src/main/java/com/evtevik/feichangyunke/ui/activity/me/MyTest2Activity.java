/*
 * Shows a paged exam report list whose first row is a chart, filtered by a study period and a
 * subject chosen from pop-up pickers. The chart request and the list request each read the shared
 * periodId and subjectId, and the list request also reads page. Refresh, a new filter, or a
 * successful return from the score entry screen resets page to 1 and reloads both. Load-more only
 * advances page and fetches the next list. Choosing a period clears the subject and reloads the
 * subject list that the subject picker later shows.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.MyTestAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTest2Activity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    /**
     * Page numbers start at 1. Refresh, filter changes and a return from score entry reset it to
     * 1, load-more increments it, and a failed list request steps it back.
     */
    private int page = 1;
    /**
     * Sent as the request limit. It is also passed to refreshComplete and compared with the
     * returned row count to detect the last page.
     */
    private int pageSize = 10;
    private MyTestAdapter adapter;
    /**
     * An empty string means no filter. Both ids go with every chart and list request.
     */
    private String periodId = "";
    private String subjectId = "";
    /**
     * Filled by getSubject and read by setSubject. It stays empty until a period is chosen and the
     * subject request succeeds.
     */
    private List<TextDialogEntry> subjects;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before the base onCreate runs. Any exception is ignored so
            // creation still goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("考试报告");

        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("录入成绩");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));

        adapter = new MyTestAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));

        subjects = new ArrayList<>();

        // The first chart and the first page are loaded together, both with empty filters at this
        // point.
        getChart();
        getData();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getData replace the list instead of appending to it.
                page = 1;
                getChart();
                getData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before the request is made; a failed response steps it
                // back.
                page++;
                getData();
            }
        });

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @OnClick({R.id.topbar_right_text, R.id.tv_period, R.id.tv_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                readyGoForResult(InputAchievementActivity.class, REQUEST_INPUT);
                break;
            case R.id.tv_period:
                setPeriod();
                // Show is called only after setPeriod has just built and stored the dialog.
                dialog.show();
                break;
            case R.id.tv_subject:
                // The first period entry also has an empty id, so choosing it still blocks the
                // subject picker.
                if (TextUtils.isEmpty(periodId)) {
                    showToast("请先选择学段");
                    return;
                }
                setSubject();
                dialog.show();
                break;
        }
    }

    private final int REQUEST_INPUT = 1; //录入成绩

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from score entry reloads anything. The loading dialog shown
        // here is hidden by getData's callback.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_INPUT) { //录入成绩后返回刷新数据
            page = 1;
            showLoadingDialog("");
            getChart();
            getData();
        }
    }

    //获取报告图
    private void getChart() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);
        params.put("subjectId", subjectId);
        OkGoUtils.post("chart", ApiConstants.ME_TEST_GET_CHART, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If the chart arrives while the adapter is empty, an empty MyTest is added first
                // so the chart has a head row to sit in.
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    if (adapter.getItemCount() <= 0) {
                        MyTest test = new MyTest();
                        adapter.add(test);
                    }
                    adapter.setChart(JSonUtil.getMyTestChart(response.body()));
                }
            }
        });
    }

    //获取列表数据
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("limit", pageSize);
        params.put("page", page);
        params.put("stageId", periodId);
        params.put("subjectId", subjectId);
        OkGoUtils.post("data", ApiConstants.ME_TEST_LIST, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Called on both the success and the error path so the refresh or load-more
                // indicator always stops.
                recyclerView.refreshComplete(pageSize);
                MyTest test = JSonUtil.pramHistoryAchi(response.body());
                if (test.commEntry.code == 200) {
                    // With a page size of 10, a response of 10 rows allows more loads, while 7
                    // rows marks the end.
                    recyclerView.setNoMore(test.list.size() < pageSize);
                    // Page 1 replaces everything, again putting an empty MyTest first to match the
                    // head item getChart adds. Later pages append rows after it.
                    if (page == 1) {
                        List<MyTest> list = new ArrayList<>();
                        MyTest char1 = new MyTest();
                        list.add(char1);
                        list.addAll(test.list);
                        adapter.refreshData(list);
                    } else {
                        adapter.addAll(test.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                recyclerView.refreshComplete(pageSize);
                // Undoes the increment done in onLoadMore. For example, if page 3 fails, page
                // returns to 2 and the next load-more asks for 3 again. Page 1 is never
                // decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    //获取学科
    private void getSubject() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);
        OkGoUtils.post("Subject", ApiConstants.ME_TEST_GET_SUBJECT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // On success the list is rebuilt with a leading entry whose empty id means no
                // subject filter. On failure the previous entries stay.
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    subjects.clear();
                    subjects.add(new TextDialogEntry("", "全部学科"));
                    subjects.addAll(JSonUtil.getAllText(response.body(), "subjectId", "subjectName"));
                }
            }
        });
    }

    //学段
    private void setPeriod() {
        List<TextDialogEntry> periods = new ArrayList<>();
        String[] periodNames = getResources().getStringArray(R.array.period);
        for (int i = 0; i < periodNames.length; i++) {
            TextDialogEntry entry = new TextDialogEntry();
            // Index 0 gets an empty id, which means no filter. The others get their index as text,
            // so the third name gets "2".
            entry.setId(i == 0 ? "" : String.valueOf(i));
            entry.setName(periodNames[i]);
            periods.add(entry);
        }

        // The lambda reads the textDialogAdapter field, which points to this adapter until the
        // next picker replaces it.
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry entry = textDialogAdapter.getBean(position);
            periodId = entry.getId();
            tvPeriod.setText(entry.getName());
            page = 1;

            showLoadingDialog("");
            // The subject is cleared because the subject list belongs to the chosen period.
            // getSubject then fetches the new list.
            subjectId = "";
            tvSubject.setText("全部");
            getSubject();
            getChart();
            getData();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        textDialogAdapter.addAll(periods);
        // Stored in the shared dialog field, which onViewClicked shows and the item click
        // dismisses.
        dialog = DialogUtils.show(this, textDialogAdapter);
    }

    //学科
    private void setSubject() {
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry dialogEntry = textDialogAdapter.getBean(position);
            subjectId = dialogEntry.getId();
            tvSubject.setText(dialogEntry.getName());
            page = 1;

            showLoadingDialog("");
            getChart();
            // The subject change keeps the current period and reloads page 1 of the list together
            // with the chart.
            getData();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        if(subjects != null){
            textDialogAdapter.addAll(subjects);
        }
        dialog = DialogUtils.show(this, textDialogAdapter);
    }

    private Dialog dialog;
    private TextDialogAdapter textDialogAdapter;
    private final String subject_id = "subjectId";
    private final String subject_name = "subjectName";
}
