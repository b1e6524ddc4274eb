// Stand-in for the request library's stream helpers, which are not served.
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import java.io.Closeable;

/**
 * Stream helpers.
 */
public final class IoUtil {
    private IoUtil() {}

    /** Closes, ignoring null and any failure. */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
