/*
 * Starts the analytics SDK from the application with a given key and channel, as a phone device.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bf;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng set-up.
 */
public final class UmengClient {

    private UmengClient() {
    }

    /** Inits the Umeng SDKs with the app key and the channel. */
    public static void init(Application application, String appKey, String channel) {
        // Application, key and channel go straight through, with no null check here.
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
