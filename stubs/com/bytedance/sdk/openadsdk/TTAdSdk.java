// Stand-in for the Pangle (CSJ) ad SDK's entry point, which can't be had.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * The ad SDK: init with a config, then start; the start reports back on the main thread. Without a
 * network the start fails, as does a splash ad load.
 */
public final class TTAdSdk {

    private static TTAdConfig config;
    private static Context context;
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
        TTAdSdk.context = context.getApplicationContext();
    }

    /** Starts the SDK; fails when init was not called or gave no app id (4000), or offline (4001). */
    public static void start(Callback callback) {
        boolean configured = config != null && config.appId != null && !config.appId.isEmpty();
        boolean ok = configured && online(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = ok;
            if (callback == null) {
                return;
            }
            if (ok) {
                callback.success();
            } else {
                callback.fail(configured ? 4001 : 4000, configured ? "no network" : "init was not called with an app id");
            }
        });
    }

    static boolean online(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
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
