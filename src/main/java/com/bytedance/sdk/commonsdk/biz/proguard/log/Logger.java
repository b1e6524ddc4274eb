/*
 * Writes debug messages under the tag "App" on every call, with no debug-mode check.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.log;

import android.util.Log;

/**
 * Debug log of the app.
 */
public final class Logger {

    private static final String TAG = "App";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
