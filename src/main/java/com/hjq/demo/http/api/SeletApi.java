package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.b;

public final class SeletApi implements b {

    /**
     * 0 if setType is never called.
     */
    private int type;

    public SeletApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String a() {
        return "addons/dramathree/fuli/selectturntable";
    }

    /**
     * Holds no fields, so the response body's contents are not kept.
     */
    public static final class Bean {
    }
}
