/*
 * Calls a fixed path with no request fields, and its empty Bean maps nothing from the response.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class SigninApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/signin";
    }

    public static final class Bean {


    }
}
