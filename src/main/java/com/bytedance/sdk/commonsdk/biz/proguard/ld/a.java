package com.bytedance.sdk.commonsdk.biz.proguard.ld;

/**
 * The circular task (table LONG_BEAN), cached from WelfareApi: after all timed tasks, every
 * cycle of its seconds pays its reward while its switch is "1".
 */
public class a {

    private Long id;
    private String reward;
    private String on;
    private String seconds;
    private String title;

    /** Row id. */
    public Long a() {
        return id;
    }

    /** Reward coins of one cycle. */
    public String b() {
        return reward;
    }

    /** Switch: "1" on, "0" off. */
    public String c() {
        return on;
    }

    /** Seconds of one cycle. */
    public String d() {
        return seconds;
    }

    /** Task name. */
    public String e() {
        return title;
    }

    public void k(Long id) {
        this.id = id;
    }

    public void l(String on) {
        this.on = on;
    }

    public void m(String reward) {
        this.reward = reward;
    }

    public void n(String seconds) {
        this.seconds = seconds;
    }

    public void o(String title) {
        this.title = title;
    }
}
