/*
 * Describes one request for a single video's details and the object tree its reply is read into.
 * The request side holds only an id, set through a chaining setter, and getApi supplies a fixed
 * relative path that the id never changes. The reply side nests three plain holders: Bean for the
 * video, a list of EpisodesListDTO inside Bean, and one VideoDTO inside each episode. None of the
 * holders validates or converts anything, so every value read back is exactly what was last
 * stored, or the Java default when nothing was.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 视频详情
 */
public final class VideoDetailApi implements IRequestApi {

    /**
     * The only request parameter. It starts at 0, so a request built without setId carries id 0
     * rather than no id.
     */
    private int id;

    /**
     * Returns this, so a caller can build and pass the request in one expression, e.g. new
     * VideoDetailApi().setId(42). A second call keeps only the last value, and zero or negative
     * ids are stored without any check.
     */
    public VideoDetailApi setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * The path is relative, has no leading slash and no query part, and is the same string for
     * every id. The id exists only in the field, never in this string.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/video/detail";
    }

    /**
     * Reply holder for the video itself. Nothing here checks that its fields agree with one
     * another; for example, episodes may say 80 while episodes_list holds 10 entries, so a caller
     * that needs both must read each one.
     */
    public static final class Bean {

        /**
         * The fields keep a snake_case spelling while the accessors use camelCase (category_ids
         * sits behind getCategoryIds). A mapper that matches keys to field names therefore sees
         * the snake_case form, and renaming a field changes that key while its accessors stay as
         * they are.
         */
        private int id;
        private String title;
        private String subtitle;
        private String image;
        /**
         * category_ids and tags are single Strings, while category_text_arr and tags_arr hold
         * lists. The class keeps both forms side by side and never derives one from the other, so
         * setting one leaves the other as it was.
         */
        private String category_ids;
        private int area_id;
        private String area_text;
        private String flags;
        private int year_id;
        private String year_text;
        private String tags;
        /**
         * Every int counter and id defaults to 0, so a reply that omits one reads back as 0, the
         * same as a real zero. A number beyond the int range cannot be held.
         */
        private int episodes;
        /**
         * episode_id, view_time and start_number are separate ints. Nothing here keeps them
         * consistent with each other or with the entries of episodes_list.
         */
        private int episode_id;
        private int view_time;
        private int start_number;
        private int video_type;
        private int likes;
        private int shares;
        private int favorites;
        private String description;
        /**
         * Fields declared as Object accept a value of any type. A reader has to check for null and
         * for the runtime type before casting.
         */
        private Object icp_number;
        private Object level_label;
        private int platform;
        private int csj_status;
        private Object csj_category_id;
        private Object csj_category_name;
        private Object csj_update_time;
        /**
         * createtime and updatetime are Strings here but ints in VideoDTO, so copying them between
         * the two types needs an explicit conversion.
         */
        private String createtime;
        private String updatetime;
        /**
         * ggjs_num and fufei_num are plain ints. Nothing here relates them to episodes or to the
         * size of episodes_list.
         */
        private int ggjs_num;
        private int fufei_num;
        private int views;
        /**
         * djapi_sync_time is an int while createtime and updatetime are Strings in this class, so
         * the three cannot be compared without converting one side.
         */
        private int djapi_sync_time;
        private int djapi_id;
        /**
         * is_favorite is an int, not a boolean, and the class does not restrict it to 0 and 1.
         */
        private int is_favorite;
        /**
         * shortplay_id is an Object here but an int in VideoIndexApi.Bean, so a value under the
         * same name cannot be moved across without a type check.
         */
        private Object shortplay_id;
        private Object source_novel_name;
        private Object source_novel_author;
        /**
         * Each list field starts as null, not empty, until its setter runs, so test for null
         * before iterating.
         */
        private List<String> category_text_arr;
        private List<String> tags_arr;
        /**
         * performer_list is a wildcard list, so its elements come back as Object and need a cast.
         */
        private List<?> performer_list;
        private List<EpisodesListDTO> episodes_list;

        public int getPlatform() {
            return platform;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getShares() {
            return shares;
        }

        /**
         * Stores any int. video_type is not checked against any set of allowed codes.
         */
        public void setVideoType(int video_type) {
            this.video_type = video_type;
        }

        /**
         * Returns the stored Object unchanged, so check for null and for the runtime type before
         * using it.
         */
        public Object getShortplayId() {
            return shortplay_id;
        }

        public void setViewTime(int view_time) {
            this.view_time = view_time;
        }

        public Object getSourceNovelAuthor() {
            return source_novel_author;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public Object getSourceNovelName() {
            return source_novel_name;
        }

        public void setYearId(int year_id) {
            this.year_id = year_id;
        }

        /**
         * Returns start_number as stored. Nothing ties it to episode_id or to the episodes count.
         */
        public int getStartNumber() {
            return start_number;
        }

        public void setYearText(String year_text) {
            this.year_text = year_text;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTags() {
            return tags;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that modifies it also changes
         * this Bean.
         */
        public List<String> getTagsArr() {
            return tags_arr;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the String exactly as stored. No parsing into a date happens here.
         */
        public String getUpdatetime() {
            return updatetime;
        }

        public int getVideoType() {
            return video_type;
        }

        public int getViewTime() {
            return view_time;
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
         * Keeps the caller's list reference, so later changes made through that list show up in
         * getCategoryTextArr.
         */
        public void setCategoryTextArr(List<String> category_text_arr) {
            this.category_text_arr = category_text_arr;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Takes an Object, so a value of any type, or null, is stored without complaint.
         */
        public void setCsjCategoryId(Object csj_category_id) {
            this.csj_category_id = csj_category_id;
        }

        public void setCsjCategoryName(Object csj_category_name) {
            this.csj_category_name = csj_category_name;
        }

        public void setCsjStatus(int csj_status) {
            this.csj_status = csj_status;
        }

        public void setCsjUpdateTime(Object csj_update_time) {
            this.csj_update_time = csj_update_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getAreaId() {
            return area_id;
        }

        public void setDjapiId(int djapi_id) {
            this.djapi_id = djapi_id;
        }

        public String getAreaText() {
            return area_text;
        }

        public void setDjapiSyncTime(int djapi_sync_time) {
            this.djapi_sync_time = djapi_sync_time;
        }

        public String getCategoryIds() {
            return category_ids;
        }

        public void setEpisodeId(int episode_id) {
            this.episode_id = episode_id;
        }

        public List<String> getCategoryTextArr() {
            return category_text_arr;
        }

        /**
         * Sets the count only. It neither creates nor resizes episodes_list.
         */
        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public String getCreatetime() {
            return createtime;
        }

        /**
         * Keeps the caller's list reference rather than a copy. Later changes to that list, such
         * as flipping an episode's selection, are therefore visible through getEpisodesList.
         */
        public void setEpisodesList(List<EpisodesListDTO> episodes_list) {
            this.episodes_list = episodes_list;
        }

        public Object getCsjCategoryId() {
            return csj_category_id;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public Object getCsjCategoryName() {
            return csj_category_name;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }

        public int getCsjStatus() {
            return csj_status;
        }

        public void setFufeiNum(int fufei_num) {
            this.fufei_num = fufei_num;
        }

        public Object getCsjUpdateTime() {
            return csj_update_time;
        }

        public void setGgjsNum(int ggjs_num) {
            this.ggjs_num = ggjs_num;
        }

        public String getDescription() {
            return description;
        }

        public void setIcpNumber(Object icp_number) {
            this.icp_number = icp_number;
        }

        public int getDjapiId() {
            return djapi_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDjapiSyncTime() {
            return djapi_sync_time;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getEpisodeId() {
            return episode_id;
        }

        /**
         * Accepts any int, so a value other than 0 or 1 is stored as it is.
         */
        public void setIsFavorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getEpisodes() {
            return episodes;
        }

        public void setLevelLabel(Object level_label) {
            this.level_label = level_label;
        }

        /**
         * Returns null when no list was set. A null list and an empty list are different states
         * for any caller that iterates.
         */
        public List<EpisodesListDTO> getEpisodesList() {
            return episodes_list;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getFavorites() {
            return favorites;
        }

        /**
         * Stores the wildcard list reference as given. The element type is not checked here.
         */
        public void setPerformerList(List<?> performer_list) {
            this.performer_list = performer_list;
        }

        public String getFlags() {
            return flags;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getFufeiNum() {
            return fufei_num;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public int getGgjsNum() {
            return ggjs_num;
        }

        public void setShortplayId(Object shortplay_id) {
            this.shortplay_id = shortplay_id;
        }

        public Object getIcpNumber() {
            return icp_number;
        }

        public void setSourceNovelAuthor(Object source_novel_author) {
            this.source_novel_author = source_novel_author;
        }

        /**
         * This is the reply's own id and is separate from the request field VideoDetailApi.id;
         * nothing here checks that the two match.
         */
        public int getId() {
            return id;
        }

        public void setSourceNovelName(Object source_novel_name) {
            this.source_novel_name = source_novel_name;
        }

        public String getImage() {
            return image;
        }

        public void setStartNumber(int start_number) {
            this.start_number = start_number;
        }

        /**
         * Returns the stored int, which reads 0 on a Bean that was never filled.
         */
        public int getIsFavorite() {
            return is_favorite;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public Object getLevelLabel() {
            return level_label;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getLikes() {
            return likes;
        }

        public void setTagsArr(List<String> tags_arr) {
            this.tags_arr = tags_arr;
        }

        public List<?> getPerformerList() {
            return performer_list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One entry of episodes_list. Both vid and id are plain ints, and nothing links either of
         * them to the enclosing Bean's id.
         */
        public static class EpisodesListDTO {

            private int vid;
            private int id;
            private int djapi_id;
            private int duration;
            private String name;
            private String image;
            /**
             * jiesuo, vprice and price are independent ints. No relation among them is enforced,
             * and each defaults to 0.
             */
            private int jiesuo;
            private int vprice;
            private int price;
            /**
             * ji is stored separately from the entry's place in the list, so the entry at index 0
             * need not have ji 1.
             */
            private int ji;
            /**
             * url is stored exactly as given. Nothing here checks its form or whether it is null.
             */
            private String url;
            private int shares;
            private int favorites;
            private int is_favorite;
            private int likes;
            private int is_like;
            private int views;
            private String createtime;
            private String updatetime;
            /**
             * Each episode holds its own VideoDTO, which repeats video-level values instead of
             * pointing back to the enclosing Bean. The two copies can therefore hold different
             * values.
             */
            private VideoDTO video;
            /**
             * The only field not spelled in snake_case. It starts false and changes only through
             * setSelect.
             */
            private boolean isSelect;

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * is_favorite and is_like are updated independently of each other and of the favorites
             * and likes counters. For example, setIsLike(1) leaves likes at its old value.
             */
            public void setIsFavorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public void setIsLike(int is_like) {
                this.is_like = is_like;
            }

            public void setJi(int ji) {
                this.ji = ji;
            }

            public void setJiesuo(int jiesuo) {
                this.jiesuo = jiesuo;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            /**
             * Setting this flag on one entry does not clear it on the others, so keeping at most
             * one entry selected is up to the caller.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            public void setVideo(VideoDTO video) {
                this.video = video;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public void setVprice(int vprice) {
                this.vprice = vprice;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getDjapiId() {
                return djapi_id;
            }

            /**
             * Returns the stored int. This class does not fix the unit of duration.
             */
            public int getDuration() {
                return duration;
            }

            public int getFavorites() {
                return favorites;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIsFavorite() {
                return is_favorite;
            }

            public int getIsLike() {
                return is_like;
            }

            /**
             * Returns ji as stored, with no offset applied and no check against the list size.
             */
            public int getJi() {
                return ji;
            }

            public int getJiesuo() {
                return jiesuo;
            }

            public int getLikes() {
                return likes;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getShares() {
                return shares;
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

            /**
             * Returns null when no VideoDTO was set, so check before reading its fields.
             */
            public VideoDTO getVideo() {
                return video;
            }

            public int getViews() {
                return views;
            }

            public int getVprice() {
                return vprice;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDjapiId(int djapi_id) {
                this.djapi_id = djapi_id;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Video-level values nested under one episode. Compared with Bean, it adds content and
             * four fake_ counters and keeps createtime and updatetime as ints. It lacks
             * episode_id, view_time, start_number, is_favorite, performer_list and any episode
             * list, so the nesting stops here.
             */
            public static class VideoDTO {

                private int id;
                private String title;
                private String subtitle;
                private String image;
                private String category_ids;
                private int area_id;
                private String area_text;
                private String flags;
                private int year_id;
                private String year_text;
                private String tags;
                private int episodes;
                private int video_type;
                private int likes;
                private int shares;
                private int favorites;
                private String description;
                private Object icp_number;
                private Object level_label;
                private int platform;
                private int csj_status;
                private Object csj_category_id;
                private Object csj_category_name;
                private Object csj_update_time;
                /**
                 * These are ints here where Bean uses Strings. An int holds whole numbers up to
                 * 2147483647, so a larger number cannot be stored.
                 */
                private int createtime;
                private int updatetime;
                private int ggjs_num;
                private int fufei_num;
                /**
                 * The fake_ counters are separate fields beside views, likes, shares and
                 * favorites. Nothing here adds or compares them; fake_views 100 and views 5 both
                 * read back unchanged.
                 */
                private int fake_views;
                private int fake_likes;
                private int fake_shares;
                private int fake_favorites;
                private int djapi_sync_time;
                private int djapi_id;
                /**
                 * content is an Object like the other loosely typed fields, so check for null and
                 * for its type before use.
                 */
                private Object content;
                private Object shortplay_id;
                private Object source_novel_name;
                private Object source_novel_author;
                private int views;
                private List<String> category_text_arr;
                private List<String> tags_arr;

                /**
                 * Returns the plain likes counter, never fake_likes. The two are not combined
                 * anywhere in this class.
                 */
                public int getLikes() {
                    return likes;
                }

                public void setVideoType(int video_type) {
                    this.video_type = video_type;
                }

                public int getPlatform() {
                    return platform;
                }

                public void setViews(int views) {
                    this.views = views;
                }

                public int getShares() {
                    return shares;
                }

                public void setYearId(int year_id) {
                    this.year_id = year_id;
                }

                public Object getShortplayId() {
                    return shortplay_id;
                }

                public void setYearText(String year_text) {
                    this.year_text = year_text;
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

                public List<String> getTagsArr() {
                    return tags_arr;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Returns an int, whereas Bean.getUpdatetime returns a String, so code comparing
                 * the two must convert one side.
                 */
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

                /**
                 * Takes an int, so a String time from Bean.getCreatetime must be parsed before it
                 * can be passed here.
                 */
                public void setCreatetime(int createtime) {
                    this.createtime = createtime;
                }

                public void setCsjCategoryId(Object csj_category_id) {
                    this.csj_category_id = csj_category_id;
                }

                public void setCsjCategoryName(Object csj_category_name) {
                    this.csj_category_name = csj_category_name;
                }

                public void setCsjStatus(int csj_status) {
                    this.csj_status = csj_status;
                }

                public void setCsjUpdateTime(Object csj_update_time) {
                    this.csj_update_time = csj_update_time;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getAreaId() {
                    return area_id;
                }

                public void setDjapiId(int djapi_id) {
                    this.djapi_id = djapi_id;
                }

                public String getAreaText() {
                    return area_text;
                }

                public void setDjapiSyncTime(int djapi_sync_time) {
                    this.djapi_sync_time = djapi_sync_time;
                }

                public String getCategoryIds() {
                    return category_ids;
                }

                public void setEpisodes(int episodes) {
                    this.episodes = episodes;
                }

                public List<String> getCategoryTextArr() {
                    return category_text_arr;
                }

                public void setFakeFavorites(int fake_favorites) {
                    this.fake_favorites = fake_favorites;
                }

                /**
                 * Returns the stored Object unchanged, which may be null.
                 */
                public Object getContent() {
                    return content;
                }

                public void setFakeLikes(int fake_likes) {
                    this.fake_likes = fake_likes;
                }

                public int getCreatetime() {
                    return createtime;
                }

                public void setFakeShares(int fake_shares) {
                    this.fake_shares = fake_shares;
                }

                public Object getCsjCategoryId() {
                    return csj_category_id;
                }

                public void setFakeViews(int fake_views) {
                    this.fake_views = fake_views;
                }

                public Object getCsjCategoryName() {
                    return csj_category_name;
                }

                public void setFavorites(int favorites) {
                    this.favorites = favorites;
                }

                public int getCsjStatus() {
                    return csj_status;
                }

                public void setFlags(String flags) {
                    this.flags = flags;
                }

                public Object getCsjUpdateTime() {
                    return csj_update_time;
                }

                public void setFufeiNum(int fufei_num) {
                    this.fufei_num = fufei_num;
                }

                public String getDescription() {
                    return description;
                }

                public void setGgjsNum(int ggjs_num) {
                    this.ggjs_num = ggjs_num;
                }

                public int getDjapiId() {
                    return djapi_id;
                }

                public void setIcpNumber(Object icp_number) {
                    this.icp_number = icp_number;
                }

                public int getDjapiSyncTime() {
                    return djapi_sync_time;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getEpisodes() {
                    return episodes;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getFakeFavorites() {
                    return fake_favorites;
                }

                public void setLevelLabel(Object level_label) {
                    this.level_label = level_label;
                }

                public int getFakeLikes() {
                    return fake_likes;
                }

                public void setLikes(int likes) {
                    this.likes = likes;
                }

                public int getFakeShares() {
                    return fake_shares;
                }

                public void setPlatform(int platform) {
                    this.platform = platform;
                }

                public int getFakeViews() {
                    return fake_views;
                }

                public void setShares(int shares) {
                    this.shares = shares;
                }

                public int getFavorites() {
                    return favorites;
                }

                public void setShortplayId(Object shortplay_id) {
                    this.shortplay_id = shortplay_id;
                }

                public String getFlags() {
                    return flags;
                }

                public void setSourceNovelAuthor(Object source_novel_author) {
                    this.source_novel_author = source_novel_author;
                }

                public int getFufeiNum() {
                    return fufei_num;
                }

                public void setSourceNovelName(Object source_novel_name) {
                    this.source_novel_name = source_novel_name;
                }

                public int getGgjsNum() {
                    return ggjs_num;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public Object getIcpNumber() {
                    return icp_number;
                }

                public void setTags(String tags) {
                    this.tags = tags;
                }

                public int getId() {
                    return id;
                }

                public void setTagsArr(List<String> tags_arr) {
                    this.tags_arr = tags_arr;
                }

                public String getImage() {
                    return image;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public Object getLevelLabel() {
                    return level_label;
                }

                /**
                 * Stores any int. There is no check that it is not earlier than createtime.
                 */
                public void setUpdatetime(int updatetime) {
                    this.updatetime = updatetime;
                }
            }
        }
    }
}
