/*
 * Describes the welfare data request and its answer: the timed watching tasks with today's paid
 * ones, and the circular watching task. The answer uses generic field names, so each DTO gives
 * them meaningful getters; read the data through those getters, not the fields.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 * desc   : 福利数据: the timed watching tasks, today's paid ones and the circular task
 */
public final class WelfareApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/index";
    }

    public static final class Bean {

        private LongDataDTO long_data;
        private LongAfterDataDTO long_after_data;

        public LongDataDTO getLongData() {
            return long_data;
        }

        public LongAfterDataDTO getLongAfterData() {
            return long_after_data;
        }

        public static final class LongDataDTO {

            /**
             * A timed task counts as paid today when a LongLogDTO in long_log_items carries its
             * getTaskId.
             */
            private List<LongListDTO> long_list_items;
            private List<LongLogDTO> long_log_items;

            /** Every timed task. */
            public List<LongListDTO> getLongListItems() {
                return long_list_items;
            }

            /** The tasks this user was paid for today. */
            public List<LongLogDTO> getLongLogItems() {
                return long_log_items;
            }

            /** A timed task: title = name, cover = reward coins, type = seconds, url = task id. */
            public static final class LongListDTO {

                private String title;
                private String cover;
                /**
                 * Seconds as an int here but as a String in LongLogDTO, so comparing the two needs
                 * a conversion, for example 600 against "600".
                 */
                private int type;
                /**
                 * The task id that DolongApi.setId takes to claim this task.
                 */
                private int url;

                public String getTitle() {
                    return title;
                }

                public String getReward() {
                    return cover;
                }

                public int getSeconds() {
                    return type;
                }

                public int getTaskId() {
                    return url;
                }
            }

            /** A paid task, named as in LongListDTO; duration = seconds. */
            public static final class LongLogDTO {

                private String title;
                private String cover;
                private String type;
                private int url;
                /**
                 * duration is also in seconds, as an int, beside the string type.
                 */
                private int duration;

                public String getTitle() {
                    return title;
                }

                public String getReward() {
                    return cover;
                }

                public String getSeconds() {
                    return type;
                }

                public int getTaskId() {
                    return url;
                }

                public int getDuration() {
                    return duration;
                }
            }
        }

        /** The circular task: headline = switch ("1" on), duration = seconds, subtitle = coins, link = name. */
        public static final class LongAfterDataDTO {

            private String headline;
            private String duration;
            private String subtitle;
            private String link;

            /**
             * Test with "1".equals(getSwitch()): == on strings compares references, and
             * getSwitch().equals would throw on null.
             */
            public String getSwitch() {
                return headline;
            }

            /**
             * A string like the switch: parse it before timing, so "300" gives 300 seconds;
             * DoafterApi claims this task's reward.
             */
            public String getDuration() {
                return duration;
            }

            public String getReward() {
                return subtitle;
            }

            public String getTitle() {
                return link;
            }
        }
    }
}
