// Stand-in for the request library's config holder (EasyHttp's EasyConfig), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.je;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.e;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.i;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The request settings ye.k fills in, the shared OkHttpClient and the shared Gson.
 */
public final class a {
    private static final a INSTANCE = new a();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                c.c(chain.request().method() + " " + chain.request().url());
                Response response = chain.proceed(chain.request());
                c.c(response.code() + " " + response.request().url());
                return response;
            })
            .build();
    private final Gson gson = new Gson();
    private volatile Application application;
    private volatile i server;
    private volatile e handler;
    private volatile boolean debug;

    private a() {}

    public static a f() {
        return INSTANCE;
    }

    public OkHttpClient c() {
        return client;
    }

    public Gson d() {
        return gson;
    }

    public Application getApplication() {
        return application;
    }

    public i getServer() {
        return server;
    }

    public e getHandler() {
        return handler;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setServer(Application application, i server) {
        this.application = application;
        this.server = server;
    }

    public void setHandler(e handler) {
        this.handler = handler;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
