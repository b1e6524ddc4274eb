/*
 * Describes a request with no parameters whose response holds two int counts, fufei_num and
 * ggjs_num, each 0 until set; the same two names also appear on the favorites VideoDTO.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class GetJiApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/index/get_ji";
    }

    public static final class Bean {

        private int fufei_num;
        private int ggjs_num;

        public int getFufeiNum() {
            return fufei_num;
        }

        public int getGgjsNum() {
            return ggjs_num;
        }

        public void setFufeiNum(int fufei_num) {
            this.fufei_num = fufei_num;
        }

        public void setGgjsNum(int ggjs_num) {
            this.ggjs_num = ggjs_num;
        }
    }
}
