// Stand-in for the request library's entry point (EasyHttp's EasyHttp), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.je;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.commonsdk.biz.proguard.re.PostRequest;
import com.bytedance.sdk.commonsdk.biz.proguard.re.GetRequest;

/**
 * Starts a request bound to a lifecycle: no callback arrives once the owner is destroyed.
 */
public final class EasyHttp {
    private EasyHttp() {}

    /** A POST request. */
    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    /** A GET request. */
    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }
}
