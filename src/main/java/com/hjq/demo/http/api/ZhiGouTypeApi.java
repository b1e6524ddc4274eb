/*
 * Describes one request whose relative path is fixed by getApi and whose only input, a video id,
 * is set through a chainable setter. The nested Bean holds one price entry, with separate Android
 * and iOS price fields, and is read through its getters.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 直购价格接口
 */
public final class ZhiGouTypeApi implements IRequestApi{

    /**
     * Stays null until setVideoId is called; there is no getter, so this field is the only place
     * the value is held.
     */
    private String video_id;
    public ZhiGouTypeApi setVideoId(String video_id) {
        this.video_id = video_id;
        return this;
    }

    /**
     * Only a relative path with no leading slash; RequestServer in this document returns the host
     * from AppConfig and an empty base path.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/zhigou/zhigou_price";
    }

    /**
     * Field names keep their snake_case spelling and differ from the camelCase accessors, so
     * renaming a field is a separate change from renaming its getter or setter.
     */
    public static final class Bean{

        private int id;
        private String title;
        /**
         * num, price and the Android prices are Strings, so any arithmetic needs parsing first,
         * which fails on non-numeric text.
         */
        private String num;
        private String price;
        private String android_one_episode_price;
        private String android_all_episode_price;
        /**
         * The iOS prices are typed Object and keep whatever type was set, so check with instanceof
         * before casting rather than assuming String.
         */
        private Object ios_one_episode_price;
        private Object ios_all_episode_price;
        private int updatetime;
        private int createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAndroidOneEpisodePrice() {
            return android_one_episode_price;
        }

        public void setAndroidOneEpisodePrice(String android_one_episode_price) {
            this.android_one_episode_price = android_one_episode_price;
        }

        public String getAndroidAllEpisodePrice() {
            return android_all_episode_price;
        }

        public void setAndroidAllEpisodePrice(String android_all_episode_price) {
            this.android_all_episode_price = android_all_episode_price;
        }

        public Object getIosOneEpisodePrice() {
            return ios_one_episode_price;
        }

        public void setIosOneEpisodePrice(Object ios_one_episode_price) {
            this.ios_one_episode_price = ios_one_episode_price;
        }

        public Object getIosAllEpisodePrice() {
            return ios_all_episode_price;
        }

        public void setIosAllEpisodePrice(Object ios_all_episode_price) {
            this.ios_all_episode_price = ios_all_episode_price;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }
    }
}
