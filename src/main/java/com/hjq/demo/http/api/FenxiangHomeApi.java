/*
 * Describes the request for the share home screen and the nested response it returns. getApi names
 * the endpoint, and the request itself carries no fields. The Bean groups the result into the
 * current user's profile and rates, a summary of counts and an amount, two switch holders, one
 * String, and a list of commission levels, each carrying its rates, thresholds and switches. Every
 * accessor only reads or overwrites its own field; no value here is computed from another.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 * desc   : 分享主页数据
 */
public final class FenxiangHomeApi implements IRequestApi {

    /**
     * The request has no parameters, so this fixed path is all that identifies it.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/fenxiao/index";
    }

    /**
     * The four nested objects and the list start null; pugongying is the only plain String at this
     * level.
     */
    public static final class Bean {

        private UserDTO user;
        private MyFxDTO my_fx;
        private PutongDTO putong;
        private KaiguanDTO kaiguan;
        private String pugongying;
        /**
         * commission_level holds the level table as a List and stays null until set.
         */
        private List<CommissionLevelDTO> commission_level;

        public UserDTO getUser() {
            return user;
        }

        public MyFxDTO getMyFx() {
            return my_fx;
        }

        public PutongDTO getPutong() {
            return putong;
        }

        public KaiguanDTO getKaiguan() {
            return kaiguan;
        }

        public String getPugongying() {
            return pugongying;
        }

        /**
         * Returns the stored list itself, so edits made through it change this Bean.
         */
        public List<CommissionLevelDTO> getCommissionLevel() {
            return commission_level;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public void setMyFx(MyFxDTO my_fx) {
            this.my_fx = my_fx;
        }

        public void setPutong(PutongDTO putong) {
            this.putong = putong;
        }

        public void setKaiguan(KaiguanDTO kaiguan) {
            this.kaiguan = kaiguan;
        }

        public void setPugongying(String pugongying) {
            this.pugongying = pugongying;
        }

        /**
         * Stores the given list by reference; null is accepted.
         */
        public void setCommissionLevel(List<CommissionLevelDTO> commission_level) {
            this.commission_level = commission_level;
        }

        /**
         * Current user's profile: an int id, display strings, an Object lid and two rates kept as
         * Strings.
         */
        public static class UserDTO {

            private int id;
            private String nickname;
            /**
             * nickname_hide is stored next to nickname as its own String; neither is derived from
             * the other here.
             */
            private String nickname_hide;
            /**
             * lid is an Object while lname and limage are Strings, so callers must check its type
             * before treating it as a number.
             */
            private Object lid;
            private String lname;
            private String limage;
            private String avatar;
            /**
             * Both rates are Strings, so arithmetic needs parsing first; Double.parseDouble throws
             * on a null or malformed value.
             */
            private String jiantui_rate;
            private String zhitui_rate;
            private String invite_code;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNicknameHide() {
                return nickname_hide;
            }

            public Object getLid() {
                return lid;
            }

            public String getLname() {
                return lname;
            }

            public String getLimage() {
                return limage;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getJiantuiRate() {
                return jiantui_rate;
            }

            public String getZhituiRate() {
                return zhitui_rate;
            }

            public String getInviteCode() {
                return invite_code;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setNicknameHide(String nickname_hide) {
                this.nickname_hide = nickname_hide;
            }

            public void setLid(Object lid) {
                this.lid = lid;
            }

            public void setLname(String lname) {
                this.lname = lname;
            }

            public void setLimage(String limage) {
                this.limage = limage;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setJiantuiRate(String jiantui_rate) {
                this.jiantui_rate = jiantui_rate;
            }

            public void setZhituiRate(String zhitui_rate) {
                this.zhitui_rate = zhitui_rate;
            }

            public void setInviteCode(String invite_code) {
                this.invite_code = invite_code;
            }
        }

        /**
         * Three int totals, each 0 until set; shouyi is an int, so it cannot hold a fractional
         * amount.
         */
        public static class MyFxDTO {

            private int shouyi;
            private int jiantui_num;
            private int zhitui_num;

            public int getShouyi() {
                return shouyi;
            }

            public int getJiantuiNum() {
                return jiantui_num;
            }

            public int getZhituiNum() {
                return zhitui_num;
            }

            public void setShouyi(int shouyi) {
                this.shouyi = shouyi;
            }

            public void setJiantuiNum(int jiantui_num) {
                this.jiantui_num = jiantui_num;
            }

            public void setZhituiNum(int zhitui_num) {
                this.zhitui_num = zhitui_num;
            }
        }

        /**
         * Both values are Strings, including invite_switch, whereas KaiguanDTO.fenxiao_switch and
         * the level switches are ints, so these must be compared with equals and those with ==.
         */
        public static class PutongDTO {

            private String invite_switch;
            private String invite_num;

            public String getInviteSwitch() {
                return invite_switch;
            }

            public String getInviteNum() {
                return invite_num;
            }

            public void setInviteSwitch(String invite_switch) {
                this.invite_switch = invite_switch;
            }

            public void setInviteNum(String invite_num) {
                this.invite_num = invite_num;
            }
        }

        /**
         * Holds one int switch, 0 until set.
         */
        public static class KaiguanDTO {

            private int fenxiao_switch;

            public int getFenxiaoSwitch() {
                return fenxiao_switch;
            }

            public void setFenxiaoSwitch(int fenxiao_switch) {
                this.fenxiao_switch = fenxiao_switch;
            }
        }

        /**
         * One row of the level table: a name, image and level number, two rates as Strings, an
         * upgrade type with its text, four int counts, four int switches and three timestamps.
         */
        public static class CommissionLevelDTO {

            private int id;
            private String name;
            private String image;
            private int level;
            private String zhitui_rate;
            private String jiantui_rate;
            /**
             * upgrade_type and upgrade_type_text are stored separately, so changing one does not
             * update the other.
             */
            private int upgrade_type;
            private String upgrade_type_text;
            private int jinbi_num;
            private int zhitui_num;
            private int jiantui_num;
            private int zhijie_num;
            private int jinbi_switch;
            private int zhitui_switch;
            private int jiantui_switch;
            private int putong_switch;
            /**
             * createtime and updatetime are ints, while deletetime is an Object that can hold
             * null.
             */
            private int createtime;
            private int updatetime;
            private Object deletetime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getLevel() {
                return level;
            }

            public String getZhituiRate() {
                return zhitui_rate;
            }

            public String getJiantuiRate() {
                return jiantui_rate;
            }

            public int getUpgradeType() {
                return upgrade_type;
            }

            /**
             * Returns the stored text as is; it is not generated from getUpgradeType.
             */
            public String getUpgradeTypeText() {
                return upgrade_type_text;
            }

            public int getJinbiNum() {
                return jinbi_num;
            }

            public int getZhituiNum() {
                return zhitui_num;
            }

            public int getJiantuiNum() {
                return jiantui_num;
            }

            public int getZhijieNum() {
                return zhijie_num;
            }

            public int getJinbiSwitch() {
                return jinbi_switch;
            }

            public int getZhituiSwitch() {
                return zhitui_switch;
            }

            public int getJiantuiSwitch() {
                return jiantui_switch;
            }

            public int getPutongSwitch() {
                return putong_switch;
            }

            public int getCreatetime() {
                return createtime;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            /**
             * Returns an Object, so callers must check for null and its type before use.
             */
            public Object getDeletetime() {
                return deletetime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setZhituiRate(String zhitui_rate) {
                this.zhitui_rate = zhitui_rate;
            }

            public void setJiantuiRate(String jiantui_rate) {
                this.jiantui_rate = jiantui_rate;
            }

            public void setUpgradeType(int upgrade_type) {
                this.upgrade_type = upgrade_type;
            }

            public void setUpgradeTypeText(String upgrade_type_text) {
                this.upgrade_type_text = upgrade_type_text;
            }

            public void setJinbiNum(int jinbi_num) {
                this.jinbi_num = jinbi_num;
            }

            public void setZhituiNum(int zhitui_num) {
                this.zhitui_num = zhitui_num;
            }

            public void setJiantuiNum(int jiantui_num) {
                this.jiantui_num = jiantui_num;
            }

            public void setZhijieNum(int zhijie_num) {
                this.zhijie_num = zhijie_num;
            }

            public void setJinbiSwitch(int jinbi_switch) {
                this.jinbi_switch = jinbi_switch;
            }

            public void setZhituiSwitch(int zhitui_switch) {
                this.zhitui_switch = zhitui_switch;
            }

            public void setJiantuiSwitch(int jiantui_switch) {
                this.jiantui_switch = jiantui_switch;
            }

            public void setPutongSwitch(int putong_switch) {
                this.putong_switch = putong_switch;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }
        }
    }
}
