package com.bytedance.sdk.commonsdk.biz.proguard.p3;

/**
 * Helper methods the compiler outlined from the app's code.
 */
public final class a {

    private a() {
    }

    /** A new StringBuilder that starts with text. */
    public static StringBuilder v1(String text) {
        return new StringBuilder(text);
    }
}
