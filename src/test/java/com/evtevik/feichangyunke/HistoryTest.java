/*
 * Robolectric tests of the course history list in HistoryKBActivity cover its leave, date and
 * subject filters, paging, leave-taking and the empty state. open and the first test both set the
 * shared history and rv fields, and rows(n) polls the title column of rv until it holds n entries,
 * because every load is asynchronous. The qualifier gives a 3000dp-tall screen, so the
 * RecyclerView lays out many rows at once. Tests that swap the network client restore it in a
 * finally block.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.StudyHelp.column;
import static com.evtevik.feichangyunke.StudyHelp.dialog;
import static com.evtevik.feichangyunke.StudyHelp.in;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.fragment.HomeFragment;

import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Course history: filters, paging, leave, the empty page and the early subject tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HistoryTest {
    /**
     * Set by open() or by the tile-driven test; rows(n) reads rv, so one of these must run first.
     */
    HistoryKBActivity history;
    RecyclerView rv;

    /**
     * Resets the backend and logs in before building the activity, so its first page request
     * already runs as the logged-in student.
     */
    void open() {
        Backend.fresh();
        Backend.loggedIn();
        history = Robolectric.buildActivity(HistoryKBActivity.class).setup().get();
        rv = history.findViewById(R.id.rv);
    }

    void rows(int n) {
        // Waits rather than asserts, since pages and filter results arrive asynchronously.
        Backend.until(() -> column(rv, R.id.tv_title).size() == n);
    }

    /** From the home tab's 历史课程 tile (second tile page). */
    @Test
    public void leaveFilterListsOnlyLeaveRows() {
        Backend.fresh();
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab's view is taken from whichever fragment is a HomeFragment; if none were
        // attached, home would stay null and the next line would throw.
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = f.getView();
        }
        ViewPager tiles = home.findViewById(R.id.viewPagerJinGang);
        // The 历史课程 tile sits on the second tile page, so the pager must report more than one page
        // before moving to index 1.
        Backend.until(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() > 1);
        tiles.setCurrentItem(1);
        View tile = Backend.find(tiles, "历史课程");
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        history = StudyHelp.open(main, tile);
        rv = history.findViewById(R.id.rv);
        // The first page holds 10 courses.
        rows(10);
        Backend.tap(history.findViewById(R.id.tv_kc));
        // Choosing "请假" in the tv_kc filter dialog leaves two rows, both marked "已请假".
        dialog("请假");
        rows(2);
        assertEquals(Arrays.asList("济南的冬天", "整式的加减"), column(rv, R.id.tv_title));
        assertEquals(Arrays.asList("已请假", "已请假"), column(rv, R.id.tv_time2));
    }

    /** 时间 keeps that day's courses, cancelling it clears it; 学科 keeps that subject's. */
    @Test
    public void dateAndSubjectFilters() {
        open();
        rows(10);
        Backend.tap(history.findViewById(R.id.tv_sj));
        // tv_sj opens a DatePickerDialog, and the latest dialog is cast to it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // updateDate takes a zero-based month, so getMonthValue() is reduced by one: March, value
        // 3, is passed as 2.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        Backend.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        rows(2);
        assertEquals(Arrays.asList("有理数的概念", "济南的冬天"), column(rv, R.id.tv_title));
        Backend.tap(history.findViewById(R.id.tv_sj));
        // Cancelling the picker clears the date filter, and the full 10 rows come back.
        ShadowDialog.getLatestDialog().cancel();
        rows(10);
        Backend.settled();
        Backend.tap(history.findViewById(R.id.tv_xk));
        // Subjects load asynchronously, so the test waits until "物理" shows in the dialog before
        // looking for its row.
        Backend.until(() -> StudyHelp.dialogShows("物理"));
        View subject = Backend.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "物理");
        while (!(subject.getParent() instanceof RecyclerView)) subject = (View) subject.getParent();
        Backend.tap(subject);
        dialog("提交");
        rows(2);
        assertEquals(Arrays.asList("光的反射", "机械运动"), column(rv, R.id.tv_title));
    }

    /** Leave on the second page reloads page 1 alone: no row twice. */
    @Test
    public void leaveOnSecondPageReloadsFirstPage() {
        open();
        rows(10);
        // Calling onScrollStateChanged with SCROLL_STATE_IDLE triggers load-more directly: page 2
        // adds 2 rows, for 12 in all.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        rows(12);
        Backend.tap(in(rv, "机械运动", R.id.tv_qj));
        dialog("确认");
        Backend.until(() -> "操作成功".equals(Backend.toast()));
        // Taking leave on a page-2 row reloads page 1 alone, back to 10 rows. The set comparison
        // proves that no title appears twice.
        rows(10);
        List<String> titles = column(rv, R.id.tv_title);
        assertEquals(titles.size(), new HashSet<>(titles).size());
    }

    /** A second page that fails ends the loading row, and the next load-more asks for that page again. */
    @Test
    public void failedSecondPageLoadsAgain() {
        open();
        rows(10);
        okhttp3.OkHttpClient online = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // Every request through OkGo now fails with an IOException thrown by the interceptor, so
        // the page-2 request made next fails.
        com.lzy.okgo.OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("offline");
        }).build());
        try {
            rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            Backend.settled();
        } finally {
            // Restores the working client even if the load-more call throws, so later requests and
            // tests reach the backend.
            com.lzy.okgo.OkGo.getInstance().setOkHttpClient(online);
        }
        // Each poll asks for load-more again; reaching 12 rows shows that page 2 was requested
        // again after the failure.
        Backend.until(() -> {
            rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return column(rv, R.id.tv_title).size() == 12;
        });
    }

    /** No course yet: page 1 shows the empty view, and 学科 has no subjects to offer. */
    @Test
    public void emptyHistoryAndNoSubjects() {
        Backend.fresh();
        // The empty course list must be stored before login and before the activity is built, so
        // the first page request already sees it.
        Backend.put("scheduleCourses", "[]");
        Backend.loggedIn();
        history = Robolectric.buildActivity(HistoryKBActivity.class).setup().get();
        Backend.until(() -> history.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Backend.tap(history.findViewById(R.id.tv_xk));
        // With no courses there are no subjects, so tv_xk shows this toast instead of a dialog.
        Backend.until(() -> "获取学科数据中,请稍后重试!".equals(Backend.toast()));
    }
}
