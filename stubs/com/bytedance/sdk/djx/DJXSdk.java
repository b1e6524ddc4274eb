// Stand-in for the drama SDK's (DJX) entry point, which can't be had.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The drama SDK: init, then start; the start reports back on the main thread.
 */
public final class DJXSdk {

    private static Context context;
    private static boolean started;

    private DJXSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Starts the SDK; fails when init was not called. */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Start succeeds whenever init was called, while the real SDK can also report a failed
            // start for other reasons, such as its config or the network.
            started = context != null;
            if (listener != null) {
                listener.onStartComplete(started, started ? "ok" : "init was not called");
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    /** Makes the SDK's widgets; the drama detail widget is a plain Fragment (core.DramaDetailFragment). */
    public static IDJXWidgetFactory factory() {
        return com.bytedance.sdk.djx.core.DramaDetailFragment::create;
    }
}
