// Stand-in for the Pangle (CSJ) ad SDK's ad manager, which can't be had.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Hands out ad loaders.
 */
public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in shows no ads from the network, so it needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
