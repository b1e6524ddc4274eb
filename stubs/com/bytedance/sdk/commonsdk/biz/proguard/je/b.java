// Stand-in for the request library's entry point (EasyHttp's EasyHttp), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.je;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.commonsdk.biz.proguard.re.g;
import com.bytedance.sdk.commonsdk.biz.proguard.re.k;

/**
 * Starts a request bound to a lifecycle: no callback arrives once the owner is destroyed.
 */
public final class b {
    private b() {}

    /** A POST request. */
    public static g e(LifecycleOwner owner) {
        return new g(owner);
    }

    /** A GET request. */
    public static k i(LifecycleOwner owner) {
        return new k(owner);
    }
}
