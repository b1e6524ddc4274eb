/*
 * Sends trans_id, set through a chained setter, to the path from getApi, and reads back two int
 * fields, left and next, in Bean.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 转盘
 */
public final class WatchturntableApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/watchturntable";
    }


    /** 请求参数 */
    private String trans_id;

    /**
     * Returns this for chaining; trans_id stays null if this setter is never called.
     */
    public WatchturntableApi setTransId(String trans_id) {
        this.trans_id = trans_id;
        return this;
    }

    /** 实体参数 */

    public static final class Bean {

        /**
         * Both are primitives, so a missing key reads as 0.
         */
        private int left;
        private int next;

        public int getLeft() {
            return left;
        }

        public int getNext() {
            return next;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }
}
