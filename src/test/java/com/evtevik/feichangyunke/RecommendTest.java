/*
 * Checks the recommendation list screen (category dialog, sort dialog, type-tree dialog) and the
 * recommendation detail screen (like, collect, comment, share) against a Backend reset and logged
 * in before each test. Lists are driven through CourseSteps helpers that wait for a text, find the
 * dialog holding a text, and climb from a text to its row. Counts are read as CheckBox text, which
 * changes only after the Backend replies, so the checks poll. Some tests first edit seeded records
 * through OrderFlow.state and Backend.put, so the screen loads the edited data.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.RecommendsDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recommendation lists (categories, type tree, sort) and the recommendation detail. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /** The home tab sets the stage on its first show; later tests start without it. */
    @After
    public void tearDown() {
        MyApplication.PERIODID = "";
    }

    WeiNiTuijianActivity openForYou() {
        // The full MainActivity is built so that the home tab's first show runs. follow then taps
        // rl_xx and builds the screen that the tap started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return follow(main, main.findViewById(R.id.rl_xx), WeiNiTuijianActivity.class);
    }

    static boolean gone(Activity a, String text) {
        // This is the inverse of CourseSteps.showing, and is used with until to wait for a row to
        // disappear.
        return !CourseSteps.showing(a, text);
    }

    @Test
    public void pickedCategoryKeepsOnlyItsRows() {
        WeiNiTuijianActivity list = openForYou();
        shown(list, "高效记忆的五个方法");
        View memory = row(CourseSteps.visible(list.getWindow().getDecorView(), "高效记忆的五个方法"));
        // row climbs from the visible title to its list row, whose tv_nj holds the grade label.
        assertEquals("初中", ((android.widget.TextView) memory.findViewById(R.id.tv_nj)).getText().toString());
        // The categories come in their own reply: 类别 before it only toasts.
        Backend.settled();
        tap(list.findViewById(R.id.tv_xk));
        // dialogWith is called again at each step so it returns the dialog showing at that moment.
        // Choosing a row only marks the category, and 提交 applies it.
        tap(row(find(dialogWith("心理健康"), "心理健康")));
        tap(find(dialogWith("心理健康"), "提交"));
        // After filtering, the memory-tips row must leave, the exam-mood row stays, and the
        // mistake-book row is gone as well.
        Backend.until(() -> gone(list, "高效记忆的五个方法"));
        assertTrue(CourseSteps.showing(list, "考前如何调整心态"));
        assertTrue(gone(list, "错题本的正确用法"));
    }

    /** 类别 without its list toasts; sorting orders by the count; type 2 filters by a tree node. */
    @Test
    public void earlyCategorySortAndTypeTree() {
        // Seeding an empty category list leaves the 类别 button nothing to show.
        Backend.put("recommendCategorys", "[]");
        WeiNiTuijianActivity early = Robolectric.buildActivity(WeiNiTuijianActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        shown(early, "高效记忆的五个方法");
        tap(early.findViewById(R.id.tv_xk));
        assertEquals("获取类别中,请稍后重试!", Backend.toast());

        WeiNiTuijianActivity list = early;
        tap(list.findViewById(R.id.tv_kc));
        tap(find(dialogWith("收藏最多"), "收藏最多"));
        // A smaller top is higher in the list, so after sorting by most collected the mistake-book
        // row must sit above the memory row.
        Backend.until(() -> top(list, "错题本的正确用法") < top(list, "高效记忆的五个方法"));

        WeiNiTuijianActivity tree = Robolectric.buildActivity(WeiNiTuijianActivity.class,
                new Intent().putExtra("type", "2").putExtra("title", "共享课件")).setup().get();
        shown(tree, "记叙文写作课件");
        // Each poll taps only while the tree dialog is not yet open, and stops once it shows.
        Backend.until(() -> {
            if (!CourseSteps.dialogOpen("微课")) tap(tree.findViewById(R.id.tv_xk));
            return CourseSteps.dialogOpen("微课");
        });
        // Tapping the parent of the 课件 label expands that node; its child 数学课件 must be shown
        // before it can be tapped.
        tap((View) find(dialogWith("微课"), "课件").getParent());
        Backend.until(() -> find(dialogWith("微课"), "数学课件") != null && find(dialogWith("微课"), "数学课件").isShown());
        tap(find(dialogWith("微课"), "数学课件"));
        Backend.until(() -> gone(tree, "记叙文写作课件"));
        assertTrue(CourseSteps.showing(tree, "有理数的加法课件"));
        // The chosen node's name replaces the label on tv_xk.
        assertEquals("数学课件", ((android.widget.TextView) tree.findViewById(R.id.tv_xk)).getText().toString());
    }

    static int top(Activity a, String text) {
        // getTop is relative to the row's parent, which is enough to compare rows in the same
        // list.
        return row(CourseSteps.visible(a.getWindow().getDecorView(), text)).getTop();
    }

    @Test
    public void likeCollectAndComment() {
        WeiNiTuijianActivity list = openForYou();
        CourseSteps.tapRow(list, "考前如何调整心态");
        RecommendsDetailActivity detail = Robolectric.buildActivity(RecommendsDetailActivity.class, Backend.started(list)).setup().get();
        CheckBox zan = detail.findViewById(R.id.cb_zan);
        CheckBox collect = detail.findViewById(R.id.cb_collect);
        // The seeded counts are 40 likes and 12 collects, and each accepted tap adds 1: 41 and 13.
        Backend.until(() -> "40".equals(zan.getText().toString()) && "12".equals(collect.getText().toString()));
        assertEquals("内容详情", ((android.widget.TextView) detail.findViewById(R.id.topbar_title)).getText().toString());
        tap(zan);
        Backend.until(() -> "41".equals(zan.getText().toString()));
        tap(collect);
        Backend.until(() -> "13".equals(collect.getText().toString()));
        // Tapping the detail's et_info opens a dialog with its own et_info and tv_send, so those
        // views are looked up in the dialog.
        tap(detail.findViewById(R.id.et_info));
        ((EditText) dialogWith("发送").findViewById(R.id.et_info)).setText("很有用");
        tap(dialogWith("发送").findViewById(R.id.tv_send));
        shown(detail, "很有用");
        assertTrue(zan.isChecked() && collect.isChecked());
        tap(detail.findViewById(R.id.topbar_right_iv1));
        // Sharing starts a chooser, and the real share Intent rides in its EXTRA_INTENT. Its text
        // carries the share page path with recommendId 9602.
        Intent share = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("tjxqShare.html?recommendId=9602"));
    }

    /** A count over 1000 is shown in 万 (W); a like then counts on from it. */
    @Test
    public void likeOnCountShownInWan() {
        com.google.gson.JsonArray recs = OrderFlow.state("recommends");
        for (int i = 0; i < recs.size(); i++) {
            com.google.gson.JsonObject r = recs.get(i).getAsJsonObject();
            // Only record 9601 gets fabulousCount 2500; the array is then written back before the
            // screen loads it.
            if (r.get("recommendId").getAsString().equals("9601")) r.addProperty("fabulousCount", 2500);
        }
        Backend.put("recommends", recs.toString());
        RecommendsDetailActivity detail = Robolectric.buildActivity(RecommendsDetailActivity.class,
                new Intent().putExtra("recommendId", "9601")).setup().get();
        CheckBox zan = detail.findViewById(R.id.cb_zan);
        // 2500 is shown in 万 as 2500 / 10000 = 0.25, so the text is "0.25 W".
        Backend.until(() -> "0.25 W".equals(zan.getText().toString()));
        tap(zan);
        Backend.until(() -> OrderFlow.state("recommendFabulous").size() == 1);
        Backend.settled();
        // The Backend is settled and the main looper idled so that every reply has been applied
        // before the text is read. 2501 / 10000 still shows as 0.25, so the text does not change.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(zan.isChecked());
        assertEquals("0.25 W", zan.getText().toString());
    }

    /** A refused like (already liked elsewhere) reverts with its message; an empty comment is not sent. */
    @Test
    public void refusedLikeRevertsAndEmptyCommentIsRejected() {
        RecommendsDetailActivity detail = Robolectric.buildActivity(RecommendsDetailActivity.class,
                new Intent().putExtra("recommendId", "9601")).setup().get();
        CheckBox zan = detail.findViewById(R.id.cb_zan);
        // Record 9601 starts with 20 likes in this test, since nothing here edits it.
        Backend.until(() -> "20".equals(zan.getText().toString()));
        // The existing like is stored only after the screen has loaded, so the screen still offers
        // the like and the Backend refuses it.
        Backend.put("recommendFabulous", "[{\"recommendId\":\"9601\",\"studentId\":\"1\"}]");
        tap(zan);
        Backend.until(() -> "已经点过赞了".equals(Backend.toast()));
        assertFalse(zan.isChecked());
        // The refusal unchecks the box and leaves the count at 20, not 21.
        assertEquals("20", zan.getText().toString());
        tap(detail.findViewById(R.id.et_info));
        tap(dialogWith("发送").findViewById(R.id.tv_send));
        assertEquals("请输入内容", Backend.toast());
        // An empty comment only toasts, and the comment dialog stays open.
        assertTrue(dialogWith("发送").isShown());
    }
}
