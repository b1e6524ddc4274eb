// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx.model;

/** The app's answer to unlockFlowStart: how many episodes to unlock and how, or cancel. */
public final class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean noAd;
    public final String price;
    public final boolean cancel;
    public final DJXUnlockModeType modeType;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean noAd,
                              String price, boolean cancel, DJXUnlockModeType modeType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.noAd = noAd;
        this.price = price;
        this.cancel = cancel;
        this.modeType = modeType;
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean noAd,
                              String price, boolean cancel) {
        this(dramaId, lockSet, method, noAd, price, cancel, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
    }
}
