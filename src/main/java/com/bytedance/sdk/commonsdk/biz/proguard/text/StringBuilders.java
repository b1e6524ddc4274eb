package com.bytedance.sdk.commonsdk.biz.proguard.text;

/**
 * StringBuilder helper.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A new builder holding text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
