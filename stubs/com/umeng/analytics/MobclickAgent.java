// Stand-in for Umeng analytics (com.umeng.analytics, not served): events are logged and kept in
// memory instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    private static final List<Map.Entry<String, Map<String, Object>>> EVENTS = new ArrayList<>();

    private MobclickAgent() {}

    /** Records event {@code eventId} with a copy of its attributes. */
    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d("MobclickAgent", eventId + " " + map);
        EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(eventId, map == null ? new HashMap<>() : new HashMap<>(map)));
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<Map.Entry<String, Map<String, Object>>> events() {
        // Umeng's MobclickAgent has no events(); this returns a copy, so later events don't appear
        // in it.
        return new ArrayList<>(EVENTS);
    }
}
