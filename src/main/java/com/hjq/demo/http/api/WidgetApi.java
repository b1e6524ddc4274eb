/*
 * Defines the request to the path returned by getApi and a reply type that, unlike the other Beans
 * in these files, carries its own code, msg and time envelope around a single DataDTO record.
 * DataDTO holds titles and images, episode prices split by platform and kept as text, counters
 * kept in pairs of real and fake_ fields, and several keys typed Object whose JSON shape is not
 * fixed. The class declares no fields to send. Its accessors only read and write fields that Gson
 * fills by their snake_case names.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 微件
 */
public final class WidgetApi implements IRequestApi {

    @Override
    public String getApi() {
        // With no request fields declared, this path alone identifies the call.
        return "addons/dramathree/video/one";
    }


    /** 实体参数 */

    public static final class Bean {

        /**
         * code and msg sit inside Bean itself, so the caller reads the outcome from getCode and
         * getMsg on this object. A missing code key leaves 0, which cannot be told apart from a
         * server that sent 0.
         */
        private int code;
        /**
         * Null when the reply has no data key or sends null, so check getData before reading any
         * DataDTO field.
         */
        private DataDTO data;
        private String msg;
        /**
         * time is a String, not a number, so it is kept exactly as sent and never parsed here.
         */
        private String time;


        public int getCode() {
            return code;
        }

        public DataDTO getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTime(String time) {
            this.time = time;
        }


        public static class DataDTO {

            /**
             * DataDTO's accessors are interleaved getter and setter pairs. Each reads or writes
             * exactly one field, so their order carries no meaning and adding a field needs both
             * accessors written by hand.
             */
            private String image;
            private int id;
            private String title;
            /**
             * Four price fields are split by platform and by whole series versus single episode,
             * all as text. Choosing the Android or iOS pair is up to the caller, and arithmetic
             * needs parsing first: "0.99" times 80 episodes is 79.20 only after both are
             * converted, for instance with BigDecimal.
             */
            private String android_all_episode_price;
            private String android_one_episode_price;
            private int area_id;
            private String area_text;
            /**
             * category_ids as text and category_text_arr as a list are separate keys; nothing
             * derives one from the other, so setting one leaves the other as it was.
             */
            private String category_ids;
            /**
             * Gson builds a list of strings for this field. An absent or null key leaves the field
             * null rather than an empty list, so getCategoryTextArr needs a null check before
             * iteration.
             */
            private List<String> category_text_arr;
            /**
             * content, the csj_ fields typed Object, icp_number, level_label, shortplay_id and
             * both source_novel_ fields take any JSON shape. Gson makes maps, lists, Doubles or
             * Strings of them, so callers must check the type before casting.
             */
            private Object content;
            /**
             * Every int field here, counters included, reads 0 when its key is missing or null,
             * and a fractional or out-of-range number makes Gson fail the whole reply.
             */
            private int createtime;
            private Object csj_category_id;
            private Object csj_category_name;
            private int csj_status;
            private Object csj_update_time;
            private String description;
            private int djapi_id;
            private int djapi_sync_time;
            private int episodes;
            /**
             * The fake_ counters are kept apart from likes, shares, views and favorites, and no
             * accessor sums them. A caller wanting both must add them itself: views 120 and
             * fake_views 880 give 1000.
             */
            private int fake_favorites;
            private int fake_likes;
            private int fake_shares;
            private int fake_views;
            private int favorites;
            /**
             * flags and tags are single strings kept as sent; nothing here splits them into parts.
             */
            private String flags;
            private int fufei_num;
            private int ggjs_num;
            private Object icp_number;
            private String ios_all_episode_price;
            private String ios_one_episode_price;
            private Object level_label;
            private int likes;
            private int platform;
            private int shares;
            private Object shortplay_id;
            private Object source_novel_author;
            private Object source_novel_name;
            private String subtitle;
            private String tags;
            /**
             * tags_arr is List<?>, so Gson fills it with generic values (strings, Doubles or maps)
             * whose type must be checked per element. Nothing here links it to the tags string.
             */
            private List<?> tags_arr;
            private int updatetime;
            private int video_type;
            private int views;
            /**
             * year_id and year_text, like area_id and area_text, are separate keys that nothing
             * here keeps in step.
             */
            private int year_id;
            private String year_text;

            public String getImage() {
                return image;
            }

            public void setShortplayId(Object shortplay_id) {
                this.shortplay_id = shortplay_id;
            }

            public String getIosAllEpisodePrice() {
                return ios_all_episode_price;
            }

            public void setSourceNovelAuthor(Object source_novel_author) {
                this.source_novel_author = source_novel_author;
            }

            public String getIosOneEpisodePrice() {
                return ios_one_episode_price;
            }

            public void setSourceNovelName(Object source_novel_name) {
                this.source_novel_name = source_novel_name;
            }

            public Object getLevelLabel() {
                return level_label;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public int getLikes() {
                return likes;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public int getPlatform() {
                return platform;
            }

            public void setTagsArr(List<?> tags_arr) {
                this.tags_arr = tags_arr;
            }

            public int getShares() {
                return shares;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getShortplayId() {
                return shortplay_id;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public Object getSourceNovelAuthor() {
                return source_novel_author;
            }

            public void setVideoType(int video_type) {
                this.video_type = video_type;
            }

            public Object getSourceNovelName() {
                return source_novel_name;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setYearId(int year_id) {
                this.year_id = year_id;
            }

            public String getTags() {
                return tags;
            }

            public void setYearText(String year_text) {
                this.year_text = year_text;
            }

            public List<?> getTagsArr() {
                return tags_arr;
            }

            public String getTitle() {
                return title;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public int getVideoType() {
                return video_type;
            }

            public int getViews() {
                return views;
            }

            public int getYearId() {
                return year_id;
            }

            public String getYearText() {
                return year_text;
            }

            public void setAndroidAllEpisodePrice(String android_all_episode_price) {
                this.android_all_episode_price = android_all_episode_price;
            }

            public void setAndroidOneEpisodePrice(String android_one_episode_price) {
                this.android_one_episode_price = android_one_episode_price;
            }

            public void setAreaId(int area_id) {
                this.area_id = area_id;
            }

            public void setAreaText(String area_text) {
                this.area_text = area_text;
            }

            public void setCategoryIds(String category_ids) {
                this.category_ids = category_ids;
            }

            public void setCategoryTextArr(List<String> category_text_arr) {
                this.category_text_arr = category_text_arr;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public String getAndroidAllEpisodePrice() {
                return android_all_episode_price;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public String getAndroidOneEpisodePrice() {
                return android_one_episode_price;
            }

            public void setCsjCategoryId(Object csj_category_id) {
                this.csj_category_id = csj_category_id;
            }

            public int getAreaId() {
                return area_id;
            }

            public void setCsjCategoryName(Object csj_category_name) {
                this.csj_category_name = csj_category_name;
            }

            public String getAreaText() {
                return area_text;
            }

            public void setCsjStatus(int csj_status) {
                this.csj_status = csj_status;
            }

            public String getCategoryIds() {
                return category_ids;
            }

            public void setCsjUpdateTime(Object csj_update_time) {
                this.csj_update_time = csj_update_time;
            }

            public List<String> getCategoryTextArr() {
                return category_text_arr;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Object getContent() {
                return content;
            }

            public void setDjapiId(int djapi_id) {
                this.djapi_id = djapi_id;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setDjapiSyncTime(int djapi_sync_time) {
                this.djapi_sync_time = djapi_sync_time;
            }

            public Object getCsjCategoryId() {
                return csj_category_id;
            }

            public void setEpisodes(int episodes) {
                this.episodes = episodes;
            }

            public Object getCsjCategoryName() {
                return csj_category_name;
            }

            public void setFakeFavorites(int fake_favorites) {
                this.fake_favorites = fake_favorites;
            }

            public int getCsjStatus() {
                return csj_status;
            }

            public void setFakeLikes(int fake_likes) {
                this.fake_likes = fake_likes;
            }

            public Object getCsjUpdateTime() {
                return csj_update_time;
            }

            public void setFakeShares(int fake_shares) {
                this.fake_shares = fake_shares;
            }

            public String getDescription() {
                return description;
            }

            public void setFakeViews(int fake_views) {
                this.fake_views = fake_views;
            }

            public int getDjapiId() {
                return djapi_id;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            public int getDjapiSyncTime() {
                return djapi_sync_time;
            }

            public void setFlags(String flags) {
                this.flags = flags;
            }

            public int getEpisodes() {
                return episodes;
            }

            public void setFufeiNum(int fufei_num) {
                this.fufei_num = fufei_num;
            }

            public int getFakeFavorites() {
                return fake_favorites;
            }

            public void setGgjsNum(int ggjs_num) {
                this.ggjs_num = ggjs_num;
            }

            public int getFakeLikes() {
                return fake_likes;
            }

            public void setIcpNumber(Object icp_number) {
                this.icp_number = icp_number;
            }

            public int getFakeShares() {
                return fake_shares;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFakeViews() {
                return fake_views;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getFavorites() {
                return favorites;
            }

            public void setIosAllEpisodePrice(String ios_all_episode_price) {
                this.ios_all_episode_price = ios_all_episode_price;
            }

            public String getFlags() {
                return flags;
            }

            public void setIosOneEpisodePrice(String ios_one_episode_price) {
                this.ios_one_episode_price = ios_one_episode_price;
            }

            public int getFufeiNum() {
                return fufei_num;
            }

            public void setLevelLabel(Object level_label) {
                this.level_label = level_label;
            }

            public int getGgjsNum() {
                return ggjs_num;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public Object getIcpNumber() {
                return icp_number;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public int getId() {
                return id;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

        }
    }
}
