/*
 * Describes the paged favorites-list request and the shape of each returned entry. A caller sets
 * page and pagesize through chained setters, and getApi names the endpoint. Each Bean is one
 * favorite record with its own ids, an episode number, a type and a creation time, plus two nested
 * objects: VideoDTO with the full drama details and EpisodeDTO with the single episode's data.
 * Nothing here computes a value; every getter returns a stored field and every setter overwrites
 * one, so an entry is only as complete as whatever fills it.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 * desc   : 视频收藏列表
 */
public final class FavoriteListApi implements IRequestApi {

    /** 页码 */
    private int page;
    /** 每页数量 */
    private int pagesize;

    /**
     * Returns this so setPage and setPagesize can be chained on one new instance; if setPage is
     * never called, page stays 0, the int default.
     */
    public FavoriteListApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * Chains the same way as setPage; with no call, pagesize stays 0.
     */
    public FavoriteListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    /**
     * The path is fixed and relative; it does not change with page or pagesize.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/video/favoriteList";
    }

    /**
     * One favorite entry. The id-like fields and ji are ints that default to 0, while type and
     * createtime are Strings and video and episode are nested objects, all null until set.
     */
    public static final class Bean {

        private int id;
        private int user_id;
        /**
         * csj_video_id and csj_episode_id are kept alongside vid and episode_id; each has its own
         * getter and setter, and none is derived from another.
         */
        private int csj_video_id;
        private int csj_episode_id;
        private String type;
        /**
         * createtime here is a String, unlike VideoDTO.createtime, which is an int, so the two
         * cannot be compared without converting one of them.
         */
        private String createtime;
        private int vid;
        private int episode_id;
        /**
         * ji is an int in this entry, while EpisodeDTO.ji is an Object, so the two need conversion
         * before comparing.
         */
        private int ji;
        /**
         * video and episode stay null until set, so a chain such as getVideo().getTitle() needs a
         * null check on getVideo() first.
         */
        private VideoDTO video;
        private EpisodeDTO episode;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return user_id;
        }


        public int getVid() {
            return vid;
        }


        public String getCreatetime() {
            return createtime;
        }

        public int getCsjVideoId() {
            return csj_video_id;
        }

        public int getCsjEpisodeId() {
            return csj_episode_id;
        }




        public int getEpisodeId() {
            return episode_id;
        }

        public int getJi() {
            return ji;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the nested VideoDTO reference itself, not a copy, so setters called on it change
         * what this entry holds.
         */
        public VideoDTO getVideo() {
            return video;
        }

        /**
         * Returns the EpisodeDTO reference itself, so changes made through it show up in this
         * entry; null if never set.
         */
        public EpisodeDTO getEpisode() {
            return episode;
        }


        /**
         * Overwrites the id with no check; 0 and negative values are accepted as they are.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

        public void setCsjVideoId(int csj_video_id) {
            this.csj_video_id = csj_video_id;
        }

        public void setCsjEpisodeId(int csj_episode_id) {
            this.csj_episode_id = csj_episode_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public void setEpisodeId(int episode_id) {
            this.episode_id = episode_id;
        }

        public void setJi(int ji) {
            this.ji = ji;
        }

        /**
         * Stores the given reference, so later changes to that VideoDTO are visible through
         * getVideo; null is accepted.
         */
        public void setVideo(VideoDTO video) {
            this.video = video;
        }

        /**
         * Stores the given reference as is; passing null clears the nested episode.
         */
        public void setEpisode(EpisodeDTO episode) {
            this.episode = episode;
        }

        /**
         * Full drama record nested in a favorite entry. Most counters are ints defaulting to 0,
         * while text, list and flag fields start null. Several getters are second names for the
         * same field, so each such pair always returns the same value.
         */
        public static class VideoDTO {

            private int id;
            /**
             * category_ids is a single String, while category_text_arr holds category names as a
             * List of Strings; neither is built from the other here.
             */
            private String category_ids;
            private int csj_category_id;
            private String csj_category_name;
            private int csj_status;
            private int csj_update_time;
            private String title;
            private String subtitle;
            private String image;
            private String tags;
            private String description;
            private String icp_number;
            /**
             * createtime and updatetime are ints here, unlike the String createtime of the outer
             * Bean.
             */
            private int createtime;
            private int updatetime;
            private int level_label;
            private int area_id;
            private String area_text;
            private int year_id;
            private String year_text;
            private int video_type;
            private int episodes;
            private int favorites;
            private int views;
            private int likes;
            private int shares;
            /**
             * flags is one String, not a number or a list.
             */
            private String flags;
            private int fufei_num;
            private int ggjs_num;
            private int platform;
            private List<String> category_text_arr;
            /**
             * tags_arr is a wildcard list, so its elements come out as Object; the separate tags
             * field is a String.
             */
            private List<?> tags_arr;
            private int shortplay_id;
            private String source_novel_name;
            private String source_novel_author;
            /** "1" 爆剧, "2" 新剧, "3" VIP, "" none. */
            private String badge_type;

            public String getFlags() {
                return flags;
            }

            public int getFufeiNum() {
                return fufei_num;
            }

            public int getGgjsNum() {
                return ggjs_num;
            }

            public int getPlatform() {
                return platform;
            }

            /**
             * Returns the stored list itself, so edits to it change this object; null if never
             * set.
             */
            public List<String> getCategoryTextArr() {
                return category_text_arr;
            }

            /**
             * Elements come back as Object because of the wildcard type, so callers must check and
             * cast each one.
             */
            public List<?> getTagsArr() {
                return tags_arr;
            }

            public int getShortplayId() {
                return shortplay_id;
            }

            public String getSourceNovelName() {
                return source_novel_name;
            }

            public String getSourceNovelAuthor() {
                return source_novel_author;
            }

            public int getId() {
                return id;
            }

            public String getCategoryIds() {
                return category_ids;
            }

            public int getCsjCategoryId() {
                return csj_category_id;
            }

            public String getCsjCategoryName() {
                return csj_category_name;
            }

            public int getCsjStatus() {
                return csj_status;
            }

            public int getCsjUpdateTime() {
                return csj_update_time;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getImage() {
                return image;
            }

            /** The tags as a list (the list screens read them so). */
            public List<?> getTags() {
                return tags_arr;
            }

            /** Names the list adapters read: cover = image, name = title, total = episodes, plays = views. */
            public String getCover() {
                return image;
            }

            /**
             * title backs both getName and getTitle, so setTitle changes both.
             */
            public String getName() {
                return title;
            }

            /**
             * Reads the same episodes field as getEpisodes, so after setEpisodes(12) both return
             * 12.
             */
            public int getTotalEpisodes() {
                return episodes;
            }

            /**
             * Reads views, so it always matches getViews; setViews(500) makes both return 500.
             */
            public int getPlayCount() {
                return views;
            }

            /**
             * badge_type has a getter but no setter here, so it stays null unless filled by code
             * that writes the field directly.
             */
            public String getBadgeType() {
                return badge_type;
            }

            public String getDescription() {
                return description;
            }

            public String getIcpNumber() {
                return icp_number;
            }

            public int getCreatetime() {
                return createtime;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public int getLevelLabel() {
                return level_label;
            }

            public int getAreaId() {
                return area_id;
            }

            public String getAreaText() {
                return area_text;
            }

            public int getYearId() {
                return year_id;
            }

            public String getYearText() {
                return year_text;
            }

            public int getVideoType() {
                return video_type;
            }

            public int getEpisodes() {
                return episodes;
            }

            public int getFavorites() {
                return favorites;
            }

            public int getViews() {
                return views;
            }

            public int getLikes() {
                return likes;
            }

            public int getShares() {
                return shares;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategoryIds(String category_ids) {
                this.category_ids = category_ids;
            }

            public void setCsjCategoryId(int csj_category_id) {
                this.csj_category_id = csj_category_id;
            }

            public void setCsjCategoryName(String csj_category_name) {
                this.csj_category_name = csj_category_name;
            }

            public void setCsjStatus(int csj_status) {
                this.csj_status = csj_status;
            }

            public void setCsjUpdateTime(int csj_update_time) {
                this.csj_update_time = csj_update_time;
            }

            /**
             * Sets the value returned by both getTitle and getName.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            /**
             * Sets the value returned by both getImage and getCover.
             */
            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Writes the String tags field; getTags reads tags_arr instead, so this value is not
             * what getTags returns.
             */
            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIcpNumber(String icp_number) {
                this.icp_number = icp_number;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setLevelLabel(int level_label) {
                this.level_label = level_label;
            }

            public void setAreaId(int area_id) {
                this.area_id = area_id;
            }

            public void setAreaText(String area_text) {
                this.area_text = area_text;
            }

            public void setYearId(int year_id) {
                this.year_id = year_id;
            }

            public void setYearText(String year_text) {
                this.year_text = year_text;
            }

            public void setVideoType(int video_type) {
                this.video_type = video_type;
            }

            /**
             * Sets the value returned by both getEpisodes and getTotalEpisodes.
             */
            public void setEpisodes(int episodes) {
                this.episodes = episodes;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            /**
             * Sets the value returned by both getViews and getPlayCount.
             */
            public void setViews(int views) {
                this.views = views;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public void setFlags(String flags) {
                this.flags = flags;
            }

            public void setFufeiNum(int fufei_num) {
                this.fufei_num = fufei_num;
            }

            public void setGgjsNum(int ggjs_num) {
                this.ggjs_num = ggjs_num;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public void setCategoryTextArr(List<String> category_text_arr) {
                this.category_text_arr = category_text_arr;
            }

            /**
             * Replaces the list that both getTagsArr and getTags return; null is accepted.
             */
            public void setTagsArr(List<?> tags_arr) {
                this.tags_arr = tags_arr;
            }

            public void setShortplayId(int shortplay_id) {
                this.shortplay_id = shortplay_id;
            }

            public void setSourceNovelName(String source_novel_name) {
                this.source_novel_name = source_novel_name;
            }

            public void setSourceNovelAuthor(String source_novel_author) {
                this.source_novel_author = source_novel_author;
            }
        }

        /**
         * Single-episode record. The id, number, price, name, video, duration and time fields are
         * typed Object, so any value type can be stored and callers must check and cast before
         * use; only image is a String, and the four counters are ints defaulting to 0.
         */
        public static class EpisodeDTO {

            private Object id;
            private Object vid;
            private Object ji;
            /**
             * price and vprice are separate Object fields; nothing here relates or compares them.
             */
            private Object price;
            private Object vprice;
            private Object name;
            private String image;
            /**
             * video here is a plain Object, not the VideoDTO type used by the outer Bean.
             */
            private Object video;
            private int views;
            private int favorites;
            private int likes;
            private int shares;
            private Object duration;
            private Object createtime;
            private Object updatetime;

            public Object getId() {
                return id;
            }

            public Object getVid() {
                return vid;
            }

            /**
             * Returns an Object; comparing it with the outer Bean's int ji needs a type check and
             * conversion first.
             */
            public Object getJi() {
                return ji;
            }

            public Object getPrice() {
                return price;
            }

            public Object getVprice() {
                return vprice;
            }

            public Object getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public Object getVideo() {
                return video;
            }

            public int getViews() {
                return views;
            }

            public int getFavorites() {
                return favorites;
            }

            public int getLikes() {
                return likes;
            }

            public int getShares() {
                return shares;
            }

            /**
             * duration is an Object, so this class fixes neither its type nor its unit.
             */
            public Object getDuration() {
                return duration;
            }

            public Object getCreatetime() {
                return createtime;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            /**
             * Accepts any Object, including null, with no type check.
             */
            public void setId(Object id) {
                this.id = id;
            }

            public void setVid(Object vid) {
                this.vid = vid;
            }

            public void setJi(Object ji) {
                this.ji = ji;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setVprice(Object vprice) {
                this.vprice = vprice;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setVideo(Object video) {
                this.video = video;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public void setDuration(Object duration) {
                this.duration = duration;
            }

            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }
        }
    }
}
