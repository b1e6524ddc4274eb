/*
 * Claims the reward of one timed watching task, named by the id that WelfareApi's
 * LongListDTO.getTaskId gives, and answers with the task and its reward.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 定时看剧任务领奖
 */
public final class DolongApi implements IRequestApi {

    /** Task id. */
    private int id;

    /**
     * Must be set before sending; left unset, it stays 0.
     */
    public DolongApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/dolong";
    }

    public static final class Bean {

        /** Reward coins. */
        private String num;
        /** Seconds of the task. */
        private String type;
        /**
         * Id and title of the task paid.
         */
        private int id;
        private String title;
        /** Seconds of the task. */
        private int time;

        public String getNum() {
            return num;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getTime() {
            return time;
        }
    }
}
