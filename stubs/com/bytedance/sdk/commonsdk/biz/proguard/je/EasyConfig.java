// Stand-in for the request library's config holder (EasyHttp's EasyConfig), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.je;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestServer;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The request settings RequestSetup fills in, the shared OkHttpClient and the shared Gson.
 */
public final class EasyConfig {
    private static final EasyConfig INSTANCE = new EasyConfig();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                EasyLog.print(chain.request().method() + " " + chain.request().url());
                Response response = chain.proceed(chain.request());
                EasyLog.print(response.code() + " " + response.request().url());
                return response;
            })
            .build();
    private final Gson gson = new Gson();
    private volatile Application application;
    private volatile IRequestServer server;
    private volatile IRequestHandler handler;
    private volatile boolean debug;

    private EasyConfig() {}

    /**
     * This stub's instance always exists; EasyHttp's EasyConfig.getInstance() throws
     * IllegalStateException until a config has been set up.
     */
    public static EasyConfig getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Gson getGson() {
        return gson;
    }

    public Application getApplication() {
        return application;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setServer(Application application, IRequestServer server) {
        this.application = application;
        this.server = server;
    }

    public void setHandler(IRequestHandler handler) {
        this.handler = handler;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
