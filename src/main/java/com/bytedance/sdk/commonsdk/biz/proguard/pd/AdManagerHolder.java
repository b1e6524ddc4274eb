/*
 * Gives the ad SDK's manager; it keeps no reference itself, so every call asks TTAdSdk again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.pd;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holder of the ad SDK's manager.
 */
public final class AdManagerHolder {

    private AdManagerHolder() {
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
