package com.hjq.demo.http.model;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.i;
import com.bytedance.sdk.commonsdk.biz.proguard.qe.a;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;

/**
 * getHost calls AppConfig.getHostUrl() on every call, so the host is not cached in this class.
 */
public class RequestServer implements i {
    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }

    @Override
    public a getType() {
        return a.FORM;
    }

    @Override
    public String getPath() {
        return "";
    }
}
