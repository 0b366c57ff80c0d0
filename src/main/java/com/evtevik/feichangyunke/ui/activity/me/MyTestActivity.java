/*
 * Shows an exam report as a list of exam statistics whose first row is a chart, filtered by school
 * stage, subject and grade. The filter state lives in periodId, subjectId, gradeId and page. Each
 * filter change, pull-to-refresh or successful return from InputAchievementActivity resets page to
 * 1 and reissues getChart and getData, and the stage picker also reloads grades and subjects.
 * getData replaces the list on page 1 and appends on later pages, while getChart fills the chart
 * row. Grade and subject lists are fetched ahead into gradeEntry and subjects, so the pickers can
 * be built from them when tapped.
 */
package com.evtevik.feichangyunke.ui.activity.me;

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
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.GradeEntry;
import com.evtevik.feichangyunke.bean.me.MyTestNew;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.MyTestNewAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试报告
 */

public class MyTestActivity extends BaseActivity {
    /**
     * These view fields are assigned by the MyTestActivity_ViewBinding constructor and set back to
     * null by its unbind.
     */
    @BindView(R.id.topbarTitle)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    /**
     * Holds the last grade reply for the current stage and is null until getGrade first succeeds;
     * the grade picker opens only when its code is 200.
     */
    GradeEntry gradeEntry;

    private MyTestNewAdapter adapter;
    /**
     * Page number is 1-based and is sent as "page" to the list query.
     */
    private int page = 1;
    /**
     * Sent as "limit" on each list request.
     */
    private int pageSize = 10;
    /**
     * An empty string means all stages; "1", "2" and "3" match the labels 小学, 初中 and 高中 used in
     * this class.
     */
    private String periodId = "";
    private String subjectId = "";
    /**
     * Starts null, is set to the picked grade's id, and is set to "" when the stage changes or the
     * grade picker is cancelled.
     */
    String gradeId;
    private final int REQUEST_INPUT = 1;
    /**
     * These JSON key names are passed to JSonUtil.getAllText to read each subject's id and display
     * name.
     */
    private final String subject_id = "subjectId";
    private final String subject_name = "subjectName";
    private TextDialogAdapter textDialogAdapter;
    /**
     * Rebuilt by getSubject with a first "全部学科" entry whose empty id means no subject filter,
     * followed by the server's subjects.
     */
    private List<TextDialogEntry> subjects;
    /**
     * Picker dialog returned by DialogUtils.show; it is replaced each time a picker is built so
     * the item callbacks can dismiss the current one.
     */
    private Dialog dialog;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mytest;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    /**
     * Portrait is requested before super.onCreate, and any exception from that request is ignored
     * so creation still continues.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("考试报告");
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("录入成绩");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setTextSize(12);
        adapter = new MyTestNewAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        subjects = new ArrayList<>();
        // The starting stage comes from MyApplication.PERIODID; the switch labels only "1" to "3",
        // so any other value leaves tvPeriod showing its layout text.
        periodId = MyApplication.PERIODID;

        switch (MyApplication.PERIODID) {
            case "1":
                tvPeriod.setText("小学");
                break;
            case "2":
                tvPeriod.setText("初中");
                break;
            case "3":
                tvPeriod.setText("高中");
                break;
        }
        // The four requests run without waiting for each other, so their replies can arrive in any
        // order; getChart and getData each make sure row 0 exists, whichever answers first.
        getGrade();
        getSubject();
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
                // Refresh reloads only the chart and the first page; the grade and subject lists
                // already held are kept.
                page = 1;
                getChart();
                getData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; a network or server error rolls
                // it back, so the next load-more asks for the same page again.
                page++;
                getData();
            }
        });
    }

    @OnClick({R.id.topbar_right_text, R.id.tv_subject, R.id.tv_period,R.id.tv_nj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                readyGoForResult(InputAchievementActivity.class, REQUEST_INPUT);
                break;
            case R.id.tv_subject:
                // Subjects are loaded per stage, so the picker is refused while periodId is empty.
                if (TextUtils.isEmpty(periodId)) {
                    showToast("请先选择学段");
                    return;
                }
                // A fresh adapter and dialog are built on every tap, so the picker shows whatever
                // getSubject last stored.
                setSubject();
                dialog.show();
                break;
            case R.id.tv_period:
                // The callback gets the chosen label, and the switch maps it back to a stage id.
                MyDialog.ShowDialog(mContext, "请选择学段", new String[]{"小学", "初中", "高中"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String str) {
                        tvPeriod.setText(str);
                        switch (str) {
                            case "全部":
                                periodId = "";
                                break;
                            case "小学":
                                periodId = "1";
                                break;
                            case "初中":
                                periodId = "2";
                                break;
                            case "高中":
                                periodId = "3";
                                break;
                        }
                        // A new stage clears the subject and grade filters, since both lists
                        // depend on the stage, then reloads them along with the chart and list;
                        // the getData or getGrade reply hides the loading dialog.
                        page = 1;
                        showLoadingDialog("");
                        subjectId = "";
                        tvSubject.setText("全部");
                        gradeId = "";
                        tv_nj.setText("年级");
                        getGrade();
                        getSubject();
                        getChart();
                        getData();

                    }
                });

                break;
            case R.id.tv_nj:
                if(gradeEntry !=null && gradeEntry.commEntry.code == 200){
                    List<String> list = new ArrayList<>();
                    for(GradeEntry item : gradeEntry.list){
                        list.add(item.gradeName);
                    }

                    MyDialog.ShowDialog(mContext, "请选择年级", list, new MyDialog.DialogItemClickListener2() {
                        @Override
                        public void confirm(String str,int select) {
                            tv_nj.setText(str);
                            // The names were added in the same order as gradeEntry.list, so the
                            // picked index selects the matching gradeId, e.g. index 2 gives the
                            // third grade's id.
                            gradeId = gradeEntry.list.get(select).gradeId;
                            page = 1;
                            showLoadingDialog("");
                            getChart();
                            getData();
                        }

                        @Override
                        public void onCancel() {
                            tv_nj.setText("年级");
                            gradeId = "";
                            page = 1;
                            showLoadingDialog("");
                            getChart();
                            getData();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Posts the current stageId and stores the parsed reply whatever its code; the code is checked
     * later, when the grade picker is opened.
     */
    void getGrade(){
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);
        OkGoUtils.post("getGrade", ApiConstants.URL_GETGRADE,
                params, null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        gradeEntry = JSonUtil.pramGrade(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the score-entry request triggers a reload of page 1.
        if (resultCode == RESULT_OK && requestCode == REQUEST_INPUT) {
            page=1;
            showLoadingDialog("");
            getChart();
            getData();
        }
    }

    /**
     * Sends stage, subject (as "sid") and grade filters; the reply is turned into chart data and
     * handed to the adapter's chart row.
     */
    private void getChart() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);
        params.put("sid", subjectId);
        params.put("gradeId", gradeId);
        OkGoUtils.post("chart", ApiConstants.URL_QUERYGRAPHSTATISTICS,
                params, null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A 200 reply with no points empties the chart too.
                        if (JSonUtil.getIsSuccess(mContext, response.body()) || JSonUtil.pramCommJson(response.body()).code == 200) {
                            // If this reply beats getData's page-1 reply, a blank placeholder row
                            // is added here; getData later swaps the whole list for its own
                            // placeholder plus rows.
                            if (adapter.getItemCount() <= 0) {
                                adapter.add(new MyTestNew());
                            }
                            adapter.setChart(JSonUtil.getMyTestNewChart(response.body()));
                        }
                    }
                });
    }

    /**
     * Sends the paging and all three filter values, then fills the list below the chart row.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("limit", pageSize);
        params.put("page", page);
        params.put("stageId", periodId);
        params.put("subjectId", subjectId);
        params.put("gradeId",gradeId);
        OkGoUtils.post("data", ApiConstants.URL_QUERYEXAMSTATISTICS,
                params, null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        // Ends the pull-to-refresh or load-more indicator whatever the reply code.
                        recyclerView.refreshComplete(10);
                        MyTestNew bean = JSonUtil.pramHistoryAchiNew(response.body());
                        if (bean.commEntry.code == 200) {
                            // A short page marks the end: e.g. 7 rows on page 3 sets no-more and
                            // stops further load-more calls, while exactly 10 leaves it open.
                            recyclerView.setNoMore(bean.list.size() < 10);
                            // Page 1 replaces everything, so rows from earlier filters are
                            // dropped.
                            if (page == 1) {
                                // first row is a placeholder for the chart header
                                List list = new ArrayList<>();
                                list.add(new MyTestNew());
                                list.addAll(bean.list);
                                adapter.refreshData(list);
                            } else {
                                // Later pages are appended below the rows already shown.
                                adapter.addAll(bean.list);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                        recyclerView.refreshComplete(10);
                        // A failed first page leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Posts the stage id and, on a successful reply, rebuilds the subjects list; a failed reply
     * keeps the previous list.
     */
    private void getSubject() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);
        OkGoUtils.post("Subject", ApiConstants.ME_TEST_GET_SUBJECT
                , params, null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (JSonUtil.getIsSuccess(mContext, response.body())) {
                            subjects.clear();
                            subjects.add(new TextDialogEntry("", "全部学科"));
                            subjects.addAll(JSonUtil.getAllText(response.body(), subject_id, subject_name));
                        }

                    }
                });
    }

    /**
     * Builds a stage picker from R.array.period: entry 0 gets id "" and entry i gets
     * String.valueOf(i), so the third entry maps to "2".
     */
    private void setPeriod() {
        List<TextDialogEntry> mData = new ArrayList<>();
        String[] period = getResources().getStringArray(R.array.period);
        for (int i = 0; i < period.length; i++) {
            TextDialogEntry bean = new TextDialogEntry();
            if (i == 0) {
                bean.setId("");
            } else {
                bean.setId(String.valueOf(i));
            }
            bean.setName(period[i]);
            mData.add(bean);
        }
        // Choosing a stage clears the subject filter, reloads subjects, chart and list, then
        // closes the picker.
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            periodId = bean.getId();
            tvPeriod.setText(bean.getName());
            showLoadingDialog("");
            subjectId = "";
            tvSubject.setText("全部");
            getSubject();
            getChart();
            getData();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        textDialogAdapter.addAll(mData);
        // The dialog is kept so the item callback above can dismiss it.
        dialog = DialogUtils.show(this, textDialogAdapter);

    }

    /**
     * Builds the subject picker; a choice sets subjectId, resets page to 1 and reloads the chart
     * and list.
     */
    private void setSubject() {
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            subjectId = bean.getId();
            tvSubject.setText(bean.getName());
            page = 1;
            showLoadingDialog("");
            getChart();
            getData();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // If getSubject has not answered yet, the picker shows the previous contents of subjects,
        // which may be empty.
        if (subjects != null) textDialogAdapter.addAll(subjects);
        dialog = DialogUtils.show(this, textDialogAdapter);
    }

}
