// Stand-in for the request library's log (EasyHttp's EasyLog), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.je;

import android.util.Log;

/**
 * Logs under the tag "EasyHttp", only in debug mode (ye.k.l).
 */
public final class c {
    private static final String TAG = "EasyHttp";

    private c() {}

    public static void c(String message) {
        if (a.f().isDebug()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void d(String key, String value) {
        c(key + " = " + value);
    }

    /** Logs the caller's stack. */
    public static void b() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (int i = 1; i < stack.length; i++) {
            c("at " + stack[i]);
        }
    }
}
