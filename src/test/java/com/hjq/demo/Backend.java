package com.hjq.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.BackendServer;
import stub.server.State;

/**
 * The backend stand-in, started and set as the app's host before a test class ({@code @ClassRule})
 * or before each test ({@code @Rule}), stopped after; and the waiting for the app's answers, which
 * OkHttp delivers from its own threads.
 */
public final class Backend extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() {
        server = BackendServer.start(0);
        System.setProperty("app.host", server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String url() {
        return server.url();
    }

    public State state() {
        return server.state();
    }

    /** Stops the server before the test ends (the app without its server). */
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        await(Duration.ZERO, condition);
    }

    /**
     * Runs the main looper, its clock moved on by {@code tick} each round, until {@code value} gives
     * something other than null or false, and returns that; fails after 10 s.
     */
    public static <T> T await(Duration tick, Callable<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(tick);
                T result = value.call();
                if (result != null && !Boolean.FALSE.equals(result)) {
                    return result;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
