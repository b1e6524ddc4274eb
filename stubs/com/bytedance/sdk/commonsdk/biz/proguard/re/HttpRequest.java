// Stand-in for the request library's base request (EasyHttp's HttpRequest), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.re;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestServer;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to the configured server: the api object's declared non-static, non-null fields are
 * its parameters (named by SerializedName when annotated; a list of values is sent as one comma-joined
 * value). request() sends it with the shared OkHttpClient and calls back on the main thread unless the
 * owner is destroyed by then.
 */
public abstract class HttpRequest<R extends HttpRequest<R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final LifecycleOwner owner;
    private IRequestApi api;

    protected HttpRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Sets the api object. */
    @SuppressWarnings("unchecked")
    public R api(IRequestApi api) {
        this.api = api;
        return (R) this;
    }

    /** Builds the request for the url and the parameters. */
    protected abstract Request.Builder build(String url, Map<String, Object> params, IRequestServer server);

    /** Sends the request. */
    public void request(HttpCallback<?> callback) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        IRequestHandler handler = config.getHandler();
        if (server == null || handler == null || api == null) {
            throw new IllegalStateException("call RequestSetup.setServer and RequestSetup.setHandler, and set the api, before sending");
        }
        Request.Builder builder = build(server.getHost() + server.getPath() + api.getApi(), params(api), server);
        handler.requestStart(owner, api, builder);
        Call call = config.getClient().newCall(builder.build());
        post(() -> callback.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onFail(e));
                post(() -> callback.onEnd(call));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    Object result = handler.requestSuccess(owner, api, response, callback.type());
                    post(() -> succeed(callback, result));
                } catch (Exception e) {
                    post(() -> callback.onFail(e));
                }
                post(() -> callback.onEnd(call));
            }
        });
    }

    /** A parameter as text: a list is joined with commas. */
    protected static String text(Object value) {
        if (value instanceof List) {
            return ((List<?>) value).stream().map(String::valueOf).collect(Collectors.joining(","));
        }
        return String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    private static <T> void succeed(HttpCallback<T> callback,
                                    Object result) {
        callback.onSucceed((T) result);
    }

    /** Runs on the main thread, skipped when the owner is destroyed. */
    private void post(Runnable runnable) {
        Runnable guarded = () -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            MAIN.post(guarded);
        }
    }

    private static Map<String, Object> params(IRequestApi api) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Field field : api.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(api);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value != null) {
                SerializedName key = field.getAnnotation(SerializedName.class);
                params.put(key != null ? key.value() : field.getName(), value);
            }
        }
        return params;
    }
}
