/*
 * Shows a paged list of check-point entries from the server, with pull-to-refresh, load-more and
 * choosers for pass status, subject and a date. The fields page, status, subjectId and date hold
 * the current query; every filter change, retry tap, refresh and onResume resets page to 1 and
 * calls getList, which replaces the adapter's data on page 1 and appends on later pages. Subject
 * options are loaded up front by getWrongTopic or getSubject, chosen by whether
 * MyApplication.PERIODID is empty, and the subject chooser opens only once that list exists.
 * Tapping an entry that is not passed opens ZSCGTestActivity.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.ZSCGTestActivity;
import com.evtevik.feichangyunke.ui.adapter.CheckPointAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Calendar;
import java.util.List;

public class ZhiShiChuanGuanActivity extends BaseActivity {
    /**
     * Holds the entries shown in rv; item clicks read entries back from it by position.
     */
    CheckPointAdapter adapter;
    DatePickerDialog datePickerDialog;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv)
    LRecyclerView rv;
    SelectSubjectAdapter selectSubjectAdapter;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    /**
     * Subject options for the subject chooser; null until getWrongTopic or getSubject succeeds,
     * and the chooser will not open while it is null or empty.
     */
    List<WrongTopic> wrongTopic;
    /**
     * Last requested page, starting at 1; load-more increments it and every other reload resets it
     * to 1.
     */
    int page = 1;
    /**
     * Query state, all empty at start: date is set by the picker and cleared on cancel, status is
     * empty, "true" or "false" and is sent as isPass, and subjectId is empty when no subject is
     * chosen.
     */
    String date = "";
    String status = "";
    String subjectId = "";
    /**
     * Only set from MyApplication.PERIODID and sent only by getSubject.
     */
    String stageId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zscg;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        this.topbarTitle.setText("知识闯关");
        this.topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        this.topbar_right_iv1.setVisibility(View.GONE);
        this.adapter = new CheckPointAdapter(this.mContext, this.mScreenWidth);
        // Only entries with pass false start a test, passing their id, effective begin and end
        // times and answer time; taps on passed entries do nothing.
        this.adapter.setOnItemClickListener(new CheckPointAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                CheckPointEntry item = (CheckPointEntry) ZhiShiChuanGuanActivity.this.adapter.getList().get(position);
                Bundle bundle = new Bundle();
                if (!item.pass) {
                    bundle.putString("eid", item.id);
                    bundle.putString("stime", item.effectiveBeginTime);
                    bundle.putString("etime", item.effectiveEndTime);
                    bundle.putString("finishTime", item.answerTime);
                    ZhiShiChuanGuanActivity.this.readyGo(ZSCGTestActivity.class, bundle);
                }
            }
        });
        this.rv.setAdapter(new LRecyclerViewAdapter(this.adapter));
        this.rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 1 with the current filters.
                ZhiShiChuanGuanActivity.this.page = 1;
                ZhiShiChuanGuanActivity zhiShiChuanGuanActivity = ZhiShiChuanGuanActivity.this;
                zhiShiChuanGuanActivity.getList(zhiShiChuanGuanActivity.page, ZhiShiChuanGuanActivity.this.date);
            }
        });
        this.rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ZhiShiChuanGuanActivity zhiShiChuanGuanActivity = ZhiShiChuanGuanActivity.this;
                // The prefix increment stores the new page before the request is sent. A failed
                // request rolls it back, so the next load-more asks for the same page again.
                zhiShiChuanGuanActivity.getList(++zhiShiChuanGuanActivity.page, ZhiShiChuanGuanActivity.this.date);
            }
        });
        // From API 24 the dialog can be built from a context and get its listener afterwards;
        // older levels need the listener and an initial year, month and day in the constructor.
        // Both listeners do the same work.
        if (Build.VERSION.SDK_INT >= 24) {
            this.datePickerDialog = new DatePickerDialog(this.mContext);
            this.datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    ZhiShiChuanGuanActivity.this.showLoadingDialog("");
                    // DatePicker months are 0-based, so 1 is added, and month and day are padded
                    // to two digits; for example month 2 and day 5 give "03" and "05".
                    int monthNumber = month + 1;
                    String plainMonth = "" + monthNumber;
                    String monthText = monthNumber < 10 ? "0" + monthNumber : plainMonth;
                    String dayText = "" + day;
                    if (day < 10) {
                        dayText = "0" + day;
                    }
                    // A new date restarts at page 1 so the list is rebuilt instead of appended to.
                    ZhiShiChuanGuanActivity.this.date = String.format("%d-%s-%s", Integer.valueOf(year), monthText, dayText);
                    ZhiShiChuanGuanActivity.this.page = 1;
                    ZhiShiChuanGuanActivity zhiShiChuanGuanActivity = ZhiShiChuanGuanActivity.this;
                    zhiShiChuanGuanActivity.getList(zhiShiChuanGuanActivity.page, ZhiShiChuanGuanActivity.this.date);
                }
            });
        } else {
            Calendar calendar = Calendar.getInstance();
            this.datePickerDialog = new DatePickerDialog(this.mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    ZhiShiChuanGuanActivity.this.showLoadingDialog("");
                    int monthNumber = month + 1;
                    String plainMonth = "" + monthNumber;
                    String monthText = monthNumber < 10 ? "0" + monthNumber : plainMonth;
                    String dayText = "" + day;
                    if (day < 10) {
                        dayText = "0" + day;
                    }
                    ZhiShiChuanGuanActivity.this.date = String.format("%d-%s-%s", Integer.valueOf(year), monthText, dayText);
                    ZhiShiChuanGuanActivity.this.page = 1;
                    ZhiShiChuanGuanActivity zhiShiChuanGuanActivity = ZhiShiChuanGuanActivity.this;
                    zhiShiChuanGuanActivity.getList(zhiShiChuanGuanActivity.page, ZhiShiChuanGuanActivity.this.date);
                }
            }, calendar.get(1), calendar.get(2) + 1, calendar.get(5));
        }
        // Days after the current moment cannot be picked.
        this.datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        this.datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling drops any earlier date, so later reloads pass an empty date.
                ZhiShiChuanGuanActivity.this.date = "";
            }
        });
        // Tapping the empty view retries page 1 with the current filters, showing the loading
        // dialog until a response arrives.
        this.llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ZhiShiChuanGuanActivity.this.showLoadingDialog("");
                ZhiShiChuanGuanActivity.this.page = 1;
                ZhiShiChuanGuanActivity zhiShiChuanGuanActivity = ZhiShiChuanGuanActivity.this;
                zhiShiChuanGuanActivity.getList(zhiShiChuanGuanActivity.page, ZhiShiChuanGuanActivity.this.date);
            }
        });
        this.selectSubjectAdapter = new SelectSubjectAdapter(this.mContext);
        // With no PERIODID the all-subjects request is used, otherwise getSubject for that stage;
        // onViewClicked repeats this same choice when the list is still missing.
        if (TextUtils.isEmpty(MyApplication.PERIODID)) {
            getWrongTopic();
        } else {
            this.stageId = MyApplication.PERIODID;
            getSubject();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first, reloads page 1, so returning from another screen
        // rebuilds the list.
        showLoadingDialog("");
        this.page = 1;
        getList(1, this.date);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Portrait orientation (1) is requested before super.onCreate; any exception from that request
     * is ignored so creation continues.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(1);
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts one request for 10 entries with the current status and subjectId; the page argument is
     * captured so the callbacks know which page a response belongs to even if the field has
     * changed since.
     */
    void getList(final int page, String date) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", "10", new boolean[0]);
        httpParams.put("pageIndex", page + "", new boolean[0]);
        httpParams.put("isPass", this.status, new boolean[0]);
        httpParams.put("subjectId", this.subjectId, new boolean[0]);
        OkGoUtils.post("getList", ApiConstants.URL_FINDCHECKPOINTINFOSO, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ZhiShiChuanGuanActivity.this.hideLoadingDialog();
                CheckPointEntry param = JSonUtil.pramCheckPoint(response.body());
                // The refresh indicator is stopped whether or not the server reports success.
                ZhiShiChuanGuanActivity.this.rv.refreshComplete(10);
                // Any code other than 200 leaves the list and the empty view as they were.
                if (param.commEntry.code == 200) {
                    // A page shorter than 10 marks the end: 10 entries keep load-more on, 7
                    // entries turn it off.
                    ZhiShiChuanGuanActivity.this.rv.setNoMore(param.list.size() < 10);
                    // Page 1 replaces the data and decides whether the empty view shows; later
                    // pages only append, so an empty later page leaves the list unchanged.
                    if (page == 1) {
                        if (param.list.size() > 0) {
                            ZhiShiChuanGuanActivity.this.llEmpty.setVisibility(View.GONE);
                        } else {
                            ZhiShiChuanGuanActivity.this.llEmpty.setVisibility(View.VISIBLE);
                        }
                        ZhiShiChuanGuanActivity.this.adapter.refresh(param.list);
                    } else {
                        ZhiShiChuanGuanActivity.this.adapter.add(param.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On error the refresh indicator is stopped, the loading dialog is hidden and a
                // failed later page is rolled back so it is requested again.
                super.onError(response);
                ZhiShiChuanGuanActivity.this.hideLoadingDialog();
                ZhiShiChuanGuanActivity.this.rv.refreshComplete(10);
                // Comparing with the field skips the rollback when another load has already moved
                // page: a failed page 3 after a refresh set page to 1 leaves it at 1, while with
                // no refresh it goes from 3 to 2.
                if (page > 1 && ZhiShiChuanGuanActivity.this.page == page) {
                    ZhiShiChuanGuanActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    /**
     * Dispatches by view id: topbar_right_iv1 opens the date picker, tv_kc the status chooser and
     * tv_xk the subject chooser; any other id returns without action.
     */
    @OnClick({R.id.tv_xk, R.id.tv_kc, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.topbar_right_iv1) {
            if (id != R.id.tv_kc) {
                if (id == R.id.tv_xk) {
                    List<WrongTopic> list = this.wrongTopic;
                    // Without loaded subjects no dialog is shown; a toast appears and the subject
                    // request is sent again.
                    if (list == null || list.size() <= 0) {
                        showToast("获取学科数据中,请稍后重试!");
                        if (TextUtils.isEmpty(MyApplication.PERIODID)) {
                            getWrongTopic();
                            return;
                        }
                        this.stageId = MyApplication.PERIODID;
                        getSubject();
                        return;
                    }
                    MyDialog.showSubjectDialog(this.mContext, this.wrongTopic, this.selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String value) {
                            // The adapter's current selection decides the filter: none clears
                            // subjectId and resets the label, otherwise its id and name are used;
                            // page 1 is then reloaded.
                            WrongTopic selected = ZhiShiChuanGuanActivity.this.selectSubjectAdapter.getSelected();
                            ZhiShiChuanGuanActivity.this.selectSubjectAdapter.setSelected(selected);
                            if (selected == null) {
                                ZhiShiChuanGuanActivity.this.subjectId = "";
                                ZhiShiChuanGuanActivity.this.tv_xk.setText("学科");
                            } else {
                                ZhiShiChuanGuanActivity.this.subjectId = selected.getSubjectId();
                                ZhiShiChuanGuanActivity.this.tv_xk.setText(selected.getSubjectName());
                            }
                            ZhiShiChuanGuanActivity.this.showLoadingDialog("");
                            ZhiShiChuanGuanActivity.this.page = 1;
                            ZhiShiChuanGuanActivity zhiShiChuanGuanActivity = ZhiShiChuanGuanActivity.this;
                            zhiShiChuanGuanActivity.getList(zhiShiChuanGuanActivity.page, ZhiShiChuanGuanActivity.this.date);
                        }
                    });
                    return;
                }
                return;
            }
            // The three options map to status: the first clears the filter, the second sets "true"
            // and the third "false"; the label shows the chosen text.
            MyDialog.ShowDialog(this.mContext, "请选择", new String[]{"状态", "通过", "未通过"}, new MyDialog.DialogItemClickListener() {
                @Override
                public void confirm(String value) {
                    ZhiShiChuanGuanActivity.this.tv_kc.setText(value);
                    // c starts at 65535 and becomes 0, 1 or 2 only when the hash matches and
                    // equals confirms the exact text, so any other value keeps the previous status
                    // while the label and list still update.
                    char c = 65535;
                    int hashCode2 = value.hashCode();
                    if (hashCode2 != 934923) {
                        if (hashCode2 != 1180397) {
                            if (hashCode2 == 26560407) {
                                if (value.equals("未通过")) {
                                    c = 2;
                                }
                            }
                        } else if (value.equals("通过")) {
                            c = 1;
                        }
                    } else if (value.equals("状态")) {
                        c = 0;
                    }
                    if (c == 0) {
                        ZhiShiChuanGuanActivity.this.status = "";
                    } else if (c == 1) {
                        ZhiShiChuanGuanActivity.this.status = "true";
                    } else if (c == 2) {
                        ZhiShiChuanGuanActivity.this.status = "false";
                    }
                    ZhiShiChuanGuanActivity.this.page = 1;
                    ZhiShiChuanGuanActivity.this.showLoadingDialog("");
                    ZhiShiChuanGuanActivity zhiShiChuanGuanActivity = ZhiShiChuanGuanActivity.this;
                    zhiShiChuanGuanActivity.getList(zhiShiChuanGuanActivity.page, ZhiShiChuanGuanActivity.this.date);
                }
            });
            return;
        }
        // A dialog already showing is dismissed before show is called again.
        if (this.datePickerDialog.isShowing()) {
            this.datePickerDialog.dismiss();
        }
        this.datePickerDialog.show();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * GETs the subject list with no parameters and stores it only when JSonUtil.getIsSuccess
     * accepts the body; a failure leaves wrongTopic as it was.
     */
    private void getWrongTopic() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("wrong", ApiConstants.URL_GETALLSUBJECT, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                ZhiShiChuanGuanActivity.this.hideLoadingDialog();
                if (JSonUtil.getIsSuccess(ZhiShiChuanGuanActivity.this.mContext, body)) {
                    ZhiShiChuanGuanActivity.this.wrongTopic = JSonUtil.getAllSubject(body);
                }
            }
        });
    }

    /**
     * Like getWrongTopic but POSTs stageId to another endpoint; the body is parsed the same way
     * into wrongTopic.
     */
    private void getSubject() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", this.stageId, new boolean[0]);
        OkGoUtils.post("Subject", ApiConstants.ME_TEST_GET_SUBJECT, httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                ZhiShiChuanGuanActivity.this.hideLoadingDialog();
                if (JSonUtil.getIsSuccess(ZhiShiChuanGuanActivity.this.mContext, body)) {
                    ZhiShiChuanGuanActivity.this.wrongTopic = JSonUtil.getAllSubject(body);
                }
            }
        });
    }
}
