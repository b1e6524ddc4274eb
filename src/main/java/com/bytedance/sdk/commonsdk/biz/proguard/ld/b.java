package com.bytedance.sdk.commonsdk.biz.proguard.ld;

/**
 * A timed task the user was paid for (table GET_GOLD_BEAN): cached from WelfareApi's log of
 * today, and added when DolongApi pays one.
 */
public class b {

    private Long id;
    private int taskId;
    private String title;
    private int seconds;
    private String num;
    private String userKey;
    private String type;

    /** Row id. */
    public Long a() {
        return id;
    }

    /** Task id on the server. */
    public int b() {
        return taskId;
    }

    public String c() {
        return title;
    }

    /** Reward coins. */
    public String d() {
        return num;
    }

    /** Watch seconds of the task. */
    public int e() {
        return seconds;
    }

    /** User key (j.G()). */
    public String f() {
        return userKey;
    }

    public String g() {
        return type;
    }

    public void n(Long id) {
        this.id = id;
    }

    public void o(int taskId) {
        this.taskId = taskId;
    }

    public void p(String title) {
        this.title = title;
    }

    public void q(int seconds) {
        this.seconds = seconds;
    }

    public void r(String num) {
        this.num = num;
    }

    public void s(String userKey) {
        this.userKey = userKey;
    }

    public void t(String type) {
        this.type = type;
    }
}
