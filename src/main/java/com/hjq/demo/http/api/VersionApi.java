/*
 * Asks for the newest app version for a channel and platform; the answer gives its number, name,
 * force flag, change log and download link.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 * desc   : 版本检测: the newest version for a channel and platform
 */
public final class VersionApi implements IRequestApi {

    /**
     * Boxed: an unset value stays null rather than 0.
     */
    private Integer channel_id;
    private String platform;

    public VersionApi setChannelId(int channel_id) {
        this.channel_id = channel_id;
        return this;
    }

    public VersionApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/index/version";
    }

    public static final class Bean {

        /**
         * An int, so it compares directly with the installed versionCode; a higher value means a
         * newer build.
         */
        private int version_code;
        private String version_name;
        /** 1 = the update is forced. */
        private int force_update;
        private String update_log;
        /**
         * Link from which the new package is fetched.
         */
        private String download_url;

        public int getVersionCode() {
            return version_code;
        }

        public String getVersionName() {
            return version_name;
        }

        public int getForceUpdate() {
            return force_update;
        }

        public String getUpdateLog() {
            return update_log;
        }

        public String getDownloadUrl() {
            return download_url;
        }
    }
}
