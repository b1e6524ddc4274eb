// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A drama of the SDK. The app fills the fields from its drama list; the SDK keeps the latest
 * drama made for each id, so a widget opened by id finds it.
 */
public class DJXDrama {
    private static final Map<Long, DJXDrama> KNOWN = new ConcurrentHashMap<>();

    public final long id;
    public String title = "";
    public String coverImage = "";
    public String desc = "";
    /** Category name. */
    public String type = "";
    /** Number of episodes. */
    public int total = 1;
    /** Episode to start from (1-based). */
    public int index = 1;

    public DJXDrama(long id) {
        this.id = id;
        // Registering each drama by id happens only in this stub; the real SDK fetches drama
        // details itself.
        KNOWN.put(id, this);
    }

    /** The latest drama made for {@code id}, or null. */
    public static DJXDrama find(long id) {
        return KNOWN.get(id);
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", total=" + total + "}";
    }
}
