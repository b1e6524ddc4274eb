// Stand-in for the request library's setup (EasyHttp's EasyConfig builder), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.ye;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestServer;

/**
 * Sets up requests once at start: the server, the debug flag and the app's handler.
 */
public final class RequestSetup {
    private RequestSetup() {}

    public static void setServer(Application application, IRequestServer server) {
        EasyConfig.getInstance().setServer(application, server);
    }

    public static void setLogEnabled(boolean debug) {
        EasyConfig.getInstance().setDebug(debug);
    }

    public static void setHandler(IRequestHandler handler) {
        EasyConfig.getInstance().setHandler(handler);
    }
}
