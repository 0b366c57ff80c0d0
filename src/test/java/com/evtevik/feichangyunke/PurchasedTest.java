/*
 * Covers the purchased and collected course lists that open from the me tab, on a 360dp wide by
 * 1600dp tall screen, against a Backend reset before each test. Tests walk from the me tab through
 * OrderFlow helpers, wait for rows by title, and inspect the Intent that a row tap starts. The
 * load-more test seeds extra collected courses so that the list runs past its first page.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.OrderFlow.count;
import static com.evtevik.feichangyunke.StudyHelp.row;
import static com.evtevik.feichangyunke.OrderFlow.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.MyCollectActivity;
import com.evtevik.feichangyunke.ui.activity.MyPurchasedActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Purchased and collected series courses from the me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PurchasedTest {
    @Before
    public void setUp() {
        // This only resets state; collectLoadMoreAsksNextPage calls loggedIn itself before it
        // builds its screen.
        Backend.fresh();
    }

    /** Me tab → 已购: the paid courses; the subject filter narrows them; a row opens its detail as bought (type 3). */
    @Test
    public void meTabPurchasedNarrowedBySubject() {
        MainActivity main = OrderFlow.meTab();
        tap(main.findViewById(R.id.ll_purchased));
        MyPurchasedActivity bought = OrderFlow.next(main, MyPurchasedActivity.class);
        RecyclerView rv = bought.findViewById(R.id.rvMyPurchasedList);
        // Both rows must be present before filtering, so that one row vanishing afterwards shows
        // the filter and not a slow load.
        waitRow(rv, "语文阅读系列课（含讲义）");
        waitRow(rv, "初中数学压轴题精讲");
        until(() -> true);
        tap(bought.findViewById(R.id.tvSubject));
        PopupWindow pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = pop.getContentView();
        // The popup's subject entries arrive after it opens, so the math entry is waited for
        // before it is tapped.
        until(() -> Backend.find(menu, "数学") != null);
        tap(row(menu.findViewById(R.id.rvPopDownMenu), "数学"));
        // Polled because the narrowed list comes from a new reply: the Chinese course must leave
        // while the math course stays.
        until(() -> row(rv, "语文阅读系列课（含讲义）") == null && row(rv, "初中数学压轴题精讲") != null);

        tap(row(rv, "初中数学压轴题精讲"));
        Intent detail = Backend.started(bought);
        assertEquals(SeriesClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Type 3 marks the detail as opened from the bought list, and 11905 is the ec_id of the
        // seeded math course.
        assertEquals(3, detail.getIntExtra("type", 0));
        assertEquals(11905, detail.getIntExtra("ec_id", 0));
    }

    /** Me tab → 我的收藏: the collected course. */
    @Test
    public void meTabCollectedCourses() {
        MainActivity main = OrderFlow.meTab();
        tap(main.findViewById(R.id.ll_collect));
        MyCollectActivity collect = OrderFlow.next(main, MyCollectActivity.class);
        assertNotNull(waitRow(collect.findViewById(R.id.rvMyOrder), "初中数学压轴题精讲"));
    }

    /** Load-more sends the next page, so the list grows by what is left instead of page 1 again. */
    @Test
    public void collectLoadMoreAsksNextPage() {
        Backend.loggedIn();
        JsonArray courses = OrderFlow.state("seriesCourses");
        JsonArray collects = OrderFlow.state("courseCollects");
        // Adds 11 courses with ec_id 11910 to 11920, each collected by student "1"; the arrays are
        // then written back with Backend.put.
        for (int i = 0; i < 11; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("ec_id", 11910 + i);
            c.addProperty("ec_title", "收藏课程" + i);
            c.addProperty("ec_original_price", "9.00");
            courses.add(c);
            JsonObject k = new JsonObject();
            k.addProperty("studentId", "1");
            k.addProperty("ec_id", 11910 + i);
            collects.add(k);
        }
        Backend.put("seriesCourses", courses.toString());
        Backend.put("courseCollects", collects.toString());
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView rv = collect.findViewById(R.id.rvMyOrder);
        // The first page shows 10 rows. 11 added plus 1 seeded makes 12 collections, so page 2
        // should add 2.
        until(() -> count(rv) == 10);
        // Dragging the refresh layout from y 600 up to 100 pulls past the list's end, which
        // triggers load-more.
        OrderFlow.drag(collect.findViewById(R.id.srlMyOrder), 600, 100);
        // Reaching 12 needs page 2. If page 1 were fetched again the count would stay at 10, or
        // reach 20 if appended.
        until(() -> count(rv) == 12);
        until(() -> true);
        assertEquals(12, count(rv));
    }
}
