/*
 * Starts the ad SDK in two steps: init with a config that sets only the app id, then start, whose
 * result goes to the caller's callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Ad SDK helpers.
 */
public final class AdSdkHelper {

    private AdSdkHelper() {
    }

    public static final class Starter {

        private Starter() {
        }

        /** Inits the ad SDK with appId and starts it; callback hears the result. */
        public static void start(String appId, Application application, TTAdSdk.Callback callback) {
            TTAdSdk.init(application, new TTAdConfig.Builder().appId(appId).build());
            TTAdSdk.start(callback);
        }
    }
}
