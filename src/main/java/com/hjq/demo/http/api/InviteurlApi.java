/*
 * Describes the request for a share link: callers set an int channel through a chained setter,
 * getApi gives the path, and the Bean returns the link as one url String, null until set.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 * desc   : 分享链接
 */
public final class InviteurlApi implements IRequestApi {

    /** 渠道 */
    private int channel;

    public InviteurlApi setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/user/inviteurl";
    }

    public static final class Bean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
