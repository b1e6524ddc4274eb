/*
 * Holds one video record: flat listing fields at the top level and a nested Video object with a
 * similar set of fields. When Gson maps a payload onto these classes, the field names are the JSON
 * keys. Gson builds instances through the implicit no-argument constructor, so field initializers
 * run first. Equality and hashing rest on four fields only, videoId, url, title and author; the
 * nested video and all counters are ignored. toString prints just the title.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * No constructor is declared, so every field except videoId starts at the Java default, 0 or null,
 * until a setter or Gson fills it.
 */
public class VideoInfo {

    // 未调用 setVideoId 时为随机值
    private int videoId = new Random().nextInt();
    private String tags;
    private int platform;
    private String title;
    private int price;
    /**
     * Kept as text here, while Video stores updatetime and createtime as int, so the same key is
     * read with different types at the two levels.
     */
    private String updatetime;
    private int shares;
    private String url;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: null stays null, a string
     * stays a String, and a number such as 42 becomes the Double 42.0. The same holds for every
     * other Object field in both classes.
     */
    private Object shortplayId;
    private int vid;
    private Object sourceNovelAuthor;
    /**
     * Nested object read from the JSON key video; equals and hashCode ignore it.
     */
    private Video video;
    private Object sourceNovelName;
    private int videoType;
    private String subtitle;
    private int views;
    private int vprice;
    private int yearId;
    private int areaId;
    private String author;
    /**
     * A single String here; the nested Video keeps its own categoryIds plus a separate
     * categoryTextList.
     */
    private String categoryIds;
    private Object content;
    private String createtime;
    private Object csjCategoryId;
    private Object csjCategoryName;
    private int csjStatus;
    private Object csjUpdateTime;
    private String description;
    private int djapiId;
    private int djapiSyncTime;
    private int duration;
    private int episodes;
    private int favorites;
    private String flags;
    private int fufeiNum;
    private int ggjsNum;
    private Object icpNumber;
    private String image;
    private int isLike;
    private int ji;
    private int jiId;
    private Object levelLabel;
    private int likes;
    private String name;

    public String getName() {
        return name;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Title is one of the four equality fields, so changing it on an instance held in a HashSet or
     * used as a HashMap key changes its hash, and the collection can no longer find it.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getShares() {
        return shares;
    }

    /**
     * url takes part in equals and hashCode, so change it only on instances not stored in
     * hash-based collections.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public Object getShortplayId() {
        return shortplayId;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public Object getSourceNovelAuthor() {
        return sourceNovelAuthor;
    }

    /**
     * Stores the given reference itself, so later changes made through the caller's Video object
     * show up here.
     */
    public void setVideo(Video video) {
        this.video = video;
    }

    public Object getSourceNovelName() {
        return sourceNovelName;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getTags() {
        return tags;
    }

    public void setVprice(int vprice) {
        this.vprice = vprice;
    }

    public String getTitle() {
        return title;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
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
     * Null when the payload has no video key, so chained calls such as getVideo().getId() need a
     * null check first.
     */
    public Video getVideo() {
        return video;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getViews() {
        return views;
    }

    public int getVprice() {
        return vprice;
    }

    public int getYearId() {
        return yearId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * author is the last of the four equality fields; the same hash-collection caution as for
     * title applies.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCsjCategoryId(Object csjCategoryId) {
        this.csjCategoryId = csjCategoryId;
    }

    public void setCsjCategoryName(Object csjCategoryName) {
        this.csjCategoryName = csjCategoryName;
    }

    public void setCsjStatus(int csjStatus) {
        this.csjStatus = csjStatus;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setCsjUpdateTime(Object csjUpdateTime) {
        this.csjUpdateTime = csjUpdateTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setDjapiId(int djapiId) {
        this.djapiId = djapiId;
    }

    public Object getContent() {
        return content;
    }

    public void setDjapiSyncTime(int djapiSyncTime) {
        this.djapiSyncTime = djapiSyncTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Two records match only when videoId, url, title and author all agree, and Objects.equals
     * treats two nulls as equal. Because videoId starts random, two records parsed from the same
     * payload without a videoId key almost never compare equal, even when url, title and author
     * match. The instanceof check lets a subclass instance compare equal to a VideoInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoInfo)) return false;
        VideoInfo videoInfo = (VideoInfo) o;
        return videoId == videoInfo.videoId &&
                Objects.equals(url, videoInfo.url) &&
                Objects.equals(title, videoInfo.title) &&
                Objects.equals(author, videoInfo.author);
    }

    public Object getCsjCategoryId() {
        return csjCategoryId;
    }

    public void setEpisodes(int episodes) {
        this.episodes = episodes;
    }

    public Object getCsjCategoryName() {
        return csjCategoryName;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getCsjStatus() {
        return csjStatus;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public Object getCsjUpdateTime() {
        return csjUpdateTime;
    }

    public void setFufeiNum(int fufeiNum) {
        this.fufeiNum = fufeiNum;
    }

    public String getDescription() {
        return description;
    }

    public void setGgjsNum(int ggjsNum) {
        this.ggjsNum = ggjsNum;
    }

    public int getDjapiId() {
        return djapiId;
    }

    public void setIcpNumber(Object icpNumber) {
        this.icpNumber = icpNumber;
    }

    public int getDjapiSyncTime() {
        return djapiSyncTime;
    }

    /**
     * Replaces the random starting id. Apart from a videoId key read by Gson, this is the only way
     * to make two separately built records equal.
     */
    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getDuration() {
        return duration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getEpisodes() {
        return episodes;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setJi(int ji) {
        this.ji = ji;
    }

    public String getFlags() {
        return flags;
    }

    public void setJiId(int jiId) {
        this.jiId = jiId;
    }

    public int getFufeiNum() {
        return fufeiNum;
    }

    public void setLevelLabel(Object levelLabel) {
        this.levelLabel = levelLabel;
    }

    public int getGgjsNum() {
        return ggjsNum;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * Returns the raw Gson value, so callers must check the runtime type before casting, for
     * example instanceof Double for a numeric payload.
     */
    public Object getIcpNumber() {
        return icpNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the random starting value until setVideoId or a parsed videoId key sets it, so two
     * instances built for the same video usually differ here.
     */
    public int getVideoId() {
        return videoId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getImage() {
        return image;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getJi() {
        return ji;
    }

    public void setShortplayId(Object shortplayId) {
        this.shortplayId = shortplayId;
    }

    public int getJiId() {
        return jiId;
    }

    public void setSourceNovelAuthor(Object sourceNovelAuthor) {
        this.sourceNovelAuthor = sourceNovelAuthor;
    }

    public Object getLevelLabel() {
        return levelLabel;
    }

    public void setSourceNovelName(Object sourceNovelName) {
        this.sourceNovelName = sourceNovelName;
    }

    public int getLikes() {
        return likes;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Hashes the same four fields that equals compares, so equal records hash alike. For example,
     * two records with videoId 7, url u, title t and author a get the same hash whatever their
     * other fields hold.
     */
    @Override
    public int hashCode() {
        return Objects.hash(videoId, url, title, author);
    }

    @Override
    public String toString() {
        // Only the title is printed, so a null title shows as VideoInfo{title=null}, and two
        // different records can print identically.
        return "VideoInfo{" + "title=" + title + '}';
    }

    /**
     * It defines no equals or hashCode, so two Video objects compare by reference, and VideoInfo
     * equality never looks inside it. Being static, it can be built or parsed on its own without a
     * VideoInfo.
     */
    public static class Video {

        /**
         * The annotation names the same key Gson would use by default; if the field is renamed,
         * the key stays id.
         */
        @SerializedName("id")
        private int id;
        private int areaId;
        /**
         * Set independently of areaId; nothing here keeps the two consistent, and the same holds
         * for yearText and yearId.
         */
        private String areaText;
        private String categoryIds;
        private String title;
        private String image;
        private int views;
        private int djapiSyncTime;
        private int platform;
        private int shares;
        /**
         * Numeric at this level, unlike the text-typed updatetime and createtime of the outer
         * class.
         */
        private int updatetime;
        private int csjStatus;
        private int fufeiNum;
        private Object levelLabel;
        private String subtitle;
        private String flags;
        private int createtime;
        private int ggjsNum;
        private Object csjCategoryName;
        private String description;
        private Object shortplayId;
        private int favorites;
        private int djapiId;
        /**
         * The element type is unbounded, so Gson fills it with its default mappings: JSON strings
         * become String, numbers become Double, and objects become maps.
         */
        private List<?> tagList;
        private Object icpNumber;
        private Object content;
        private Object csjCategoryId;
        private int likes;
        private int videoType;
        private int isFavorite;
        private int episodes;
        /**
         * Elements are read as String, while tagList keeps whatever type Gson produces.
         */
        private List<String> categoryTextList;
        private Object csjUpdateTime;
        private String tags;
        private int yearId;
        private String yearText;
        private Object sourceNovelAuthor;
        private Object sourceNovelName;

        public Object getShortplayId() {
            return shortplayId;
        }

        public Object getSourceNovelAuthor() {
            return sourceNovelAuthor;
        }

        public Object getSourceNovelName() {
            return sourceNovelName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTags() {
            return tags;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this object's
         * state.
         */
        public List<?> getTagList() {
            return tagList;
        }

        public String getTitle() {
            return title;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getVideoType() {
            return videoType;
        }

        public int getViews() {
            return views;
        }

        public int getYearId() {
            return yearId;
        }

        public String getYearText() {
            return yearText;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaText(String areaText) {
            this.areaText = areaText;
        }

        public void setCategoryIds(String categoryIds) {
            this.categoryIds = categoryIds;
        }

        /**
         * Keeps the caller's list reference, not a copy of it.
         */
        public void setCategoryTextList(List<String> categoryTextList) {
            this.categoryTextList = categoryTextList;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setCsjCategoryId(Object csjCategoryId) {
            this.csjCategoryId = csjCategoryId;
        }

        public void setCsjCategoryName(Object csjCategoryName) {
            this.csjCategoryName = csjCategoryName;
        }

        public void setCsjStatus(int csjStatus) {
            this.csjStatus = csjStatus;
        }

        public void setCsjUpdateTime(Object csjUpdateTime) {
            this.csjUpdateTime = csjUpdateTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDjapiId(int djapiId) {
            this.djapiId = djapiId;
        }

        public void setDjapiSyncTime(int djapiSyncTime) {
            this.djapiSyncTime = djapiSyncTime;
        }

        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public String getAreaText() {
            return areaText;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }

        public String getCategoryIds() {
            return categoryIds;
        }

        public void setFufeiNum(int fufeiNum) {
            this.fufeiNum = fufeiNum;
        }

        /**
         * May be null when the payload has no categoryTextList key, so check it before iterating.
         */
        public List<String> getCategoryTextList() {
            return categoryTextList;
        }

        public void setGgjsNum(int ggjsNum) {
            this.ggjsNum = ggjsNum;
        }

        public Object getContent() {
            return content;
        }

        public void setIcpNumber(Object icpNumber) {
            this.icpNumber = icpNumber;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCsjCategoryId() {
            return csjCategoryId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Object getCsjCategoryName() {
            return csjCategoryName;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getCsjStatus() {
            return csjStatus;
        }

        public void setLevelLabel(Object levelLabel) {
            this.levelLabel = levelLabel;
        }

        public Object getCsjUpdateTime() {
            return csjUpdateTime;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public String getDescription() {
            return description;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getDjapiId() {
            return djapiId;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public int getDjapiSyncTime() {
            return djapiSyncTime;
        }

        public void setShortplayId(Object shortplayId) {
            this.shortplayId = shortplayId;
        }

        public int getEpisodes() {
            return episodes;
        }

        public void setSourceNovelAuthor(Object sourceNovelAuthor) {
            this.sourceNovelAuthor = sourceNovelAuthor;
        }

        public int getFavorites() {
            return favorites;
        }

        public void setSourceNovelName(Object sourceNovelName) {
            this.sourceNovelName = sourceNovelName;
        }

        public String getFlags() {
            return flags;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getFufeiNum() {
            return fufeiNum;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getGgjsNum() {
            return ggjsNum;
        }

        public void setTagList(List<?> tagList) {
            this.tagList = tagList;
        }

        public Object getIcpNumber() {
            return icpNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Zero when the payload has no id key, because int fields default to 0, so a zero id
         * cannot be told apart from a missing one.
         */
        public int getId() {
            return id;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public String getImage() {
            return image;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public int getIsFavorite() {
            // Returns 0 both when the key is absent and when the payload sends 0.
            return isFavorite;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public Object getLevelLabel() {
            return levelLabel;
        }

        public void setYearId(int yearId) {
            this.yearId = yearId;
        }

        public int getLikes() {
            return likes;
        }

        public void setYearText(String yearText) {
            this.yearText = yearText;
        }

        /**
         * Like every int getter in this class, returns 0 when the payload omitted the key.
         */
        public int getPlatform() {
            return platform;
        }

        public int getShares() {
            return shares;
        }
    }
}
