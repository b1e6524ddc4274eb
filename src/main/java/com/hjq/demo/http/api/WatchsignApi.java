/*
 * Describes a request to the path returned by getApi, which sends no fields of its own, and the
 * record its reply carries. Bean's accessors only wrap snake_case fields, which Gson binds by
 * name.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 视频看完签到
 */
public final class WatchsignApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/fuli/watchsign";
    }

    /** 实体参数 */

    public static final class Bean {

        /**
         * all_days and days are kept as sent; nothing here keeps days at or below all_days.
         */
        private int all_days;
        /**
         * date stays as text and is never parsed, so its format is whatever the server returns.
         */
        private String date;
        private int days;
        /**
         * id is a String while log_id, user_id and watch_id are ints, so they cannot be compared
         * directly. A missing id reads as null, and a missing int key reads as 0.
         */
        private String id;
        private int log_id;
        private int num;
        private int type;
        private int user_id;
        private int watch_id;

        public int getAllDays() {
            return all_days;
        }

        public String getDate() {
            return date;
        }

        public int getDays() {
            return days;
        }

        public String getId() {
            return id;
        }

        public int getLogId() {
            return log_id;
        }

        public int getNum() {
            return num;
        }

        public int getUserId() {
            return user_id;
        }

        public int getType() {
            return type;
        }

        public int getWatchId() {
            return watch_id;
        }

        public void setAllDays(int all_days) {
            this.all_days = all_days;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogId(int log_id) {
            this.log_id = log_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

        public void setWatchId(int watch_id) {
            this.watch_id = watch_id;
        }
    }
}
