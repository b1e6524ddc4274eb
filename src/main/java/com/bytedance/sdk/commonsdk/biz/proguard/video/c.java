package com.bytedance.sdk.commonsdk.biz.proguard.video;

/**
 * Watch-time record of one user (table TIME_BEAN): the seconds watched towards the timed tasks
 * and, once they are all done, the seconds of the current circular cycle.
 */
public class c {

    private Long id;
    private String userKey;
    private long count;
    private String cycle;

    /** Row id. */
    public Long i() {
        return id;
    }

    /** Seconds of the current circular cycle, as text (null before the first one). */
    public String j() {
        return cycle;
    }

    /** Seconds watched towards the timed tasks. */
    public long k() {
        return count;
    }

    /** User key (j.G()). */
    public String l() {
        return userKey;
    }

    public void y(Long id) {
        this.id = id;
    }

    public void z(String cycle) {
        this.cycle = cycle;
    }

    public void A(long count) {
        this.count = count;
    }

    /** The count from a server value given as text; text that is no number counts 0. */
    public void A(String count) {
        try {
            this.count = Long.parseLong(count.trim());
        } catch (NumberFormatException | NullPointerException e) {
            this.count = 0;
        }
    }

    public void F(String userKey) {
        this.userKey = userKey;
    }
}
