/*
 * Static helpers for the study-area Robolectric tests. studyTab starts from a reset backend; open
 * and build turn the Intent a tap started into a real, set-up activity of the class that Intent
 * names. row, in and column read only the RecyclerView children that are attached, so rows
 * scrolled out of view are never found. The dialog helpers act on ShadowDialog's latest dialog.
 */
package com.evtevik.feichangyunke;


import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Study-area test support: reaching the study tab, opening started screens, rows and dialogs. */
final class StudyHelp {
    private StudyHelp() {
    }

    /** Logs in and shows the study tab of a fresh main screen. */
    static MainActivity studyTab() {
        Backend.fresh();
        return CourseSteps.studyTab();
    }

    /** Taps a view of `from` and builds the screen it starts (its own extras). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View tapped) {
        Backend.tap(tapped);
        return build(Backend.started(from));
    }

    /**
     * Resolves the class from the Intent's component by reflection and runs the full Robolectric
     * lifecycle with that same Intent, so the screen gets its starter's extras. An Intent without
     * a component throws NullPointerException, and an unknown class name becomes
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T build(Intent i) {
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown row of a list whose texts include `text`, or null. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (Backend.find(c, text) != null) return c;
        }
        return null;
    }

    /** The row's child of that id. */
    static <V extends View> V in(RecyclerView rv, String text, int id) {
        // row runs twice: the first call only feeds the Backend.until condition, and the second
        // fetches the row. If the row is still absent, findViewById on null throws
        // NullPointerException.
        Backend.until(() -> row(rv, text) != null);
        return row(rv, text).findViewById(id);
    }

    /** Texts of a view's id in every shown row. */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            // Rows lacking the id, or whose view there is not a TextView, are skipped, so the list
            // can be shorter than the number of shown rows.
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Clicks the shown text in the latest dialog. */
    static void dialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = Backend.find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        Backend.tap(v);
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && Backend.find(d.getWindow().getDecorView(), text) != null;
    }

    static boolean shown(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    static int count(RecyclerView rv) {
        // Counts adapter items rather than attached children, so rows not laid out count too; a
        // list with no adapter yet gives 0.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

}
