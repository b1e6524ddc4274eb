// Stand-in for zxing's ResultPoint under its renamed name: a point found in a scanned image.
package com.bytedance.sdk.commonsdk.biz.proguard.barcode;

public class ResultPoint {
    private final float x;
    private final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }
}
