/*
 * Groups stateless helpers: reads the channel from the app's manifest meta-data, builds the user
 * key from the stored user id, and formats server times given as second counts in text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App helpers: the channel from the manifest, the current user's key and date formatting.
 */
public final class AppUtils {

    /** Date and time pattern of the wallet log. */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private AppUtils() {
    }

    /** The channel named by the manifest's UMENG_CHANNEL meta-data, or null. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A manifest without meta-data, or without that entry, gives null.
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Key of the current user's local records: the logged-in user id, "0" before login. */
    public static String getUserKey() {
        // Reads the default MMKV store on each call, so a login or logout changes the key right
        // away; e.g. id 42 gives "42".
        return String.valueOf(MMKV.defaultMMKV().getInt("nymaite_userid", 0));
    }

    /** Formats a unix time in seconds (as text) with pattern; text that is no number stays as it is. */
    public static String formatDate(String pattern, String seconds) {
        try {
            long time = Long.parseLong(seconds.trim());
            // Seconds times 1000 gives the milliseconds Date needs; the result uses the device's
            // default time zone.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000L));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }
}
