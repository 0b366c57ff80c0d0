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

    /** Starts the stand-in once and points the app's base addresses at it. */
    public static synchronized String start() {
        String base = System.getProperty("feichangyunke.api");
        if (base == null) {
            try {
                base = "http://127.0.0.1:" + BackendServer.start(0).port() + "/";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("feichangyunke.api", base);
            System.setProperty("feichangyunke.special", base);
        }
        return base;
    }

    /** Calls one of the stand-in's controls (reset, sms, put, get) and returns its JSON reply. */
    public static String admin(String what, String query) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + "_stub/" + what + "?" + query).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Resets the stand-in's state and the app's session globals, as a fresh install has them. */
    public static void fresh() {
        start();
        admin("reset", "");
        MyApplication.TOKEN = "";
        MyApplication.IDS = "0";
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on it), or fails after
     * 10 s; the looper's clock moves 50 ms a round, so timers run too.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for the activity to start another of this app's screens, and returns that intent (system requests are passed over). */
    public static android.content.Intent started(android.app.Activity from) {
        until(() -> {
            android.content.Intent i = shadowOf(from).peekNextStartedActivity();
            while (i != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Clicks the first shown view under root whose text is the given one. */
    public static void click(android.view.View root, String text) {
        android.view.View v = find(root, text);
        if (v == null) fail("no view shows " + text);
        v.performClick();
    }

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
