// Stand-in for the request library's listener (EasyHttp's OnHttpListener), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.pe;

import okhttp3.Call;

/**
 * Request callbacks, on the main thread in the order onStart, onSucceed or onFail, onEnd.
 */
public interface OnHttpListener<T> {
    default void onStart(Call call) {}

    void onSucceed(T result);

    default void onFail(Exception e) {}

    default void onEnd(Call call) {}
}
