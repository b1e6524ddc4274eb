/*
 * Optionally reverses the first and third entries of a ResultPoint array in place.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.qrcode;

import com.google.zxing.ResultPoint;

public final class ConditionalSwapper {

    private final boolean enabled;

    public ConditionalSwapper(boolean enabled) {
        this.enabled = enabled;
    }

    public void swapFirstAndThird(ResultPoint[] points) {
        // Does nothing when disabled, when the array is null or when it is shorter than 3.
        // Otherwise [A, B, C] becomes [C, B, A].
        if (!enabled || points == null || points.length < 3) return;
        ResultPoint temp = points[0];
        points[0] = points[2];
        points[2] = temp;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
