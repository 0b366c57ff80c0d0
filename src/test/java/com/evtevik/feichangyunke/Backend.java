/*
 * Shared test support. It starts BackendServer once per JVM on the port from the feichangyunke.api
 * property, calls its _stub control endpoints over plain HttpURLConnection, and resets app session
 * state between tests. Because the app's network replies are posted to the Robolectric main
 * looper, every wait here advances that looper in small steps while polling a condition. The view
 * helpers let tests act and read results the way a user would.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.server.BackendServer;

/** Test support: the stand-in backend (one per JVM, on a free loopback port) and waiting on the main looper. */
public final class Backend {
    private Backend() {
    }

    /** Starts the stand-in once per JVM on the port the build reserved (the app's base addresses point there). */
    public static synchronized String start() {
        // The base serves both as the source of the server port and as the prefix of every URL
        // built here, so it must end with a slash.
        String base = System.getProperty("feichangyunke.api");
        // The running flag is a system property, shared by the whole JVM, and synchronized keeps
        // two callers from starting the server twice.
        if (System.getProperty("feichangyunke.stub") == null) {
            try {
                BackendServer.start(java.net.URI.create(base).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("feichangyunke.stub", "running");
        }
        return base;
    }

    /** Calls one of the stand-in's controls (reset, sms, put, get) and returns its JSON reply. */
    public static String admin(String what, String query) {
        try {
            // Every call goes through start(), so admin works even before any test has called
            // fresh().
            HttpURLConnection c = (HttpURLConnection) new URL(start() + "_stub/" + what + "?" + query).openConnection();
            try (InputStream in = c.getInputStream()) {
                // Reads the whole body as UTF-8; an error status makes getInputStream throw, which
                // surfaces as IllegalStateException.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The OkGo client seen at the previous fresh(), kept so that its calls still in flight can be
     * cancelled.
     */
    private static okhttp3.OkHttpClient lastClient;

    /** Replaces a part of the stand-in's state with the given JSON. */
    public static void put(String key, String json) {
        // The JSON travels as a query parameter, so its quotes, braces and non-ASCII text are
        // URL-encoded.
        admin("put", "key=" + key + "&json=" + java.net.URLEncoder.encode(json, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Resets the stand-in's state and the app's session globals, as a fresh install has them. */
    public static void fresh() {
        // A reply to an earlier test's call must not reach this one (its token is gone: a 403 would log out).
        if (lastClient != null) lastClient.dispatcher().cancelAll();
        // Recorded for the next test's cancel.
        lastClient = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        start();
        admin("reset", "");
        // An empty token and ids "0" are the logged-out session values.
        MyApplication.TOKEN = "";
        MyApplication.IDS = "0";
    }

    /** Logs the seeded student in through the stand-in, and keeps the session as LoginActivity does. */
    public static void loggedIn() {
        String token;
        try {
            // Posts the seeded student's phone and password as a form, without going through
            // LoginActivity's UI.
            HttpURLConnection c = (HttpURLConnection) new URL(start() + "bsyx/api/loginByPhone").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write("phone=13800000001&password=123456".getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                // Pulls the token value out of the reply with a regex over the whole body.
                token = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        // The token is kept both in stored preferences and in the static globals, as LoginActivity
        // does.
        com.evtevik.feichangyunke.utils.FileUtil.saveString(c, "token", token);
        com.evtevik.feichangyunke.utils.FileUtil.saveString(c, "ids", "1");
        MyApplication.TOKEN = token;
        MyApplication.IDS = "1";
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on it), or fails after
     * 10 s; the looper's clock moves 50 ms a round, so timers run too.
     */
    public static void until(BooleanSupplier condition) {
        // The deadline is wall-clock, but looper time moves 50 ms per round; a 3-second countdown
        // therefore needs about 60 rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep gives OkHttp's background threads time to post their
                // replies to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits until no call of the app is in flight (each reply then reaches its screen as the looper runs). */
    public static void settled() {
        // Counts only the running calls of the current OkGo client.
        until(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Waits for the activity to start another of this app's screens, and returns that intent (system requests are passed over). */
    public static android.content.Intent started(android.app.Activity from) {
        until(() -> {
            android.content.Intent i = shadowOf(from).peekNextStartedActivity();
            // Intents with no component are system requests; they are consumed here so they cannot
            // hide the app's next screen, and later calls will not see them either.
            while (i != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        // Removes the intent that peek found, so the next call sees the one after it.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Clicks the first shown view under root whose text is the given one. */
    public static void click(android.view.View root, String text) {
        android.view.View v = find(root, text);
        // fail throws, so tap is never reached with null.
        if (v == null) fail("no view shows " + text);
        tap(v);
    }

    /** Clicks a view a finger can reach (shown, with a size) and lets the main looper run, as between two real taps (ButterKnife ignores a second click before that). */
    public static void tap(android.view.View v) {
        // Idling first lets pending layout and earlier posted work finish, so the visibility and
        // size checks see current values.
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) fail("can't be tapped (hidden or no size): " + v);
        v.performClick();
        // Runs any work the click posted before the test reads results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, plain or with its own view (as the utility library's toasts are). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Null when no toast has been shown in this test.
        if (t == null) return null;
        // A plain toast's text comes from the shadow; a toast with its own view has none, so the
        // texts of its TextViews are joined in view order.
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        texts(t.getView(), sb);
        return sb.toString();
    }

    /**
     * Appends the text of every TextView below v, depth first, with no separators, so several
     * labels read as one string.
     */
    static void texts(android.view.View v, StringBuilder out) {
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose whole text equals
     * the given string, or null if there is none; visibility is not checked.
     */
    public static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
