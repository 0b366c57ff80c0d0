/*
 * Robolectric tests of the series-course screens, each against a fresh, logged-in Backend. They
 * cover the course list filtered by type through its popup and paged by a drag, and the course
 * detail with its collect toggle, chapters and teacher. They also cover the course rows of the
 * home and study tabs. Each screen is built through ShopSteps from the intent the previous one
 * started, so it gets the extras the app sent. Lists are compared as whole ordered title lists,
 * read from views by ShopSteps.column or from adapter data by titles().
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.TeacherDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Series courses: browsing by type and page, the course detail. */
@RunWith(RobolectricTestRunner.class)
public class SeriesCourseTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /** Opened as the home tile xlkc opens it (HomeFragment.jumpToActivity). */
    static SeriesClassActivity browse() {
        Bundle b = new Bundle();
        b.putString("fk_subject_id", "");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SeriesClassActivity.class).putExtras(b);
        return Robolectric.buildActivity(SeriesClassActivity.class, i).setup().get();
    }

    @Test
    public void typeShowsItsCoursesAndLoadMoreAppendsPageTwo() {
        SeriesClassActivity a = browse();
        RecyclerView rv = a.findViewById(R.id.rvSeriesClassList);
        until(() -> rv.getAdapter().getItemCount() == 4);
        // Each pick reloads from page one. 专题课程 gives 2 rows; 同步课程 then gives 4 again, with its
        // own first title, and dragUp pages on from there.
        tap(a.findViewById(R.id.tvType));
        ShopSteps.pick("专题课程");
        until(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("英语阅读写作专题", "物理实验探究"), ShopSteps.column(rv, R.id.tvItemTitle));
        assertEquals("专题课程", ((TextView) a.findViewById(R.id.tvType)).getText().toString());
        tap(a.findViewById(R.id.tvType));
        ShopSteps.pick("同步课程");
        until(() -> rv.getAdapter().getItemCount() == 4 && ShopSteps.column(rv, R.id.tvItemTitle).get(0).equals("初中英语阅读精讲"));
        // Page two of 同步课程 appends one course after the four shown, and the full ordered list
        // shows the first four stayed as they were.
        ShopSteps.dragUp(a.findViewById(R.id.srfSeriesClassList), rv);
        until(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("初中英语阅读精讲", "初中英语语法通关", "初中数学几何专题", "初中数学代数提升", "初中英语听说训练"),
                ShopSteps.column(rv, R.id.tvItemTitle));
    }

    @Test
    public void collectTogglesAndUnboughtRowTwoStaysShut() {
        SeriesClassActivity list = browse();
        RecyclerView rows = list.findViewById(R.id.rvSeriesClassList);
        until(() -> rows.getAdapter().getItemCount() == 4);
        ShopSteps.tapRow(rows, "初中英语阅读精讲");
        SeriesClassDetailActivity d = ShopSteps.next(list, SeriesClassDetailActivity.class);
        until(() -> "林华老师介绍".equals(((TextView) d.findViewById(R.id.tvTeacherIntroduceTitle)).getText().toString()));
        assertEquals("初中英语阅读精讲", ((TextView) d.findViewById(R.id.tvClassDetailTitle)).getText().toString());

        // The same icon adds and then removes the collect. Each tap's toast is awaited before
        // Backend.admin reads the stored collects, which must hold 11001 after the first tap and
        // not after the second.
        tap(d.findViewById(R.id.topbar_right_iv2));
        until(() -> "收藏成功".equals(Backend.toast()));
        assertTrue(Backend.admin("get", "key=courseCollects").contains("11001"));
        tap(d.findViewById(R.id.topbar_right_iv2));
        until(() -> "已取消收藏".equals(Backend.toast()));
        assertFalse(Backend.admin("get", "key=courseCollects").contains("11001"));

        RecyclerView chapters = d.findViewById(R.id.rvClassList);
        // getChildAt indexes laid-out children, so the wait is on the child count, not the adapter
        // count.
        until(() -> chapters.getChildCount() == 2);
        // Row 1 is tapped first and must stay shut; row 0 then opens, and its lesson list fills
        // in.
        tap(chapters.getChildAt(1));
        assertEquals(View.GONE, chapters.getChildAt(1).findViewById(R.id.rvChapterList).getVisibility());
        tap(chapters.getChildAt(0));
        View first = chapters.getChildAt(0).findViewById(R.id.rvChapterList);
        assertEquals(View.VISIBLE, first.getVisibility());
        until(() -> Backend.find(first, "2 寻读找细节") != null);

        // The teacher block's screen must be the very next one started, so next() is used, not
        // nextOf().
        tap(d.findViewById(R.id.clTeacherIntroduce));
        TeacherDetailActivity t = ShopSteps.next(d, TeacherDetailActivity.class);
        assertEquals("林华，英语高级教师，从教十五年。", ((TextView) t.findViewById(R.id.tvDescribe)).getText().toString());
    }

    /** The home tab's course rows (URL_HOMELIST): a row per type, best sellers first; 查看更多 opens that type. */
    @Test
    public void homeRowShowsItsTypeAndShowMoreOpensIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.rvHomePageList);
        // The adapter may still be unset when checks begin, and getChildAt(0) below needs a row
        // laid out, hence all three conditions.
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("同步课程", ((TextView) row.findViewById(R.id.tvClassType)).getText().toString());
        RecyclerView goods = row.findViewById(R.id.rvClassifyItemList);
        assertEquals(Arrays.asList("初中数学代数提升", "初中英语阅读精讲", "初中英语语法通关", "初中数学几何专题"), ShopSteps.column(goods, R.id.tvItemTitle));
        tap(row.findViewById(R.id.tvShowMore));
        // nextOf skips any other screens main started and builds the first SeriesClassActivity;
        // its type label must match the home row's.
        SeriesClassActivity a = ShopSteps.nextOf(main, SeriesClassActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvSeriesClassList);
        until(() -> rv.getAdapter().getItemCount() == 4 && "同步课程".equals(((TextView) a.findViewById(R.id.tvType)).getText().toString()));
    }

    /** The home tile 系列课程 (code xlkc) names a subject: only that subject's courses are listed. */
    @Test
    public void homeTileListsItsSubjectsCourses() {
        SeriesClassActivity a = ShopSteps.fromTile("系列课程", SeriesClassActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvSeriesClassList);
        until(() -> rv.getAdapter().getItemCount() > 0);
        java.util.List<String> titles = ShopSteps.column(rv, R.id.tvItemTitle);
        // containsAll and contains leave the other rows' order and number open; the titles are put
        // into each failure message.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("初中数学几何专题", "初中数学代数提升")));
        assertFalse(titles.toString(), titles.contains("初中英语阅读精讲") || titles.contains("物理实验探究"));
    }

    /** The study tab (the app's second tab) lists the student's bought courses (URL_MYCLASS) and the recommended ones (recommend=1). */
    @Test
    public void studyTabListsBoughtAndRecommendedCourses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rl_find));
        View study = null;
        // Same fragment search as RecordScreens.fromStudyTab, but it stays on the tab instead of
        // tapping an entry.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evtevik.feichangyunke.ui.fragment.StudyFragment2) study = f.getView();
        }
        RecyclerView mine = study.findViewById(R.id.rvLearnList);
        RecyclerView recommended = study.findViewById(R.id.rvHomePageList);
        until(() -> mine.getAdapter().getItemCount() > 0 && recommended.getAdapter().getItemCount() > 0);
        assertTrue(titles(mine).contains("初中英语语法通关"));
        assertFalse(titles(mine).contains("初中英语阅读精讲"));
        assertEquals(Arrays.asList("初中英语阅读精讲", "初中英语语法通关", "初中数学代数提升"), titles(recommended));
    }

    /**
     * Reads the adapter's data, not its views, so rows off screen count too; the casts throw
     * unless the adapter is a BaseQuickAdapter holding SeriesClassEntity.DataInfo items.
     */
    static java.util.List<String> titles(RecyclerView rv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object c : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((com.evtevik.feichangyunke.bean.SeriesClassEntity.DataInfo) c).getEc_title());
        }
        return out;
    }
}
