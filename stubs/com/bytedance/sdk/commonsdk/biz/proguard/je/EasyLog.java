// Stand-in for the request library's log (EasyHttp's EasyLog), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.je;

import android.util.Log;

/**
 * Logs under the tag "EasyHttp", only in debug mode (RequestSetup.setLogEnabled).
 */
public final class EasyLog {
    private static final String TAG = "EasyHttp";

    private EasyLog() {}

    public static void print(String message) {
        if (EasyConfig.getInstance().isDebug()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void print(String key, String value) {
        print(key + " = " + value);
    }

    /** Logs the caller's stack. */
    public static void printStack() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (int i = 1; i < stack.length; i++) {
            print("at " + stack[i]);
        }
    }
}
