/*
 * Logs in by mobile number with either a password or an SMS code; the answer is read as
 * WxloginApi.Bean.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 手机号登录（密码或短信验证码，验证码登录时新号码自动注册）
 */
public final class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/user/login";
    }

    private String mobile;
    /**
     * Set either password or code, matching the chosen way of logging in.
     */
    private String password;
    /** SMS code from GetCodeApi. */
    private String code;

    public LoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * The answer has the shape of WxloginApi.Bean and is read as one. WxloginApi.Bean's fields
     * are typed with the names below, which are its own DTOs under this class's name.
     */
    public static final class Bean {

        /**
         * Empty subclasses: all fields come from WxloginApi's DTOs, so field changes belong there.
         */
        public static class CsjDataDTO extends WxloginApi.Bean.CsjDataDTO {
        }

        public static class HbDataDTO extends WxloginApi.Bean.HbDataDTO {
        }
    }
}
