// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Player events of the drama detail widget. Every map holds the episode's keys: index, title,
 * desc, type, total, cover_image, drama_id, group_id.
 */
public abstract class IDJXDramaListener {

    /** A page's overlay, laid over the episode; null for none. */
    public View createCustomView(ViewGroup parent, Map<String, Object> map) {
        return null;
    }

    public void onDJXPageChange(int index, Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXVideoOver(Map<String, Object> map) {
    }
}
