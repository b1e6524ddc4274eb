// Stand-in for the request library's setup (EasyHttp's EasyConfig builder), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.ye;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.je.a;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.e;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.i;

/**
 * Sets up requests once at start: the server, the debug flag and the app's handler.
 */
public final class k {
    private k() {}

    public static void i(Application application, i server) {
        a.f().setServer(application, server);
    }

    public static void l(boolean debug) {
        a.f().setDebug(debug);
    }

    public static void p(e handler) {
        a.f().setHandler(handler);
    }
}
