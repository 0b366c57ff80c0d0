/*
 * Tests the message centre opened from home 更多, and MsgListActivity for each msgType. The helpers
 * find a view by its text in an activity's or a dialog's decor view, climb to the RecyclerView row
 * that holds it, and count a list's message rows. list() opens one type's list and waits until
 * messages load. setUp resets the backend, logs in and clears BaseAppManager's instance;
 * tapsPerType clears it again before each main screen it builds.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.AccountSecurityTest.open;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgListActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

/** The message centre (home 更多) and the message lists: counts, paging, taps per type, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
        BaseAppManager.getInstance().clear();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The list row (a RecyclerView child) that shows the text. */
    static View row(Activity a, String text) {
        View v = Backend.find(root(a), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static int rows(Activity a) {
        // The adapter count is two more than the messages, so two are taken off; a list with no
        // messages gives 0, which list() waits past.
        return ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount() - 2;
    }

    static MsgListActivity list(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class).putExtra("msgType", type);
        MsgListActivity a = Robolectric.buildActivity(MsgListActivity.class, i).setup().get();
        until(() -> rows(a) > 0);
        return a;
    }

    @Test
    public void centreShowsCountsAndOpensList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_msg_more));
        MsgCenterActivity c = open(MsgCenterActivity.class, Backend.started(main));
        // Waits for the newest course message to show before the badges in each row are read.
        until(() -> Backend.find(root(c), "《数学第12课》即将开始") != null);
        View course = row(c, "课程消息");
        assertNotNull(Backend.find(course, "12"));
        // Expected date: 1765000000 + 11 × 86400 = 1765950400 seconds, times 1000 for
        // milliseconds, formatted as yyyy-MM-dd in the default time zone.
        assertNotNull(Backend.find(course, new SimpleDateFormat("yyyy-MM-dd").format((1765000000L + 11 * 86400) * 1000)));
        assertNotNull(Backend.find(row(c, "错题本消息"), "2"));
        assertNotNull(Backend.find(row(c, "练习消息"), "语文作业已布置"));
        tap(row(c, "其它消息"));
        Intent i = Backend.started(c);
        assertEquals(MsgListActivity.class.getName(), i.getComponent().getClassName());
        // 其它消息 opens the list with msgType "4".
        assertEquals("4", i.getStringExtra("msgType"));
    }

    /** Ten a page, the rest on load-more; 取消 keeps a message (still there after the refresh); a deleted one stays gone. */
    @Test
    public void pagesAndDeleteOne() {
        MsgListActivity a = list("3");
        assertEquals("课程消息", ((android.widget.TextView) a.findViewById(R.id.topbar_title)).getText().toString());
        // The first page shows 10 of the 12 course messages; scrolling to the last item loads the
        // other 2.
        assertEquals(10, rows(a));
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        until(() -> rows(a) == 12);
        // Scrolls back to the top and idles so the 11th message is laid out; row() asserts that it
        // is found.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tap(Backend.find(row(a, "《数学第11课》即将开始"), "删除"));
        // 取消 must close the dialog; Backend.settled lets pending work finish, so a delete sent in
        // error would show as 11 rows.
        Backend.click(root(ShadowDialog.getLatestDialog()), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Backend.settled();
        assertEquals(12, rows(a));
        tap(Backend.find(row(a, "《数学第12课》即将开始"), "删除"));
        // 确认 removes the row at once (11 rows). The refresh then reloads the first page (10 rows),
        // where 第12课 must stay gone and 第11课 remain, proving the delete reached the backend.
        Backend.click(root(ShadowDialog.getLatestDialog()), "确认");
        until(() -> rows(a) == 11);
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) rv).refresh();
        until(() -> rows(a) == 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Backend.find(root(a), "《数学第12课》即将开始"));
        assertNotNull(Backend.find(root(a), "《数学第11课》即将开始"));
    }

    /**
     * The same decor-view lookup, for dialogs, as the two confirm taps use.
     */
    static View root(android.app.Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** 1 mistakes screen; 2 and 3 back to the main screen's study page; 4 the detail page; 5 nothing. */
    @Test
    public void tapsPerType() {
        MsgListActivity wrong = list("1");
        // Type 1 opens the mistakes screen.
        tap(row(wrong, "你有2道错题待订正"));
        assertEquals(WrongTopicActivity.class.getName(), Backend.started(wrong).getComponent().getClassName());

        // For types 2 and 3 a fresh main screen is first put on the me tab, page 3. Tapping the
        // message must then finish the list, keep main open and move its pager to page 1.
        for (String type : new String[]{"2", "3"}) {
            BaseAppManager.getInstance().clear();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tap(main.findViewById(R.id.rl_me));
            MsgListActivity l = list(type);
            tap(row(l, type.equals("2") ? "语文作业已布置" : "《数学第12课》即将开始"));
            assertTrue(l.isFinishing());
            assertFalse(main.isFinishing());
            assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        }

        MsgListActivity other = list("4");
        tap(row(other, "周六家长会通知"));
        Intent web = Backend.started(other);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("详情", web.getStringExtra("BUNDLE_KEY_TITLE"));
        String url = web.getStringExtra("BUNDLE_KEY_URL");
        // The detail URL must end with the page path, the token, the message id 7216 and ids=1.
        assertTrue(url, url.endsWith("bsyx/statics/html/xxxq.html?token=" + MyApplication.TOKEN + "&msgId=7216&ids=1"));

        MsgListActivity review = list("5");
        assertEquals("审核消息", ((android.widget.TextView) review.findViewById(R.id.topbar_title)).getText().toString());
        tap(row(review, "你的成长记录已通过审核"));
        // A type 5 tap starts nothing and leaves the list open.
        assertNull(shadowOf(review).getNextStartedActivity());
        assertFalse(review.isFinishing());
    }
}
