/*
 * Walks the in-class test screens under Robolectric against a backend that is reset and logged in
 * before each test. The first test reaches the quiz list through the main screen's tile pager and
 * starts a pending quiz. It answers both questions, then checks that a newly opened list has moved
 * that quiz from the first tab to the tab behind tv_2. The second test opens a finished quiz's
 * report from that tab and checks its scores, its wrong-answers button and its share intent. Each
 * step hands the Intent captured by started() to the next screen's build(), so the screens are
 * walked in order without a real activity stack.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.started;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.QuestionBankTest.build;
import static com.evtevik.feichangyunke.QuestionBankTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionResolveActivity;
import com.evtevik.feichangyunke.ui.fragment.QuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** In-class tests: to take and done, and the test report. */
@RunWith(RobolectricTestRunner.class)
public class InClassTest {
    @Before
    public void setUp() {
        // The reset comes before login, so each test sees the seeded data rather than, for
        // example, the 英语 quiz that the first test submits.
        Backend.fresh();
        Backend.loggedIn();
    }

    /**
     * Opens the list directly with no extras, as the revisit in the first test and the report test
     * both need; setup() runs it through create, start and resume.
     */
    static FinishInClassActivity tests() {
        return Robolectric.buildActivity(FinishInClassActivity.class).setup().get();
    }

    /** The list row showing the title. */
    static View row(View root, String title) {
        // The list fills asynchronously, so this polls before searching; the view is looked up
        // again because the lambda's result is not kept.
        until(() -> Backend.find(root, title) != null);
        View v = Backend.find(root, title);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void takeTestThenItIsDone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tiles = main.findViewById(R.id.viewPagerJinGang);
        // The tile pager's adapter is set later, so the tap waits until it exists.
        until(() -> tiles.getAdapter() != null);
        tapText(tiles, "随堂测验");
        // started(main) yields the Intent the tile tap launched, so building from it also proves
        // the tile targets this list.
        FinishInClassActivity list = build(FinishInClassActivity.class, started(main));
        assertEquals("随堂测验", ((TextView) list.findViewById(R.id.topbar_title)).getText().toString());
        View vp = list.findViewById(R.id.vp);
        // Finding the 有理数 row only proves the list has loaded before the 英语 row is used.
        row(vp, "有理数 随堂测验");
        // The tap goes to tv_start inside the 英语 row, not the row itself; the extras checked next
        // are what the question screen receives.
        tap(row(vp, "英语 课堂小测").findViewById(R.id.tv_start));
        Intent in = started(list);
        assertEquals("8103", in.getStringExtra("chapterId"));
        assertEquals("2", in.getStringExtra("type"));
        QuestionListActivity q = build(QuestionListActivity.class, in);
        // Both question pages get option 0 before confirm is tapped on the last page, and the
        // confirmed submission opens QuestionResolveActivity.
        List<QuestionFragment> p = AnswerTest.pages(q, 2);
        AnswerTest.choose(p.get(0), 0);
        AnswerTest.choose(p.get(1), 0);
        tap(p.get(1).getView().findViewById(R.id.tv_confirm));
        assertEquals(QuestionResolveActivity.class.getName(), started(q).getComponent().getClassName());
        // A new list instance reloads its data, so the submitted quiz is gone from the first tab
        // and, after tv_2, appears next to 古诗 随堂测验.
        FinishInClassActivity again = tests();
        View vp2 = again.findViewById(R.id.vp);
        row(vp2, "有理数 随堂测验");
        assertNull(Backend.find(vp2, "英语 课堂小测"));
        tap(again.findViewById(R.id.tv_2));
        row(vp2, "英语 课堂小测");
        row(vp2, "古诗 随堂测验");
    }

    @Test
    public void reportShowsScoresAndShares() {
        FinishInClassActivity list = tests();
        // On the tv_2 tab a tap on the whole row, not a start button, opens the report with the
        // ewId extra.
        tap(list.findViewById(R.id.tv_2));
        tap(row(list.findViewById(R.id.vp), "古诗 随堂测验"));
        Intent in = started(list);
        assertEquals("8601", in.getStringExtra("ewId"));
        PracticeReportActivity r = build(PracticeReportActivity.class, in);
        assertEquals("测验报告", ((TextView) r.findViewById(R.id.topbar_title)).getText().toString());
        // The score arrives after the report loads, so it is polled; the average in tv_pjf is read
        // once that load is done.
        until(() -> "100/100".equals(((TextView) r.findViewById(R.id.tv_score)).getText().toString()));
        assertEquals("50", ((TextView) r.findViewById(R.id.tv_pjf)).getText().toString());
        row(r.findViewById(R.id.rv_2), "古诗词");
        // tv_fail opens the resolve screen with isCorrect "0", meaning only wrong answers.
        tap(r.findViewById(R.id.tv_fail));
        Intent wrong = started(r);
        assertEquals(QuestionResolveActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("0", wrong.getStringExtra("isCorrect"));
        tap(r.findViewById(R.id.topbar_right_iv1));
        // The share start happens later, so it is polled; the started Intent wraps the send intent
        // in EXTRA_INTENT, as a chooser does, and that intent's text must hold the report path
        // with this ewId.
        until(() -> shadowOf(r).peekNextStartedActivity() != null);
        Intent send = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/bsyx/statics/html/report.html?ewId=8601"));
    }
}
