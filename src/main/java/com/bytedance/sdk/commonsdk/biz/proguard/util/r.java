package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;

/**
 * The app's debug log: {@code r.a.b(tag, message)} logs only in debug mode.
 */
public final class r {
    public static final r a = new r();

    private r() {}

    public void b(String tag, String message) {
        if (AppConfig.isDebug()) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
