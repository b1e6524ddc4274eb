/*
 * Maps each app share target to the share service's media value and back.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The places the app shares to, each with its share-service target.
 */
public enum SharePlatform {

    WECHAT(SHARE_MEDIA.WEIXIN),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE);

    private final SHARE_MEDIA media;

    SharePlatform(SHARE_MEDIA media) {
        this.media = media;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }

    /**
     * Linear search over values(); returns null for a media that no constant holds.
     */
    static SharePlatform of(SHARE_MEDIA media) {
        for (SharePlatform p : values()) {
            if (p.media == media) {
                return p;
            }
        }
        return null;
    }
}
