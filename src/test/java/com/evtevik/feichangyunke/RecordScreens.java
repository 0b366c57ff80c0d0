/*
 * Helpers shared by the report and record tests. They reach a screen from the study tab or from an
 * intent another screen started, count list rows and find a row by its text. They also read a
 * view's text while skipping list rows that reuse its id, and drive a dialog, a swipe or a
 * returned result. Rows are found through Backend.find and climbed up to the RecyclerView's direct
 * child. No helper keeps state between calls.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.fragment.StudyFragment2;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test support for the study-record screens (mistake book, reports, exams, growth records). */
final class RecordScreens {
    private RecordScreens() {
    }

    /** Starts the app's main screen, opens the 学习 tab, taps one of its entries and returns the screen it opens. */
    static <T extends Activity> T fromStudyTab(int entry, Class<T> screen) {
        // setup() takes the main screen through create, start and resume, so its tabs exist before
        // rl_find is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(main.findViewById(R.id.rl_find));
        View study = null;
        // If several StudyFragment2 instances are attached, the last one wins; if none is, study
        // stays null and the next tap throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyFragment2) study = f.getView();
        }
        Backend.tap(study.findViewById(entry));
        return open(screen, Backend.started(main));
    }

    /** Builds the screen another one started, with that intent. */
    static <T extends Activity> T open(Class<T> screen, Intent started) {
        // Checks the class first, so a wrong route fails with the two class names rather than a
        // later cast; the same intent is passed on, so the new screen sees its extras.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Rows of a list (an LRecyclerView's header and footer rows left out). */
    static int rows(RecyclerView rv) {
        int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        // Example: an LRecyclerView whose adapter reports 5 items has 3 data rows.
        return rv instanceof com.github.jdsjlzx.recyclerview.LRecyclerView ? n - 2 : n;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View root, String text) {
        View v = Backend.find(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        Backend.tap(v);
    }

    /** The text of a view under root, outside the lists in it (their rows may reuse the id). */
    static String text(View root, int id) {
        return ((TextView) own(root, id)).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first view with the id. A view is checked
     * for the id before the RecyclerView test, so a list can match by its own id but is never
     * searched into.
     */
    static View own(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof RecyclerView || !(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = own(((android.view.ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    /** The row of a list that shows the text. */
    static View row(View root, String text) {
        // Unlike tapRow, a text that is not found ends here in a NullPointerException, not an
        // AssertionError.
        View v = Backend.find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View dialog() {
        // Throws a NullPointerException if no dialog has been shown since the last reset.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** A quick finger swipe from right to left over the screen. */
    static void flingLeft(Activity a) {
        // A second apart, as two real swipes are: the gesture detector's timers from the last one have run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and an x, all at y 400 and 20 ms apart: the finger goes from 450
        // to 50, which is 400 px left in 60 ms.
        int[][] xs = {{MotionEvent.ACTION_DOWN, 450}, {MotionEvent.ACTION_MOVE, 350}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 50}};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20L, xs[i][0], xs[i][1], 400, 0);
            a.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands a screen's result back to the screen that started it. */
    static void result(Activity from, Intent started, Activity child) {
        // The started intent lets receiveResult match the parent's request, so its
        // onActivityResult gets the child's code and data.
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
