/*
 * Shared steps for the order, pay and note tests: reaching the me tab, turning the intent an
 * activity started into a running activity, finding rows and views inside them, sending a drag
 * gesture, and reading the backend's JSON state through Backend.admin. Tests chain them, for
 * example meTab and then next to open 我的订单, and order afterwards to check pay_status. Problems
 * inside these helpers fail the calling test through JUnit's fail or assertEquals.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** Helpers of the order area's tests: the me tab, following started screens, rows, the stand-in's state. */
final class OrderFlow {
    private OrderFlow() {
    }

    /** The main screen with the me tab shown (the seeded student logged in). */
    static MainActivity meTab() {
        Backend.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(main.findViewById(R.id.rl_me));
        return main;
    }

    /** Waits for the next screen the activity starts, checks its class and runs it. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        // The class check catches a tap that opened the wrong screen before anything is built from
        // the intent.
        Intent i = Backend.started(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return follow(from, cls).get();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Gathers what Backend.texts writes for v into one string, used for contains checks over a
        // whole list.
        Backend.texts(v, sb);
        return sb.toString();
    }

    /** Waits until the list shows a row with the text, and returns it. */
    static View waitRow(RecyclerView rv, String text) {
        Backend.until(() -> StudyHelp.row(rv, text) != null);
        return StudyHelp.row(rv, text);
    }

    static View in(View row, int id) {
        View v = row.findViewById(id);
        // Fails with the missing id instead of returning null, so a wrong row layout shows up as a
        // clear message rather than a later NullPointerException.
        if (v == null) fail("row lacks view " + id);
        return v;
    }

    /** A finger drag over the view, from one height to another (down: refresh; up: load more). */
    static void drag(View v, float fromY, float toY) {
        // All events share the down time t; ten moves, 16 ms apart, step evenly from fromY to toY
        // at x = 50. For 100 to 700 each step is 60 px, and the up comes at t + 200.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** A list of the stand-in's state. */
    static JsonArray state(String key) {
        JsonElement e = new Gson().fromJson(Backend.admin("get", "key=" + key), JsonElement.class);
        // A missing or JSON-null key reads as an empty array, so order() then fails with "no
        // order" instead of throwing.
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    static JsonObject order(String id) {
        for (JsonElement e : state("orders")) {
            // Scans for order_id compared as a string; the first match is returned.
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        fail("no order " + id);
        // Never reached, because fail throws; Java still needs a return here.
        return null;
    }

    /** What the Alipay app would answer once the student paid the order: the test's own call. */
    static void alipayPaid(String orderId, String amount) {
        Map<String, String> paid = new HashMap<>();
        // setNextResult queues this map as the answer to the next PayTask call; the given order id
        // and amount are spliced into the result JSON.
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"out_trade_no\":\"" + orderId
                + "\",\"total_amount\":\"" + amount + "\"},\"sign_type\":\"RSA2\"}");
        paid.put("memo", "");
        com.alipay.sdk.app.PayTask.setNextResult(paid);
    }

    static boolean shown(View v) {
        // Walks up through the parents; any ancestor that isn't VISIBLE, INVISIBLE included, makes
        // the view count as not shown.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    static int count(ViewGroup rv) {
        // Counts adapter items, not laid-out children, so rows off screen are included; the view
        // must be a RecyclerView with an adapter set.
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }
}
