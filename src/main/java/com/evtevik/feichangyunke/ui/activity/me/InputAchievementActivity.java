/*
 * Screen for entering exam scores: the user picks a stage (periodId), a grade, an exam date and
 * subjects in one list-driven form, then submits it to the server. Taps inside the form rows all
 * arrive through the adapter callback set up in initViewsAndEvents, which dispatches to setPeriod,
 * setGrade, setTime or the subject picker. Picking a stage clears the grade and starts getGrade
 * and getSubject, which fill the grade choices in subjects and the pickable subjects in
 * subjectList, so grade and subject selection both depend on a stage being chosen first. The
 * top-bar submit text checks stage, grade, exam name and date before upData posts them.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.InputAchievementAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/*
录入成绩
 */
public class InputAchievementActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backs the form: its list starts with an empty Subject row, and once a stage's subjects load
     * it ends with a "添加学科" row that opens the subject picker, with chosen subjects between them.
     * It also shows the stage, grade and date text and supplies the exam name and score data for
     * upload.
     */
    private InputAchievementAdapter adapter;

    /**
     * Keys handed to JSonUtil.getAllText to read each grade's id and name out of the grade list
     * reply.
     */
    private final String grade_id = "gradeId";
    private final String grade_name = "gradeName";
    /**
     * Chosen stage id, the 1-based position of the choice in the period2 array; null until
     * setPeriod's dialog is used.
     */
    private String periodId;
    /**
     * Set by setGrade and reset to "" whenever a new stage is chosen, so a grade from the old
     * stage cannot be submitted.
     */
    private String gradeId;
    /**
     * Exam date as epoch milliseconds in string form, for local midnight of the picked day; empty
     * blocks submission.
     */
    private String upTime = "";

    /**
     * Grade entries for the current stage as filled by getGrade, and the list setGrade shows.
     */
    private List<TextDialogEntry> subjects;
    /**
     * Every subject the server returned for the current stage, passed to SubjectChooseActivity;
     * null until getSubject succeeds.
     */
    List<Subject> subjectList;

    /**
     * The choice dialog opened last; each picker's item callback dismisses it after storing the
     * choice.
     */
    private Dialog dialog;
    /**
     * Replaced each time setPeriod or setGrade opens a picker, and the item callbacks read the
     * chosen entry back through this field.
     */
    private TextDialogAdapter textDialogAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_inputachievement;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("录入成绩");
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("提交");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));

        subjects = new ArrayList<>();
        // One callback serves every clickable view in the rows, telling them apart by view id,
        // with position being the row tapped.
        adapter = new InputAchievementAdapter(this, (view, position) -> {
            switch (view.getId()) {
                case R.id.tv_period:
                    setPeriod();
                    break;
                case R.id.tv_grade:
                    // Grade choices come from the stage's grade request, so the picker is refused
                    // until a stage exists.
                    if (TextUtils.isEmpty(periodId)) {
                        showToast("请先选择学段");
                        return;
                    }
                    setGrade();
                    break;
                case R.id.tv_time:
                    setTime();
                    break;
                case R.id.ll_add:
                    // Only the trailing row carries the name "添加学科"; tapping it opens
                    // SubjectChooseActivity with the stage's subjects under request code 256,
                    // answered in onActivityResult, while ll_add on any other row removes that
                    // subject.
                    if (((Subject) adapter.getList().get(position)).getSubjectName().equals("添加学科")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("subject_list", (Serializable) subjectList);
                        readyGoForResult(SubjectChooseActivity.class, 256, bundle);
                    } else {
                        adapter.myRemove(position);
                    }
                    break;
            }
        });

        // The form starts as a single empty Subject, with no add-subject row until getSubject
        // succeeds for a chosen stage.
        List<Subject> subjects = new ArrayList<>();
        Subject subject = new Subject();
        subjects.add(subject);

        adapter.refresh(subjects);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // Checks run in form order, and the first missing value shows its toast and stops
                // before any request or loading dialog.
                if (TextUtils.isEmpty(periodId)) {
                    showToast("请选择学段");
                    return;
                }
                if (TextUtils.isEmpty(gradeId)) {
                    showToast("请选择年级");
                    return;
                }
                if (TextUtils.isEmpty(adapter.getTestName())) {
                    showToast("请输入考试名称");
                    return;
                }
                if (TextUtils.isEmpty(upTime)) {
                    showToast("请选择时间");
                    return;
                }
                // The loading dialog shown here is hidden by either callback in upData.
                showLoadingDialog("");
                upData();
                break;
        }
    }

    /**
     * Posts exam name, date, grade, stage and the adapter's score data; a 200 code returns
     * RESULT_OK to the caller and closes the screen, any other code shows the server's msg and
     * keeps the form.
     */
    private void upData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("examName", adapter.getTestName());
        httpParams.put("examTime", upTime);
        httpParams.put("gradeId", gradeId);
        // Scores travel as the string form of whatever getInfo builds from the rows.
        httpParams.put("scores", adapter.getInfo().toString());
        httpParams.put("stageId", periodId);

        // On a failed request the loading dialog is hidden and a toast is shown.
        OkGoUtils.post("grade", ApiConstants.ME_INPUT_TEST, httpParams, null, new
                com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        CommEntry entry = JSonUtil.pramCommJson(response.body());
                        if (entry.code == 200) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                        showToast("提交失败");
                    }
                });
    }

    //获取当前学段的年级列表
    private void getGrade() {
        // The reply replaces the grade list only when JSonUtil reports success; otherwise subjects
        // keeps its old entries, and since the request is asynchronous, setGrade may show those
        // until the reply arrives.
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", periodId);

        OkGoUtils.post("grade", ApiConstants.ME_GET_GRADE, httpParams, null, new
                com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (JSonUtil.getIsSuccess(mContext, response.body())) {
                            subjects.clear();
                            subjects.addAll(JSonUtil.getAllText(response.body(), grade_id, grade_name));
                        }
                    }
                });
    }

    //    获取当前学段学科
    private void getSubject() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", periodId);


        OkGoUtils.post("Subject", ApiConstants.ME_TEST_GET_SUBJECT, httpParams, null, new
                com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (JSonUtil.getIsSuccess(mContext, response.body())) {
                            // Replaces the previous stage's subject pool wholesale.
                            subjectList = JSonUtil.getSubject(response.body());

                            // Rebuilds the rows as the empty first row plus the "添加学科" row,
                            // dropping any subjects picked under a previous stage.
                            List<Subject> subjects = new ArrayList<Subject>();
                            Subject mSubject = new Subject();
                            subjects.add(mSubject);

                            Subject subject = new Subject("", "", "添加学科", true);
                            subjects.add(subject);
                            adapter.refresh(subjects);
                        }
                    }
                });
    }


    /**
     * Offers the period2 strings as stage choices, each with its 1-based position as id: the third
     * string gets id "3". Picking one stores that id and name, clears the grade, and requests the
     * new stage's grades and subjects.
     */
    private void setPeriod() {
        List<TextDialogEntry> textDialogEntries = new ArrayList<TextDialogEntry>();
        String[] temp = getResources().getStringArray(R.array.period2);

        for (int i = 0; i < temp.length; i++) {
            TextDialogEntry entry = new TextDialogEntry();
            entry.setId(String.valueOf(i + 1));
            entry.setName(temp[i]);
            textDialogEntries.add(entry);
        }

        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry entry = textDialogAdapter.getBean(position);
            periodId = entry.getId();
            adapter.setPeriodName(entry.getName());
            adapter.setGradeName("");
            gradeId = "";
            for (int i = 0; i < adapter.getList().size(); i++) {
                if (i != 0) {
                    adapter.remove(i);
                }
            }
            adapter.notifyDataSetChanged();

            // Both requests reply asynchronously; until they do, the grade picker and subject rows
            // still reflect the earlier state.
            getGrade();
            getSubject();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        textDialogAdapter.addAll(textDialogEntries);
        dialog = DialogUtils.show(this, textDialogAdapter);
        dialog.show();
    }

    /**
     * Lists whatever grade entries subjects holds at the moment of the tap; the chosen entry's id
     * becomes gradeId and its name is shown in the form.
     */
    private void setGrade() {
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry entry = textDialogAdapter.getBean(position);
            gradeId = entry.getId();
            adapter.setGradeName(entry.getName());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        if (subjects != null)
            textDialogAdapter.addAll(subjects);
        dialog = DialogUtils.show(this, textDialogAdapter);
        dialog.show();
    }

    /**
     * Opens a date picker that allows no day after today. For month index 2 and day 5 the form
     * shows year-3-5, while upTime gets the epoch milliseconds of the zero-padded year-03-05.
     */
    private void setTime() {
        DatePickerDialog dialog;
        // From API 24 DatePickerDialog has a context-only constructor plus setOnDateSetListener;
        // older versions need the listener and starting date in the constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            dialog = new DatePickerDialog(this);
            dialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker's month is zero-based, hence the +1 for display and for the
                    // padded string.
                    adapter.setTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    String month = "";
                    String day = "";
                    // Month and day get a leading zero below 10 so the text matches the two-digit
                    // MM and dd fields of the parse pattern.
                    if ((monthOfYear + 1) < 10) {
                        month = "0" + (monthOfYear + 1);
                    } else month = (monthOfYear + 1) + "";
                    if (dayOfMonth < 10)
                        day = "0" + dayOfMonth;
                    else day = dayOfMonth + "";

                    String time = year + "-" + month + "-" + day;

                    // SimpleDateFormat parses in the device's default time zone, so the stored
                    // timestamp is local midnight of that day.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    Date date;
                    try {
                        date = sdf.parse(time);
                        long timestamp = date.getTime();
                        upTime = String.valueOf(timestamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Calendar calendar = Calendar.getInstance();
            dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    adapter.setTime(year + "-" + (month + 1) + "-" + dayOfMonth);
                    String mMonth = "";
                    String day = "";
                    if ((month + 1) < 10) {
                        mMonth = "0" + (month + 1);
                    } else mMonth = (month + 1) + "";
                    if (dayOfMonth < 10)
                        day = "0" + dayOfMonth;
                    else day = dayOfMonth + "";
                    String time = year + "-" + mMonth + "-" + day;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date;
                    try {
                        date = sdf.parse(time);
                        long timestamp = date.getTime();
                        upTime = String.valueOf(timestamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get
                    (Calendar.DAY_OF_MONTH));
        }
        // Applied after either branch, so both kinds of dialog stop at the current moment.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        dialog.show();
    }

    /**
     * Merges subjects returned by SubjectChooseActivity: the trailing "添加学科" row is removed,
     * returned subjects for which adapter.isAdd is false are appended in their order, and the
     * marker row is put back last. With rows [first, A, add] and a reply [A, B] where isAdd is
     * true only for A, the result is [first, A, B, add].
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 256) {
            Bundle bundle = data.getExtras();
            List<Subject> cSubjectList = (List<Subject>) bundle.getSerializable("subject_list");
            // An empty selection leaves the rows, including the marker row, unchanged.
            if (cSubjectList.size() <= 0) {
                return;
            }

            List<Subject> subjects = adapter.getList();
            subjects.remove(subjects.size() - 1);
            LinkedList mList = new LinkedList();

            for (Subject bean : cSubjectList) {
                if (adapter.isAdd(bean.getSubjectId())) {
                    continue;
                } else {
                    mList.addLast(bean);
                }
            }
            subjects.addAll(mList);

            Subject subject = new Subject("", "", "添加学科", true);
            subjects.add(subject);

            adapter.refresh(subjects);
        }

    }
}
