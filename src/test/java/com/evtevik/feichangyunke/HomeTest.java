/*
 * Checks the home tab of MainActivity: banner, quick-entry tile pages, course rows,
 * pull-to-refresh, the school spinner and the scan button. setUp builds the main screen on a fresh
 * logged-in Backend and keeps the HomeFragment's view. It then waits for the banner and tiles to
 * be bound and for MyApplication.PERIODID to read "2", and drains intents already started, so each
 * test sees only what its own taps start. tapBanner and tapTile turn a position or a label into a
 * tap on the view that handles it.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.started;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.fragment.HomeFragment;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.zxing.QRActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab: banner, quick-entry tiles, school switch, scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity main;
    View home;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If several fragments were HomeFragment, the last one found would win.
            if (f instanceof HomeFragment) home = f.getView();
        }
        // All three conditions come from asynchronous loads. The loop that follows pops started
        // intents one by one until none remain.
        until(() -> banner().getAdapter() != null && tiles().getAdapter() != null && "2".equals(MyApplication.PERIODID));
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    ViewPager banner() {
        // The banner's ViewPager is taken as the first child of the banner container.
        return (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.banner_guide_content)).getChildAt(0);
    }

    ViewPager tiles() {
        return home.findViewById(R.id.viewPagerJinGang);
    }

    /** Shows the banner page at the position and taps it. */
    void tapBanner(int i) {
        banner().setCurrentItem(i, false);
        // Idling the main looper lets the page change settle before child positions are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int c = 0; c < banner().getChildCount(); c++) {
            // Pages are laid side by side, so child index need not equal page position. The child
            // whose left edge equals the scroll offset is the page on screen.
            if (banner().getChildAt(c).getLeft() == banner().getScrollX()) {
                tap(banner().getChildAt(c));
                return;
            }
        }
        throw new AssertionError("no banner page " + i + " shown");
    }

    /** Taps the quick-entry tile showing the name (the row view of its grid). */
    void tapTile(String name) {
        // The label sits inside a grid row, so the walk climbs until the view's parent is the
        // RecyclerView and taps that row.
        View v = Backend.find(tiles(), name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    @Test
    public void homeLoadsBannerCoursesAndRefreshEnds() throws Exception {
        assertEquals(3, banner().getAdapter().getCount());
        assertEquals(3, tiles().getAdapter().getCount());
        View rows = home.findViewById(R.id.rvHomePageList);
        QuestionBankTest.tapText(rows, "初中英语阅读精讲");
        Intent course = started(main);
        assertEquals(SeriesClassDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course row starts the detail with ec_id 11001.
        assertEquals(11001, course.getIntExtra("ec_id", 0));
        View row = Backend.find(rows, "同步课程");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.tvShowMore));
        Intent more = started(main);
        assertEquals(SeriesClassActivity.class.getName(), more.getComponent().getClassName());
        // The extra is read untyped and turned into a string, so the assertion holds whatever type
        // typeId was stored as.
        assertEquals("11011", String.valueOf(more.getExtras().get("typeId")));
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The refresh listener is the private field mListener, read by reflection. Refreshing is
        // set first so that the wait below sees the flag cleared by the reload itself.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        until(() -> !swipe.isRefreshing());
        assertEquals(3, banner().getAdapter().getCount());
    }

    @Test
    public void bannerOpensPageOrCourse() {
        tapBanner(0);
        Intent web = started(main);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // Page 0 is a web banner; its URL ends with the session token and ids=1.
        assertTrue(web.getStringExtra("BUNDLE_KEY_URL").endsWith("banner-8001.html?token=" + MyApplication.TOKEN + "&ids=1"));
        assertEquals("春季学习计划", web.getStringExtra("BUNDLE_KEY_TITLE"));
        tapBanner(1);
        Intent course = started(main);
        assertEquals(SeriesClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(11001, course.getIntExtra("ec_id", 0));
        assertEquals(1, course.getIntExtra("type", 0));
        tapBanner(2);
        // Banner 2 starts nothing at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void quickEntryTilesOpenTheirScreens() {
        tapTile("名校题库");
        assertEquals(MXTKActivity.class.getName(), started(main).getComponent().getClassName());
        // "我的课表" is on tile page 1 and passes type "1". "班级任务" on page 2 starts nothing and
        // instead moves the main pager to item 1.
        tiles().setCurrentItem(1);
        tapTile("我的课表");
        Intent kb = started(main);
        assertEquals(MyKBActivity.class.getName(), kb.getComponent().getClassName());
        assertEquals("1", kb.getStringExtra("type"));
        tiles().setCurrentItem(2);
        tapTile("班级任务");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void switchSchoolShowsItsBanners() {
        androidx.appcompat.widget.AppCompatSpinner sp = home.findViewById(R.id.sp_school);
        until(() -> sp.getAdapter() != null);
        assertEquals(0, sp.getSelectedItemPosition());
        sp.setSelection(1);
        // Choosing the second school reloads the banners down to one. The new id and school name
        // are kept both in MyApplication.IDS and in stored preferences.
        until(() -> banner().getAdapter().getCount() == 1);
        assertEquals("2", MyApplication.IDS);
        assertEquals("2", FileUtil.getString(main, "ids"));
        assertEquals("云课第二中学", FileUtil.getString(main, "schoolname"));
        tapBanner(0);
        assertTrue(started(main).getStringExtra("BUNDLE_KEY_URL").contains("banner-8004.html?from=home&token="));
    }

    @Test
    public void scanOpensCapture() {
        tap(home.findViewById(R.id.ivScan));
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The capture screen is started for a result with request code 0xC0DE.
        assertEquals(0xC0DE, scan.requestCode);
    }
}
