/*
 * Describes the request that reads, for one video and episode, whether the user liked and
 * favorited it and how many likes and favorites it has. The two ids are boxed Longs set through
 * chained setters, so either stays null, not 0, when its setter is never called. The Bean returns
 * four ints: two counts and two is_ flags.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 * desc   : 获取用户是否点赞查询视频收藏数
 */
public final class LikenumApi implements IRequestApi {

    /** 视频id */
    private Long csj_video_id;
    /** 剧集id */
    private Long csj_episode_id;


    /**
     * Accepts null, since the parameter is a boxed Long.
     */
    public LikenumApi setCsjEpisodeId(Long csj_episode_id) {
        this.csj_episode_id = csj_episode_id;
        return this;
    }
    public LikenumApi setCsjVideoId(Long csj_video_id) {
        this.csj_video_id = csj_video_id;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/video/likenum";
    }

    public static final class Bean {

        private int favorite_num;
        /**
         * is_favorite and is_like are ints rather than booleans, so callers compare them with a
         * number; both are 0 until set.
         */
        private int is_favorite;
        private int is_like;
        private int like_num;

        public int getFavoriteNum() {
            return favorite_num;
        }

        public int getIsFavorite() {
            return is_favorite;
        }

        public int getIsLike() {
            return is_like;
        }

        public int getLikeNum() {
            return like_num;
        }

        public void setFavoriteNum(int favorite_num) {
            this.favorite_num = favorite_num;
        }

        public void setIsFavorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setIsLike(int is_like) {
            this.is_like = is_like;
        }

        public void setLikeNum(int like_num) {
            this.like_num = like_num;
        }
    }
}
