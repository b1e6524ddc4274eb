package com.hjq.demo.http.model;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestServer;
import com.bytedance.sdk.commonsdk.biz.proguard.qe.BodyType;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;

/**
 * getHost calls AppConfig.getHostUrl() on every call, so the host is not cached in this class.
 */
public class RequestServer implements IRequestServer {
    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getPath() {
        return "";
    }
}
