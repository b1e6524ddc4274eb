// Stand-in for zxing's BitMatrix under its renamed name: wraps com.google.zxing.common.BitMatrix.
package com.bytedance.sdk.commonsdk.biz.proguard.matrix;

public class BitMatrix {
    private final com.google.zxing.common.BitMatrix bits;

    public BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
    }

    public int getWidth() {
        return bits.getWidth();
    }

    public int getHeight() {
        return bits.getHeight();
    }

    /** True for a dark module. */
    public boolean get(int x, int y) {
        return bits.get(x, y);
    }
}
