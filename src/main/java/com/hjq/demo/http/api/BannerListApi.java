/*
 * Describes the request for the welfare tab's entry grid and its answer: a list of entries, each
 * with a name, an icon and a target.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 * The welfare tab's grid of entries. No request fields.
 */
public final class BannerListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/index/banner_list";
    }

    public static final class Bean {

        /**
         * One element per grid cell, kept in list order.
         */
        private List<TabbarDTO> tabbar;

        public List<TabbarDTO> getTabbar() {
            return tabbar;
        }

        /** One entry: its name, icon and the screen it opens (url). */
        public static final class TabbarDTO {

            private String name;
            private String image;
            /**
             * url names the screen the entry opens, kept as a plain string.
             */
            private String url;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
