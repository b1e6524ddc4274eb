// Stand-in for zxing's MultiFormatWriter under its renamed name: hands on to com.google.zxing.
package com.bytedance.sdk.commonsdk.biz.proguard.barcode;

import com.bytedance.sdk.commonsdk.biz.proguard.matrix.BitMatrix;
import com.google.zxing.MultiFormatWriter;

public class BarcodeWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        try {
            return new BitMatrix(new MultiFormatWriter().encode(contents, format.zxing, width, height));
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e);
        }
    }
}
