package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 * desc   : app反馈
 */
public final class FeedbanckApi implements IRequestApi {

    /** 手机号 */
    private String phone;
    /** 反馈内容 */
    private String content;
    /** 反馈图片 */
    private List<String> images;

    public FeedbanckApi setContent(String content) {
        this.content = content;
        return this;
    }

    public FeedbanckApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here. Fields
     * that are never set stay null.
     */
    public FeedbanckApi setImages(List<String> images) {
        this.images = images;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/index/feedback";
    }

    public static final class Bean {
    }
}
