/*
 * Formats a millisecond count as a clock-style play time, omitting the hours field below one hour;
 * negative input formats as 00:00.
 */
package com.hjq.demo.widget;

import java.util.Locale;

/**
 * Player helpers.
 */
public final class PlayerView {

    private PlayerView() {
    }

    /** Milliseconds as a play time: 65000 gives "01:05", an hour or more "1:01:05". */
    public static String formatTime(int time) {
        int seconds = Math.max(0, time) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
