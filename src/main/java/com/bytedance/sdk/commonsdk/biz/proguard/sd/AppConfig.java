/*
 * Gives the app's fixed ids and build values, plus a host and a debug flag taken from system
 * properties.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sd;

/**
 * App config. The server host is the system property "app.host" (default the local backend
 * stand-in) and is read on every call; debug is the system property "app.debug" (default true).
 */
public final class AppConfig {
    private static final String BUGLY_APP_ID = "demo-bugly-app-id";
    private static final String UMENG_KEY = "demo-umeng-app-key";
    private static final int VERSION_CODE = 1;

    private AppConfig() {}

    /** Bugly app id. */
    public static String getBuglyId() {
        return BUGLY_APP_ID;
    }

    /** Server host, ending in "/". */
    public static String getHostUrl() {
        // Read fresh on each call, so setting the property changes the host for later calls
        // without a restart.
        return System.getProperty("app.host", "http://127.0.0.1:18080/");
    }

    /** Version code of this build. */
    public static int getVersionCode() {
        return VERSION_CODE;
    }

    /** Debug mode. */
    public static boolean isDebug() {
        // Any text other than "true", in any letter case, makes this false.
        return Boolean.parseBoolean(System.getProperty("app.debug", "true"));
    }

    /** Umeng app key. */
    public static String getUmengKey() {
        return UMENG_KEY;
    }
}
