// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx;

/** The app's verdict on a reward ad shown for an unlock. */
public final class DJXRewardAdResult {
    private final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public boolean isVerify() {
        return verify;
    }
}
