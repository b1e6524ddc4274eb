// Stand-in for the QR library's matrix-to-bitmap helper under its renamed name: black modules on white.
package com.bytedance.sdk.commonsdk.biz.proguard.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

public class BitmapConverter {

    public Bitmap convert(BitMatrix matrix) {
        return draw(matrix);
    }

    public static Bitmap draw(BitMatrix matrix) {
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
