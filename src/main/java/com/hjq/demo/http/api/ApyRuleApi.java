/*
 * Asks which withdrawal methods the user may use; the answer is a list of method names.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 可用的提现方式
 */
public final class ApyRuleApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/user_wallet_apply/rule";
    }

    public static final class Bean {

        /** "alipay", and "wechat" once WeChat is bound. */
        private List<String> pay_types;

        /**
         * Test entries with contains or equals, for example getPayTypes().contains("wechat").
         */
        public List<String> getPayTypes() {
            return pay_types;
        }
    }
}
