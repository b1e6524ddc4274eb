/*
 * Holds one user's watch-time progress with plain getters and setters; count is numeric while
 * cycle stays text, and setCount has a text overload for server values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video;

/**
 * Watch-time record of one user (table TIME_BEAN): the seconds watched towards the timed tasks
 * and, once they are all done, the seconds of the current circular cycle.
 */
public class TimeBean {

    private Long id;
    private String userKey;
    /**
     * Primitive, so a new record starts at 0.
     */
    private long count;
    private String cycle;

    /** Row id. */
    public Long getId() {
        return id;
    }

    /** Seconds of the current circular cycle, as text (null before the first one). */
    public String getCycle() {
        return cycle;
    }

    /** Seconds watched towards the timed tasks. */
    public long getCount() {
        return count;
    }

    /** User key (AppUtils.getUserKey()). */
    public String getUserKey() {
        return userKey;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /** The count from a server value given as text; text that is no number counts 0. */
    public void setCount(String count) {
        try {
            // Trims first: " 120 " gives 120, while "1.5", null or a value too large for a long
            // give 0.
            this.count = Long.parseLong(count.trim());
        } catch (NumberFormatException | NullPointerException e) {
            this.count = 0;
        }
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
