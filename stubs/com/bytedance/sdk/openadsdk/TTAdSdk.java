// Stand-in for the Pangle (CSJ) ad SDK's entry point, which can't be had.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The ad SDK: init with a config, then start; the start reports back on the main thread.
 */
public final class TTAdSdk {

    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Starts the SDK; fails (code 4000) when init was not called or gave no app id. */
    public static void start(Callback callback) {
        boolean ok = config != null && config.appId != null && !config.appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = ok;
            if (callback == null) {
                return;
            }
            if (ok) {
                callback.success();
            } else {
                callback.fail(4000, "init was not called with an app id");
            }
        });
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
