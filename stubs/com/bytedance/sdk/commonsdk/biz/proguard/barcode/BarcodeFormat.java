// Stand-in for zxing's BarcodeFormat under its renamed name: hands on to com.google.zxing.
package com.bytedance.sdk.commonsdk.biz.proguard.barcode;

public enum BarcodeFormat {
    QR_CODE(com.google.zxing.BarcodeFormat.QR_CODE);

    final com.google.zxing.BarcodeFormat zxing;

    BarcodeFormat(com.google.zxing.BarcodeFormat zxing) {
        this.zxing = zxing;
    }
}
