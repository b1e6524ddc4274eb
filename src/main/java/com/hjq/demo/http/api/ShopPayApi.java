/*
 * Sends an order number and a payment choice to a prepay path and reads back a Bean of seven
 * String fields. Only packageX needs a name mapping; the other field names match their keys
 * directly. The request and response share no state, so the order number must be set on each new
 * request.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;
import com.google.gson.annotations.SerializedName;

public final class ShopPayApi implements IRequestApi {

    private String order_sn;
    /**
     * A free-form String; nothing here limits it to known values.
     */
    private String payment;

    public ShopPayApi setOrderSn(String order_sn) {
        this.order_sn = order_sn;
        return this;
    }

    public ShopPayApi setPayment(String payment) {
        this.payment = payment;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/shopro/pay/prepay";
    }

    public static final class Bean {

        /**
         * All seven fields are Strings and start as null; one never filled stays null, so callers
         * must check before use.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        // "package" is a Java keyword, so the JSON key is mapped onto packageX
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a String, so the value passes through exactly as received, with no numeric
         * conversion or rounding.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
