/*
 * Drives the mistake-book screens under Robolectric against the Backend helper's seeded data: the
 * subject grid with its unsolved and solved counts, a subject's paged and filtered list of wrong
 * questions, and the detail screen that steps through questions by fling. Screens are either built
 * directly from an Intent or reached by a tap, after which the intent that Backend.started returns
 * is checked or run. Every asynchronous load is awaited with until before anything is asserted.
 * Figures such as 11 unsolved maths questions or subject id 13 come from the seed, so one test's
 * counts agree with another's.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.RecordScreens.rows;
import static com.evtevik.feichangyunke.RecordScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongDetailActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongListActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mistake book's subjects, a subject's wrong questions, a question's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class MistakeBookTest {
    @Before
    public void setUp() {
        // Every test starts from reset state with the student logged in, so a question marked
        // solved in one test can't change the counts another test expects.
        Backend.fresh();
        Backend.loggedIn();
    }

    /**
     * Opens the wrong-question list for one subject id without going through the subject grid;
     * setup() drives the activity through create, start and resume, so callers only wait for rows.
     */
    static WrongListActivity list(String subjectId) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WrongListActivity.class).putExtra("subjectId", subjectId).putExtra("title", "错题");
        return Robolectric.buildActivity(WrongListActivity.class, in).setup().get();
    }

    /**
     * The question body is loaded into a WebView as HTML; Robolectric's shadow records the last
     * loadDataWithBaseURL call, so this returns the most recently loaded HTML source, not rendered
     * text.
     */
    static String page(WebView v) {
        return shadowOf(v).getLastLoadDataWithBaseURL().data;
    }

    /** 学习 → 错题本: each subject with its unsolved and solved counts; a tap opens its list. */
    @Test
    public void subjectsShowCounts() {
        // Reaches the subject grid the way a student does, through the study tab's ll_6 tile.
        WrongTopicActivity topic = RecordScreens.fromStudyTab(R.id.ll_6, WrongTopicActivity.class);
        View grid = topic.findViewById(R.id.recyclerView);
        // The grid fills asynchronously; once 英语 is present the data has arrived and 数学 can be
        // read as well.
        until(() -> Backend.find(grid, "英语") != null);
        View maths = RecordScreens.row(grid, "数学");
        // Maths shows 11 unsolved and 2 solved: the list test pages through exactly these 11 (10 +
        // 1) and sees these 2 under 已解决.
        assertEquals("11", text(maths, R.id.tv_no_count));
        assertEquals("2", text(maths, R.id.tv_yes_count));
        assertEquals("4", text(RecordScreens.row(grid, "英语"), R.id.tv_no_count));
        tap(maths);
        Intent in = Backend.started(topic);
        assertEquals(WrongListActivity.class.getName(), in.getComponent().getClassName());
        // The tapped maths tile carries subject id 12, the id listPagesAndFilters opens directly.
        assertEquals("12", in.getStringExtra("subjectId"));
    }

    /** 11 unsolved come as 10 + 1; 已解决 and a knowledge chip narrow the rows. */
    @Test
    public void listPagesAndFilters() {
        WrongListActivity list = list("12");
        RecyclerView rv = list.findViewById(R.id.rv);
        // The first page brings 10 of the 11 rows; the eleventh needs a load-more.
        until(() -> rows(rv) == 10);
        until(() -> {
            // An IDLE scroll state mimics the user stopping at the list's end; it sits inside
            // until and is repeated, because one call may not yet load the second page.
            rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return rows(rv) == 11;
        });
        // ll_yjj switches to the solved questions: 2 rows, matching the grid's solved count for
        // maths.
        tap(list.findViewById(R.id.ll_yjj));
        until(() -> rows(rv) == 2);
        // tv_1 opens the knowledge chips in vp; picking 一元一次方程 narrows the 2 solved rows to 1.
        tap(list.findViewById(R.id.tv_1));
        View chips = list.findViewById(R.id.vp);
        until(() -> Backend.find(chips, "一元一次方程") != null);
        tap(Backend.find(chips, "一元一次方程"));
        until(() -> rows(rv) == 1);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertTrue(Backend.find(rv, "数学错题13：一元一次方程") != null);
    }

    /** Choice, fill-in, matching and table questions render; flings step through them; the one shown after a fling is the one marked solved. */
    @Test
    public void detailRendersTypesFlingsAndSolves() {
        // Subject 13 holds 4 unsolved questions, which the detail screen then walks through in
        // order: choice, fill-in, matching, table.
        WrongListActivity list = list("13");
        RecyclerView rv = list.findViewById(R.id.rv);
        until(() -> rows(rv) == 4);
        RecordScreens.tapRow(rv, "英语错题：I ___ a student.");
        // The detail activity is built from the intent the list started, so it runs with exactly
        // the extras the list supplied.
        WrongDetailActivity d = RecordScreens.open(WrongDetailActivity.class, Backend.started(list));
        RecyclerView choose = d.findViewById(R.id.rv_choose);
        // A choice question shows its options in rv_choose: 4 rows here.
        until(() -> rows(choose) == 4);
        assertTrue(page(d.findViewById(R.id.tv_ques)).contains("I ___ a student."));
        tap(d.findViewById(R.id.btn_study));
        Intent study = Backend.started(d);
        assertEquals(QuestionListActivity.class.getName(), study.getComponent().getClassName());
        // btn_study leads to the question's chapter, 10703, in QuestionListActivity; that intent
        // is only inspected, not run, so the detail stays on screen.
        assertEquals("10703", study.getStringExtra("chapterId"));

        // Each flingLeft moves one question on. The second is a fill-in whose HTML annotates every
        // blank with the given and correct answer, black when they match (am and am) and red when
        // they don't (are against is).
        RecordScreens.flingLeft(d);
        until(() -> page(d.findViewById(R.id.tv_ques)).contains("正确答案：is"));
        String filled = page(d.findViewById(R.id.tv_ques));
        assertTrue(filled.contains("<font color=#000000>am（正确答案：am）</font>"));
        assertTrue(filled.contains("<font color=#ff0000>are（正确答案：is）</font>"));
        // topbar_right_iv2 marks the shown question solved after the dialog's 确认; it is the
        // fill-in, and the last check finds it under 已解决.
        tap(d.findViewById(R.id.topbar_right_iv2));
        Backend.click(RecordScreens.dialog(), "确认");
        until(() -> "操作成功!".equals(Backend.toast()));

        // The third question is a matching one; its pairs fill rvLine, 9 rows in all.
        RecordScreens.flingLeft(d);
        RecyclerView line = d.findViewById(R.id.rvLine);
        until(() -> line.getAdapter() != null && rows(line) == 9);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertTrue(Backend.find(line, "dog") != null);

        // The fourth is a table: the student's and the correct answers fill two lists, and rvLine
        // must be hidden so the previous question's pairs don't stay visible.
        RecordScreens.flingLeft(d);
        RecyclerView mine = d.findViewById(R.id.rvFormMyAnswer);
        until(() -> mine.getAdapter() != null && rows(mine) == 6);
        assertEquals(View.GONE, line.getVisibility());
        assertTrue(Backend.find(mine, "猫") != null);
        assertTrue(Backend.find(d.findViewById(R.id.rvFormCorrectAnswer), "狗") != null);

        // A fling past the last question only shows a toast; nothing moves.
        RecordScreens.flingLeft(d);
        assertEquals("这已经是最后一题", Backend.toast());


        // The list stayed alive behind the detail; its solved tab now holds exactly the one
        // question marked above.
        tap(list.findViewById(R.id.ll_yjj));
        until(() -> rows(rv) == 1);
        assertTrue(Backend.find(rv, "英语填空：be动词") != null);
    }

    /** An unknown question closes the detail with the server's word; an empty first page shows ll_empty. */
    @Test
    public void unknownQuestionAndEmptyPage() {
        // 99999 is an id the seed lacks; the id arrays hold only that one question.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WrongDetailActivity.class)
                .putExtra("ewId", "99999").putExtra("questionId", "1").putExtra("ewids", new String[]{"99999"}).putExtra("qesids", new String[]{"1"});
        WrongDetailActivity d = Robolectric.buildActivity(WrongDetailActivity.class, in).setup().get();
        // When the server reports the question missing, the detail shows the server's message as a
        // toast and finishes itself.
        until(d::isFinishing);
        assertEquals("错题不存在", Backend.toast());

        WrongListActivity list = list("13");
        RecyclerView rv = list.findViewById(R.id.rv);
        until(() -> rows(rv) == 4);
        // Subject 13 has no solved questions in fresh state, so the solved tab's first page comes
        // back empty and ll_empty is shown instead of rows.
        tap(list.findViewById(R.id.ll_yjj));
        until(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(rv));
    }
}
