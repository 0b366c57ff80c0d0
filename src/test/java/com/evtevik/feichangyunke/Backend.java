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

    /** Runs the main looper until the condition holds (network replies arrive on it), or fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting");
    }
}
