/*
 * Robolectric tests of the timetable screen reached through the study tab's ll_1 view, and of the
 * replay screen KcDetailActivity. The course titles TODAY and WATCHED are the keys for rows in the
 * timetable list. Each test acts on a row, confirms through StudyHelp.dialog, then checks the
 * row's views, the calendar's scheme colours, toasts or the next Intent's extras. Backend.put
 * replaces backend records between steps so the app's next request meets a refusal or a changed
 * profile.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.StudyHelp.dialog;
import static com.evtevik.feichangyunke.StudyHelp.in;
import static com.evtevik.feichangyunke.StudyHelp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** My timetable (today's courses: leave, rating, refusals) and the lesson replay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TimetableTest {
    static final String TODAY = "有理数的分类", WATCHED = "正数和负数";

    static RecyclerView timetable() {
        MainActivity main = StudyHelp.studyTab();
        MyKBActivity kb = StudyHelp.open(main, CourseSteps.study(main).findViewById(R.id.ll_1));
        return kb.findViewById(R.id.rv_1);
    }

    @Test
    public void leaveTodaysCourseAndRateAWatchedOne() {
        RecyclerView rv = timetable();
        Backend.tap(in(rv, TODAY, R.id.tv_qj));
        dialog("确认");
        Backend.until(() -> "已请假".equals(((TextView) in(rv, TODAY, R.id.tv_time2)).getText().toString()));
        // shown returns false for null, so this also passes if the leave button is gone from the
        // row entirely, not only hidden.
        assertTrue(!shown(in(rv, TODAY, R.id.tv_qj)));
        // Today's dots: one per course by start time, the leave one now red.
        CalendarView cal = ((android.app.Activity) rv.getContext()).findViewById(R.id.myCalendarView);
        List<Integer> dots = new ArrayList<>();
        // Comparing a whole list fixes both count and order: exactly two schemes, in that colour
        // order.
        for (Calendar.Scheme d : cal.getSelectedCalendar().getSchemes()) dots.add(d.getShcemeColor());
        assertEquals(Arrays.asList(0xFF069F0B, 0xFFE12D2D), dots);
        Backend.tap(in(rv, WATCHED, R.id.tv_fallow));
        dialog("提交");
        Backend.until(() -> !shown(in(rv, WATCHED, R.id.tv_fallow)));
    }

    /** The backend refuses a second leave and a second rating: its message is toasted. */
    @Test
    public void refusedLeaveAndRatingToast() {
        RecyclerView rv = timetable();
        // Finding the row first ties the Backend.put below to a timetable that is already loaded,
        // so the leave button is still on screen when tapped.
        in(rv, TODAY, R.id.tv_qj);
        // The replaced records mark course 9101 as on leave and 9102 as watched and scored. The
        // screen still offers both actions, so the refusal must come from the backend.
        Backend.put("scheduleRecords", "[{studentId:'1',courseId:'9101',leave:'1'},{studentId:'1',courseId:'9102',watched:'1',score:'3'}]");
        Backend.tap(in(rv, TODAY, R.id.tv_qj));
        dialog("确认");
        Backend.until(() -> "该课程已请假".equals(Backend.toast()));
        Backend.tap(in(rv, WATCHED, R.id.tv_fallow));
        dialog("提交");
        Backend.until(() -> "该课程已评价".equals(Backend.toast()));
    }

    /** A swipe to next month selects its first day; leave there reloads that month, not today's. */
    @Test
    public void leaveInNextMonthKeepsItsRows() {
        // First day of the following month as yyyy-MM-dd; any day of one month gives the 1st of
        // the next. The only course is dated there, so it can appear only after the calendar moves
        // forward.
        String first = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(1).toString();
        Backend.fresh();
        Backend.put("scheduleCourses", "[{courseId:'9190',courseTitle:'下月新课',teacherName:'王老师',subjectId:'12',subjectName:'数学',"
                + "date:'" + first + "',start:'09:00',end:'09:45',classInfo:[{className:'初一(1)班'}]}]");
        // Here Backend.fresh runs before the put. StudyHelp.studyTab would call it after, which is
        // why the main screen is built by hand.
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(main.findViewById(R.id.rl_find));
        MyKBActivity kb = StudyHelp.open(main, CourseSteps.study(main).findViewById(R.id.ll_1));
        RecyclerView rv = kb.findViewById(R.id.rv_1);
        android.view.ViewGroup cal = kb.findViewById(R.id.myCalendarView);
        // Whichever of the calendar's first two children is visible receives the swipe.
        android.view.View month = cal.getChildAt(0).getVisibility() == android.view.View.VISIBLE ? cal.getChildAt(0) : cal.getChildAt(1);
        // A down at x 300 and an up at x 10, ten ms later, make a leftward drag of 290 px at the
        // same height.
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 300, 50, 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 50, 0));
        Backend.tap(in(rv, "下月新课", R.id.tv_qj));
        dialog("确认");
        Backend.until(() -> "已请假".equals(((TextView) in(rv, "下月新课", R.id.tv_time2)).getText().toString()));
    }

    static int star(KcDetailActivity a) {
        // Identifies the star by the resource its drawable was created from, using Robolectric's
        // shadow, so the test compares R.mipmap ids rather than images.
        return shadowOf(((ImageView) a.findViewById(R.id.topbar_right_iv1)).getDrawable()).getCreatedFromResId();
    }

    static KcDetailActivity loaded(Intent i, String title) {
        KcDetailActivity a = StudyHelp.build(i);
        // The title check gates the return, so reads made afterwards see the screen with the
        // course shown.
        Backend.until(() -> title.equals(((TextView) a.findViewById(R.id.tv_title)).getText().toString()));
        return a;
    }

    @Test
    public void replayCollectStaysOnReopen() {
        RecyclerView rv = timetable();
        Backend.tap(in(rv, WATCHED, R.id.tv_replay));
        Intent i = Backend.started((android.app.Activity) rv.getContext());
        KcDetailActivity a = loaded(i, WATCHED);
        assertEquals(R.mipmap.ic_collect1, star(a));
        Backend.tap(a.findViewById(R.id.topbar_right_iv1));
        Backend.until(() -> star(a) == R.mipmap.ic_collect2);
        // A second screen built from the same Intent must show the collected star too, so the
        // state cannot come from the first screen's views alone.
        assertEquals(R.mipmap.ic_collect2, star(loaded(i, WATCHED)));
        Backend.tap(a.findViewById(R.id.login));
        Intent q = Backend.started(a);
        // All three extras of the started screen are Strings, so they are compared as text.
        assertEquals("8041", q.getStringExtra("chapterId"));
        assertEquals("1", q.getStringExtra("type"));
        assertEquals("2", q.getStringExtra("tk_type"));
    }

    static Intent replay(String courseId) {
        // Builds the replay Intent directly, without the timetable, with courseId as a String
        // extra.
        return new Intent(RuntimeEnvironment.getApplication(), KcDetailActivity.class).putExtra("courseId", courseId);
    }

    /** No knowledge point: no questions; a course not yet held: toast and close; an incomplete profile: prompt. */
    @Test
    public void replayMistakes() {
        Backend.fresh();
        Backend.loggedIn();
        KcDetailActivity a = loaded(replay("9108"), "光的反射");
        Backend.tap(a.findViewById(R.id.login));
        Backend.until(() -> "暂无试题！".equals(Backend.toast()));
        KcDetailActivity future = Robolectric.buildActivity(KcDetailActivity.class, replay("9103")).setup().get();
        // Built without loaded because this screen is expected to finish rather than show a title.
        Backend.until(future::isFinishing);
        Backend.until(() -> "课程尚未开始，暂无回看".equals(Backend.toast()));
        // Blanks studentSex by text replacement on the stored students JSON. Only the exact text
        // "studentSex":"0" matches, so a record holding any other value is put back unchanged.
        Backend.put("students", Backend.admin("get", "key=students").replace("\"studentSex\":\"0\"", "\"studentSex\":\"\""));
        KcDetailActivity b = loaded(replay("9102"), WATCHED);
        dialog("去完善");
        assertEquals(PersonInfoActivity.class.getName(), Backend.started(b).getComponent().getClassName());
    }
}
