package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.b;

public final class SigninApi implements b {

    @Override
    public String a() {
        return "addons/dramathree/fuli/signin";
    }

    /**
     * Declares no fields, so nothing from the sign-in response is kept.
     */
    public static final class Bean {


    }
}
