/*
 * Shows a paged list of past practice entries, filtered by date, completion status and subject,
 * and opens a question list, a report or a web detail screen for a tapped entry. The filters live
 * in the fields date, status and subjectId, and the page number lives in page. Pull-to-refresh,
 * load-more, the date dialog, the status and subject dialogs, the empty view and a returning
 * detail screen all change those fields and then call getList. Page 1 replaces the adapter
 * contents and later pages are appended. The subject list is fetched once at start by
 * getWrongTopic, and again if the subject picker is opened before that list has arrived.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyWorkAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Calendar;
import java.util.List;

//status接口返回 未完成 0 已完成 1 subjectid 接口返回 科目 全部则为空值
  public class HistoryWorkActivity extends BaseActivity {
    /**
     * One-based page index: every filter change and every refresh resets it to 1, load-more raises
     * it before requesting, and onError lowers it again after a failed load-more.
     */
    int page = 1;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    /**
     * Holds the rows shown in rv; the click handlers cast its items to WorkCalendarEntry, so the
     * list must only contain that type.
     */
    StudyWorkAdapter adapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_xk)
    TextView tvXk;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    /**
     * 时间
     */
    @BindView(R.id.tv_sj)
    TextView tv_sj;
    //status接口返回 未完成 0 已完成 1
    String status = "";
    /**
     * 时间
     */
    String date = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_kb;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The icon is hidden right after it is set, so the date picker is reached through tv_sj,
        // although onViewClicked handles both ids the same way.
        topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        topbarTitle.setText("历史练习");
        tvKc.setText("全部练习");
        topbar_right_iv1.setVisibility(View.GONE);
        adapter = new StudyWorkAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new StudyWorkAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // position indexes the adapter's own list; a null examinationType on the entry
                // would throw at the equals calls below.
                WorkCalendarEntry bean = (WorkCalendarEntry) adapter.getList().get(position);
                String examinationType = bean.examinationType;
                String examinationId = bean.examinationId;
                // Type "2" opens QuestionListActivity with the examination id passed as chapterId.
                // Type "3" opens WorkDetailActivity for result with request code 256, so that
                // onActivityResult reloads page 1 when it returns RESULT_OK. Any other type does
                // nothing.
                if (examinationType.equals("2")) {//在线练习
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterId", examinationId);
                    bundle.putString("type", "2");
                    bundle.putString("title", "在线练习");
                    readyGo(QuestionListActivity.class, bundle);
                } else if (examinationType.equals("3")) {
                    Bundle bundle = new Bundle();
                    // The token, examination id and MyApplication.IDS are placed into the query
                    // string by plain formatting, with no URL encoding.
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s&ids=%s", ApiConstants.URL_CKHKHTML, MyApplication.TOKEN, examinationId, MyApplication.IDS));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", bean.isFinish);
                    bundle.putString("examinationId", bean.examinationId);
                    readyGoForResult(WorkDetailActivity.class, 256,bundle);
                }
            }

            @Override
            public void onReport(int position) {
                WorkCalendarEntry bean = (WorkCalendarEntry) adapter.getList().get(position);
                String examinationType = bean.examinationType;
                String examinationId = bean.examinationId;
                // For type "2" a report opens only when isFinish is "1", so tapping the report on
                // unfinished online practice does nothing. Type "3" loads the message-detail URL
                // without ids and uses the same request code 256.
                if (examinationType.equals("2")) {//在线练习
                    if (bean.isFinish.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ewId", bean.ewId);
                        bundle.putString("type", "2");
                        readyGo(PracticeReportActivity.class, bundle);
                    }
                } else if (examinationType.equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s", ApiConstants.URL_MSGDETAILHTML, MyApplication.TOKEN, examinationId));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", bean.isFinish);
                    bundle.putString("examinationId", bean.examinationId);
                    readyGoForResult(WorkDetailActivity.class, 256,bundle);
                }
            }
        });
        DensityUtil m = new DensityUtil(mContext);
        int px2dip = m.px2dip(15);
        rv.setPadding(px2dip, 0, px2dip, 0);
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        // A refresh always restarts from page 1 with the current filters, which makes getList
        // replace the list rather than append to it.
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });
        // The field is raised before the request; if the request fails, onError puts it back so
        // the next load-more asks for the same page again.
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getList(page, date);
            }
        });
        // On API N and above the dialog is built without an initial date and the listener is
        // attached afterwards. Older builds use the constructor that takes the listener together
        // with today's year, month and day. Both listeners do the same work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker dp, int year, int month, int day) {
                    showLoadingDialog("");
                    // DatePicker months are zero-based, hence month + 1; yearStr actually holds
                    // the month text. Values below 10 get a leading zero: month index 2 and day 5
                    // give "03" and "05", so date ends in "-03-05".
                    String yearStr = "" + (month + 1);
                    String monthStr = (month + 1) < 10 ? "0" + yearStr : yearStr;
                    String dayStr = day < 10 ? "0" + day : day + "";
                    date = String.format("%d-%s-%s", year, monthStr, dayStr);
                    tv_sj.setText(date);
                    page = 1;
                    getList(page, date);
                }
            });

        } else {
            Calendar curDate = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker dp, int year, int month, int day) {
                    showLoadingDialog("");
                    String yearStr = "" + (month + 1);
                    String monthStr = (month + 1) < 10 ? "0" + yearStr : yearStr;
                    String dayStr = day < 10 ? "0" + day : day + "";
                    date = String.format("%d-%s-%s", year, monthStr, dayStr);
                    tv_sj.setText(date);
                    page = 1;
                    getList(page, date);
                }
            }, curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH));
        }

        // Caps selection at the current moment so no future day can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Cancelling the dialog removes the date filter, puts the label back to "时间" and reloads
        // page 1 for all dates.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                date = "";
                tv_sj.setText("时间");
                page = 1;
                getList(page, date);
            }
        });

        // Tapping the empty view retries with the current filters from page 1.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });
        // Created once and reused by every subject dialog, so the previous selection persists
        // between openings.
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        // Start-up issues two requests, page 1 with no filters and the subject list. Both
        // callbacks call hideLoadingDialog, so whichever returns first closes the spinner.
        showLoadingDialog("");
        page = 1;
        getList(page, date);
        getWrongTopic();
    }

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
            // Portrait is requested before super.onCreate; any exception from the request is
            // swallowed so that creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Assigned in initViewsAndEvents; onViewClicked assumes it is already non-null.
     */
    DatePickerDialog datePickerDialog;

    /**
     * The page parameter shadows the field, and the callback uses this captured value, so a filter
     * reset made while the request is in flight does not change how its response is applied. Ten
     * rows per page are requested. Empty date, status or subjectId strings are sent as "no
     * filter".
     */
    void getList(int page, String date) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("limit", "10");
        httpParams.put("page", page + "");
        httpParams.put("date", date);
        httpParams.put("status", status);
        httpParams.put("subjectId", subjectId);
        OkGoUtils.post("getList", ApiConstants.URL_HISTORYWORK, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                WorkCalendarEntry entry = JSonUtil.pramHistoryWork(response.body());
                // The refresh or load indicator is stopped whatever the response code is; a code
                // other than 200 leaves the list unchanged.
                rv.refreshComplete(10);
                if (entry.commEntry.code == 200) {
                    // A short page marks the end: 7 rows disable further loading. A full page of
                    // exactly 10 keeps load-more enabled, and the next request may then return 0
                    // rows.
                    rv.setNoMore(entry.list.size() < 10);
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(entry.list);
                    } else {
                        adapter.add(entry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the loading dialog, stops the list indicator and rolls back a failed
                // load-more so the same page is requested again.
                hideLoadingDialog();
                rv.refreshComplete(10);
                // The rollback happens only if the field still equals the failed page. If the
                // field is 3 and page 3 fails, it becomes 2; if a refresh has already reset it to
                // 1, it is left alone.
                if (page > 1 && HistoryWorkActivity.this.page == page) {
                    HistoryWorkActivity.this.page = page - 1;
                }
            }
        });
    }

    @OnClick({R.id.tv_sj, R.id.tv_kc, R.id.tv_xk, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
            case R.id.tv_sj:
                // The dialog is dismissed before show, so a tap while it is open simply reopens
                // it.
                if (datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
            case R.id.tv_kc:
                // The options map to status codes: "全部练习" gives "" (all), "已完成" gives "1", and any
                // other choice gives "0".
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"全部练习", "已完成", "未完成"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String selectedStr) {
                        tvKc.setText(selectedStr);
                        if (selectedStr.equals("全部练习")) {
                            status = "";
                        } else if (selectedStr.equals("已完成")) {
                            status = "1";
                        } else {
                            status = "0";
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_xk:
                // The picker opens only after subjects have loaded. Otherwise a toast is shown and
                // the fetch is started again.
                if (wrongTopic != null && wrongTopic.size() > 0) {
                    MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String selectedStr) {
                            // A null selection means all subjects, so the subject filter is
                            // cleared to "". Otherwise the entity's subject id is sent and its
                            // name is shown.
                            WrongTopic entity = selectSubjectAdapter.getSelected();
                            selectSubjectAdapter.setSelected(entity);
                            if (entity == null) {
                                subjectId = "";
                                tvXk.setText("全部学科");
                            } else {
                                subjectId = entity.getSubjectId();
                                tvXk.setText(entity.getSubjectName());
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
        }
    }

    //status接口返回 未完成 0 已完成 1 subjectid 接口返回 科目 全部则为空值
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * Stays null until getWrongTopic succeeds, and is assigned only when JSonUtil.getIsSuccess
     * accepts the response.
     */
    List<WrongTopic> wrongTopic;
    String subjectId = "";

    /*获取学科列表*/
    private void getWrongTopic() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.post("wrong", ApiConstants.URL_GETHISTORYSCHEDULESUBJECT, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                // Also hides the loading dialog, so the spinner from any pending list request may
                // close early.
                hideLoadingDialog();
                if (JSonUtil.getIsSuccess(mContext, data)) {
                    wrongTopic = JSonUtil.getAllSubject(data);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 matches the request code used by both item handlers, so a detail screen finishing
        // with RESULT_OK reloads the list from page 1.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            page = 1;
            getList(page, date);
        }
    }
}
