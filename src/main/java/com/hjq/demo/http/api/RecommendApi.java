/*
 * Requests one page of recommended videos: setPage and setPagesize fill the two paging ints,
 * getApi gives the fixed path, and the answer is read into Bean objects. A Bean holds an item's
 * own fields plus a nested VideoDTO that repeats many of them, sometimes under a different Java
 * type, so callers must choose which copy they read. No accessor does more than read or write its
 * own field, and instances share no state.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 * Both paging fields default to 0 until set, so a request built without calling the setters
 * carries page 0 and pagesize 0.
 */
public final class RecommendApi implements IRequestApi {

    private int page;
    private int pagesize;

    /**
     * Returns this so the calls chain, e.g. new RecommendApi().setPage(2).setPagesize(10); nothing
     * here checks that either value is positive.
     */
    public RecommendApi setPage(int page) {
        this.page = page;
        return this;
    }

    public RecommendApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    /**
     * Every instance shares this one path; requests differ only in their two field values.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/video/recommend";
    }
    /**
     * One item of the answer. Field names match the response's snake_case keys while the accessors
     * are camelCase, so renaming a field, not an accessor, changes which key fills it. Getters and
     * setters are interleaved in no particular order; their placement has no effect.
     */
    public static final class Bean {
        private int id;
        /**
         * Object-typed: its runtime type depends on what the parser produced for this key, and it
         * may be null, so check it with instanceof before casting.
         */
        private Object content;
        private int likes;
        private int views;
        private int shares;
        /**
         * A single String rather than a list; VideoDTO carries a separate List of category texts,
         * so any splitting of this string is left to callers.
         */
        private String category_ids;
        private String subtitle;
        private String tags;
        private int year_id;
        private int area_id;
        private String title;
        private String name;
        private String image;
        private String url;
        private String description;
        private String flags;
        private int episodes;
        /**
         * platform and video_type are plain ints with no named constants in this class, so what
         * each number means is not defined here.
         */
        private int platform;
        private int video_type;
        private int duration;
        /**
         * A String here but an int in VideoDTO, as is updatetime below; copying between the two
         * classes needs a conversion such as Integer.parseInt, which throws on null or non-digit
         * text.
         */
        private String createtime;
        private int favorites;
        private String updatetime;
        private int vid;
        /**
         * Kept as an int rather than a boolean; getIsLike returns the raw number and no code here
         * interprets it.
         */
        private int is_like;
        /**
         * ji and ji_id are two independent ints with their own accessors; neither is computed from
         * the other here.
         */
        private int ji;
        private int ji_id;
        private int djapi_id;
        private int price;
        private int djapi_sync_time;
        private int fufei_num;
        private int ggjs_num;
        /**
         * These Object fields, down to csj_update_time, accept any JSON shape including null; each
         * accessor hands the value back unchanged, so callers decide how to read it.
         */
        private Object source_novel_name;
        private Object shortplay_id;
        private Object source_novel_author;
        private Object icp_number;
        private Object level_label;
        private Object csj_category_id;
        private Object csj_category_name;
        private Object csj_update_time;
        /**
         * Unlike the Object-typed csj fields around it, csj_status is an int and reads 0 when
         * never set.
         */
        private int csj_status;
        /**
         * The nested copy of the video data; it stays null when never set, so check getVideo()
         * before reaching into it.
         */
        private VideoDTO video;
        /**
         * price and vprice are separate ints with separate accessors; nothing here relates one to
         * the other.
         */
        private int vprice;
        /**
         * The four per-platform prices are Strings, so turning them into numbers is left to
         * callers, which must cope with null or non-numeric text.
         */
        private String android_one_episode_price;
        private String android_all_episode_price;
        private String ios_one_episode_price;
        private String ios_all_episode_price;

        public void setYearId(int year_id) {
            this.year_id = year_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShortplayId(Object shortplay_id) {
            this.shortplay_id = shortplay_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public void setSourceNovelAuthor(Object source_novel_author) {
            this.source_novel_author = source_novel_author;
        }

        public void setSourceNovelName(Object source_novel_name) {
            this.source_novel_name = source_novel_name;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public void setVideo(VideoDTO video) {
            this.video = video;
        }

        public void setVideoType(int video_type) {
            this.video_type = video_type;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public void setVprice(int vprice) {
            this.vprice = vprice;
        }

        public int getJiId() {
            return ji_id;
        }

        public Object getLevelLabel() {
            return level_label;
        }

        public int getLikes() {
            return likes;
        }

        public String getName() {
            return name;
        }

        public int getPlatform() {
            return platform;
        }

        public int getPrice() {
            return price;
        }

        public int getShares() {
            return shares;
        }

        public Object getShortplayId() {
            return shortplay_id;
        }

        public Object getSourceNovelAuthor() {
            return source_novel_author;
        }

        public Object getSourceNovelName() {
            return source_novel_name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUrl() {
            return url;
        }

        public int getVid() {
            return vid;
        }

        public VideoDTO getVideo() {
            return video;
        }

        public int getVideoType() {
            return video_type;
        }

        public int getViews() {
            return views;
        }

        public int getVprice() {
            return vprice;
        }

        public int getYearId() {
            return year_id;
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

        public void setCategoryIds(String category_ids) {
            this.category_ids = category_ids;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getAndroidAllEpisodePrice() {
            return android_all_episode_price;
        }

        public void setCreatetime(String createtime) {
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

        public String getCategoryIds() {
            return category_ids;
        }

        public void setCsjStatus(int csj_status) {
            this.csj_status = csj_status;
        }

        public Object getContent() {
            return content;
        }

        public void setCsjUpdateTime(Object csj_update_time) {
            this.csj_update_time = csj_update_time;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getCsjCategoryId() {
            return csj_category_id;
        }

        public void setDjapiId(int djapi_id) {
            this.djapi_id = djapi_id;
        }

        public Object getCsjCategoryName() {
            return csj_category_name;
        }

        public void setDjapiSyncTime(int djapi_sync_time) {
            this.djapi_sync_time = djapi_sync_time;
        }

        public int getCsjStatus() {
            return csj_status;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public Object getCsjUpdateTime() {
            return csj_update_time;
        }

        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public String getDescription() {
            return description;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public int getDjapiId() {
            return djapi_id;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }

        public int getDjapiSyncTime() {
            return djapi_sync_time;
        }

        public void setFufeiNum(int fufei_num) {
            this.fufei_num = fufei_num;
        }

        public int getDuration() {
            return duration;
        }

        public void setGgjsNum(int ggjs_num) {
            this.ggjs_num = ggjs_num;
        }

        public int getEpisodes() {
            return episodes;
        }

        public void setIcpNumber(Object icp_number) {
            this.icp_number = icp_number;
        }

        public int getFavorites() {
            return favorites;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFlags() {
            return flags;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getFufeiNum() {
            return fufei_num;
        }

        public void setIosAllEpisodePrice(String ios_all_episode_price) {
            this.ios_all_episode_price = ios_all_episode_price;
        }

        public int getGgjsNum() {
            return ggjs_num;
        }

        public void setIosOneEpisodePrice(String ios_one_episode_price) {
            this.ios_one_episode_price = ios_one_episode_price;
        }

        public Object getIcpNumber() {
            return icp_number;
        }

        public void setIsLike(int is_like) {
            this.is_like = is_like;
        }

        public int getId() {
            return id;
        }

        public void setJi(int ji) {
            this.ji = ji;
        }

        public String getImage() {
            return image;
        }

        public void setJiId(int ji_id) {
            this.ji_id = ji_id;
        }

        public String getIosAllEpisodePrice() {
            return ios_all_episode_price;
        }

        public void setLevelLabel(Object level_label) {
            this.level_label = level_label;
        }

        public String getIosOneEpisodePrice() {
            return ios_one_episode_price;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getIsLike() {
            return is_like;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getJi() {
            return ji;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        /**
         * A static nested class, so a VideoDTO holds no reference to a Bean and can be built or
         * parsed on its own. It repeats most Bean fields, adds display texts and list forms, and
         * lacks among others url, name, duration, vid, is_like, ji, ji_id, price and vprice.
         */
        public static class VideoDTO {

            private int id;
            private int year_id;
            private int area_id;
            private String title;
            private String subtitle;
            private String tags;
            private int favorites;
            private int likes;
            private int views;
            private int shares;
            private Object content;
            private String category_ids;
            private int episodes;
            private String image;
            private String description;
            private String flags;
            private int platform;
            private int video_type;
            /**
             * An int here, whereas Bean holds createtime and updatetime as Strings.
             */
            private int createtime;
            private int updatetime;
            private int ggjs_num;
            private int fufei_num;
            private int djapi_id;
            private int djapi_sync_time;
            private Object source_novel_name;
            private Object shortplay_id;
            private Object source_novel_author;
            private Object icp_number;
            private Object level_label;
            private String android_one_episode_price;
            private String android_all_episode_price;
            private String ios_one_episode_price;
            private String ios_all_episode_price;
            private Object csj_category_id;
            private Object csj_category_name;
            private int csj_status;
            private Object csj_update_time;
            /**
             * The element type is left open, so items come back as Object and must be checked
             * before use; it sits beside the plain tags String, and nothing here keeps the two in
             * step.
             */
            private List<?> tags_arr;
            /**
             * A List of Strings, unlike category_ids, which stays one String.
             */
            private List<String> category_text_arr;
            /**
             * year_text and area_text sit beside year_id and area_id; nothing here derives a text
             * from an id, so both come from the response or from the setters.
             */
            private String year_text;
            private String area_text;

            /**
             * Exists only in VideoDTO; Bean carries is_like instead and has no is_favorite.
             */
            private int is_favorite;

            public Object getLevelLabel() {
                return level_label;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getLikes() {
                return likes;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public int getPlatform() {
                return platform;
            }

            public void setVideoType(int video_type) {
                this.video_type = video_type;
            }

            public int getShares() {
                return shares;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public Object getShortplayId() {
                return shortplay_id;
            }

            public void setYearId(int year_id) {
                this.year_id = year_id;
            }

            public Object getSourceNovelAuthor() {
                return source_novel_author;
            }

            public void setYearText(String year_text) {
                this.year_text = year_text;
            }

            public Object getSourceNovelName() {
                return source_novel_name;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTags() {
                return tags;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it show up in
             * this object.
             */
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

            /**
             * Stores the given reference without copying, so later changes to the caller's list
             * reach this object.
             */
            public void setCategoryTextArr(List<String> category_text_arr) {
                this.category_text_arr = category_text_arr;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setCsjCategoryId(Object csj_category_id) {
                this.csj_category_id = csj_category_id;
            }

            public void setCsjCategoryName(Object csj_category_name) {
                this.csj_category_name = csj_category_name;
            }

            public String getAndroidAllEpisodePrice() {
                return android_all_episode_price;
            }

            public void setCsjStatus(int csj_status) {
                this.csj_status = csj_status;
            }

            public String getAndroidOneEpisodePrice() {
                return android_one_episode_price;
            }

            public void setCsjUpdateTime(Object csj_update_time) {
                this.csj_update_time = csj_update_time;
            }

            public int getAreaId() {
                return area_id;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAreaText() {
                return area_text;
            }

            public void setDjapiId(int djapi_id) {
                this.djapi_id = djapi_id;
            }

            public String getCategoryIds() {
                return category_ids;
            }

            public void setDjapiSyncTime(int djapi_sync_time) {
                this.djapi_sync_time = djapi_sync_time;
            }

            public List<String> getCategoryTextArr() {
                return category_text_arr;
            }

            public void setEpisodes(int episodes) {
                this.episodes = episodes;
            }

            public Object getContent() {
                return content;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setFlags(String flags) {
                this.flags = flags;
            }

            public Object getCsjCategoryId() {
                return csj_category_id;
            }

            public void setFufeiNum(int fufei_num) {
                this.fufei_num = fufei_num;
            }

            public Object getCsjCategoryName() {
                return csj_category_name;
            }

            public void setGgjsNum(int ggjs_num) {
                this.ggjs_num = ggjs_num;
            }

            public int getCsjStatus() {
                return csj_status;
            }

            public void setIcpNumber(Object icp_number) {
                this.icp_number = icp_number;
            }

            public Object getCsjUpdateTime() {
                return csj_update_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDescription() {
                return description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getDjapiId() {
                return djapi_id;
            }

            public void setIosAllEpisodePrice(String ios_all_episode_price) {
                this.ios_all_episode_price = ios_all_episode_price;
            }

            public int getDjapiSyncTime() {
                return djapi_sync_time;
            }

            public void setIosOneEpisodePrice(String ios_one_episode_price) {
                this.ios_one_episode_price = ios_one_episode_price;
            }

            public int getEpisodes() {
                return episodes;
            }

            public void setIsFavorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public int getFavorites() {
                return favorites;
            }

            public void setLevelLabel(Object level_label) {
                this.level_label = level_label;
            }

            public String getFlags() {
                return flags;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getFufeiNum() {
                return fufei_num;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public int getGgjsNum() {
                return ggjs_num;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public Object getIcpNumber() {
                return icp_number;
            }

            public void setShortplayId(Object shortplay_id) {
                this.shortplay_id = shortplay_id;
            }

            public int getId() {
                return id;
            }

            public void setSourceNovelAuthor(Object source_novel_author) {
                this.source_novel_author = source_novel_author;
            }

            public String getImage() {
                return image;
            }

            public void setSourceNovelName(Object source_novel_name) {
                this.source_novel_name = source_novel_name;
            }

            public String getIosAllEpisodePrice() {
                return ios_all_episode_price;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getIosOneEpisodePrice() {
                return ios_one_episode_price;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            /**
             * A raw int, as with Bean.is_like; no code here maps it to true or false.
             */
            public int getIsFavorite() {
                return is_favorite;
            }

            /**
             * Accepts a list of any element type without checking it, and keeps the reference
             * rather than a copy.
             */
            public void setTagsArr(List<?> tags_arr) {
                this.tags_arr = tags_arr;
            }
        }
    }
}
