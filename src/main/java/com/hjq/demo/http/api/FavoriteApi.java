/*
 * Declares the video-favorite request: getApi gives its fixed endpoint path, and the Bean has no
 * fields, so no response values are read.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 * desc   : 视频收藏
 */
public final class FavoriteApi implements IRequestApi {
    @Override
    public String getApi() {
        return "addons/dramathree/video/favorite";
    }
    public static final class Bean {

    }
}
