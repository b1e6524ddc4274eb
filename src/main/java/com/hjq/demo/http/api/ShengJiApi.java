/*
 * Calls a fixed path with no request fields; its empty Bean keeps nothing from the response.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class ShengJiApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/fenxiao/shengji";
    }

    public static final class Bean {

    }
}
