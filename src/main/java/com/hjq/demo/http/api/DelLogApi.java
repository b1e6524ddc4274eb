/*
 * Deletes rows from the watch history or the 追剧 list, either by row ids or by naming a drama.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 删除观看记录或追剧
 */
public final class DelLogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/video/dellog";
    }

    /** "favorite" or "log". */
    private String type;
    /** Row ids, comma separated; without them the row of the named drama goes. */
    private String ids;
    /**
     * Boxed, so an unset value stays null rather than 0; these fields name the drama for a delete
     * without ids.
     */
    private Integer video_id;
    private Long csj_video_id;
    private Integer video_type;

    public DelLogApi setType(String type) {
        this.type = type;
        return this;
    }

    public DelLogApi setIds(String ids) {
        this.ids = ids;
        return this;
    }

    public DelLogApi setVideoId(int video_id) {
        this.video_id = video_id;
        return this;
    }

    public DelLogApi setCsjVideoId(long csj_video_id) {
        this.csj_video_id = csj_video_id;
        return this;
    }

    public DelLogApi setVideoType(int video_type) {
        this.video_type = video_type;
        return this;
    }

    public static final class Bean {

        /**
         * Count of rows deleted.
         */
        private int deleted;

        public int getDeleted() {
            return deleted;
        }
    }
}
