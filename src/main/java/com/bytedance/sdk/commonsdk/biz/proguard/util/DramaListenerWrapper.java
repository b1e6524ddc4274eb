/*
 * Sits between the drama SDK and a screen's listener: each overridden callback logs the event,
 * then forwards it unchanged with the same arguments. Callbacks not overridden here keep the base
 * class's behaviour and do not reach the screen's listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

import java.util.Map;

/**
 * The drama listener handed to the drama SDK: logs each player event and passes it on to the
 * screen's own listener.
 */
public final class DramaListenerWrapper extends IDJXDramaListener {
    private static final String TAG = "DJXDramaListener";
    /**
     * Must be non-null, since every overridden callback calls it without a check.
     */
    private final IDJXDramaListener listener;

    public DramaListenerWrapper(IDJXDramaListener listener) {
        this.listener = listener;
    }

    @Override
    public View createCustomView(ViewGroup parent, Map<String, Object> map) {
        // Passed straight on with no log; the returned view, or null, goes back to the SDK as it
        // is.
        return listener.createCustomView(parent, map);
    }

    @Override
    public void onDJXPageChange(int index, Map<String, Object> map) {
        // Only the index is logged; map still reaches the listener.
        DebugLog.INSTANCE.log(TAG, "onDJXPageChange " + index);
        listener.onDJXPageChange(index, map);
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> map) {
        DebugLog.INSTANCE.log(TAG, "onDJXVideoPlay " + map);
        listener.onDJXVideoPlay(map);
    }

    @Override
    public void onDJXVideoPause(Map<String, Object> map) {
        DebugLog.INSTANCE.log(TAG, "onDJXVideoPause " + map);
        listener.onDJXVideoPause(map);
    }

    @Override
    public void onDJXVideoContinue(Map<String, Object> map) {
        DebugLog.INSTANCE.log(TAG, "onDJXVideoContinue " + map);
        listener.onDJXVideoContinue(map);
    }

    @Override
    public void onDJXVideoOver(Map<String, Object> map) {
        DebugLog.INSTANCE.log(TAG, "onDJXVideoOver " + map);
        listener.onDJXVideoOver(map);
    }
}
