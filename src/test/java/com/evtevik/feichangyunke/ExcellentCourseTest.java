/*
 * Robolectric tests of the excellent-course list and detail against the in-process Backend. The
 * list is reached through the study tab's tv_tj_more link or built directly. It is narrowed by a
 * search screen whose result is handed back by hand, or by stage and grade dialogs. The detail is
 * opened by ecId, and its like and collect boxes, share and comments are checked against what the
 * backend keeps across reopening and what it refuses. setUp does not log in; tests either log in
 * themselves or go through CourseSteps.studyTab, which does.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.CourseSteps.follow;
import static com.evtevik.feichangyunke.CourseSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.study.GetEditInfoActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Excellent courses: the list with its filters and search, the detail with likes, collections and comments. */
@RunWith(RobolectricTestRunner.class)
public class ExcellentCourseTest {
    @Before
    public void setUp() {
        Backend.fresh();
        MyApplication.PERIODID = "2";
    }

    @After
    public void tearDown() {
        MyApplication.PERIODID = "";
    }

    JingPingJiaoChengActivity openList() {
        MainActivity main = CourseSteps.studyTab();
        return follow(main, CourseSteps.study(main).findViewById(R.id.tv_tj_more), JingPingJiaoChengActivity.class);
    }

    KcJinPinTjActivity openDetail(String ecId) {
        return Robolectric.buildActivity(KcJinPinTjActivity.class,
                new Intent().putExtra("ecId", ecId)).setup().get();
    }

    @Test
    public void searchKeepsOnlyMatchingTitles() {
        JingPingJiaoChengActivity list = openList();
        shown(list, "勾股定理");
        GetEditInfoActivity edit = follow(list, list.findViewById(R.id.topbar_right_iv1), GetEditInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_info)).setText("方程");
        tap(edit.findViewById(R.id.topbar_right_text));
        // Robolectric does not pass results between activities on its own, so this takes the
        // intent the list started for result and feeds it the edit screen's code and data.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // "方程" is part of "一元一次方程的解法" but not of "勾股定理", so only the second leaves.
        Backend.until(() -> !CourseSteps.showing(list, "勾股定理"));
        assertTrue(CourseSteps.showing(list, "一元一次方程的解法"));
    }

    /** Stage unknown: guessed from the subjects, and the list still loads; 年级 without grades does nothing. */
    @Test
    public void unknownStageStillLoadsAndEarlyGradeTapIsIgnored() {
        // Clears the stage so it has to come from the subjects.
        MyApplication.PERIODID = "";
        Backend.loggedIn();
        String subjects = Backend.admin("get", "key=subjects");
        Backend.put("subjects", "[]");
        Activity none = Robolectric.buildActivity(JingPingJiaoChengActivity.class).setup().get();
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(none.findViewById(R.id.tv_nj));
        // With no subjects loaded, tapping 年级 opens no dialog at all.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Backend.put("subjects", subjects);
        Activity list = Robolectric.buildActivity(JingPingJiaoChengActivity.class).setup().get();
        shown(list, "函数的单调性");
        // The stage is shown as "高中", taken from the subjects since PERIODID is empty.
        assertEquals("高中", ((TextView) list.findViewById(R.id.tv_period)).getText().toString());
        Backend.until(() -> {
            if (!CourseSteps.dialogOpen("高二")) tap(list.findViewById(R.id.tv_nj));
            return CourseSteps.dialogOpen("高二");
        });
        tap(Backend.find(CourseSteps.dialogWith("高二"), "高二"));
        Backend.until(() -> !CourseSteps.showing(list, "函数的单调性"));
        // No course is left for 高二, so the empty view is shown.
        assertTrue(list.findViewById(R.id.ll_empty).isShown());
    }

    @Test
    public void likeCountsUpAndStaysLikedOnReopen() {
        JingPingJiaoChengActivity list = openList();
        CourseSteps.tapRow(list, "一元一次方程的解法");
        Intent i = Backend.started(list);
        KcJinPinTjActivity detail = Robolectric.buildActivity(KcJinPinTjActivity.class, i).setup().get();
        CheckBox zan = detail.findViewById(R.id.cb_zan);
        // The detail loads 12 likes; a tap makes 13, and collecting raises the collect count to 6.
        Backend.until(() -> "12".equals(zan.getText().toString()));
        tap(zan);
        Backend.until(() -> "13".equals(zan.getText().toString()));
        CheckBox collect = detail.findViewById(R.id.cb_collect);
        tap(collect);
        Backend.until(() -> "6".equals(collect.getText().toString()));
        tap(detail.findViewById(R.id.topbar_right_iv1));
        // Sharing starts a chooser, and the share intent itself is carried in its EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("tjkc.html?&courseId=9501"));
        // A new detail for the same course still shows 13 with both boxes checked, so the like and
        // collect were kept by the backend.
        CheckBox again = openDetail("9501").findViewById(R.id.cb_zan);
        Backend.until(() -> "13".equals(again.getText().toString()));
        assertTrue(again.isChecked());
        assertTrue(((CheckBox) again.getRootView().findViewById(R.id.cb_collect)).isChecked());
    }

    /** Counts above 1000 step from the detail's numbers; refusals roll back and toast; comments. */
    @Test
    public void countsRefusalsAndComments() {
        Backend.loggedIn();
        KcJinPinTjActivity detail = openDetail("9502");
        CheckBox zan = detail.findViewById(R.id.cb_zan);
        Backend.until(() -> "1000".equals(zan.getText().toString()));
        tap(zan);
        // One like more than 1000 is no longer shown as a plain number; unliking brings back
        // "1000" and clears the box.
        Backend.until(() -> "0.10 W".equals(zan.getText().toString()));
        tap(zan);
        Backend.until(() -> "1000".equals(zan.getText().toString()));
        assertFalse(zan.isChecked());
        // liked meanwhile elsewhere: this like is refused, the box rolls back
        Backend.put("courseFabulous", "[{\"ecId\":\"9502\",\"studentId\":\"1\"}]");
        tap(zan);
        // The backend refuses the like with this message, and the box and its count go back to an
        // unliked 1000.
        Backend.until(() -> "已经点过赞了".equals(Backend.toast()));
        assertFalse(zan.isChecked());
        assertEquals("1000", zan.getText().toString());

        tap(detail.findViewById(R.id.et_info));
        // The comment dialog is found by its "发送" text, and sending it empty only toasts.
        tap(CourseSteps.dialogWith("发送").findViewById(R.id.tv_send));
        assertEquals("请输入内容", Backend.toast());
        ((EditText) CourseSteps.dialogWith("发送").findViewById(R.id.et_info)).setText("思路很清晰");
        tap(CourseSteps.dialogWith("发送").findViewById(R.id.tv_send));
        // An accepted comment appears in the detail's list.
        shown(detail, "思路很清晰");
        // the course is gone: the comment is refused with its message
        Backend.put("excellentCourses", "[]");
        tap(detail.findViewById(R.id.et_info));
        ((EditText) CourseSteps.dialogWith("发送").findViewById(R.id.et_info)).setText("再来一条");
        tap(CourseSteps.dialogWith("发送").findViewById(R.id.tv_send));
        Backend.until(() -> "课程不存在".equals(Backend.toast()));
        // A refused comment is not added to the list.
        assertFalse(CourseSteps.showing(detail, "再来一条"));
    }
}
