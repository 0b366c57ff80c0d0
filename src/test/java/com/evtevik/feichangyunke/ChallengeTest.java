/*
 * Drives the knowledge-challenge screens under Robolectric against the in-process Backend. The
 * list is reached through the main screen's study tab and filtered by pass state or subject, and a
 * paper leads into a timed run. The stored checkpoint results are then read back as raw text and
 * matched by regex. Every test starts from a fresh backend with student 1 logged in and the static
 * MyApplication.PERIODID set to "2", and tearDown clears that field so no later test inherits it.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.find;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.CourseSteps.dialogWith;
import static com.evtevik.feichangyunke.CourseSteps.follow;
import static com.evtevik.feichangyunke.CourseSteps.row;
import static com.evtevik.feichangyunke.CourseSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZSCGDetailActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZSCGTestActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.fragment.QuestionZSFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Knowledge challenges: the list and its filters, the paper, the timed questions and their scored submission. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
        MyApplication.PERIODID = "2";
    }

    @After
    public void tearDown() {
        MyApplication.PERIODID = "";
    }

    ZhiShiChuanGuanActivity openList() {
        MainActivity main = CourseSteps.studyTab();
        return follow(main, CourseSteps.study(main).findViewById(R.id.ll_8), ZhiShiChuanGuanActivity.class);
    }

    /**
     * Starts a run straight from its intent extras, where finishTime is the answer time in seconds
     * as a string. The controller is returned rather than the activity so a test can still drive
     * pause, stop and destroy.
     */
    static ActivityController<ZSCGDetailActivity> run(String eid, String seconds) {
        Intent i = new Intent().putExtra("eid", eid).putExtra("title", "知识闯关").putExtra("finishTime", seconds);
        ActivityController<ZSCGDetailActivity> c = Robolectric.buildActivity(ZSCGDetailActivity.class, i).setup();
        // Waits until the question container is shown; callers go straight to page(), which throws
        // when no fragment with the wanted count exists yet.
        Backend.until(() -> c.get().findViewById(R.id.ll).isShown());
        return c;
    }

    /** The question page (0-based) of a running challenge. */
    static View page(ZSCGDetailActivity run, int n) {
        for (androidx.fragment.app.Fragment f : run.getSupportFragmentManager().getFragments()) {
            // Pages are picked by their "count" argument, not by their place in the fragment list;
            // a QuestionZSFragment without arguments would throw here.
            if (f instanceof QuestionZSFragment && f.getArguments().getInt("count") == n) return f.getView();
        }
        throw new AssertionError("no page " + n);
    }

    /**
     * Returns the stored results as one JSON text, so the tests match it with regexes that depend
     * on the key order checkpointId, studentId, score, correctCount, pass.
     */
    static String results() {
        return Backend.admin("get", "key=checkpointResults");
    }

    @Test
    public void passedFilterShowsPassPanelsOnly() {
        ZhiShiChuanGuanActivity list = openList();
        shown(list, "一元一次方程闯关");
        tap(list.findViewById(R.id.tv_kc));
        tap(find(dialogWith("通过"), "通过"));
        Backend.until(() -> !CourseSteps.showing(list, "一元一次方程闯关"));
        View passed = row(shown(list, "英语单词闯关"));
        // A passed row shows its rl_pass panel and has rl_nopass GONE, not just INVISIBLE.
        assertTrue(passed.findViewById(R.id.rl_pass).isShown());
        assertEquals(View.GONE, passed.findViewById(R.id.rl_nopass).getVisibility());
        assertFalse(CourseSteps.showing(list, "古诗词默写闯关"));
    }

    /** 学科 without subjects toasts; then a subject keeps only its challenges. */
    @Test
    public void subjectFilter() {
        String subjects = Backend.admin("get", "key=subjects");
        Backend.put("subjects", "[]");
        // Built directly while the store holds no subjects, so tapping 学科 finds nothing to offer
        // and toasts instead of opening a dialog.
        ZhiShiChuanGuanActivity early = Robolectric.buildActivity(ZhiShiChuanGuanActivity.class).setup().get();
        shown(early, "一元一次方程闯关");
        tap(early.findViewById(R.id.tv_xk));
        assertEquals("获取学科数据中,请稍后重试!", Backend.toast());
        Backend.put("subjects", subjects);

        ZhiShiChuanGuanActivity list = openList();
        shown(list, "一元一次方程闯关");
        // Taps 学科 again until its dialog lists "物理", since the subjects arrive after the list and
        // an early tap only toasts.
        Backend.until(() -> {
            if (!CourseSteps.dialogOpen("物理")) tap(list.findViewById(R.id.tv_xk));
            return CourseSteps.dialogOpen("物理");
        });
        // Chooses the row holding "语文" and submits; the math challenge then drops out and the
        // poetry one stays.
        tap(row(find(dialogWith("物理"), "语文")));
        tap(find(dialogWith("物理"), "提交"));
        Backend.until(() -> !CourseSteps.showing(list, "一元一次方程闯关"));
        shown(list, "古诗词默写闯关");
    }

    @Test
    public void challengeIsAnsweredSubmittedAndScored() {
        ZhiShiChuanGuanActivity list = openList();
        View start = row(shown(list, "一元一次方程闯关")).findViewById(R.id.tv_kscg);
        ZSCGTestActivity paper = follow(list, start, ZSCGTestActivity.class);
        // The paper reports 3 questions worth 30 points, so each is worth 10; two right answers
        // later give score 20.
        shown(paper, "本试卷共计3题30分");
        ZSCGDetailActivity run = follow(paper, paper.findViewById(R.id.tv_confirm), ZSCGDetailActivity.class);
        assertTrue(paper.isFinishing());
        Backend.until(() -> run.findViewById(R.id.ll).isShown());
        assertEquals("1/3", ((TextView) run.findViewById(R.id.tv_count)).getText().toString());
        tap(row(find(page(run, 0), "x=2")));
        tap(page(run, 0).findViewById(R.id.tv_next1));
        assertEquals("2/3", ((TextView) run.findViewById(R.id.tv_count)).getText().toString());
        ((EditText) ((android.view.ViewGroup) page(run, 1).findViewById(R.id.etLlContainer)).getChildAt(0)
                .findViewById(R.id.et_answer)).setText("10");
        // Page 1 takes typed answers: the answer was put in the first blank of its etLlContainer,
        // and this page type moves on with tv_next2 rather than tv_next1.
        tap(page(run, 1).findViewById(R.id.tv_next2));
        tap(row(find(page(run, 2), "x+1=2")));
        tap(page(run, 2).findViewById(R.id.tv_confirm));
        Backend.until(run::isFinishing);
        // Two of three right at 10 each gives score 20 and correctCount 2, recorded as a pass for
        // checkpoint 9701 and student 1.
        assertTrue(results().matches(".*\"checkpointId\":\"9701\",\"studentId\":\"1\",\"score\":20,\"correctCount\":2,\"pass\":true.*"));
    }

    /** Time runs out: 闯关失败! and what was answered is submitted. */
    @Test
    public void timeOutSubmits() {
        ZSCGDetailActivity run = run("9702", "300").get();
        ((EditText) ((android.view.ViewGroup) page(run, 0).findViewById(R.id.etLlContainer)).getChildAt(0)
                .findViewById(R.id.et_answer)).setText("疑是地上霜");
        // Advances the main looper's clock by the full 300 seconds in one go, so the countdown
        // reaches zero without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals("闯关失败!", Backend.toast());
        Backend.until(run::isFinishing);
        // Only the typed answer was given and the recorded score is 5, so a timed-out run is still
        // scored from what was answered.
        assertTrue(results().matches(".*\"checkpointId\":\"9702\",\"studentId\":\"1\",\"score\":5,.*"));
    }

    /** Back from a challenge, then its time passes: no toast, nothing submitted. */
    @Test
    public void leftChallengeStaysQuiet() {
        ActivityController<ZSCGDetailActivity> c = run("9702", "300");
        String before = results();
        c.get().onBackPressed();
        c.pause().stop().destroy();
        // 400 seconds passes the 300-second limit, so a timer still running after destroy would
        // have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(400));
        assertNotEquals("闯关失败!", Backend.toast());
        // The lambda sleeps 300 ms of real time and returns true at once, which makes this a pause
        // that gives any late submission time to reach the backend before results are compared.
        Backend.until(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return true;
        });
        assertEquals(before, results());
    }

    /** 开始 before the paper has loaded still hands on the list's answer time. */
    @Test
    public void startBeforeThePaperLoads() {
        Intent in = new Intent().putExtra("eid", "9701").putExtra("stime", "2026-01-01").putExtra("etime", "2026-12-31")
                .putExtra("finishTime", "600");
        ZSCGTestActivity paper = Robolectric.buildActivity(ZSCGTestActivity.class, in).setup().get();
        // Tapped straight after setup, before the paper's own data can have come back.
        tap(paper.findViewById(R.id.tv_confirm));
        Intent i = shadowOf(paper).getNextStartedActivity();
        assertEquals("600", i.getStringExtra("finishTime"));
        ZSCGDetailActivity run = Robolectric.buildActivity(ZSCGDetailActivity.class, i).setup().get();
        String left = ((TextView) run.findViewById(R.id.topbar_right_text)).getText().toString();
        // 600 seconds shows as 10:00; a value starting 09:5 is accepted because the countdown may
        // already have ticked a few seconds.
        assertTrue(left, left.equals("10:00") || left.startsWith("09:5"));
    }
}
