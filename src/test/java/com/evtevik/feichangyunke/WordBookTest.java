/*
 * Robolectric tests of the word book, each starting from a reset backend and a logged-in user. A
 * word reaches UnLearnWordDetailActivity either from the lesson's word tab or from the lesson
 * page's JavaScript bridge. The label of tvJoinThesaurus tells whether the word is in the book.
 * The first test adds a word, then opens UnLearnWordActivity and removes it there; the second
 * checks that a refused add leaves the label unchanged.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.NewClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.UnLearnWordActivity;
import com.evtevik.feichangyunke.ui.activity.UnLearnWordDetailActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.fragment.ClassContentFragment;
import com.evtevik.feichangyunke.ui.fragment.ClassUnlearnWordFragment;
import com.evtevik.feichangyunke.utils.JavascriptInterfaceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The word book: words added in a lesson, the book (home code wdsc), removal there. */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /** The lesson's word tab, a word tapped: its detail screen. */
    static UnLearnWordDetailActivity wordOfLesson(String word) {
        NewClassDetailActivity p = LessonTest.lesson(11002, "第一章 时态", "1.1 一般现在时", "1 一般现在时的构成");
        until(() -> LessonTest.page(p, ClassUnlearnWordFragment.class).getView() != null);
        tap(p.getList().get(0).getView().findViewById(R.id.llClassWord));
        RecyclerView rv = LessonTest.page(p, ClassUnlearnWordFragment.class).getView().findViewById(R.id.rvMyOrder);
        until(() -> Backend.find(rv, word) != null);
        ShopSteps.tapRow(rv, word);
        return ShopSteps.next(p, UnLearnWordDetailActivity.class);
    }

    @Test
    public void addedInLessonIsInBookAndRemovedThereIsGone() {
        UnLearnWordDetailActivity w = wordOfLesson("habit");
        TextView join = w.findViewById(R.id.tvJoinThesaurus);
        until(() -> "加入生词本".equals(join.getText().toString()));
        tap(join);
        until(() -> "移出生词本".equals(join.getText().toString()));
        assertEquals("操作成功", Backend.toast());

        // The book is built from the Intent of the home tile 生词本. Its controller is kept so the
        // test can pause and resume the screen later.
        ActivityController<UnLearnWordActivity> c = Robolectric.buildActivity(UnLearnWordActivity.class, ShopSteps.tile("生词本", UnLearnWordActivity.class)).setup();
        UnLearnWordActivity book = c.get();
        // Two unresolved words: habit, just added, and always, which is still listed once habit is
        // removed and the count reads 未掌握(1).
        until(() -> "未掌握(2)".equals(((TextView) book.findViewById(R.id.tvUnresolved)).getText().toString()));
        RecyclerView rows = book.findViewById(R.id.rvUnLearn);
        until(() -> Backend.find(rows, "habit") != null);
        // Rows are read by position: the first attached child is taken as habit's group for the
        // title, the practice button and the nested word list.
        assertEquals("初中英语语法通关-1 一般现在时的构成", ((TextView) rows.getChildAt(0).findViewById(R.id.tvClassType)).getText().toString());
        tap(rows.getChildAt(0).findViewById(R.id.tvChapterTest));
        Intent practice = Backend.started(book);
        assertEquals(QuestionListActivity.class.getName(), practice.getComponent().getClassName());
        // The practice Intent carries the group's chapterId as a String extra and the fixed title
        // 生词练习.
        assertEquals("8103", practice.getStringExtra("chapterId"));
        assertEquals("生词练习", practice.getStringExtra("title"));

        ShopSteps.tapRow(rows.getChildAt(0).findViewById(R.id.rvUnLearnWordItemList), "habit");
        UnLearnWordDetailActivity inBook = ShopSteps.next(book, UnLearnWordDetailActivity.class);
        // On a word already in the book, the same button removes it, and the detail screen
        // finishes itself.
        tap(inBook.findViewById(R.id.tvJoinThesaurus));
        until(inBook::isFinishing);
        // Pausing and resuming the kept controller runs onResume again; after that the book is
        // expected to show the new count and list.
        c.pause().resume();
        until(() -> "未掌握(1)".equals(((TextView) book.findViewById(R.id.tvUnresolved)).getText().toString()));
        until(() -> Backend.find(rows, "always") != null);
        assertNull(Backend.find(rows, "habit"));
        // Reads the stored word book through the admin call, so the removal is confirmed at the
        // backend and not only on screen; 11311 is the id expected for habit.
        assertFalse(Backend.admin("get", "key=wordBook").contains("11311"));
    }

    /** A word the lesson page hands over (jumpToControler); a reply whose message is not "success" is only shown. */
    @Test
    public void otherMessageOnlyToasts() {
        NewClassDetailActivity p = LessonTest.lesson(11002, "第一章 时态", "1.1 一般现在时", "1 一般现在时的构成");
        until(() -> LessonTest.page(p, ClassContentFragment.class).getView() != null);
        // jumpToControler is called directly on the object registered as appJsUtils. Its JSON
        // gives the word id, text, meaning and chapterId 11211.
        android.webkit.WebView page = LessonTest.page(p, ClassContentFragment.class).getView().findViewById(R.id.webview);
        ((JavascriptInterfaceUtils) org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("appJsUtils"))
                .jumpToControler("{\"id\":\"11312\",\"name\":\"usually\",\"chinese\":\"通常\",\"chapterId\":11211}");
        UnLearnWordDetailActivity w = ShopSteps.next(p, UnLearnWordDetailActivity.class);
        TextView join = w.findViewById(R.id.tvJoinThesaurus);
        until(() -> "加入生词本".equals(join.getText().toString()));
        // Student 1's book already holds word 11312 of chapter 11211 before the tap, so the add
        // request meets a duplicate.
        Backend.put("wordBook", "[{\"studentId\":\"1\",\"chapterId\":\"11211\",\"wordId\":\"11312\"}]");
        // Clears earlier toasts, so the check below can only match one raised by this tap.
        ShadowToast.reset();
        tap(join);
        until(() -> "该单词已在生词本中".equals(Backend.toast()));
        // A reply whose message is not success changes nothing on screen except the toast.
        assertEquals("加入生词本", join.getText().toString());
        assertTrue(Backend.admin("get", "key=wordBook").contains("11312"));
    }
}
