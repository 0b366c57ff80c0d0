/*
 * Every step acts on the main looper and idles it afterwards, so callers see the result at once.
 * tile() chains them: it pages the home tile pager until the named tile is on screen, taps it, and
 * picks out the intent of the wanted type. fromTile() then builds that screen. next() and nextOf()
 * differ only in whether other started screens may come first.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Steps the shop tests share: rows of lists, popup menus, load-more, the next screen. */
final class ShopSteps {
    private ShopSteps() {
    }

    /** Taps the list row (the RecyclerView child) that shows the text, under root. */
    static void tapRow(View root, String text) {
        View v = Backend.find(root, text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        Backend.tap(v);
    }

    /** Taps the row showing text in the popup menu that is open now. */
    static void pick(String text) {
        // Idles first, so work queued by the previous tap runs before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        tapRow(p.getContentView(), text);
    }

    /** Texts of the given view id in every row of the list, scrolling each into view. */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling binds its holder;
            // findViewHolderForAdapterPosition returns null for a position that isn't bound.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            out.add(((android.widget.TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        // Back to the top, so callers that use getChildAt afterwards see the first rows again.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /** Scrolls the list to its end and drags upwards, as a finger asking for more. */
    static void dragUp(View refresh, RecyclerView rv) {
        // Starts from the last row, then drags on the refresh layout from y 300 to 200: 100 px
        // upwards in 20 ms.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's main screen: turns the home tab's tile pager to the tile with the name, taps it; the screen it asks for. */
    static Intent tile(String name, Class<? extends Activity> type) {
        com.evtevik.feichangyunke.ui.activity.MainActivity main = Robolectric.buildActivity(com.evtevik.feichangyunke.ui.activity.MainActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager tiles = main.findViewById(R.id.viewPagerJinGang);
        Backend.until(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() > 0);
        for (int i = 0; ; i++) {
            // The loop ends only when the tile's page is found, or when this check fails once i
            // runs past the last page.
            org.junit.Assert.assertTrue("no tile " + name, i < tiles.getAdapter().getCount());
            // No smooth scroll, and an idle afterwards, so scrollX already sits at page i when it
            // is compared.
            tiles.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            View page = Backend.find(tiles, name);
            while (page != null && page.getParent() != tiles) page = (View) page.getParent();
            if (page != null && page.getLeft() == tiles.getScrollX()) break;
        }
        tapRow(tiles, name);
        Intent i;
        // Screens that main started before the tap are passed over until one of the wanted type
        // comes up.
        do {
            i = Backend.started(main);
        } while (!i.getComponent().getClassName().equals(type.getName()));
        return i;
    }

    static <T extends Activity> T fromTile(String name, Class<T> type) {
        return Robolectric.buildActivity(type, tile(name, type)).setup().get();
    }

    /** Builds and starts the first screen of that type the activity asks for (others it starts are passed over). */
    static <T extends Activity> T nextOf(Activity from, Class<T> type) {
        Intent i;
        do {
            i = Backend.started(from);
        } while (!i.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Builds and starts the screen the activity asked for next. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Unlike nextOf, nothing is passed over: the very next started screen must be of the type.
        Intent i = Backend.started(from);
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }
}
