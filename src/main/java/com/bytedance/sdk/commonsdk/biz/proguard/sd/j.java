package com.bytedance.sdk.commonsdk.biz.proguard.sd;

import com.hjq.demo.http.model.RequestServer;

/**
 * The app's server: the host from b.c(), form bodies, no extra path.
 */
public final class j extends RequestServer {
}
