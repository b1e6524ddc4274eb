/*
 * Claims the reward of the circular watching task; the request carries no fields, and the answer
 * gives the coins won as a string.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 循环看剧任务领奖
 */
public final class DoafterApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/doafter";
    }

    public static final class Bean {

        /** Reward coins. */
        private String num;

        public String getNum() {
            return num;
        }
    }
}
