/*
 * Sends one recharge call: two chained setters store the amount and an id as Strings, getApi gives
 * the fixed path, and the nested Bean holds the order data read back from the response. Bean is a
 * plain holder; none of its accessors check or change values, so any checking happens in its
 * callers.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class RechargeApi implements IRequestApi {

    /**
     * Kept as a String here, while Bean.total_fee is an int, so a value moved between the two
     * needs converting, e.g. the int 30 becomes the String "30".
     */
    private String total_fee;
    private String vip_id;

    /**
     * Returns this so the calls chain, e.g. new RechargeApi().setTotalFee("30").setVipId("2"); a
     * field whose setter is never called stays null.
     */
    public RechargeApi setTotalFee(String total_fee) {
        this.total_fee = total_fee;
        return this;
    }

    public RechargeApi setVipId(String vip_id) {
        this.vip_id = vip_id;
        return this;
    }

    /**
     * The path is relative and the same for every instance; only the field values differ between
     * calls.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/vip_order/recharge";
    }

    /**
     * Field names keep the response's snake_case keys while the accessors are camelCase, so
     * renaming a field, not an accessor, changes which key fills it.
     */
    public static final class Bean {
        /**
         * id is a String while user_id is an int, so the two kinds of id cannot be compared
         * without converting one.
         */
        private String id;
        private String vip_id;
        private String order_sn;
        private int user_id;
        private String platform;
        private int status;
        /**
         * An int, so it reads 0 when never set, which cannot be told apart from a real amount of
         * 0.
         */
        private int total_fee;
        private String pay_type_text;
        private String status_text;
        /**
         * Typed Object, so its runtime type is whatever the parser produced for this key, or null;
         * check it with instanceof before casting.
         */
        private Object remark;
        private String ext;
        private int times;
        private int createtime;
        private int updatetime;
        private String platform_text;
        private String paytime_text;
        public void setStatusText(String status_text) {
            this.status_text = status_text;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTotalFee(int total_fee) {
            this.total_fee = total_fee;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

        public void setVipId(String vip_id) {
            this.vip_id = vip_id;
        }

        public int getCreatetime() {
            return createtime;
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

        public Object getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return status_text;
        }

        public int getTimes() {
            return times;
        }

        public int getTotalFee() {
            return total_fee;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getUserId() {
            return user_id;
        }

        public String getVipId() {
            return vip_id;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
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

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
