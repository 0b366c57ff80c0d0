/*
 * Robolectric tests of the launcher screen's start-up paths against a fresh Backend. They cover
 * the consent dialog, the permission request and its result, the version check's update dialog and
 * the stored-token route. Every path that goes on ends by starting AdverActivity. Flags such as
 * is_read_xy are written through FileUtil before the screen is built, to skip steps a test does
 * not cover. Permission results are fed straight into onRequestPermissionsResult.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.click;
import static com.evtevik.feichangyunke.Backend.started;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.evtevik.feichangyunke.ui.activity.AdverActivity;
import com.evtevik.feichangyunke.ui.activity.SplashActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Order matches the result arrays below: index 0 is storage, so {-1, 0, 0, 0} denies only
     * storage, -1 and 0 being PackageManager's denied and granted.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION};
    Application app;

    @Before
    public void setUp() {
        Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * ShadowDialog keeps the latest dialog across screens, which is why updateDialogTypes resets
     * it before building each new splash.
     */
    Dialog dialogShown() {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The launcher's first run: consent, permissions, version check, then the ad screen. */
    @Test
    public void firstRunConsentPermissionsVersionThenAdScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(dialogShown().getWindow().getDecorView(), "同意");
        assertTrue(FileUtil.getBoolean(app, "is_read_xy"));
        // The same request code is fed back next, so the screen takes the result as the answer to
        // its own request.
        assertEquals(257, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(257, PERMISSIONS, new int[]{0, 0, 0, 0});
        assertEquals(AdverActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentCancelClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(dialogShown().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        assertTrue(!FileUtil.getBoolean(app, "is_read_xy"));
    }

    @Test
    public void storageDeniedWarnsAndGoesOn() {
        // Consent is already stored, so no dialog has to be answered before the result is fed.
        FileUtil.saveBoolean(app, "is_read_xy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(257, PERMISSIONS, new int[]{-1, 0, 0, 0});
        assertEquals("存储权限被禁止,部分功能将无法使用！", Backend.toast());
        assertEquals(AdverActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    /** A newer version: type 2 offers 确认 (browser) and 取消 (go on); type 1 only 确认. */
    @Test
    public void updateDialogTypes() {
        FileUtil.saveBoolean(app, "is_read_xy", true);
        // With all four granted up front, the test has only the version dialog to answer.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Backend answers the version call with this body; type 2 shows both 确认 and 取消.
        Backend.put("version", "{\"version\":\"9\",\"url\":\"http://127.0.0.1/app.apk\",\"content\":\"新版本\",\"type\":2}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = dialogShown();
        click(d.getWindow().getDecorView(), "确认");
        // The browser intent is checked by its action and data.
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/app.apk", browser.getDataString());
        // Cleared so dialogShown waits for the next splash's dialog, not the one already shown.
        ShadowDialog.reset();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(dialogShown().getWindow().getDecorView(), "取消");
        assertEquals(AdverActivity.class.getName(), started(later).getComponent().getClassName());

        Backend.put("version", "{\"version\":\"9\",\"url\":\"u\",\"content\":\"必须升级\",\"type\":1}");
        ShadowDialog.reset();
        SplashActivity blocked = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d1 = dialogShown();
        assertNull(Backend.find(d1.getWindow().getDecorView(), "取消"));
        assertTrue(Backend.find(d1.getWindow().getDecorView(), "确认") != null);
    }

    /** With a stored token the theme call runs first and its colour is kept for the next start. */
    @Test
    public void tokenRouteStoresTheTheme() {
        FileUtil.saveBoolean(app, "is_read_xy", true);
        FileUtil.saveString(app, "token", "old-token");
        FileUtil.saveString(app, "ids", "1");
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(AdverActivity.class.getName(), started(splash).getComponent().getClassName());
        assertEquals("3F7FE0", FileUtil.getString(app, "theme_color"));
        // On this route, the stored token is also copied into the static MyApplication.TOKEN.
        assertEquals("old-token", MyApplication.TOKEN);
    }
}
