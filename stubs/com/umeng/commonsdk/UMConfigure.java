// Stand-in for the Umeng common SDK's set-up, which can't be had.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Umeng set-up: the stand-in sends nothing anywhere, so there is nothing to set up.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /**
     * Umeng's init registers this app key and channel.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
