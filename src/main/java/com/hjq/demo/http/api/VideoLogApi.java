/*
 * Carries one playback log report through eight fields, each set by a chaining setter, sent to a
 * fixed relative path from getApi. Bean is empty and has no fields to hold reply values.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 播放日志记录
 */
public final class VideoLogApi implements IRequestApi {

    /**
     * The two ids declared here are primitive longs while the other numeric fields are ints. An
     * unset one of either kind reads 0.
     */
    private long csj_episode_id;
    private long csj_video_id;
    private int episode_id;
    private int ji;
    private String type;
    private int video_id;
    private int video_type;
    private int view_time;

    /**
     * The Long argument is unboxed on assignment, so passing null throws NullPointerException.
     * Pass a value such as 0L instead.
     */
    public VideoLogApi setCsjEpisodeId(Long csj_episode_id) {
        this.csj_episode_id = csj_episode_id;
        return this;
    }

    public VideoLogApi setCsjVideoId(Long csj_video_id) {
        this.csj_video_id = csj_video_id;
        return this;
    }

    public VideoLogApi setEpisodeId(int episode_id) {
        this.episode_id = episode_id;
        return this;
    }

    public VideoLogApi setJi(int ji) {
        this.ji = ji;
        return this;
    }

    public VideoLogApi setType(String type) {
        this.type = type;
        return this;
    }

    public VideoLogApi setVideoId(int video_id) {
        this.video_id = video_id;
        return this;
    }

    public VideoLogApi setVideoType(int video_type) {
        this.video_type = video_type;
        return this;
    }

    public VideoLogApi setViewTime(int view_time) {
        this.view_time = view_time;
        return this;
    }


    @Override
    public String getApi() {
        return "addons/dramathree/video/log";
    }

    public static final class Bean {

    }
}
