// Stand-in for zxing's BitMatrix as QRCodeWriter returns it, under its renamed name.
package com.bytedance.sdk.commonsdk.biz.proguard.matrix;

public class EncodedMatrix extends BitMatrix {
    public EncodedMatrix(com.google.zxing.common.BitMatrix bits) {
        super(bits);
    }
}
