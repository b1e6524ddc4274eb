/*
 * Holds one paid timed task as plain mutable fields behind getters and setters, with no logic;
 * userKey ties each row to one user, so rows of different users can share one table.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ld;

/**
 * A timed task the user was paid for (table GET_GOLD_BEAN): cached from WelfareApi's log of
 * today, and added when DolongApi pays one.
 */
public class GetGoldBean {

    /**
     * Boxed, so it can be null, unlike the primitive taskId and seconds, which default to 0.
     */
    private Long id;
    private int taskId;
    private String title;
    private int seconds;
    /**
     * The reward is kept as the text given, not as a number.
     */
    private String num;
    private String userKey;
    private String type;

    /** Row id. */
    public Long getId() {
        return id;
    }

    /** Task id on the server. */
    public int getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    /** Reward coins. */
    public String getNum() {
        return num;
    }

    /** Watch seconds of the task. */
    public int getSeconds() {
        return seconds;
    }

    /** User key (AppUtils.getUserKey()). */
    public String getUserKey() {
        return userKey;
    }

    public String getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}
