/*
 * Carries the ids of a video and an episode, in two forms, plus ji and video_type, to a fixed path
 * through chained setters, and reads back a Bean holding one int type.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class SetLikeApi implements IRequestApi {

    private int video_id;
    private int video_type;
    private int ji;
    private long csj_video_id;
    private long csj_episode_id;
    private int episode_id;


    /**
     * Takes a boxed Long but stores a primitive long, so a null argument throws
     * NullPointerException on unboxing; callers must pass a value here and to setCsjVideoId.
     */
    public SetLikeApi setCsjEpisodeId(Long csj_episode_id) {
        this.csj_episode_id = csj_episode_id;
        return this;
    }

    public SetLikeApi setCsjVideoId(Long csj_video_id) {
        this.csj_video_id = csj_video_id;
        return this;
    }

    public SetLikeApi setEpisodeId(int episode_id) {
        this.episode_id = episode_id;
        return this;
    }

    public SetLikeApi setJi(int ji) {
        this.ji = ji;
        return this;
    }

    public SetLikeApi setVideoId(int video_id) {
        this.video_id = video_id;
        return this;
    }

    public SetLikeApi setVideoType(int video_type) {
        this.video_type = video_type;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/video/favorite";
    }

    /**
     * The int type is returned raw; no code here says what each value means.
     */
    public static final class Bean {

        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
