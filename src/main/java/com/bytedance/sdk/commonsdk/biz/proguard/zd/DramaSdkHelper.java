/*
 * Starts the drama SDK: init with the application first, then start, reporting only success or
 * failure to a Kotlin callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.zd;

import android.app.Application;

import com.bytedance.sdk.djx.DJXSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the drama SDK.
 */
public final class DramaSdkHelper {

    private DramaSdkHelper() {
    }

    public static final class Starter {

        private Starter() {
        }

        /** Inits and starts the drama SDK, then tells callback whether it started. */
        public static void start(Application application, Function1<? super Boolean, Unit> callback) {
            DJXSdk.init(application);
            // The SDK's message is dropped; only the flag reaches callback.
            DJXSdk.start((isSuccess, message) -> callback.invoke(isSuccess));
        }
    }
}
