package com.bytedance.sdk.commonsdk.biz.proguard.log;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.sd.b;

/**
 * The app's debug log: writes only in debug builds.
 */
public final class Logger {

    private Logger() {}

    public static void log(String message) {
        if (b.g()) {
            Log.d("Logger", message);
        }
    }
}
