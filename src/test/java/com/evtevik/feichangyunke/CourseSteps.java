/*
 * Shared steps for the course-area tests, all built on Backend's tap, started and until. They open
 * the study tab, follow a tap to the screen it starts, and wait for or look up views by their
 * exact visible text. They also find the showing dialog that holds a text and climb from a view to
 * its list row. Text lookups walk the view tree depth first and skip anything not VISIBLE.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evtevik.feichangyunke.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the course-area tests share: the study tab, following a started screen, dialogs, waiting for texts. */
final class CourseSteps {
    private CourseSteps() {
    }

    /** Logs in, opens the main screen and moves to the study tab (page 1). */
    static MainActivity studyTab() {
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(main.findViewById(R.id.rl_find));
        // Pops every intent already started during setup, so the next started intent read from
        // main is the one the test's own tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started before the test's own tap are passed over
        }
        return main;
    }

    /** The study tab's own views (the home tab has views of the same ids). */
    static View study(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evtevik.feichangyunke.ui.fragment.StudyFragment2) return f.getView();
        }
        throw new AssertionError("no study tab");
    }

    /** Taps a view, takes the screen it started (of the expected class) and runs it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, View tapped, Class<T> expected) {
        Backend.tap(tapped);
        Intent i = Backend.started(from);
        // Fails with both class names when the tap started some other screen, before that screen
        // is built.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return (T) Robolectric.buildActivity(expected, i).setup().get();
    }

    /** Waits until a view showing the text is on screen, and returns it. */
    static View shown(Activity a, String text) {
        // A one-element array carries the found view out of the lambda, which cannot assign a
        // local.
        View[] v = new View[1];
        Backend.until(() -> (v[0] = visible(a.getWindow().getDecorView(), text)) != null);
        return v[0];
    }

    static boolean showing(Activity a, String text) {
        return visible(a.getWindow().getDecorView(), text) != null;
    }

    /** The first view showing the text under root, hidden parts passed over. */
    static View visible(View v, String text) {
        // INVISIBLE and GONE views are skipped with their whole subtree, so text in a hidden panel
        // never counts.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly; a view holding more text is passed over.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = visible(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static boolean dialogOpen(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dialogs that were dismissed, hence the isShowing check.
            if (d.isShowing() && Backend.find(d.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    /** The content of the showing dialog that shows the text. */
    static View dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Backend.find(d.getWindow().getDecorView(), text) != null) return d.getWindow().getDecorView();
        }
        fail("no dialog shows " + text);
        // Unreachable, since fail throws; it only satisfies the return type.
        return null;
    }

    /** Waits for a row of a list in the activity, and taps it. */
    static void tapRow(Activity a, String text) {
        Backend.tap(row(shown(a, text)));
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View row(View v) {
        // Stops at the child of a RecyclerView; a view outside any RecyclerView climbs to the top
        // of its tree and that top view is returned.
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
