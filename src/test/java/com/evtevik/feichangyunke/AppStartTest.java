/*
 * Starts whatever activity the manifest marks as the launcher, against a freshly reset backend,
 * and waits for it to show a dialog. It then prints every visible text on the screen and in the
 * dialog, checks that the launcher is the splash activity, and renders both into a PNG under
 * target/screenshots. Native graphics mode is needed for draw() to produce real pixels.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the launcher activity from the manifest, against the stand-in backend; prints its texts and writes a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherActivityStartsAndAsksForConsent() throws Exception {
        // Starts and resets the server directly instead of calling fresh(), so the app's session
        // globals are left as the application itself set them.
        Backend.start();
        Backend.admin("reset", "");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager exercises the manifest rather than a
        // class named in the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // The consent dialog appears after setup, so the looper runs until it is showing.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        collect(dialog.getWindow().getDecorView(), texts);
        System.out.println("Screen " + cls.getSimpleName() + " shows:" + texts);
        // Strips the package name and its dot, so the check depends only on the class's path
        // inside the package.
        assertEquals("ui.activity.SplashActivity", cls.getName().substring(app.getPackageName().length() + 1));
        screenshot(activity.getWindow().getDecorView(), dialog.getWindow().getDecorView(), new File("target/screenshots/start.png"));
    }

    static void collect(View v, StringBuilder out) {
        // A hidden view is skipped with all its children, so only text a user could see is
        // collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("\n  ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static void screenshot(View screen, View over, File file) throws Exception {
        // Uses the screen's laid-out size; a zero width or height would make createBitmap throw.
        Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        screen.draw(c);
        if (over != null) {
            // Centres the dialog by shifting the canvas by half the size difference; for example,
            // a 1080×1920 screen and a 900×600 dialog put it at (90, 660).
            c.translate((screen.getWidth() - over.getWidth()) / 2f, (screen.getHeight() - over.getHeight()) / 2f);
            over.draw(c);
        }
        // FileOutputStream does not create parent folders, so they are made first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
