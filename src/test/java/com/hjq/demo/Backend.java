package com.hjq.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.server.BackendServer;
import stub.server.State;

/**
 * The backend stand-in, started and set as the app's host before a test class ({@code @ClassRule})
 * or before each test ({@code @Rule}), stopped after, and asked directly; and the waiting for the
 * app's answers, which OkHttp delivers from its own threads.
 */
public final class Backend extends ExternalResource {

    /**
     * Set in before() only, so url(), state(), stop() and post() throw NullPointerException if
     * they run before the rule has started.
     */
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

    /**
     * Posts a form to addons/dramathree/{@code path} as the user of {@code token} (null: the guest)
     * and returns the answer: code, msg, data.
     */
    public JsonObject post(String token, String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // form holds name and value pairs in order, and an odd length throws
        // ArrayIndexOutOfBoundsException on the last name; for example ("video_id", "4", "ji",
        // "5") adds video_id=4 and ji=5.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The path is appended to url() with no separator of its own.
        Request.Builder request = new Request.Builder().url(url() + "addons/dramathree/" + path).post(body.build());
        if (token != null) {
            request.header("token", token);
        }
        // The call runs synchronously on the calling thread, not through the main looper, and the
        // response is closed after its body has been parsed as a JSON object.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        // A zero tick runs only the tasks already due, without moving the looper's clock.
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
                // Idling before each check lets callbacks posted since the last round run first;
                // with a tick of one second, each round moves the looper's clock one second
                // forward.
                shadowOf(Looper.getMainLooper()).idleFor(tick);
                T result = value.call();
                if (result != null && !Boolean.FALSE.equals(result)) {
                    return result;
                }
                // The deadline is checked only after a failed check, so the condition is always
                // evaluated at least once, and wall-clock time, not the looper's clock, decides
                // the timeout.
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                // The pause gives OkHttp's threads time to post their answers to the main looper.
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
