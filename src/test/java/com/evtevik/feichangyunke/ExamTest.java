/*
 * Robolectric tests of the exam report and the score entry form against the in-process Backend.
 * The report's list holds a chart row first and one row per exam, so rows counts one more than
 * points. Filters are chosen through list dialogs by choose, which reopens a dialog until its
 * choices have loaded. The entry form is filled by fillForm, date and addSubject, with each picked
 * subject coming back from SubjectChooseActivity as a result. A submitted form hands its result to
 * the report, which then shows the new exam.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.RecordScreens.rows;
import static com.evtevik.feichangyunke.RecordScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.me.InputAchievementActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyTestActivity;
import com.evtevik.feichangyunke.ui.activity.me.SubjectChooseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The exam report (chart and rows, filters) and entering an exam's scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ExamTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
        // The stage HomeFragment keeps from the school record.
        MyApplication.PERIODID = "2";
    }

    @After
    public void tearDown() {
        MyApplication.PERIODID = "";
    }

    static MyTestActivity report() {
        MyTestActivity t = Robolectric.buildActivity(MyTestActivity.class).setup().get();
        // More than one row means at least one exam row has loaded beside the chart row.
        until(() -> points(t) > 0 && rows(t.findViewById(R.id.recyclerView)) > 1);
        return t;
    }

    /** The bars (or the line) the chart row shows. */
    static int points(MyTestActivity t) {
        BarChart bars = t.findViewById(R.id.bar_view);
        LineChart line = t.findViewById(R.id.chart_view);
        // The bar chart is checked first, and a chart counts only when it is visible and holds
        // data.
        if (bars != null && bars.getVisibility() == View.VISIBLE && bars.getData() != null) return bars.getData().getEntryCount();
        if (line != null && line.getVisibility() == View.VISIBLE && line.getData() != null) return line.getData().getEntryCount();
        // Returns -1 when the chart row has not been laid out at all and 0 when it is there with
        // nothing to show; the wait in report() needs a value above 0.
        return bars == null ? -1 : 0;
    }

    /** Bars and rows of every exam; 切换 draws the same points as a line; a subject narrows both. */
    @Test
    public void examReportChartRowsAndSubjectFilter() {
        MyTestActivity t = report();
        RecyclerView rv = t.findViewById(R.id.recyclerView);
        // The 4 rows are the chart row and the 3 exams that the chart draws as 3 points.
        assertEquals(4, rows(rv));
        assertEquals(3, points(t));
        assertEquals("初中", ((TextView) t.findViewById(R.id.tv_period)).getText().toString());
        View midTerm = RecordScreens.row(rv, "期中考试");
        assertEquals("275分", RecordScreens.text(midTerm, R.id.tv_score));
        assertEquals("班平均260分", RecordScreens.text(midTerm, R.id.tv_all_score));
        assertNotNull(Backend.find(midTerm, "初一(1)班"));

        tap(t.findViewById(R.id.tv_change));
        LineChart line = t.findViewById(R.id.chart_view);
        until(() -> line.getVisibility() == View.VISIBLE && line.getData() != null);
        assertEquals(3, line.getData().getEntryCount());
        // The first point is 275, the score the 期中考试 row shows.
        assertEquals(275f, line.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);

        choose(t.findViewById(R.id.tv_subject), "物理");
        // Physics leaves one exam: 2 rows with the chart row and 1 point, whose value is 82.
        until(() -> rows(rv) == 2 && points(t) == 1);
        assertNotNull(Backend.find(rv, "月考"));
        assertEquals(82f, line.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    /** A grade chosen under one stage is cleared when the stage changes. */
    @Test
    public void stageChangeClearsGrade() {
        MyTestActivity t = report();
        choose(t.findViewById(R.id.tv_nj), "初二");
        until(() -> "初二".equals(((TextView) t.findViewById(R.id.tv_nj)).getText().toString()));
        choose(t.findViewById(R.id.tv_period), "高中");
        until(() -> "高中".equals(((TextView) t.findViewById(R.id.tv_period)).getText().toString()));
        // Changing the stage resets tv_nj to its "年级" placeholder.
        assertEquals("年级", ((TextView) t.findViewById(R.id.tv_nj)).getText().toString());
    }

    /** 录入成绩: stage, grade, name, date and a chosen subject's score; the report shows the new exam. */
    @Test
    public void enteredExamJoinsTheReport() {
        MyTestActivity t = report();
        tap(t.findViewById(R.id.topbar_right_text));
        Intent started = Backend.started(t);
        InputAchievementActivity in = RecordScreens.open(InputAchievementActivity.class, started);
        fillForm(in, "单元测验");
        addSubject(in, "物理", "91");
        tap(in.findViewById(R.id.topbar_right_text));
        until(in::isFinishing);
        // Delivers the form's result to the report, which reloads: one more exam gives 5 rows and
        // 4 points.
        RecordScreens.result(t, started, in);
        RecyclerView rv = t.findViewById(R.id.recyclerView);
        until(() -> rows(rv) == 5 && points(t) == 4);
        assertEquals("91分", RecordScreens.text(RecordScreens.row(rv, "单元测验"), R.id.tv_score));
    }

    /** Opens a list dialog (again, until its choices have arrived) and picks one. */
    static void choose(View opener, String choice) {
        // Each try taps the opener and keeps the newest dialog only if it already lists the
        // choice. Otherwise the dialog is dismissed, so repeated taps do not leave dialogs
        // stacked.
        until(() -> {
            tap(opener);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && Backend.find(d.getWindow().getDecorView(), choice) != null) return true;
            if (d != null) d.dismiss();
            return false;
        });
        View v = Backend.find(RecordScreens.dialog(), choice);
        // A choice whose text sits directly in a RecyclerView or one level below is tapped as a
        // list row; any other is tapped as the view itself.
        if (v.getParent() instanceof RecyclerView || v.getParent().getParent() instanceof RecyclerView) tapRow(RecordScreens.dialog(), choice);
        else tap(v);
    }

    static void fillForm(InputAchievementActivity in, String name) {
        RecyclerView form = in.findViewById(R.id.recyclerView);
        choose(form.findViewById(R.id.tv_period), "初中");
        // Waits for the 添加学科 row after the stage is chosen, before picking a grade.
        until(() -> Backend.find(form, "添加学科") != null);
        choose(form.findViewById(R.id.tv_grade), "初二");
        ((EditText) form.findViewById(R.id.tv_name)).setText(name);
        date(in);
    }

    static void date(InputAchievementActivity in) {
        tap(((RecyclerView) in.findViewById(R.id.recyclerView)).findViewById(R.id.tv_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Sets today's date on the picker and confirms it with its positive button.
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void addSubject(InputAchievementActivity in, String subject, String score) {
        RecyclerView form = in.findViewById(R.id.recyclerView);
        tap(RecordScreens.row(form, "添加学科").findViewById(R.id.ll_add));
        Intent pick = Backend.started(in);
        SubjectChooseActivity choose = RecordScreens.open(SubjectChooseActivity.class, pick);
        tapRow(choose.findViewById(R.id.rv), subject);
        tap(choose.findViewById(R.id.topbar_right_text));
        // The picker must end with RESULT_OK before its result is handed back to the form.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(choose).getResultCode());
        RecordScreens.result(in, pick, choose);
        // Waits for the subject's row to appear, then types the score into its et_mark.
        until(() -> Backend.find(form, subject) != null);
        ((EditText) RecordScreens.row(form, subject).findViewById(R.id.et_mark)).setText(score);
    }

    /** The form's checks in order; a refused grade keeps the subject rows and a resubmit sends them. */
    @Test
    public void entryChecksAndRefusal() {
        InputAchievementActivity in = Robolectric.buildActivity(InputAchievementActivity.class).setup().get();
        RecyclerView form = in.findViewById(R.id.recyclerView);
        View submit = in.findViewById(R.id.topbar_right_text);
        // Each tap of submit reports the first field still missing, in the order stage, grade,
        // name, time.
        tap(submit);
        assertEquals("请选择学段", Backend.toast());
        // Opening the grade list before a stage is chosen only toasts.
        tap(form.findViewById(R.id.tv_grade));
        assertEquals("请先选择学段", Backend.toast());
        choose(form.findViewById(R.id.tv_period), "初中");
        tap(submit);
        assertEquals("请选择年级", Backend.toast());
        until(() -> Backend.find(form, "添加学科") != null);
        choose(form.findViewById(R.id.tv_grade), "初二");
        tap(submit);
        assertEquals("请输入考试名称", Backend.toast());
        ((EditText) form.findViewById(R.id.tv_name)).setText("周测");
        tap(submit);
        assertEquals("请选择时间", Backend.toast());

        date(in);
        addSubject(in, "数学", "88");
        // Meanwhile the school moves grade 8 to another stage: the entry is refused.
        String grades = Backend.admin("get", "key=grades");
        // Moves grade 8 to stage 3 by replacing its exact JSON text, so this depends on the stored
        // field order gradeId, gradeName, stageId.
        Backend.put("grades", grades.replace("\"gradeId\":\"8\",\"gradeName\":\"初二\",\"stageId\":\"2\"",
                "\"gradeId\":\"8\",\"gradeName\":\"初二\",\"stageId\":\"3\""));
        tap(submit);
        until(() -> "年级不属于该学段".equals(Backend.toast()));
        // The refusal leaves the added subject row in the form, so the resubmit after restoring
        // the grades sends it.
        assertNotNull(Backend.find(form, "数学"));
        Backend.put("grades", grades);
        tap(submit);
        until(in::isFinishing);
        // The stored exam holds the math score as the number 88 under subjectId "12".
        assertTrue(Backend.admin("get", "key=exams").contains("{\"subjectId\":\"12\",\"score\":88}"));

        // With no stage known, the report's subject filter also only toasts.
        MyApplication.PERIODID = "";
        MyTestActivity t = Robolectric.buildActivity(MyTestActivity.class).setup().get();
        tap(t.findViewById(R.id.tv_subject));
        assertEquals("请先选择学段", Backend.toast());
    }

    /** A grade without exams empties both the chart and the rows. */
    @Test
    public void emptyFilterEmptiesChart() {
        MyTestActivity t = report();
        choose(t.findViewById(R.id.tv_nj), "初三");
        // 初三 has no exams, which leaves no points and only the chart row.
        until(() -> points(t) == 0 && rows(t.findViewById(R.id.recyclerView)) == 1);
    }
}
