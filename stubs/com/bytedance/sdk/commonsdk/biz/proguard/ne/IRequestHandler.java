// Stand-in for the request library's handler interface (EasyHttp's IRequestHandler), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.ne;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's hooks into every request: requestStart runs on the thread that sends,
 * requestSuccess on OkHttp's thread.
 */
public interface IRequestHandler {
    /** Called before sending, e.g. to add headers. */
    void requestStart(LifecycleOwner owner, IRequestApi api, Request.Builder builder);

    /** Turns the response into the callback's type; throwing reports a failure. */
    Object requestSuccess(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception;
}
