/*
 * Shows the user's past course schedule as a paged list that can be filtered by subject, status
 * and day, and lets a course be marked as leave, rated, or opened for replay. Every filter change,
 * refresh, retry or load-more goes through getList, which reads the shared fields page, date,
 * status and subjectId and then either replaces or appends adapter rows. The subject list for the
 * filter dialog is fetched at startup by getWrongTopic, and fetched again if the subject filter is
 * tapped before it has arrived. Leave and rating requests pass through confirmation dialogs, and
 * only a successful leave request reloads the list.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.HistoryKBAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 回看课表
 */
public class HistoryKBActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_sj)
    TextView tv_sj;

    /**
     * Rows shown in the list; getList replaces them on page 1 and appends on later pages, and the
     * item callbacks read course ids from it by position.
     */
    HistoryKBAdapter adapter;
    /**
     * Built once in initViewsAndEvents, so onViewClicked relies on that having run; its date-set
     * and cancel callbacks both reset to page 1 and reload.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Number of the last requested page, starting at 1; load-more increments it and getList steps
     * it back on failure.
     */
    int page = 1;
    /**
     * Empty means no date filter; the picker sets it and cancelling the picker clears it again.
     */
    String date = "";//yyyy-MM-dd
    /**
     * Empty means no status filter; it is set from the status dialog.
     */
    String status = "";//课程态状，-1：已请假，0：未回看，1：已完成
    String subjectId = "";//科目id 没有则为全部
    /**
     * Kept for the activity's lifetime so each subject dialog can read back the current selection.
     */
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * Subjects for the filter dialog; null until getWrongTopic succeeds, and while it is null or
     * empty a tap on the subject filter only retries the fetch.
     */
    List<WrongTopic> wrongTopic;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_kb;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText("历史课表");

        topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        // The right icon is set up but hidden; its click is still routed to the date picker in
        // onViewClicked.
        topbar_right_iv1.setVisibility(View.GONE);
        tv_kc.setText("状态");

        adapter = new HistoryKBAdapter(mContext, mScreenWidth);

        adapter.setOnItemClickListener(new HistoryKBAdapter.OnClick() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onQingJia(int position) {//课程安排请假
                // The course id is read before the dialog opens, so the confirmed request targets
                // the row that was tapped.
                final String courseid = adapter.getList().get(position).courseId;
                MyDialog.showConfimDidalog(mContext, "确定该课程请假吗？", "请假仅对课程状态进行标注不具备真实请假性质", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String str) {
                        // The loading dialog shown here is hidden by askForLeave's success and
                        // error callbacks.
                        showLoadingDialog("");
                        askForLeave(courseid);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onReplay(int position) {
                String courseId = adapter.getList().get(position).courseId;
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("title", "课程回看");
                // Opens the course detail screen with the course id and a fixed title.
                readyGo(KcDetailActivity.class, bundle);
            }

            @Override
            public void onFollow(int position) {
                final String courseid = adapter.getList().get(position).courseId;
                MyDialog.showFollowDidalog(mContext, new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String str) {
                        showLoadingDialog("");
                        // The string returned by the follow dialog is sent on as the score.
                        toScore(courseid, str);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh restarts at page 1 with the current filters.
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
                // Pre-increments the shared page counter before the request; getList steps it back
                // when that page fails, so the next load-more asks for it again.
                getList(++page, date);
            }
        });

        // From API 24 the dialog can be built without an initial date and given its listener
        // afterwards; older versions take the listener and the initial year, month and day in the
        // constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    showLoadingDialog("");
                    // DatePicker months are zero-based, so the month is shifted before formatting,
                    // and single digits are zero-padded; for example, month index 8 becomes "09"
                    // and day 7 becomes "07", matching the yyyy-MM-dd form of date.
                    month++;
                    String mo = "" + month;
                    String da = "" + dayOfMonth;
                    mo = month < 10 ? "0" + month : mo;
                    da = dayOfMonth < 10 ? "0" + dayOfMonth : da;
                    date = String.format("%d-%s-%s", year, mo, da);
                    // A new date restarts paging, so the result replaces the list.
                    page = 1;
                    tv_sj.setText(date);
                    getList(page, date);
                }
            });
        } else {
            Calendar c = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Same handling as the listener above.
                    showLoadingDialog("");
                    month++;
                    String mo = "" + month;
                    String da = "" + dayOfMonth;
                    mo = month < 10 ? "0" + month : mo;
                    da = dayOfMonth < 10 ? "0" + dayOfMonth : da;
                    date = String.format("%d-%s-%s", year, mo, da);
                    page = 1;
                    tv_sj.setText(date);
                    getList(page, date);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
        // Days after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Cancelling the picker clears the date filter and reloads from page 1.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                date = "";
                tv_sj.setText("时间");
                page = 1;
                getList(page, date);
            }
        });

        // Tapping the empty view retries the first page with the current filters.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });

        selectSubjectAdapter = new SelectSubjectAdapter(mContext);

        // Initial load: the first page and the subject list are requested together, and neither
        // waits on the other.
        showLoadingDialog("");
        page = 1;
        getList(page, date);
        getWrongTopic();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
            // Portrait is requested before super.onCreate, and any exception from the request is
            // ignored so creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取课表列表
     *
     * @param p 页码
     */
    void getList(final int p, String date) {
        HttpParams params = new HttpParams();
        // Page size is 10; refreshComplete gets the same number, and it also decides when no more
        // pages exist.
        params.put("limit", "10", new boolean[0]);
        params.put("page", p + "", new boolean[0]);
        params.put("date", date, new boolean[0]);
        // Status and subjectId are read from the fields on every call, so callers change those
        // fields before calling; date arrives as a parameter.
        params.put("status", status, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        OkGoUtils.post("getList", ApiConstants.URL_HISTORYSCHEDULEE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                HistorySchedule historySchedule = JSonUtil.pramHistoryScedule(response.body());
                // Ends the refresh or load-more animation whatever the response code.
                rv.refreshComplete(10);
                // On a non-200 code nothing changes in the list or empty view (a later page is
                // stepped back), and the loading dialog has already been hidden above.
                if (historySchedule.commEntry.code == 200) {
                    // A page shorter than 10 rows, say 7, marks the end so load-more stops; a full
                    // page of 10 keeps load-more enabled even if nothing follows.
                    rv.setNoMore(historySchedule.list.size() < 10);
                    // Page 1 replaces the rows and decides whether the empty view shows; later
                    // pages only append and leave the empty view as it is.
                    if (p == 1) {
                        if (historySchedule.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(historySchedule.list);
                    } else {
                        adapter.add(historySchedule.list);
                    }
                } else if (p > 1 && page == p) {
                    page = p - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP errors end the animation and hide the loading dialog, leaving
                // the list unchanged.
                hideLoadingDialog();
                rv.refreshComplete(10);
                // Same step-back as on a non-200 code: a failed page 3 leaves page at 2, so the
                // next load-more asks for 3 again.
                if (p > 1 && page == p) {
                    page = p - 1;
                }
            }
        });
    }

    /**
     * 打分接口
     *
     * @param courseId 课程id
     * @param score    分数
     */
    void toScore(final String courseId, String score) {
        HttpParams params = new HttpParams();
        params.put("score", score, new boolean[0]);
        params.put("courseId", courseId, new boolean[0]);
        OkGoUtils.post("toScore", ApiConstants.ME_TOSCORE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // Success shows nothing and the list is not reloaded; only a non-200 code shows
                // the server message.
                if (commEntry.code != 200) {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 课程请假
     *
     * @param courseId 课程id
     */
    void askForLeave(final String courseId) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId, new boolean[0]);
        OkGoUtils.post("askForLeave", ApiConstants.URL_ASKFORLEAVE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    showToast("操作成功");
                    // Reloads from page 1, which replaces the list.
                    page = 1;
                    getList(page, date);
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Every tapped filter header or icon ends up here and is told apart by view id.
     */
    @OnClick({R.id.tv_xk, R.id.tv_kc, R.id.tv_sj, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xk://学科
                // Until the subject list has arrived, a tap shows a wait message and requests the
                // list again.
                if (wrongTopic != null && wrongTopic.size() > 0) {
                    MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String str) {
                            // Inside this callback the local wrongTopic hides the field; a null
                            // selection means all subjects and clears subjectId.
                            WrongTopic wrongTopic = selectSubjectAdapter.getSelected();
                            selectSubjectAdapter.setSelected(wrongTopic);
                            if (wrongTopic == null) {
                                subjectId = "";
                                tv_xk.setText("全部学科");
                            } else {
                                subjectId = wrongTopic.getSubjectId();
                                tv_xk.setText(wrongTopic.getSubjectName());
                            }
                            showLoadingDialog("");
                            page = 1;
                            getList(page, date);
                        }
                    });
                } else {
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                }
                break;
            case R.id.tv_kc://课程
                // Only two choices are offered, and the chosen label text is what the switch
                // matches on: 请假 sets status -1 and 未回看 sets 0.
                List<String> list = Arrays.asList("请假", "未回看");
                MyDialog.ShowDialog(mContext, "请选择", list, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String s, int which) {
                        tv_kc.setText(s);
                        switch (s) {
                            case "全部课程":
                                status = "";
                                break;
                            case "已学习":
                                status = "1";
                                break;
                            case "未回看":
                                status = "0";
                                break;
                            case "请假":
                                status = "-1";
                                break;
                        }
                        // Any status choice restarts paging from page 1.
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }

                    @Override
                    public void onCancel() {
                        // Dismissing the dialog clears the status filter and label without
                        // reloading, so the new filter takes effect with the next request.
                        status = "";
                        tv_kc.setText("状态");
                    }
                });
                break;
            case R.id.tv_sj://时间
            // Both the time header and the hidden top icon open the same picker, dismissing it
            // first if it is already showing.
            case R.id.topbar_right_iv1:
                if (datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
        }
    }

    /**
     * 获取科目列表
     */
    private void getWrongTopic() {
        HttpParams params = new HttpParams();
        // No error callback is given, so after a failure wrongTopic keeps its previous value,
        // which is null at first.
        OkGoUtils.post("wrong", ApiConstants.URL_GETHISTORYSCHEDULESUBJECT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                if (JSonUtil.getIsSuccess(mContext, data)) {
                    List<WrongTopic> list = JSonUtil.getAllSubject(data);
                    wrongTopic = list;
                }
            }
        });
    }
}
