/*
 * Plain record of the circular task's settings with getters and setters only; every value but the
 * id is text, so callers must parse seconds and reward and compare the switch with "1".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ld;

/**
 * The circular task (table LONG_BEAN), cached from WelfareApi: after all timed tasks, every
 * cycle of its seconds pays its reward while its switch is "1".
 */
public class LongBean {

    /**
     * Boxed, so it can be null; the text fields also start as null.
     */
    private Long id;
    private String reward;
    private String on;
    private String seconds;
    private String title;

    /** Row id. */
    public Long getId() {
        return id;
    }

    /** Reward coins of one cycle. */
    public String getReward() {
        return reward;
    }

    /** Switch: "1" on, "0" off. */
    public String getOn() {
        return on;
    }

    /** Seconds of one cycle. */
    public String getSeconds() {
        return seconds;
    }

    /** Task name. */
    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
