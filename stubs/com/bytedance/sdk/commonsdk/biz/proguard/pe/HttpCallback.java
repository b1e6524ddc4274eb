// Stand-in for the request library's callback (EasyHttp's HttpCallback), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.pe;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * A callback that either is subclassed (its type argument is the result type) or hands every
 * call on to a listener. onFail shows the error as a toast when the owner is a screen.
 */
public class HttpCallback<T> implements OnHttpListener<T> {
    private final LifecycleOwner owner;
    private final OnHttpListener<T> listener;

    public HttpCallback(LifecycleOwner owner) {
        this.owner = owner;
        this.listener = null;
    }

    public HttpCallback(OnHttpListener<T> listener) {
        this.owner = listener instanceof LifecycleOwner ? (LifecycleOwner) listener : null;
        this.listener = listener;
    }

    @Override
    public void onStart(Call call) {
        if (listener != null) {
            listener.onStart(call);
        }
    }

    @Override
    public void onSucceed(T result) {
        if (listener != null) {
            listener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (listener != null) {
            listener.onFail(e);
            return;
        }
        Context context = owner instanceof Activity ? (Activity) owner
                : owner instanceof Fragment ? ((Fragment) owner).getContext() : null;
        if (context != null) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEnd(Call call) {
        if (listener != null) {
            listener.onEnd(call);
        }
    }

    /** The result type: this class's type argument, else the listener's, else Object. */
    public Type type() {
        Type type = argument(getClass().getGenericSuperclass(), HttpCallback.class);
        if (type == null && listener != null) {
            for (Type t : listener.getClass().getGenericInterfaces()) {
                type = type != null ? type : argument(t, OnHttpListener.class);
            }
        }
        return type != null ? type : Object.class;
    }

    private static Type argument(Type type, Class<?> raw) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == raw) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            return argument instanceof Class || argument instanceof ParameterizedType ? argument : null;
        }
        return null;
    }
}
