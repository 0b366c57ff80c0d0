/*
 * Exercises the lesson screens reached from a series course detail. lesson() opens
 * SeriesClassDetailActivity for a course id, taps chapter rows down to one lesson, and returns the
 * NewClassDetailActivity it started once that screen's page list is filled. page() then picks a
 * child fragment of a given type from the current page, which gives tests the article WebView, the
 * word list and the JavaScript bridge. The tests cover a bought course (article URL, paging back,
 * in-class test), an unbought course (every action refused with a toast), the word tab's activity
 * result, the courseware download and the read-and-translate screen.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo;
import com.evtevik.feichangyunke.ui.activity.CoursewareDetailActivity;
import com.evtevik.feichangyunke.ui.activity.NewClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.ReadAndTranslateActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The lesson player, courseware, read and translate; the lesson page's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /** Course detail (as a list row opens it), then the chapter rows tapped in turn; the last opens the player. */
    static NewClassDetailActivity lesson(int ecId, String... rows) {
        // The extras copy what a course list row sends: an int type of 1 and the course id as
        // ec_id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SeriesClassDetailActivity.class).putExtra("type", 1).putExtra("ec_id", ecId);
        SeriesClassDetailActivity d = Robolectric.buildActivity(SeriesClassDetailActivity.class, i).setup().get();
        RecyclerView chapters = d.findViewById(R.id.rvClassList);
        // Rows are tapped in the given order, and each one is tapped only after its text appears.
        // Callers must list them from chapter down to lesson, because the last tap is the one that
        // starts the player.
        for (String row : rows) {
            until(() -> Backend.find(chapters, row) != null);
            ShopSteps.tapRow(chapters, row);
        }
        // ShopSteps.next builds the screen that d started; waiting for a non-empty list ensures
        // page() has a fragment to index.
        NewClassDetailActivity p = ShopSteps.next(d, NewClassDetailActivity.class);
        until(() -> p.getList().size() > 0);
        return p;
    }

    static <T extends Fragment> T page(NewClassDetailActivity p, Class<T> type) {
        // Searches only the child fragments of the page at getPageIndex, so after ivLeft it sees
        // the new page; the first fragment of the type wins, and a missing one fails with the
        // type's name.
        for (Fragment f : p.getList().get(p.getPageIndex()).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.topbar_title)).getText().toString();
    }

    @Test
    public void boughtLessonOpensInClassTestAndPageNamesLesson() {
        // Course 11002 is bought; opening lesson 2 gives the left arrow a previous lesson to move
        // to.
        NewClassDetailActivity p = lesson(11002, "第一章 时态", "1.1 一般现在时", "2 一般现在时的用法");
        assertEquals("2 一般现在时的用法", title(p));
        until(() -> page(p, ClassContentFragment.class).getView() != null);
        String url = shadowOf((WebView) page(p, ClassContentFragment.class).getView().findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL must start with the backend address plus the article path and token, and end
        // with the lesson's cc_id; both assertions print the URL on failure.
        assertTrue(url, url.startsWith(Backend.start() + "bsyx/statics/html/article.html?token=" + MyApplication.TOKEN));
        assertTrue(url, url.endsWith("cc_id=11212"));
        tap(p.findViewById(R.id.ivLeft));
        // ivLeft moves to lesson 1, the title follows, and tvReadPoint is polled until its own
        // load shows "1".
        assertEquals("1 一般现在时的构成", title(p));
        until(() -> "1".equals(((TextView) p.findViewById(R.id.tvReadPoint)).getText().toString()));

        // On a bought lesson tvCancelOrLogistics starts the in-class test with the same chapterId
        // and type that the in-class list sends.
        tap(p.findViewById(R.id.tvCancelOrLogistics));
        Intent test = Backend.started(p);
        assertEquals(QuestionListActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("8103", test.getStringExtra("chapterId"));
        assertEquals("2", test.getStringExtra("type"));
    }

    @Test
    public void unboughtLessonAsksToBuyEach() {
        NewClassDetailActivity p = lesson(11001, "第一单元 略读与寻读", "1 略读抓主旨");
        // The toast record is reset before each of the three buttons, so a toast left over from
        // the previous button cannot satisfy the assertion.
        for (int id : new int[]{R.id.topbar_right_iv1, R.id.tvCancelOrLogistics, R.id.tvToPayAct}) {
            org.robolectric.shadows.ShadowToast.reset();
            tap(p.findViewById(id));
            assertEquals("请先购买当前课程", Backend.toast());
        }
        // None of the refused taps may start a screen.
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    /** NewClassDetailFragment: the word tab lists the lesson's words; the word screen's result (24) reaches it. */
    @Test
    public void wordTabListsWordsAndGetsTheWordResult() {
        NewClassDetailActivity p = lesson(11002, "第一章 时态", "1.1 一般现在时", "1 一般现在时的构成");
        until(() -> page(p, ClassUnlearnWordFragment.class).getView() != null);
        // llClassWord sits on the lesson page fragment at index 0, not in its children; tapping it
        // shows the word fragment and hides the content fragment.
        View lessonPage = p.getList().get(0).getView();
        tap(lessonPage.findViewById(R.id.llClassWord));
        ClassUnlearnWordFragment words = page(p, ClassUnlearnWordFragment.class);
        assertTrue(words.isVisible());
        assertTrue(page(p, ClassContentFragment.class).isHidden());
        RecyclerView rv = words.getView().findViewById(R.id.rvMyOrder);
        // The word order must follow the seed: habit, usually, always.
        assertEquals(java.util.Arrays.asList("habit", "usually", "always"), ShopSteps.column(rv, R.id.tvWordTitle));
        ShopSteps.tapRow(rv, "habit");
        // The word row opens the detail screen for a result with request code 24 and the lesson's
        // chapter id as an int extra.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(UnLearnWordDetailActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(24, asked.requestCode);
        assertEquals(11211, asked.intent.getIntExtra("chapterId", 0));

        // The copy is shallow, so set_add changes the fragment's own first item. It is the size
        // falling from 3 to 2 that proves the fragment took the returned detailData list.
        ArrayList<UnLearnWordInfo> back = new ArrayList<>(words.getMDetailData());
        back.get(0).set_add(1);
        back.remove(2);
        shadowOf(p).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("detailData", back));
        assertEquals(2, words.getMDetailData().size());
        assertEquals(1, words.getMDetailData().get(0).is_add());
    }

    @Test
    public void coursewareDocxLandsIntact() throws Exception {
        NewClassDetailActivity p = lesson(11002, "第一章 时态", "1.1 一般现在时", "1 一般现在时的构成");
        // On this lesson tvToPayAct opens the courseware instead of asking to buy.
        tap(p.findViewById(R.id.tvToPayAct));
        CoursewareDetailActivity c = ShopSteps.next(p, CoursewareDetailActivity.class);
        // The file lands in the external cache, under a folder named after the package and a file
        // named after lesson id 11211 with its docx extension.
        File f = new File(c.getExternalCacheDir(), c.getPackageName() + "/11211.docx");
        until(f::exists);
        // The expected bytes are the backend's second seed file decoded from base64, so the
        // download must match it byte for byte.
        String seed = com.google.gson.JsonParser.parseString(Backend.admin("get", "key=seedFiles")).getAsJsonArray().get(1).getAsJsonObject().get("base64").getAsString();
        assertArrayEquals(java.util.Base64.getDecoder().decode(seed), Files.readAllBytes(f.toPath()));
        // The screen then labels the file with its name, type and byte size, and that size must
        // equal the length of the file on disk.
        until(() -> Backend.find(c.findViewById(R.id.mRelativeLayout), "11211.docx (docx, " + f.length() + " B)") != null);
    }

    /** The lesson page's bridge opens the read-aloud or the note screen. */
    @Test
    public void pageOpensReadAndTranslate() {
        NewClassDetailActivity p = lesson(11002, "第一章 时态", "1.1 一般现在时", "1 一般现在时的构成");
        until(() -> page(p, ClassContentFragment.class).getView() != null);
        WebView w = page(p, ClassContentFragment.class).getView().findViewById(R.id.webview);
        // Takes the object registered as appJsUtils and calls it directly, as the page's script
        // would, with JSON whose isNotes field picks the mode.
        JavascriptInterfaceUtils bridge = (JavascriptInterfaceUtils) shadowOf(w).getJavascriptInterface("appJsUtils");
        // isNotes "2" gives 朗读翻译 with the right icon shown and the text split into 原文 and 译文
        // sections.
        bridge.openAppTranslateController("{\"isNotes\":\"2\",\"name\":\"He usually gets up at six.\",\"example\":\"他通常六点起床。\",\"audioURL\":\"\"}");
        ReadAndTranslateActivity r = ShopSteps.next(p, ReadAndTranslateActivity.class);
        assertEquals("朗读翻译", title(r));
        assertEquals(View.VISIBLE, r.findViewById(R.id.topbar_right_iv1).getVisibility());
        assertEquals("原文\nHe usually gets up at six.", ((TextView) r.findViewById(R.id.text1)).getText().toString());
        assertEquals("译文\n他通常六点起床。", ((TextView) r.findViewById(R.id.text2)).getText().toString());

        // isNotes "1" gives 查看注释 with the right icon gone; each bridge call starts a new
        // ReadAndTranslateActivity from the lesson screen.
        bridge.openAppTranslateController("{\"isNotes\":\"1\",\"name\":\"habit\",\"example\":\"习惯\",\"audioURL\":\"\"}");
        ReadAndTranslateActivity n = ShopSteps.next(p, ReadAndTranslateActivity.class);
        assertEquals("查看注释", title(n));
        assertEquals(View.GONE, n.findViewById(R.id.topbar_right_iv1).getVisibility());
    }
}
