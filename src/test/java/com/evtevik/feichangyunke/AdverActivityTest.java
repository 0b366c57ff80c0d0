/*
 * Checks the advertisement screen, which takes its duration, video and link from the "ad" entry
 * written to the server before each test. With no stored token the countdown ends on the login
 * screen. With a token it ends on the school screen, and the link opens the in-app web page with
 * the ad's address and a fixed title.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.AdverActivity;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.SchoolActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdverActivityTest {
    Application app;

    @Before
    public void setUp() {
        Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        // A time of 3 makes the skip label count down from 3, so "(2)" appears about one
        // looper-second after loading.
        Backend.put("ad", "{\"promotional_video_url\":\"@base/files/ad.mp4\",\"time\":3,\"url\":\"http://127.0.0.1/ad.html\"}");
    }

    /** The ad counts down the stand-in's 3 seconds, then opens the login screen when no one is logged in. */
    @Test
    public void countdownEndsOnLogin() {
        AdverActivity ad = Robolectric.buildActivity(AdverActivity.class).setup().get();
        // This waits until the ad has loaded and the count is running; started() then keeps the
        // looper moving until the countdown's end opens the next screen.
        Backend.until(() -> ((TextView) ad.findViewById(R.id.tvSkip)).getText().toString().equals("(2)跳过"));
        assertEquals(LoginActivity.class.getName(), started(ad).getComponent().getClassName());
        // The ad screen closes itself once it has routed onward.
        assertTrue(ad.isFinishing());
    }

    /** Skip ends at the next tick; with a token the school screen follows; the link opens the ad page. */
    @Test
    public void skipLinkAndTokenRoute() {
        // A saved token is what switches the final route from login to the school screen.
        FileUtil.saveString(app, "token", "t");
        AdverActivity ad = Robolectric.buildActivity(AdverActivity.class).setup().get();
        // Any label ending in the skip text means the ad data has arrived and the link is live.
        Backend.until(() -> ((TextView) ad.findViewById(R.id.tvSkip)).getText().toString().endsWith("跳过"));
        Backend.tap(ad.findViewById(R.id.tvGoToReply));
        Intent web = started(ad);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/ad.html", web.getStringExtra(BaseWebActivity.BUNDLE_KEY_URL));
        assertEquals("广告详情", web.getStringExtra(BaseWebActivity.BUNDLE_KEY_TITLE));
        Backend.tap(ad.findViewById(R.id.tvSkip));
        // Skip takes effect at the next one-second tick, so looper time is advanced a little past
        // one second before reading the started screen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertEquals(SchoolActivity.class.getName(), started(ad).getComponent().getClassName());
    }
}
