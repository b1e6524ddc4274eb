// Stand-in for zxing's WriterException under its renamed name.
package com.bytedance.sdk.commonsdk.biz.proguard.barcode;

public class WriterException extends Exception {
    private static final long serialVersionUID = 1L;

    public WriterException(Throwable cause) {
        super(cause);
    }
}
