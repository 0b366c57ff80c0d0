/*
 * Robolectric tests of the practice calendar MyKBActivity, reached from the study tab by
 * calendar(), follow offline practice handed in as a photo, online practice handed in on the
 * question screen, and a report filed from a practice detail. Each step builds the next activity
 * from the intent the previous one started. Results go back with receiveResult, which is what
 * makes the earlier screens refresh their status. The 1400dp-tall screen qualifier lets the
 * calendar lay out its rows.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.StudyHelp.in;
import static com.evtevik.feichangyunke.StudyHelp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.me.SubmitWorkActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.WorkDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The practice calendar: offline practice handed in as a photo, online practice, reporting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeworkTest {
    /**
     * Titles of the two calendar rows the tests look up, one offline and one online practice.
     */
    static final String OFFLINE = "春 课后摘抄", ONLINE = "有理数 巩固练习";

    static MyKBActivity calendar() {
        MainActivity main = StudyHelp.studyTab();
        // The calendar opens from the ll_2 entry of the study tab's view.
        return StudyHelp.open(main, CourseSteps.study(main).findViewById(R.id.ll_2));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void submitOnePhotoFinishesOfflinePractice() throws Exception {
        MyKBActivity kb = calendar();
        RecyclerView rv = kb.findViewById(R.id.rv);
        Backend.tap(in(rv, OFFLINE, R.id.tv_check_see));
        // The detail screen is started for a result; its intent is kept so the result can later be
        // handed back to the calendar.
        ShadowActivity.IntentForResult toDetail = shadowOf(kb).getNextStartedActivityForResult();
        WorkDetailActivity detail = StudyHelp.build(toDetail.intent);
        Backend.until(() -> "待完成".equals(text(detail, R.id.tv_status)));
        Backend.tap(detail.findViewById(R.id.tv_confirm));
        Intent toSubmit = Backend.started(detail);
        SubmitWorkActivity submit = StudyHelp.build(toSubmit);
        // Submitting before any photo is picked leaves the latest dialog not showing. Note that
        // getLatestDialog would throw here if no dialog had ever been shown.
        Backend.tap(submit.findViewById(R.id.topbar_right_text));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The storage and camera permissions are granted before the photo grid is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = submit.findViewById(R.id.recyclerView);
        // The grid starts with one cell, and tapping it starts the picker.
        Backend.until(() -> photos.getChildCount() == 1);
        Backend.tap(photos.getChildAt(0));
        Intent picker = Backend.started(submit);
        File photo = new File(submit.getCacheDir(), "page.jpg");
        // Writes a five-byte file into the cache directory. Only its path is used, returned in the
        // picker's "select_result" list.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(submit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Backend.tap(submit.findViewById(R.id.topbar_right_text));
        // The second submit, now with one photo, sends it and finishes the submit screen.
        Backend.until(submit::isFinishing);
        // Handing RESULT_OK back to the detail screen makes it reload, and it then shows "已完成" and
        // one image.
        shadowOf(detail).receiveResult(toSubmit, Activity.RESULT_OK, null);
        Backend.until(() -> "已完成".equals(text(detail, R.id.tv_status)));
        RecyclerView images = detail.findViewById(R.id.rv);
        assertEquals(1, StudyHelp.count(images));
        // The calendar reloads on RESULT_OK and marks the offline row "已完成".
        shadowOf(kb).receiveResult(toDetail.intent, Activity.RESULT_OK, null);
        Backend.until(() -> "已完成".equals(((TextView) in(rv, OFFLINE, R.id.tv_status)).getText().toString()));
    }

    /** Online practice: its row is ignored until handed in on the question screen, then opens the report. */
    @Test
    public void onlinePracticeHandedInOpensReport() {
        MyKBActivity kb = calendar();
        RecyclerView rv = kb.findViewById(R.id.rv);
        Backend.tap(in(rv, ONLINE, R.id.tv_check_see));
        ShadowActivity.IntentForResult q = shadowOf(kb).getNextStartedActivityForResult();
        // Clears the queue of started activities so the null check below sees only what the row
        // tap starts.
        shadowOf(kb).clearNextStartedActivities();
        // The online row's button starts the question list with chapterId "8102".
        assertEquals("8102", q.intent.getStringExtra("chapterId"));
        Backend.tap(row(rv, ONLINE));
        // While the practice is not handed in, tapping the row itself starts nothing.
        assertNull(shadowOf(kb).getNextStartedActivity());
        QuestionListActivity questions = StudyHelp.build(q.intent);
        ViewPager vp = questions.findViewById(R.id.vp);
        // The question pager holds two questions once loaded.
        Backend.until(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        Backend.tap(questions.findViewById(R.id.topbar_right_tv1));
        Backend.until(() -> StudyHelp.dialogShows("确定"));
        StudyHelp.dialog("确定");
        // Consumes the activity the hand-in starts, so it does not stay queued.
        Backend.started(questions);
        // Even a RESULT_CANCELED from the question screen makes the calendar reload and show the
        // row as "已完成".
        shadowOf(kb).receiveResult(q.intent, Activity.RESULT_CANCELED, null);
        Backend.until(() -> "已完成".equals(((TextView) in(rv, ONLINE, R.id.tv_status)).getText().toString()));
        Backend.tap(row(rv, ONLINE));
        // After hand-in the row opens PracticeReportActivity, and its ewId extra must match a
        // submission stored on the backend.
        Intent report = Backend.started(kb);
        assertEquals(PracticeReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(Backend.admin("get", "key=submissions").contains("\"ewId\":\"" + report.getStringExtra("ewId") + "\""));
    }

    @Test
    public void reportFromOfflinePractice() {
        MyKBActivity kb = calendar();
        RecyclerView rv = kb.findViewById(R.id.rv);
        in(rv, OFFLINE, R.id.tv_title);
        WorkDetailActivity detail = StudyHelp.open(kb, row(rv, OFFLINE));
        // The report screen opens from the detail's top-bar text.
        ReportActivity report = StudyHelp.open(detail, detail.findViewById(R.id.topbar_right_text));
        // Picks the "人身攻击" reason and types "答案有误"; the stored report must carry both as type and
        // content.
        Backend.tap(row(report.findViewById(R.id.rv), "人身攻击"));
        AccountTest.type(report, R.id.et_info, "答案有误");
        Backend.tap(report.findViewById(R.id.topbar_right_text));
        Backend.until(() -> StudyHelp.dialogShows("提交成功"));
        StudyHelp.dialog("知道啦");
        assertTrue(report.isFinishing());
        String sent = Backend.admin("get", "key=reports");
        assertTrue(sent, sent.contains("\"type\":\"人身攻击\"") && sent.contains("\"content\":\"答案有误\""));
    }
}
