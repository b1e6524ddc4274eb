package com.bytedance.sdk.commonsdk.biz.proguard.video;

/**
 * One timed watching task (table TIME_GOLD_BEAN), cached from WelfareApi's task list: paid when
 * the user's watch time reaches its seconds.
 */
public class d {

    private Long id;
    private String title;
    private int taskId;
    private int seconds;
    private String reward;
    private String userKey;

    /** Row id. */
    public Long a() {
        return id;
    }

    /** Task name. */
    public String b() {
        return title;
    }

    /** Task id on the server (DolongApi). */
    public int c() {
        return taskId;
    }

    /** Watch seconds the task asks for. */
    public int d() {
        return seconds;
    }

    /** Reward coins. */
    public String e() {
        return reward;
    }

    /** User key (j.G()). */
    public String f() {
        return userKey;
    }

    public void j(Long id) {
        this.id = id;
    }

    public void k(String title) {
        this.title = title;
    }

    public void l(int taskId) {
        this.taskId = taskId;
    }

    public void m(String reward) {
        this.reward = reward;
    }

    public void n(String userKey) {
        this.userKey = userKey;
    }

    public void o(int seconds) {
        this.seconds = seconds;
    }
}
