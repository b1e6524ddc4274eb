/*
 * Pages through the user's watch history or 追剧 list, chosen by type. Each Bean is one row, holding
 * its episode, watch position and drama details. Rows also carry a local selected flag for edit
 * mode. Their ids and video fields are what DelLogApi takes to delete them.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 观看记录 / 追剧列表
 */
public final class LogListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/video/loglist";
    }

    /** "log" = watch history, "favorite" = 追剧. */
    private String type;
    private int page;
    private int pagesize;

    public LogListApi setType(String type) {
        this.type = type;
        return this;
    }

    public LogListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public LogListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public static final class Bean {

        /**
         * Row id: the value DelLogApi.setIds takes, comma joined, so rows 12 and 15 give "12,15".
         */
        private int id;
        private int vid;
        private int ji;
        /** Same as ji. */
        private int episode;
        private int episode_id;
        /**
         * Longs, unlike the int ids; keep them in long variables to avoid truncation.
         */
        private long csj_video_id;
        private long csj_episode_id;
        private int view_time;
        private String type;
        private String createtime;
        private VideoDTO video;
        /** Local: chosen in edit mode. */
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public int getVid() {
            return vid;
        }

        public int getJi() {
            return ji;
        }

        public int getEpisode() {
            return episode;
        }

        public int getEpisodeId() {
            return episode_id;
        }

        public long getCsjVideoId() {
            return csj_video_id;
        }

        public long getCsjEpisodeId() {
            return csj_episode_id;
        }

        public int getViewTime() {
            return view_time;
        }

        public String getType() {
            return type;
        }

        public String getCreatetime() {
            return createtime;
        }

        public VideoDTO getVideo() {
            return video;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this object; nothing here refreshes the list.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Drama details: cover, thumb and image are separate picture fields, and name and title
         * are separate text fields; read the one the layout expects.
         */
        public static class VideoDTO {

            private int id;
            private String name;
            private String title;
            private String cover;
            private String thumb;
            private String image;
            /**
             * Episode count of the drama; with ji it gives progress such as 3/20.
             */
            private int total_episodes;
            private int play_count;
            private List<String> tags;
            private String badge_type;
            private String description;
            /**
             * video_type is what DelLogApi.setVideoType takes when deleting by drama.
             */
            private int video_type;
            private int fufei_num;
            private int ggjs_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getThumb() {
                return thumb;
            }

            public String getImage() {
                return image;
            }

            public int getTotalEpisodes() {
                return total_episodes;
            }

            public int getPlayCount() {
                return play_count;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getBadgeType() {
                return badge_type;
            }

            public String getDescription() {
                return description;
            }

            public int getVideoType() {
                return video_type;
            }

            public int getFufeiNum() {
                return fufei_num;
            }

            public int getGgjsNum() {
                return ggjs_num;
            }
        }
    }
}
