/*
 * Robolectric tests cover study notes opened from the lesson player, with create, edit and a save
 * the server refuses, and the English level screen built from the backend's stored scores. Each
 * test starts from a reset, logged-in Backend. The note list reloads when its activity is paused
 * and resumed through the kept ActivityController, and each save helper waits for its screen to
 * finish before the toast is read.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.CreateOrModifyActivity;
import com.evtevik.feichangyunke.ui.activity.LearnNoteActivity;
import com.evtevik.feichangyunke.ui.activity.LearnProgressActivity;
import com.evtevik.feichangyunke.ui.activity.NewClassDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Study notes from the player; the English level (home code zcjj). */
@RunWith(RobolectricTestRunner.class)
public class NoteLevelTest {
    @Before
    public void setUp() {
        // Reset and login run before every test; later Backend.put calls change the data after
        // login.
        Backend.fresh();
        Backend.loggedIn();
    }

    /**
     * Sets the text, taps save and waits for the editor to finish, so the caller can read the
     * toast that follows.
     */
    static void save(CreateOrModifyActivity c, String content) {
        ((EditText) c.findViewById(R.id.edtNoteContent)).setText(content);
        tap(c.findViewById(R.id.tvSaveNote));
        until(c::isFinishing);
    }

    @Test
    public void createdAndEditedNotesBothListed() {
        NewClassDetailActivity p = LessonTest.lesson(11002, "第一章 时态", "1.1 一般现在时", "1 一般现在时的构成");
        tap(p.findViewById(R.id.topbar_right_iv1));
        // The controller is kept so pause().resume() can make the list reload after each save.
        ActivityController<LearnNoteActivity> c = Robolectric.buildActivity(LearnNoteActivity.class, Backend.started(p)).setup();
        LearnNoteActivity notes = c.get();
        RecyclerView rv = notes.findViewById(R.id.rvMyOrder);
        // The lesson already has one note.
        until(() -> rv.getAdapter().getItemCount() == 1);

        tap(notes.findViewById(R.id.tvCreateNote));
        save(ShopSteps.next(notes, CreateOrModifyActivity.class), "宾语从句要用陈述句的语序，不能倒装。");
        assertEquals("保存成功", Backend.toast());
        // The list shows the new note only after the pause and resume, giving two rows.
        c.pause().resume();
        until(() -> rv.getAdapter().getItemCount() == 2);

        // The row is found by the start of its title; the editor then shows the note's full stored
        // text.
        ShopSteps.tapRow(rv, "一般现在时：主语是第三");
        CreateOrModifyActivity edit = ShopSteps.next(notes, CreateOrModifyActivity.class);
        assertEquals("一般现在时：主语是第三人称单数时动词加 s。", ((EditText) edit.findViewById(R.id.edtNoteContent)).getText().toString());
        save(edit, "三单现在时：动词加 s 或 es。");
        assertEquals("修改成功", Backend.toast());
        c.pause().resume();
        // A title is the first 12 characters of the content: "宾语从句要用陈述句的语序，不能倒装。" becomes
        // "宾语从句要用陈述句的语序". The edited note is checked by the same 12-character prefix of its new
        // text.
        until(() -> ShopSteps.column(rv, R.id.tvNoteTitle).contains("三单现在时：动词加 s 或 es。".substring(0, 12)));
        List<String> titles = ShopSteps.column(rv, R.id.tvNoteTitle);
        assertEquals(2, titles.size());
        assertTrue(titles.toString(), titles.contains("宾语从句要用陈述句的语序"));

        // A save the server refuses (the note is gone) keeps the screen and the text.
        ShopSteps.tapRow(rv, "宾语从句要用陈述句的语序");
        CreateOrModifyActivity gone = ShopSteps.next(notes, CreateOrModifyActivity.class);
        // Emptying the notes on the backend after the editor has opened makes the next save fail
        // with "笔记不存在".
        Backend.put("notes", "[]");
        ((EditText) gone.findViewById(R.id.edtNoteContent)).setText("宾语从句用陈述语序。");
        tap(gone.findViewById(R.id.tvSaveNote));
        until(() -> "笔记不存在".equals(Backend.toast()));
        // A refused save leaves the editor open.
        assertFalse(gone.isFinishing());
    }

    @Test
    public void levelShowsLevelNextLevelAndBar() {
        // Opened from the home tile "学习进度"; the level view fills in asynchronously, so the test
        // first waits for tvLevel.
        LearnProgressActivity a = ShopSteps.fromTile("学习进度", LearnProgressActivity.class);
        until(() -> "2级".equals(((TextView) a.findViewById(R.id.tvLevel)).getText().toString()));
        assertEquals("2级", ((TextView) a.findViewById(R.id.tv1)).getText().toString());
        assertEquals("3级", ((TextView) a.findViewById(R.id.tv2)).getText().toString());
        assertEquals(50, ((ProgressBar) a.findViewById(R.id.progress)).getProgress());
        assertEquals("您的当前分数150", ((TextView) a.findViewById(R.id.tvPoint)).getText().toString());
        assertEquals("距离进阶还需50分", ((TextView) a.findViewById(R.id.tvPoint2)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvLevel).getVisibility());
    }

    /** A student with no assessment: the level part stays hidden and the reason is shown. */
    @Test
    public void noLevelHidesAndToasts() {
        // Stored before the activity is built, so its first request finds no English score.
        Backend.put("englishScores", "[]");
        LearnProgressActivity a = Robolectric.buildActivity(LearnProgressActivity.class).setup().get();
        until(() -> "暂未参加英语测评".equals(Backend.toast()));
        // With no score, both the level text and the progress bar are GONE.
        assertEquals(View.GONE, a.findViewById(R.id.tvLevel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
    }
}
