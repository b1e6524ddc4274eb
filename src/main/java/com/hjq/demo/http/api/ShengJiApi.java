package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.b;

public final class ShengJiApi implements b {

    @Override
    public String a() {
        return "addons/dramathree/fenxiao/shengji";
    }

    /**
     * No fields, so nothing from the response body is kept.
     */
    public static final class Bean {

    }
}
