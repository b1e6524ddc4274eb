/*
 * Builds the apply request from a config id, a money value and a type set through chained setters
 * that store and return this; getApi gives the relative path, and the empty Bean carries no
 * response data.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 * @desc   : 申请变现
 */
public final class ApplyApi implements IRequestApi {

    private String type;

    public ApplyApi setConfigId(int config_id) {
        this.config_id = config_id  ;
        return this;
    }

    /**
     * money is stored as the given text, with no parsing, trimming or rounding, and stays null if
     * never set.
     */
    public ApplyApi setMoney(String money) {
        this.money = money  ;
        return this;
    }

    public ApplyApi setType(String type) {
        this.type = type  ;
        return this;
    }

    private int config_id;
    private String money;

    @Override
    public String getApi() {
        return "addons/dramathree/user_wallet_apply/apply";
    }

    /**
     *    desc   : 申请变现
     */
    public static final class Bean {

    }
}
