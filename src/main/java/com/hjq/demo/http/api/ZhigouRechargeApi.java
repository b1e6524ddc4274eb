/*
 * Builds a recharge request from four chainable setters (video id, episode, type and platform) and
 * maps its reply into Bean, an order record with status, fee, order number and platform fields.
 * Every setter returns this, so a caller can set all four inputs in one expression; nothing here
 * checks that any of them was set, so an unset input stays null.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 直购充值接口
 */
public final class ZhigouRechargeApi implements IRequestApi{

    /**
     * These four inputs have no getters; each stays null until its setter runs.
     */
    private String video_id;
    private String ji;
    private String zhigou_type;
    private String platform;

    /**
     * The setter name does not match the field: setEpisode writes ji, so a search for the field
     * name will not find this setter.
     */
    public ZhigouRechargeApi setEpisode(String ji) {
        this.ji = ji;
        return this;
    }

    public ZhigouRechargeApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public ZhigouRechargeApi setVideoId(String video_id) {
        this.video_id = video_id;
        return this;
    }

    public ZhigouRechargeApi setZhigouType(String zhigou_type) {
        this.zhigou_type = zhigou_type;
        return this;
    }

    /**
     * Relative path only, like the price request; the host comes from RequestServer.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/zhigou/recharge";
    }

    /**
     * Accessors are out of field order, most setters first, then all getters, then the last six
     * setters; each of the twenty fields has both a getter and a setter.
     */
    public final static class Bean{

        /**
         * id is a String here while the price entry's Bean uses int, so ids from the two responses
         * need conversion before they can be compared.
         */
        private String id;
        /**
         * status holds a numeric code and status_text a separate text value; nothing here keeps
         * the two in step, so each is set and read on its own.
         */
        private int status;
        private String status_text;
        private String pay_type_text;
        private String order_sn;
        private String discount_id;
        private int rate;
        /**
         * total_fee is a double, so 0.1 + 0.2 gives 0.30000000000000004; round or format it before
         * display or comparison.
         */
        private double total_fee;
        private String auto_num;
        private String zhigou_type;
        private String ext;
        private int user_id;
        private int site_id;
        private String video_id;
        private int createtime;
        private int updatetime;
        private String paytime_text;
        private String platform;
        private String platform_text;
        /**
         * remark is typed Object and keeps whatever type is set, so check its type before casting.
         */
        private Object remark;


        public void setPayTypeText(String pay_type_text) {
            this.pay_type_text = pay_type_text;
        }

        public void setPaytimeText(String paytime_text) {
            this.paytime_text = paytime_text;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setPlatformText(String platform_text) {
            this.platform_text = platform_text;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSiteId(int site_id) {
            this.site_id = site_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusText(String status_text) {
            this.status_text = status_text;
        }

        public void setTotalFee(double total_fee) {
            this.total_fee = total_fee;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

        public void setVideoId(String video_id) {
            this.video_id = video_id;
        }

        public void setZhigouType(String zhigou_type) {
            this.zhigou_type = zhigou_type;
        }

        public String getAutoNum() {
            return auto_num;
        }

        public int getCreatetime() {
            return createtime;
        }

        public String getDiscountId() {
            return discount_id;
        }

        public String getExt() {
            return ext;
        }

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return order_sn;
        }

        public String getPayTypeText() {
            return pay_type_text;
        }

        public String getPaytimeText() {
            return paytime_text;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPlatformText() {
            return platform_text;
        }

        public int getRate() {
            return rate;
        }

        public Object getRemark() {
            return remark;
        }

        public int getSiteId() {
            return site_id;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return status_text;
        }

        public double getTotalFee() {
            return total_fee;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getUserId() {
            return user_id;
        }

        public String getVideoId() {
            return video_id;
        }

        public String getZhigouType() {
            return zhigou_type;
        }

        public void setAutoNum(String auto_num) {
            this.auto_num = auto_num;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setDiscountId(String discount_id) {
            this.discount_id = discount_id;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderSn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
