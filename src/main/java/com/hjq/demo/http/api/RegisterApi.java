/*
 * Builds a registration call from phone, code and password through chained setters, with a fixed
 * path from getApi; its Bean declares no fields, so nothing of the response body is kept in it.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class RegisterApi implements IRequestApi {

    private String phone;
    private String code;
    private String password;

    public RegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "user/register";
    }

    public static final class Bean {

    }
}
