/*
 * Walks the question bank screens: two subject lists that open edition selection with different
 * tk_type values, a two-step choice of edition and book, and the practice hub with its chapter,
 * knowledge-point and search pages. Helpers find views by shown text, build an activity only after
 * checking that the started Intent targets it, and locate a practice page by fragment class and
 * its "type" argument. Screens are chained by reading the Intent each tap started and building the
 * next activity from it. Results going back up the chain are delivered by hand with receiveResult.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.started;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.home.JiaoCaiVersion2Activity;
import com.evtevik.feichangyunke.ui.activity.home.JiaoCaiVersionActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZZTKActivity;
import com.evtevik.feichangyunke.ui.activity.study.PracticeActivity;
import com.evtevik.feichangyunke.ui.fragment.PracticeSearchFragment;
import com.evtevik.feichangyunke.ui.fragment.ZJFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Question banks: subjects, textbook editions, the practice hub (chapters, knowledge points, search). */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /** Waits for a view showing the text and taps the nearest clickable view holding it. */
    static void tapText(View root, String text) {
        // Rows often show their text in a child view while the click listener sits on a parent, so
        // the loop below climbs from the matched view until it reaches a clickable one.
        until(() -> Backend.find(root, text) != null);
        View v = Backend.find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    static <T extends Activity> T build(Class<T> c, Intent in) {
        // Checking the component first makes a wrong target fail as a class-name mismatch instead
        // of building a screen from an Intent meant for another.
        assertEquals(c.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(c, in).setup().get();
    }

    static View root(Activity a) {
        // Searching from the decor view covers the whole window, including the top bar.
        return a.getWindow().getDecorView();
    }

    /** Picks an edition and a book through the two edition screens; the second one's intent. */
    static Intent pickEdition(Intent toVersion, String edition, String book) {
        JiaoCaiVersionActivity v1 = build(JiaoCaiVersionActivity.class, toVersion);
        tapText(root(v1), edition);
        tap(v1.findViewById(R.id.topbar_right_text));
        Intent in = started(v1);
        JiaoCaiVersion2Activity v2 = build(JiaoCaiVersion2Activity.class, in);
        tapText(root(v2), book);
        tap(v2.findViewById(R.id.topbar_right_text));
        // This returns the Intent that opened the second screen, so that a caller can pass it to
        // receiveResult with that screen's result.
        return in;
    }

    static PracticeActivity practice() {
        // These are the extras the book screen sends for 人教版 七年级上册: classify 8011 and info 8021.
        // editionAndBookOpenPractice shows 七年级下册 of the same edition sending info 8022.
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("classifyIds", "8011").putExtra("classifyName", "人教版").putExtra("infoIds", "8021")
                .putExtra("infoName", "七年级上册").putExtra("tk_type", "1").putExtra("subjectId", "12");
        return build(PracticeActivity.class, in);
    }

    static View page(PracticeActivity p, Class<?> c, String type) {
        for (Fragment f : p.getSupportFragmentManager().getFragments()) {
            // With type null the first fragment of the class matches; otherwise its "type"
            // argument must match too, since both search and knowledge pages are
            // PracticeSearchFragment.
            if (c.isInstance(f) && (type == null || type.equals(f.getArguments().getString("type")))) return f.getView();
        }
        // A missing page fails the test as an assertion and does not return null.
        throw new AssertionError("no page " + c);
    }

    @Test
    public void subjectsOpenEditionsOfTheirBank() {
        MXTKActivity famous = Robolectric.buildActivity(MXTKActivity.class).setup().get();
        assertEquals("名校题库", ((TextView) famous.findViewById(R.id.topbar_title)).getText().toString());
        tapText(root(famous), "数学");
        Intent in = started(famous);
        assertEquals(JiaoCaiVersionActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("12", in.getStringExtra("subjectId"));
        // The famous-school bank sends tk_type "1" and the own bank sends "2". The edition list
        // then depends on that value: the own bank shows 人教版 but not 北师大版.
        assertEquals("1", in.getStringExtra("tk_type"));
        ZZTKActivity own = Robolectric.buildActivity(ZZTKActivity.class).setup().get();
        tapText(root(own), "数学");
        Intent in2 = started(own);
        assertEquals("2", in2.getStringExtra("tk_type"));
        JiaoCaiVersionActivity v = build(JiaoCaiVersionActivity.class, in2);
        until(() -> Backend.find(root(v), "人教版") != null);
        // This is asserted only after 人教版 has appeared, so an absent 北师大版 means it was filtered
        // out and not still loading.
        assertTrue(Backend.find(root(v), "北师大版") == null);
    }

    @Test
    public void editionAndBookOpenPractice() {
        MXTKActivity famous = Robolectric.buildActivity(MXTKActivity.class).setup().get();
        tapText(root(famous), "数学");
        JiaoCaiVersionActivity v1 = build(JiaoCaiVersionActivity.class, started(famous));
        // The whole edition list is waited for before confirming with nothing chosen, so the toast
        // comes from the empty choice.
        until(() -> Backend.find(root(v1), "北师大版") != null);
        tap(v1.findViewById(R.id.topbar_right_text));
        assertEquals("请选择教材版本!", Backend.toast());
        tapText(root(v1), "人教版");
        tap(v1.findViewById(R.id.topbar_right_text));
        JiaoCaiVersion2Activity v2 = build(JiaoCaiVersion2Activity.class, started(v1));
        tapText(root(v2), "七年级下册");
        tap(v2.findViewById(R.id.topbar_right_text));
        Intent p = started(v2);
        assertEquals(PracticeActivity.class.getName(), p.getComponent().getClassName());
        assertEquals("8011", p.getStringExtra("classifyIds"));
        assertEquals("8022", p.getStringExtra("infoIds"));
        assertEquals("七年级下册", p.getStringExtra("infoName"));
        // Once practice starts, both edition screens have finished, so back from practice skips
        // them.
        assertTrue(v1.isFinishing() && v2.isFinishing());
    }

    @Test
    public void chaptersExpandOpenAndChangeEdition() {
        PracticeActivity p = practice();
        assertEquals(1, ((ViewPager) p.findViewById(R.id.vp)).getCurrentItem());
        View zj = page(p, ZJFragment.class, null);
        assertEquals("版本教材：人教版  七年级上册", ((TextView) zj.findViewById(R.id.tv_tips)).getText().toString());
        // A chapter with no exercises only toasts and starts nothing.
        tapText(zj, "第二章 整式的加减");
        until(() -> "暂无习题数据".equals(Backend.toast()));
        tapText(zj, "第一章 有理数");
        // The first tap expands the chapter and the second opens the section, which starts
        // QuestionListActivity with chapterId 8033 and search_type "2".
        tapText(zj, "1.2 有理数的分类");
        Intent q = started(p);
        assertEquals(QuestionListActivity.class.getName(), q.getComponent().getClassName());
        assertEquals("8033", q.getStringExtra("chapterId"));
        assertEquals("2", q.getStringExtra("search_type"));
        tap(zj.findViewById(R.id.tv_update));
        Intent change = started(p);
        // reClass marks the edition screens as changing the edition of an open practice hub, so
        // they return results.
        assertTrue(change.getBooleanExtra("reClass", false));
        JiaoCaiVersionActivity v1 = build(JiaoCaiVersionActivity.class, change);
        tapText(root(v1), "北师大版");
        tap(v1.findViewById(R.id.topbar_right_text));
        Intent in2 = started(v1);
        JiaoCaiVersion2Activity v2 = build(JiaoCaiVersion2Activity.class, in2);
        tapText(root(v2), "七年级上册");
        tap(v2.findViewById(R.id.topbar_right_text));
        assertTrue(v2.isFinishing());
        // Results are passed up one screen at a time, each with the Intent that started the
        // returning screen: v2 to v1 here, then v1 to the hub.
        shadowOf(v1).receiveResult(in2, Activity.RESULT_OK, shadowOf(v2).getResultIntent());
        assertTrue(v1.isFinishing());
        shadowOf(p).receiveResult(change, Activity.RESULT_OK, shadowOf(v1).getResultIntent());
        // The hub relabels its tips and reloads chapters in place, so the same zj view now lists
        // 北师大版 chapters; its first chapter opens with chapterId 8036.
        assertEquals("版本教材：北师大版  七年级上册", ((TextView) zj.findViewById(R.id.tv_tips)).getText().toString());
        tapText(zj, "第一章 丰富的图形世界");
        assertEquals("8036", started(p).getStringExtra("chapterId"));
    }

    @Test
    public void knowledgeAndSearchTabs() {
        PracticeActivity p = practice();
        tap(p.findViewById(R.id.tv_3));
        // tv_3 selects pager item 2, and only its indicator v_3 stays visible.
        assertEquals(2, ((ViewPager) p.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(View.VISIBLE, p.findViewById(R.id.v_3).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.v_2).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.v_1).getVisibility());
        // The search page is the PracticeSearchFragment whose type argument is "2"; the knowledge
        // page uses "1".
        View search = page(p, PracticeSearchFragment.class, "2");
        tap(search.findViewById(R.id.tv_search));
        // Searching with an empty keyword only toasts.
        assertEquals("请输入关键字", Backend.toast());
        ((EditText) search.findViewById(R.id.et_search)).setText("有理数");
        tap(search.findViewById(R.id.tv_search));
        tapText(search, "1.2 有理数的分类");
        Intent hit = started(p);
        assertEquals("8033", hit.getStringExtra("chapterId"));
        // One keyword returns both kinds of hit: a section hit starts with search_type "2" and a
        // knowledge-point hit with "1".
        assertEquals("2", hit.getStringExtra("search_type"));
        until(() -> Backend.find(search, "有理数的分类") != null);
        tapText(search, "有理数的分类");
        assertEquals("1", started(p).getStringExtra("search_type"));
        tap(p.findViewById(R.id.tv_1));
        View know = page(p, PracticeSearchFragment.class, "1");
        // The knowledge-point page lists its points without a search, and tapping one starts
        // QuestionListActivity with chapterId 8041.
        tapText(know, "正数和负数的概念");
        Intent k = started(p);
        assertEquals("8041", k.getStringExtra("chapterId"));
        assertEquals("1", k.getStringExtra("search_type"));
        QuestionListActivity q = build(QuestionListActivity.class, k);
        AnswerTest.pages(q, 2);
    }
}
