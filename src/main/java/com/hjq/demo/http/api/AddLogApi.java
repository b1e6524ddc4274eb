/*
 * Builds the add-log request: callers chain the seven setters, each of which stores its argument
 * and returns this, and getApi supplies the relative path. Nothing is validated, so a value never
 * set stays 0 for the int fields and null for platform, the same as a deliberate 0 or null.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 添加日志
 */
public final class AddLogApi implements IRequestApi {

    private int csj_episode_id;
    private int ji;
    private int episode_id;

    public AddLogApi setCsjEpisodeId(int csj_episode_id) {
        this.csj_episode_id = csj_episode_id  ;
        return this;
    }

    public AddLogApi setCsjVideoId(int csj_video_id) {
        this.csj_video_id = csj_video_id  ;
        return this;
    }

    public AddLogApi setEpisodeId(int episode_id) {
        this.episode_id = episode_id  ;
        return this;
    }

    public AddLogApi setJi(int ji) {
        this.ji = ji  ;
        return this;
    }

    public AddLogApi setPlatform(String platform) {
        this.platform = platform  ;
        return this;
    }

    public AddLogApi setVideoId(int video_id) {
        this.video_id = video_id  ;
        return this;
    }

    public AddLogApi setVideoType(int video_type) {
        this.video_type = video_type  ;
        return this;
    }

    private int csj_video_id;
    private String platform;
    private int video_id;
    private int video_type;

    @Override
    public String getApi() {
        return "addons/dramathree/video/addlog";
    }

    /**
     * Bean declares no fields or methods, so it carries no response data.
     */
    public static final class Bean {

    }
}
