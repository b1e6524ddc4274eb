package com.bytedance.sdk.commonsdk.biz.proguard.sd;

import com.hjq.demo.http.model.RequestServer;

/**
 * The app's server: the host from AppConfig.getHostUrl(), form bodies, no extra path.
 */
public final class AppServer extends RequestServer {
}
