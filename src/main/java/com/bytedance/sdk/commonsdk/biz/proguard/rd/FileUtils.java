/*
 * Turns byte counts into short text for display.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.rd;

import java.util.Locale;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** A byte count as text: 512 gives "512B", 1536 gives "1.5KB", up to GB. */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 per step, stopping at GB: 1048576 gives 1024.0, then 1.0MB; anything
        // larger stays in GB. Sizes below 1024, negatives included, return bytes.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
