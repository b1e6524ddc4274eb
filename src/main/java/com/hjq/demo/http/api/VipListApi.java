/*
 * Defines a paged request to the path returned by getApi and the record type of its reply. page
 * and pagesize are set through setters that return this before the request is sent. Each Bean
 * holds the fields of one order record, whose vip field nests a VipDTO and, below that, a
 * ContentDTO mirroring the one in VipIndexApi. VipDTO repeats VipIndexApi's ListDTO fields except
 * day_price, but the two are distinct classes, so moving data between them means copying field by
 * field.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;
import com.google.gson.annotations.SerializedName;

/**
 *    desc   : VIP购买记录
 */
public final class VipListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/vip_order/index";
    }


    /** 请求参数 */
    private int page;
    /**
     * Both paging fields are primitives and stay 0 if their setters are never called; this class
     * does not define what the server makes of a 0.
     */
    private int pagesize;


    /**
     * Returns this so calls chain: new VipListApi().setPage(2).setPagesize(10) sets both fields in
     * one expression. No check here rejects zero or negative values.
     */
    public VipListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public VipListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    /** 实体参数 */

    public static final class Bean {

        /**
         * The getters and setters of Bean are spread in no fixed order and hold no logic; the
         * snake_case field names are what Gson binds to JSON keys.
         */
        private int updatetime;
        private int user_id;
        /**
         * vip and vip_id arrive as separate keys, and nothing here keeps vip_id equal to
         * vip.getId(). vip is null when its key is absent, while vip_id reads 0.
         */
        private VipDTO vip;
        private int vip_id;

        public int getUpdatetime() {
            return updatetime;
        }

        public int getUserId() {
            return user_id;
        }

        public VipDTO getVip() {
            return vip;
        }

        public int getVipId() {
            return vip_id;
        }

        /**
         * content is plain text on this record, whereas VipDTO's content is a structured
         * ContentDTO; the two are unrelated fields.
         */
        private String content;
        private int createtime;
        /**
         * The Object-typed fields take whatever JSON arrives: null stays null, a number becomes a
         * Double (so 5 reads back as 5.0), a string stays a String and an object becomes a map.
         * Callers must check the type before casting.
         */
        private Object deletetime;
        private String ext;
        private Object faid;
        /**
         * Like every int field on this record, a missing or null key leaves 0, so 0 cannot be told
         * apart from an absent value.
         */
        private int huichuan_status;
        private int id;
        private Object mbid;
        private String order_sn;
        /**
         * pay_fee and total_fee are both held as text and nothing here relates them. Any
         * arithmetic on them needs parsing first, such as new BigDecimal("9.90").
         */
        private String pay_fee;
        private String pay_type;
        /**
         * Each *_text field is its own key beside its raw partner (pay_type, platform, paytime,
         * status); setting one never updates the other.
         */
        private String pay_type_text;
        private int paytime;
        private String paytime_text;
        private String platform;
        private String platform_text;
        /**
         * product_id is Object here but a String in VipDTO, so on this level the same-looking
         * value may arrive as a Double, a String or null.
         */
        private Object product_id;
        private Object remark;
        private int site_id;
        /**
         * status is an int here while VipDTO.status is a String, so comparing the two needs a
         * conversion first.
         */
        private int status;
        private String status_text;
        private Object tfid;
        private int times;
        private String total_fee;
        private String transaction_id;
        private Object tsid;

        /**
         * Bean's setters return void, unlike the request setters on the outer class, so they
         * cannot be chained; each one only assigns its field.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setDeletetime(Object deletetime) {
            this.deletetime = deletetime;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setFaid(Object faid) {
            this.faid = faid;
        }

        public void setHuichuanStatus(int huichuan_status) {
            this.huichuan_status = huichuan_status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMbid(Object mbid) {
            this.mbid = mbid;
        }

        public void setOrderSn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPayFee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public void setPayType(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setPayTypeText(String pay_type_text) {
            this.pay_type_text = pay_type_text;
        }

        public void setPaytime(int paytime) {
            this.paytime = paytime;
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

        public void setProductId(Object product_id) {
            this.product_id = product_id;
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

        public void setTfid(Object tfid) {
            this.tfid = tfid;
        }

        public String getContent() {
            return content;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setTotalFee(String total_fee) {
            this.total_fee = total_fee;
        }

        public Object getDeletetime() {
            return deletetime;
        }

        public void setTransactionId(String transaction_id) {
            this.transaction_id = transaction_id;
        }

        public String getExt() {
            return ext;
        }

        public void setTsid(Object tsid) {
            this.tsid = tsid;
        }

        public Object getFaid() {
            return faid;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public int getHuichuanStatus() {
            return huichuan_status;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

        public int getId() {
            return id;
        }

        public void setVip(VipDTO vip) {
            this.vip = vip;
        }

        public Object getMbid() {
            return mbid;
        }

        public void setVipId(int vip_id) {
            this.vip_id = vip_id;
        }

        public String getOrderSn() {
            return order_sn;
        }

        public String getPayFee() {
            return pay_fee;
        }

        public String getPayType() {
            return pay_type;
        }

        public String getPayTypeText() {
            return pay_type_text;
        }

        public int getPaytime() {
            return paytime;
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

        public Object getProductId() {
            return product_id;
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

        public Object getTfid() {
            return tfid;
        }

        public int getTimes() {
            return times;
        }

        public String getTotalFee() {
            return total_fee;
        }

        public String getTransactionId() {
            return transaction_id;
        }

        public Object getTsid() {
            return tsid;
        }

        /**
         * Same fields as VipIndexApi.Bean.ListDTO minus day_price, so JSON from either endpoint
         * fills the shared fields the same way. Neither class can be assigned to the other's type.
         */
        public static class VipDTO {

            /**
             * Null when the nested vip object has no content key.
             */
            private ContentDTO content;
            private int createtime;
            private String desc;
            private String first_price;
            private int id;
            private String image;
            private int num;
            /**
             * Prices as text: original_price "30.00" and price "19.90" must each be parsed, for
             * example with new BigDecimal, before a difference of 10.10 can be worked out.
             */
            private String original_price;
            private String price;
            private String product_id;
            private int site_id;
            /**
             * A String status, compared with equals; a missing key leaves it null rather than 0.
             */
            private String status;
            private String title;
            private String type;
            private String type_text;
            private int updatetime;
            private int weigh;
            private String yingxiao;

            public void setProductId(String product_id) {
                this.product_id = product_id;
            }

            public void setSiteId(int site_id) {
                this.site_id = site_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeText(String type_text) {
                this.type_text = type_text;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }

            public void setYingxiao(String yingxiao) {
                this.yingxiao = yingxiao;
            }

            public ContentDTO getContent() {
                return content;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getDesc() {
                return desc;
            }

            public String getFirstPrice() {
                return first_price;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getNum() {
                return num;
            }

            public String getType() {
                return type;
            }

            public String getOriginalPrice() {
                return original_price;
            }

            public String getPrice() {
                return price;
            }

            public String getProductId() {
                return product_id;
            }

            public int getSiteId() {
                return site_id;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeText() {
                return type_text;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public int getWeigh() {
                return weigh;
            }

            public String getYingxiao() {
                return yingxiao;
            }

            public void setContent(ContentDTO content) {
                this.content = content;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setFirstPrice(String first_price) {
                this.first_price = first_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOriginalPrice(String original_price) {
                this.original_price = original_price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Separate class with the same key mapping as VipIndexApi's ContentDTO: the annotated
             * field reads the key "VIP影视", and the other uses its own name as its key.
             */
            public static class ContentDTO {

                @SerializedName("VIP影视")
                private String vIP影视;
                private String 收费影视;

                public String getVipVideo() {
                    return vIP影视;
                }

                public String getPaidVideo() {
                    return 收费影视;
                }

                public void setVipVideo(String vIP影视) {
                    this.vIP影视 = vIP影视;
                }

                public void setPaidVideo(String 收费影视) {
                    this.收费影视 = 收费影视;
                }
            }
        }
    }
}
