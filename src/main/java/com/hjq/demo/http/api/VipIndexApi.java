/*
 * Describes one request to the server path returned by getApi and the shape of its reply: Bean
 * holds a list of ListDTO entries plus a vip_desc value of no fixed type, and each entry nests a
 * ContentDTO. The class declares no request fields, so only the path identifies the call. Reply
 * fields use snake_case names, and Gson matches JSON keys to field names unless @SerializedName
 * says otherwise. The camelCase getters and setters only wrap those fields, so renaming a field
 * changes which key fills it.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *    desc   : VIP中心
 */
public final class VipIndexApi implements IRequestApi {

    @Override
    public String getApi() {
        // The string has no scheme or host, so whatever sends the request must join it to a base
        // address, and it must match the server route character for character.
        return "addons/dramathree/Vip/index";
    }

    /** 实体参数 */

    public static final class Bean {

        /**
         * Stays null, not an empty list, when the reply omits the list key, so a caller iterating
         * getList must check for null first.
         */
        private List<ListDTO> list;
        /**
         * Typed Object so any JSON shape is accepted. Gson turns an object into a map, an array
         * into a list, a number into a Double and a string into a String, so callers must check
         * the runtime type before casting.
         */
        private Object vip_desc;


        public List<ListDTO> getList() {
            return list;
        }

        public Object getVipDesc() {
            return vip_desc;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setVipDesc(Object vip_desc) {
            this.vip_desc = vip_desc;
        }

        public static class ListDTO {

            /**
             * Null when the entry has no content key; otherwise it is filled by the key mapping
             * declared in ContentDTO.
             */
            private ContentDTO content;
            /**
             * The int fields are primitives: a missing or null key leaves 0. A value with a
             * fraction, such as 1.5, or one outside int range makes Gson throw and fail the whole
             * reply, not just this entry.
             */
            private int createtime;
            /**
             * day_price exists only here; VipListApi's VipDTO carries the same fields without it.
             */
            private String day_price;
            private String desc;
            private String first_price;
            private int id;
            private String image;
            private int num;
            private String original_price;
            /**
             * Prices stay as text, so parsing applies no rounding. A caller doing arithmetic must
             * parse them itself: "19.90" through new BigDecimal gives 19.90 exactly, while a
             * non-numeric value such as "abc" throws NumberFormatException.
             */
            private String price;
            private String product_id;
            private int site_id;
            /**
             * status is a String here but an int on VipListApi.Bean, so compare it with equals,
             * not ==.
             */
            private String status;
            private String title;
            private String type;
            private String type_text;
            private int updatetime;
            private int weigh;
            private String yingxiao;

            public void setOriginalPrice(String original_price) {
                this.original_price = original_price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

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

            public String getDayPrice() {
                return day_price;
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


            public String getType() {
                return type;
            }

            public int getNum() {
                return num;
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

            public void setDayPrice(String day_price) {
                this.day_price = day_price;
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


            public static class ContentDTO {

                /**
                 * The annotation links the JSON key "VIP影视" to this field, whose name differs from
                 * the key in the case of its first letter; without it the field would stay null.
                 */
                @SerializedName("VIP影视")
                private String vIP影视;
                /**
                 * No annotation, so the field name itself is the JSON key; renaming it, for
                 * instance to match its getter getPaidVideo, would stop it from being filled.
                 */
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
