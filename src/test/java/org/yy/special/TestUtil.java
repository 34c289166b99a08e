/*
 * Holds one static ApiServer for the running test and a polling wait that drives Robolectric's
 * main looper while background network calls complete.
 */
package org.yy.special;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.yy.special.base.api.ApiRetrofit;

import example.api.ApiServer;

/**
 * Shared test plumbing: one stub server per test, and waiting for server answers on the main thread.
 */
public class TestUtil {
    public static ApiServer server;

    /**
     * Starts a fresh stub server and points the app's Retrofit at it.
     */
    public static ApiServer startServer() {
        // Stopping any previous server first keeps only one running, even if a prior tearDown did
        // not run.
        stopServer();
        server = new ApiServer();
        server.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // The cached instance is cleared so the next getInstance is built after api.base.url
        // points at this server.
        ApiRetrofit.mApiRetrofit = null;
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until the condition holds, failing after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the deadline and before idling, so a condition already
        // true returns at once.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs queued main-thread work, then sleeps 10 ms to give background
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
