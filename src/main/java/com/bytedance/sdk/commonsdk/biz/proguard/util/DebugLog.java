/*
 * Logs through one shared instance and checks AppConfig.isDebug on every call, so a change to the
 * property takes effect at once; a null message logs as "null".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;

/**
 * The app's debug log: {@code DebugLog.INSTANCE.log(tag, message)} logs only in debug mode.
 */
public final class DebugLog {
    public static final DebugLog INSTANCE = new DebugLog();

    private DebugLog() {}

    public void log(String tag, String message) {
        if (AppConfig.isDebug()) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
