/*
 * Describes a paged, filterable request for a list of videos and the row type its reply is read
 * into. Five request fields are set through setters that return this, so a chain such as
 * setPage(1).setPagesize(20) builds the request. Any field left unset keeps its default: 0 for the
 * ints and null for search and type. getApi returns a fixed relative path that none of the fields
 * alter, and Bean holds one listed video plus an isSelected flag.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 视频列表
 */
public final class VideoIndexApi implements IRequestApi {
    /**
     * An unset request carries category_id 0 and page 0. Nothing here gives 0 a special meaning or
     * checks that page or pagesize are positive.
     */
    private int category_id;
    private int page;
    private int pagesize;
    /**
     * search and type stay null until set. Their setters store whatever String they receive, with
     * no trimming.
     */
    private String search;
    private String type;

    public VideoIndexApi setCategoryId(int category_id) {
        this.category_id = category_id;
        return this;
    }

    /**
     * Overwrites the previous page. When one instance is reused, setPage(2) after setPage(1)
     * leaves 2.
     */
    public VideoIndexApi setPage(int page) {
        this.page = page;
        return this;
    }

    public VideoIndexApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public VideoIndexApi setSearch(String search) {
        this.search = search;
        return this;
    }

    public VideoIndexApi setType(String type) {
        this.type = type;
        return this;
    }


    /**
     * Returns the same path for every combination of filters; the filters live only in the fields.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/video/index";
    }

    /**
     * One video row in the list reply, leaner than VideoDetailApi.Bean. It adds is_new, url and
     * badge_type but has no episode list, episode_id, view_time or start_number.
     */
    public static final class Bean {

        private int id;
        private String title;
        private String subtitle;
        private String image;
        private String category_ids;
        private int favorites;
        private String tags;
        private int area_id;
        private String area_text;
        private List<String> category_text_arr;
        private int episodes;
        private int ggjs_num;
        private int fufei_num;
        private int views;
        private int is_favorite;
        private String createtime;
        private String updatetime;
        private int likes;
        private int shares;
        private Object icp_number;
        private Object level_label;
        private int csj_status;
        private Object csj_category_id;
        private Object csj_category_name;
        private Object csj_update_time;
        private int year_id;
        private String year_text;
        /**
         * tags_arr is a wildcard list here but List<String> in the detail Bean, so its elements
         * come back as Object.
         */
        private List<?> tags_arr;
        private String description;
        /**
         * shortplay_id is an int here but an Object in the detail Bean, and an absent value reads
         * as 0.
         */
        private int shortplay_id;
        private int is_new;
        private Object source_novel_name;
        private Object source_novel_author;
        private int video_type;
        private String url;
        /**
         * The only field not in snake_case. It starts false and changes only through setSelected.
         */
        private boolean isSelected;
        /** Corner badge: "1" 爆剧, "2" 新剧, "3" VIP, "" none. */
        private String badge_type;

        /**
         * This class has no setter for badge_type, so it stays null on any Bean filled only
         * through the setters shown here.
         */
        public String getBadgeType() {
            return badge_type;
        }

        public String getTags() {
            return tags;
        }

        /** Names the list adapters read: cover = image, name = title, total = episodes. */
        public String getCover() {
            return image;
        }

        public String getName() {
            return title;
        }

        /**
         * Returns the stored episodes count with no adjustment, so 80 stored reads back as 80, the
         * same as getEpisodes.
         */
        public int getTotalEpisodes() {
            return episodes;
        }

        public List<?> getTagsArr() {
            return tags_arr;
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

        /**
         * Changing the flag on one row leaves the other rows untouched, so single selection needs
         * the caller to clear the rest.
         */
        public boolean isSelected() {
            return isSelected;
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

        public void setCreatetime(String createtime) {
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

        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public void setFufeiNum(int fufei_num) {
            this.fufei_num = fufei_num;
        }

        public void setGgjsNum(int ggjs_num) {
            this.ggjs_num = ggjs_num;
        }

        public void setIcpNumber(Object icp_number) {
            this.icp_number = icp_number;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAreaId() {
            return area_id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAreaText() {
            return area_text;
        }

        public void setIsFavorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getCategoryIds() {
            return category_ids;
        }

        /**
         * Any int is stored, not only 0 or 1.
         */
        public void setIsNew(int is_new) {
            this.is_new = is_new;
        }

        public List<String> getCategoryTextArr() {
            return category_text_arr;
        }

        public void setLevelLabel(Object level_label) {
            this.level_label = level_label;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public Object getCsjCategoryId() {
            return csj_category_id;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public Object getCsjCategoryName() {
            return csj_category_name;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public int getCsjStatus() {
            return csj_status;
        }

        public void setShortplayId(int shortplay_id) {
            this.shortplay_id = shortplay_id;
        }

        public Object getCsjUpdateTime() {
            return csj_update_time;
        }

        public void setSourceNovelAuthor(Object source_novel_author) {
            this.source_novel_author = source_novel_author;
        }

        public String getDescription() {
            return description;
        }

        public void setSourceNovelName(Object source_novel_name) {
            this.source_novel_name = source_novel_name;
        }

        public int getEpisodes() {
            return episodes;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getFavorites() {
            return favorites;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getFufeiNum() {
            return fufei_num;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getTagsArr.
         */
        public void setTagsArr(List<?> tags_arr) {
            this.tags_arr = tags_arr;
        }

        public int getGgjsNum() {
            return ggjs_num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getIcpNumber() {
            return icp_number;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getId() {
            return id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public void setVideoType(int video_type) {
            this.video_type = video_type;
        }

        public int getIsFavorite() {
            return is_favorite;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getIsNew() {
            return is_new;
        }

        public void setYearId(int year_id) {
            this.year_id = year_id;
        }

        public Object getLevelLabel() {
            return level_label;
        }

        public void setYearText(String year_text) {
            this.year_text = year_text;
        }

        public int getLikes() {
            return likes;
        }

        public int getShares() {
            return shares;
        }

        public int getShortplayId() {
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
    }
}
