/*
 * Covers the school screen after login, MainActivity's bottom tabs and pager, the me tab, logout
 * on a stale token, and exit on a double back press. startedFrom drains every Intent MainActivity
 * has started after idling the main looper. Called before an action it clears earlier starts, and
 * called after it lists only the starts that action caused. Tests that need a session call
 * Backend.loggedIn themselves, because staleTokenLogsOutOnce plants its own token instead.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.SchoolActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The school screen, the main tabs, the me tab, forced logout and double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;

    @Before
    public void setUp() {
        Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** All screens MainActivity started since the last call, by class name (system requests left out). */
    static List<String> startedFrom(MainActivity main) {
        // Idling first runs posted work, so starts queued on the main thread are counted too.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(main).getNextStartedActivity()) != null) {
            // Intents with no component, which are implicit system requests, are dropped, but they
            // are still taken off the queue.
            if (i.getComponent() != null) out.add(i.getComponent().getClassName());
        }
        return out;
    }

    @Test
    public void schoolScreenAfterLoginStoresThemeThenMain() {
        Backend.loggedIn();
        // The school name is stored beforehand, as login does; the school screen shows it, starts
        // main and saves theme_color.
        FileUtil.saveString(app, "schoolname", "云课实验学校");
        Intent in = new Intent(app, SchoolActivity.class).putExtra("isLogin", true);
        SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class, in).setup().get();
        assertEquals("云课实验学校", ((TextView) school.findViewById(R.id.tv_school)).getText().toString());
        assertEquals(MainActivity.class.getName(), Backend.started(school).getComponent().getClassName());
        assertEquals("3F7FE0", FileUtil.getString(app, "theme_color"));
    }

    @Test
    public void tabsSwitchPagesAndDiscoverOpensRecommendations() {
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = main.findViewById(R.id.vp);
        tap(main.findViewById(R.id.rl_find));
        // rl_find maps to page 1, rl_me to page 3 and rl_home to page 0.
        assertEquals(1, vp.getCurrentItem());
        tap(main.findViewById(R.id.rl_me));
        assertEquals(3, vp.getCurrentItem());
        tap(main.findViewById(R.id.rl_home));
        assertEquals(0, vp.getCurrentItem());
        // Drains earlier starts so that the next getNextStartedActivity is the one rl_xx causes.
        startedFrom(main);
        // rl_xx starts WeiNiTuijianActivity with type "0" and leaves the pager on page 0.
        tap(main.findViewById(R.id.rl_xx));
        Intent rec = shadowOf(main).getNextStartedActivity();
        assertEquals(WeiNiTuijianActivity.class.getName(), rec.getComponent().getClassName());
        assertEquals("0", rec.getStringExtra("type"));
        assertEquals(0, vp.getCurrentItem());
        // Event code 103 on the default EventBus must switch the pager to page 1; the looper is
        // idled so any main-thread delivery runs before the check.
        EventBus.getDefault().post(new EventCenter<>(103, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, vp.getCurrentItem());
    }

    /** After 发现, a swipe onto page 2 opens the recommendations once and returns to the last tab. */
    @Test
    public void swipeOntoDiscoverAfterTappingIt() {
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = main.findViewById(R.id.vp);
        tap(main.findViewById(R.id.rl_find));
        tap(main.findViewById(R.id.rl_xx));
        startedFrom(main);
        // After tapping 发现 the pager is on 1; a swipe to 2 must start the recommendations exactly
        // once and return the pager to 1.
        vp.setCurrentItem(2);
        List<String> after = startedFrom(main);
        assertEquals(1, after.size());
        assertEquals(WeiNiTuijianActivity.class.getName(), after.get(0));
        assertEquals(1, vp.getCurrentItem());
    }

    /** A token the backend did not issue: one login screen, session cleared. */
    @Test
    public void staleTokenLogsOutOnce() {
        // The token is planted both in storage and in memory without loggedIn, so the backend did
        // not issue it.
        FileUtil.saveString(app, "token", "stale");
        MyApplication.TOKEN = "stale";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(main::isFinishing);
        // Twenty idles of 50 ms advance one second of looper time, so a second rejected request in
        // that time would show as a second login start.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        List<String> screens = startedFrom(main);
        // Exactly one LoginActivity start is allowed, however many requests fail.
        assertEquals(1, screens.stream().filter(LoginActivity.class.getName()::equals).count());
        assertEquals("", FileUtil.getString(app, "token"));
        assertEquals("亲,登录失效请重新登录", Backend.toast());
    }

    @Test
    public void doubleBackExits() {
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No time passes between the two presses: the first only shows the toast, and the second
        // finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", Backend.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The me tab shows the seeded student; its header opens the profile; 退出登录 ends the session. */
    @Test
    public void meTabShowsStudentAndLogsOut() {
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rl_me));
        // The profile loads asynchronously, so the name is polled; the nickname and student number
        // only need to contain the seeded values.
        until(() -> "李小明".equals(((TextView) main.findViewById(R.id.rl_person_info).findViewById(R.id.tv_name)).getText().toString()));
        assertTrue(((TextView) main.findViewById(R.id.rl_person_info).findViewById(R.id.tv_nickname)).getText().toString().contains("小明"));
        assertTrue(((TextView) main.findViewById(R.id.rl_person_info).findViewById(R.id.tv_no)).getText().toString().contains("20230101"));
        startedFrom(main);
        tap(main.findViewById(R.id.rl_person_info));
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("小明", info.getStringExtra("nickname"));
        // Logout must start login and clear both the stored token and MyApplication.TOKEN.
        tap(main.findViewById(R.id.tv_logout));
        assertTrue(startedFrom(main).contains(LoginActivity.class.getName()));
        assertEquals("", FileUtil.getString(app, "token"));
        assertEquals("", MyApplication.TOKEN);
    }
}
