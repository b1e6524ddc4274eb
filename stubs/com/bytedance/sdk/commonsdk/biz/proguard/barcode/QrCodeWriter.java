// Stand-in for zxing's QRCodeWriter under its renamed name: hands on to com.google.zxing.
package com.bytedance.sdk.commonsdk.biz.proguard.barcode;

import com.bytedance.sdk.commonsdk.biz.proguard.matrix.EncodedMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public class QrCodeWriter {

    public EncodedMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    public EncodedMatrix encode(String contents, BarcodeFormat format, int width, int height,
                                Map<EncodeHint, ?> hints) throws WriterException {
        try {
            return new EncodedMatrix(new QRCodeWriter().encode(contents, format.zxing, width, height,
                    EncodeHint.toZxing(hints)));
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e);
        }
    }
}
