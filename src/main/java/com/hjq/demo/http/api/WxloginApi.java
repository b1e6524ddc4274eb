/*
 * Holds the parameters of a login request sent to the path from getApi, and the shape of its
 * reply. The caller fills the request through setters that return this, so one expression can set
 * the whole request; expire_in has two setters that write the same field. The reply Bean carries a
 * token, ids, and two nested values typed with LoginApi.Bean's classes. It also declares its own
 * HbDataDTO and CsjDataDTO, whose accessors only wrap plain fields.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

/**
 *    desc   : 微信登录
 */
public final class WxloginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/user/wxlogin";
    }

    /** 请求参数 */

    private String access_token;
    private String avatar;
    /**
     * channel is a primitive and holds 0 until setChannel runs, while the unset String fields stay
     * null.
     */
    private int channel;
    private String event;
    private String expire_in;
    private String nickname;
    private String openid;
    private String spm;
    private String unionid;

    public WxloginApi setAccessToken(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public WxloginApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public WxloginApi setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public WxloginApi setEvent(String event) {
        this.event = event;
        return this;
    }

    /**
     * setExpireIn and setExpiresIn both write expire_in, so whichever runs last wins. Only
     * setExpiresIn returns this and can sit in a chain such as
     * setOpenid(id).setExpiresIn(expires).
     */
    public void setExpireIn(String expire_in) {
        this.expire_in = expire_in;
    }

    public WxloginApi setExpiresIn(String expires_in) {
        this.expire_in = expires_in;
        return this;
    }

    public WxloginApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public WxloginApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public WxloginApi setSpm(String spm) {
        this.spm = spm;
        return this;
    }

    public WxloginApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }



    /** 实体参数 */

    public static final class Bean {

        private int bindcode;
        /**
         * Typed with LoginApi's nested classes, so these values can be handed to code written
         * against that reply type without conversion.
         */
        private LoginApi.Bean.CsjDataDTO csj_data;
        private LoginApi.Bean.HbDataDTO hb_data;
        private String invite_code;
        /**
         * token and user_oauth_id are null when the reply omits them; user_id, bindcode and type
         * read 0 in the same case.
         */
        private String token;
        private int user_id;
        private String user_oauth_id;
        private int type;

        public int getBindcode() {
            return bindcode;
        }

        public LoginApi.Bean.CsjDataDTO getCsjData() {
            return csj_data;
        }

        public LoginApi.Bean.HbDataDTO getHbData() {
            return hb_data;
        }

        public String getInviteCode() {
            return invite_code;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return user_id;
        }

        public String getUserOauthId() {
            return user_oauth_id;
        }

        public int getType() {
            return type;
        }

        public void setBindcode(int bindcode) {
            this.bindcode = bindcode;
        }

        public void setCsjData(LoginApi.Bean.CsjDataDTO csj_data) {
            this.csj_data = csj_data;
        }

        public void setHbData(LoginApi.Bean.HbDataDTO hb_data) {
            this.hb_data = hb_data;
        }

        public void setInviteCode(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

        public void setUserOauthId(String user_oauth_id) {
            this.user_oauth_id = user_oauth_id;
        }

        /**
         * The accessors come before the fields they use, which Java allows; each only reads or
         * writes one of the four fields declared at the bottom.
         */
        public static class HbDataDTO {

            public String getNewUserHb() {
                return new_user_hb;
            }

            public int getNewUserNums() {
                return new_user_nums;
            }

            public int getNewUserStatus() {
                return new_user_status;
            }

            public String getNewUserSwitch() {
                return new_user_switch;
            }

            public void setNewUserHb(String new_user_hb) {
                this.new_user_hb = new_user_hb;
            }

            public void setNewUserNums(int new_user_nums) {
                this.new_user_nums = new_user_nums;
            }

            public void setNewUserStatus(int new_user_status) {
                this.new_user_status = new_user_status;
            }

            public void setNewUserSwitch(String new_user_switch) {
                this.new_user_switch = new_user_switch;
            }
            /**
             * new_user_hb and new_user_switch are text while new_user_nums and new_user_status are
             * ints, so a missing text key reads as null and a missing int key as 0.
             */
            private String new_user_hb;
            private int new_user_nums;
            private int new_user_status;
            private String new_user_switch;
        }

        /**
         * payload and sign are held as two independent strings; nothing here checks one against
         * the other or decodes either.
         */
        public static class CsjDataDTO {

            public String getPayload() {
                return payload;
            }

            public String getSign() {
                return sign;
            }

            public void setPayload(String payload) {
                this.payload = payload;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            private String payload;
            private String sign;
        }

    }
}
