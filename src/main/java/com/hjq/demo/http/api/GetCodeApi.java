/*
 * Describes the request that sends a verification code by SMS to a mobile number, with event
 * naming which kind of code is wanted. Callers chain setEvent and setMobile, and getApi gives the
 * endpoint path. The Bean mirrors a response envelope of an int code, a message, a time String and
 * an untyped data value.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 * desc   : 获取验证码
 */
public final class GetCodeApi implements IRequestApi {

    /** 验证码类型 */
    private String event;
    /** 手机号 */
    private String mobile;

    /**
     * Returns this for chaining.
     */
    public GetCodeApi setEvent(String event) {
        this.event = event;
        return this;
    }

    /**
     * Chains like setEvent; the number is stored as given, with no format check.
     */
    public GetCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/sms/send";
    }

    public static final class Bean {

        private int code;
        private String msg;
        private String time;
        /**
         * data is an Object, so its shape is not fixed here and callers must check its type before
         * use.
         */
        private Object data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }

        public Object getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
