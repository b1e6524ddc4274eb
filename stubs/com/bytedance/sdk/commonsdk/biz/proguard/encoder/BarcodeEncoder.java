// Stand-in for zxing-android-embedded's BarcodeEncoder (not served): draws a matrix as a bitmap.
package com.bytedance.sdk.commonsdk.biz.proguard.encoder;

import android.graphics.Bitmap;

import com.bytedance.sdk.commonsdk.biz.proguard.bitmap.BitmapConverter;
import com.google.zxing.common.BitMatrix;

public class BarcodeEncoder {

    public Bitmap createBitmap(BitMatrix matrix) {
        return BitmapConverter.draw(matrix);
    }
}
