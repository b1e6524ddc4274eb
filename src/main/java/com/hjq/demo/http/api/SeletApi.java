/*
 * Sends one int type to a fixed path and reads the answer into a Bean of index and title; Bean has
 * getters only, so its fields are written by the parser, not by code here.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class SeletApi implements IRequestApi {

    private int type;

    public SeletApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/selectturntable";
    }

    /**
     * The drawn prize: its index in the turntable list and its title.
     */
    public static final class Bean {

        private int index;
        private String title;

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }
    }
}
