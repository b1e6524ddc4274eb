/*
 * Plain record of one timed watching task with getters and setters and no logic; seconds and
 * taskId are ints, reward is text, and userKey keeps each user's tasks apart in one table.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video;

/**
 * One timed watching task (table TIME_GOLD_BEAN), cached from WelfareApi's task list: paid when
 * the user's watch time reaches its seconds.
 */
public class TimeGoldBean {

    /**
     * Boxed, so it can be null; the int fields stay 0 until set.
     */
    private Long id;
    private String title;
    private int taskId;
    private int seconds;
    /**
     * Kept as the text given; AmountUtils can do arithmetic on such text.
     */
    private String reward;
    private String userKey;

    /** Row id. */
    public Long getId() {
        return id;
    }

    /** Task name. */
    public String getTitle() {
        return title;
    }

    /** Task id on the server (DolongApi). */
    public int getTaskId() {
        return taskId;
    }

    /** Watch seconds the task asks for. */
    public int getSeconds() {
        return seconds;
    }

    /** Reward coins. */
    public String getReward() {
        return reward;
    }

    /** User key (AppUtils.getUserKey()). */
    public String getUserKey() {
        return userKey;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
