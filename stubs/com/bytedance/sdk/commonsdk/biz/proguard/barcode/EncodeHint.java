// Stand-in for zxing's EncodeHintType under its renamed name: hands on to com.google.zxing.
package com.bytedance.sdk.commonsdk.biz.proguard.barcode;

import com.google.zxing.EncodeHintType;

import java.util.EnumMap;
import java.util.Map;

public enum EncodeHint {
    CHARACTER_SET(EncodeHintType.CHARACTER_SET),
    MARGIN(EncodeHintType.MARGIN),
    ERROR_CORRECTION(EncodeHintType.ERROR_CORRECTION);

    final EncodeHintType zxing;

    EncodeHint(EncodeHintType zxing) {
        this.zxing = zxing;
    }

    static Map<EncodeHintType, Object> toZxing(Map<EncodeHint, ?> hints) {
        Map<EncodeHintType, Object> out = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            hints.forEach((k, v) -> out.put(k.zxing, v));
        }
        return out;
    }
}
