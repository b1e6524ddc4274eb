/*
 * Builds the moreonce request from three String values set through chained setters that store and
 * return this; getApi gives the relative path, and any value left unset stays null.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 再次观看
 */
public final class AgainApi implements IRequestApi {

    private String id;

    public AgainApi setId(String id) {
        this.id = id  ;
        return this;
    }

    public AgainApi setTransId(String trans_id) {
        this.trans_id = trans_id  ;
        return this;
    }

    public AgainApi setType(String type) {
        this.type = type  ;
        return this;
    }

    private String trans_id;
    private String type;

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/moreonce";
    }

    public static final class Bean {

    }
}
