/*
 * Describes the init request and the data its answer is read into. The outer class only supplies a
 * relative path through getApi; the nested Bean carries three int counts, two lists and six nested
 * holders, and a seventh holder, CategoryDTO, is the element type of the category list. Every
 * holder is a plain mutable class of private fields with getters and setters and no logic, so
 * nothing is validated or defaulted: an unset String or list reads as null and an unset int as 0,
 * and callers must check before use.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 初始化AppInit
 */
public final class AppInitApi implements IRequestApi {

    /**
     * Returns a relative path with no host or leading slash. The outer class declares no fields,
     * so this path is all the request object itself contributes.
     */
    @Override
    public String getApi() {
        return "addons/dramathree/index/init";
    }

    /**
     * Top-level response holder. Each of its fields has one getter and one setter that read or
     * replace the reference directly; getters hand back the stored object itself, so mutating a
     * returned nested holder or list mutates this Bean as well.
     */
    public static final class Bean {

        /**
         * Spelled with a capital A, unlike every sibling field. If the response is bound by field
         * name, this field matches a key App, not app, so renaming it changes which key fills it;
         * getApp and setApp are unaffected.
         */
        private AppDTO App;
        private SystemDTO system;
        private UserDTO user;
        private KaiguanDTO kaiguan;
        private ShareDTO share;
        private TabbarDTO tabbar;
        /**
         * wx_drama_num, dy_drama_num and h5_drama_num are plain ints: a value never set reads as 0
         * and cannot be told apart from a real count of zero, and nothing rejects a negative
         * value.
         */
        private int wx_drama_num;
        private int dy_drama_num;
        private int h5_drama_num;
        /**
         * Typed as CategoryDTO elements; a list never set is null rather than empty, so a for-each
         * over getCategory throws NullPointerException unless it is checked first.
         */
        private List<CategoryDTO> category;
        /**
         * Declared List<?>, so elements have no compile-time type; a caller must test each element
         * with instanceof before casting, or a ClassCastException follows at the cast.
         */
        private List<?> payment;

        public AppDTO getApp() {
            return App;
        }

        public SystemDTO getSystem() {
            return system;
        }

        public UserDTO getUser() {
            return user;
        }

        public KaiguanDTO getKaiguan() {
            return kaiguan;
        }

        public TabbarDTO getTabbar() {
            return tabbar;
        }

        public int getWxDramaNum() {
            return wx_drama_num;
        }

        public int getDyDramaNum() {
            return dy_drama_num;
        }

        public int getH5DramaNum() {
            return h5_drama_num;
        }

        /**
         * Returns the stored list itself, not a copy; adding or removing elements through it
         * changes what later calls see.
         */
        public List<CategoryDTO> getCategory() {
            return category;
        }

        public List<?> getPayment() {
            return payment;
        }

        /**
         * Each setter replaces the reference outright with no null check; setting null makes the
         * matching getter return null from then on.
         */
        public void setApp(AppDTO App) {
            this.App = App;
        }

        public void setSystem(SystemDTO system) {
            this.system = system;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public void setKaiguan(KaiguanDTO kaiguan) {
            this.kaiguan = kaiguan;
        }

        public ShareDTO getShare() {
            return share;
        }

        public void setShare(ShareDTO share) {
            this.share = share;
        }

        public void setTabbar(TabbarDTO tabbar) {
            this.tabbar = tabbar;
        }

        public void setWxDramaNum(int wx_drama_num) {
            this.wx_drama_num = wx_drama_num;
        }

        public void setDyDramaNum(int dy_drama_num) {
            this.dy_drama_num = dy_drama_num;
        }

        public void setH5DramaNum(int h5_drama_num) {
            this.h5_drama_num = h5_drama_num;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show
         * through getCategory.
         */
        public void setCategory(List<CategoryDTO> category) {
            this.category = category;
        }

        public void setPayment(List<?> payment) {
            this.payment = payment;
        }

        /**
         * Holds five String values for the app section. Because they stay text, player_type and
         * player_jump_status must be compared with equals, since == tests String identity, and an
         * absent value reads as null, so calling equals on a literal rather than on the field
         * avoids a NullPointerException.
         */
        public static class AppDTO {

            private String player_type;
            private String player_jump_status;
            private String pugongying;
            private String app_id;
            private String secret;

            public String getPlayerType() {
                return player_type;
            }

            public String getPlayerJumpStatus() {
                return player_jump_status;
            }

            public String getPugongying() {
                return pugongying;
            }

            public String getAppId() {
                return app_id;
            }

            public String getSecret() {
                return secret;
            }

            public void setPlayerType(String player_type) {
                this.player_type = player_type;
            }

            public void setPlayerJumpStatus(String player_jump_status) {
                this.player_jump_status = player_jump_status;
            }

            public void setPugongying(String pugongying) {
                this.pugongying = pugongying;
            }

            public void setAppId(String app_id) {
                this.app_id = app_id;
            }

            public void setSecret(String secret) {
                this.secret = secret;
            }
        }

        /**
         * Holds the system section, mixing String and int fields, and the declared type decides
         * how a value must be tested: int fields such as gg_switch, shouyi and about_us compare
         * with ==, while String fields such as kf_switch, mobile_switch and bili_switch need
         * equals and a null check. A String field holding "1" never equals the int 1 without
         * parsing, so moving a field between the two groups changes every comparison made on it.
         */
        public static class SystemDTO {

            private int about_us;
            private String gg_image;
            /**
             * Kept as text, so String.compareTo orders versions character by character: "1.10"
             * sorts before "1.9" because at index 2 the character '1' is less than '9'. A numeric
             * version check has to split on the dots and compare the parts as numbers.
             */
            private String version;
            /**
             * Text rather than a boolean: any on or off test is a String comparison, and a null
             * value fails every equals check against a literal.
             */
            private String android_autoplay;
            private String domain;
            private String jfname;
            private String jfimage;
            /**
             * jfimage_arr, kftc_arr and kfyd_arr are plain Strings, not lists; this holder does no
             * splitting or decoding, so any multi-part content arrives as one text value for the
             * caller to take apart.
             */
            private String jfimage_arr;
            private String kefu;
            private String kftc;
            private String kftc_arr;
            private String kfyd;
            private String kfyd_arr;
            private String h5;
            private String h5_theme;
            private String mobile;
            private String kf_switch;
            private String contact_us_h5;
            private String contact_us_dy;
            private String company;
            private String mobile_switch;
            private String name;
            private String wechat;
            private String email;
            private String contact_us_wx;
            private String contact_us_zfb;
            private String logo;
            /**
             * daibi_bili is text; a caller doing arithmetic must parse it first, and
             * Double.parseDouble throws on null or non-numeric text, so a missing value stops the
             * calculation instead of reading as zero.
             */
            private String daibi_bili;
            private String bili_switch;
            /**
             * Declared List<?> like the Bean's payment list: elements have no compile-time type
             * and need an instanceof check before any cast.
             */
            private List<?> copyright;
            private int shouyi;
            private int tixian;
            /**
             * contact_us is an int while contact_us_h5, contact_us_dy, contact_us_wx,
             * contact_us_zfb and contact_us_app are Strings; the shared prefix does not mean a
             * shared type, and the int stays 0 when unset while the Strings stay null.
             */
            private int legal_notice;
            private int contact_us;
            private int gg_switch;
            private int user_protocol;
            private int privacy_protocol;
            /**
             * usable_bili is text while usable_desc and vip_desc are ints, so the parsing and null
             * rules given for daibi_bili apply to usable_bili only.
             */
            private String usable_bili;
            private int usable_desc;
            private int vip_desc;
            private String contact_us_app;
            private String reseller_desc;

            public String getUsableBili() {
                return usable_bili;
            }

            public int getUsableDesc() {
                return usable_desc;
            }

            /**
             * Reads user_protocol, the field written by setUserProtocol; getConfigM reads
             * privacy_protocol, written by setPrivacyProtocol, in the same way. Renaming either
             * field means updating both its getter and its setter, since their names do not share
             * it.
             */
            public int getConfigG() {
                return user_protocol;
            }

            public int getConfigM() {
                return privacy_protocol;
            }

            public int getVipDesc() {
                return vip_desc;
            }

            public int getAboutUs() {
                return about_us;
            }

            public String getGgImage() {
                return gg_image;
            }

            public String getVersion() {
                return version;
            }

            public String getAndroidAutoplay() {
                return android_autoplay;
            }

            public String getDomain() {
                return domain;
            }

            public String getJfname() {
                return jfname;
            }

            public String getJfimage() {
                return jfimage;
            }

            public String getJfimageArr() {
                return jfimage_arr;
            }

            public String getKefu() {
                return kefu;
            }

            public String getKftc() {
                return kftc;
            }

            public String getKftcArr() {
                return kftc_arr;
            }

            public String getKfyd() {
                return kfyd;
            }

            public String getKfydArr() {
                return kfyd_arr;
            }

            public String getH5() {
                return h5;
            }

            public String getH5Theme() {
                return h5_theme;
            }

            public String getMobile() {
                return mobile;
            }

            public String getKfSwitch() {
                return kf_switch;
            }

            public String getContactUsH5() {
                return contact_us_h5;
            }

            public String getContactUsDy() {
                return contact_us_dy;
            }

            public String getCompany() {
                return company;
            }

            public String getMobileSwitch() {
                return mobile_switch;
            }

            public String getName() {
                return name;
            }

            public String getWechat() {
                return wechat;
            }

            public String getEmail() {
                return email;
            }

            public String getContactUsWx() {
                return contact_us_wx;
            }

            public String getContactUsZfb() {
                return contact_us_zfb;
            }

            public List<?> getCopyright() {
                return copyright;
            }

            public int getShouyi() {
                return shouyi;
            }

            /**
             * Reads tixian, the field written by setTixian; the getter and setter have different
             * names yet touch the same int, which is 0 until set.
             */
            public int getWithdrawalRuleId() {
                return tixian;
            }

            public int getLegalNotice() {
                return legal_notice;
            }

            public int getContactUs() {
                return contact_us;
            }

            public int getGgSwitch() {
                return gg_switch;
            }

            public void setAboutUs(int about_us) {
                this.about_us = about_us;
            }

            public void setGgImage(String gg_image) {
                this.gg_image = gg_image;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setAndroidAutoplay(String android_autoplay) {
                this.android_autoplay = android_autoplay;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setJfname(String jfname) {
                this.jfname = jfname;
            }

            public void setJfimage(String jfimage) {
                this.jfimage = jfimage;
            }

            public void setJfimageArr(String jfimage_arr) {
                this.jfimage_arr = jfimage_arr;
            }

            public void setKefu(String kefu) {
                this.kefu = kefu;
            }

            public void setKftc(String kftc) {
                this.kftc = kftc;
            }

            public void setKftcArr(String kftc_arr) {
                this.kftc_arr = kftc_arr;
            }

            public void setKfyd(String kfyd) {
                this.kfyd = kfyd;
            }

            public void setKfydArr(String kfyd_arr) {
                this.kfyd_arr = kfyd_arr;
            }

            public void setH5(String h5) {
                this.h5 = h5;
            }

            public void setH5Theme(String h5_theme) {
                this.h5_theme = h5_theme;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setKfSwitch(String kf_switch) {
                this.kf_switch = kf_switch;
            }

            public void setContactUsH5(String contact_us_h5) {
                this.contact_us_h5 = contact_us_h5;
            }

            public void setContactUsDy(String contact_us_dy) {
                this.contact_us_dy = contact_us_dy;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setMobileSwitch(String mobile_switch) {
                this.mobile_switch = mobile_switch;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setContactUsWx(String contact_us_wx) {
                this.contact_us_wx = contact_us_wx;
            }

            public void setContactUsZfb(String contact_us_zfb) {
                this.contact_us_zfb = contact_us_zfb;
            }

            public void setCopyright(List<?> copyright) {
                this.copyright = copyright;
            }

            public void setShouyi(int shouyi) {
                this.shouyi = shouyi;
            }

            public void setTixian(int tixian) {
                this.tixian = tixian;
            }

            public void setLegalNotice(int legal_notice) {
                this.legal_notice = legal_notice;
            }

            public void setContactUs(int contact_us) {
                this.contact_us = contact_us;
            }

            public void setGgSwitch(int gg_switch) {
                this.gg_switch = gg_switch;
            }

            /**
             * Stores bili_switch alone; neither daibi_bili nor usable_bili is touched, so the
             * switch and those values are set independently and this holder enforces no
             * consistency between them.
             */
            public void setBiliSwitch(String bili_switch) {
                this.bili_switch = bili_switch;
            }

            public String getBiliSwitch() {
                return bili_switch;
            }

            public void setDaibiBili(String daibi_bili) {
                this.daibi_bili = daibi_bili;
            }

            public String getDaibiBili() {
                return daibi_bili;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setContactUsApp(String contact_us_app) {
                this.contact_us_app = contact_us_app;
            }

            public String getContactUsApp() {
                return contact_us_app;
            }

            public void setVipDesc(int vip_desc) {
                this.vip_desc = vip_desc;
            }

            public void setUserProtocol(int user_protocol) {
                this.user_protocol = user_protocol;
            }

            public void setPrivacyProtocol(int privacy_protocol) {
                this.privacy_protocol = privacy_protocol;
            }

            public void setUsableDesc(int usable_desc) {
                this.usable_desc = usable_desc;
            }

            public void setUsableBili(String usable_bili) {
                this.usable_bili = usable_bili;
            }

            public String getResellerDesc() {
                return reseller_desc;
            }

            public void setResellerDesc(String reseller_desc) {
                this.reseller_desc = reseller_desc;
            }
        }

        /**
         * Holds five String values for the user section. money and score stay text, so arithmetic
         * needs parsing, and group_id compares as text rather than as a number: "2".equals(value)
         * is true for the text 2, while the text 02 would not match even though it parses to the
         * same int.
         */
        public static class UserDTO {

            private String group_id;
            private String avatar;
            private String money;
            private String nickname;
            private String score;

            public String getGroupId() {
                return group_id;
            }

            public String getAvatar() {
                return avatar;
            }

            /**
             * Returns the raw text unchanged: "12.50" becomes 12.5 only after Double.parseDouble,
             * and a null or empty value makes that call throw.
             */
            public String getMoney() {
                return money;
            }

            public String getNickname() {
                return nickname;
            }

            public String getScore() {
                return score;
            }

            public void setGroupId(String group_id) {
                this.group_id = group_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * Holds two int flags returned by their getters as stored. An unset flag reads as 0, so a
         * caller that treats nonzero as on sees a value missing from the response as off.
         */
        public static class KaiguanDTO {

            private int tuijianye_switch_app;
            private int zhifu_switch_app;

            public int getTuijianyeSwitchApp() {
                return tuijianye_switch_app;
            }

            public int getZhifuSwitchApp() {
                return zhifu_switch_app;
            }

            public void setTuijianyeSwitchApp(int tuijianye_switch_app) {
                this.tuijianye_switch_app = tuijianye_switch_app;
            }

            public void setZhifuSwitchApp(int zhifu_switch_app) {
                this.zhifu_switch_app = zhifu_switch_app;
            }
        }

        /**
         * Holds seven String values for the share section. The two fields ending in _color are
         * text; converting them with Android's Color.parseColor throws IllegalArgumentException on
         * an unknown format and fails on null, so check them before converting, while the other
         * fields pass through as given.
         */
        public static class ShareDTO {

            private String title;
            private String description;
            private String image;
            private String msg_title_bg_color;
            private String msg_title_bg;
            private String user_poster_bg_color;
            private String user_poster_bg;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getMsgTitleBgColor() {
                return msg_title_bg_color;
            }

            public String getMsgTitleBg() {
                return msg_title_bg;
            }

            public String getUserPosterBgColor() {
                return user_poster_bg_color;
            }

            public String getUserPosterBg() {
                return user_poster_bg;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setMsgTitleBgColor(String msg_title_bg_color) {
                this.msg_title_bg_color = msg_title_bg_color;
            }

            public void setMsgTitleBg(String msg_title_bg) {
                this.msg_title_bg = msg_title_bg;
            }

            public void setUserPosterBgColor(String user_poster_bg_color) {
                this.user_poster_bg_color = user_poster_bg_color;
            }

            public void setUserPosterBg(String user_poster_bg) {
                this.user_poster_bg = user_poster_bg;
            }
        }

        /**
         * Holds only Strings. The prefixes shouye, tuijian, fuli and wode each get an image, a
         * _selected image and a text, and only shouye and wode also get a top color; the shared
         * text color pair and the guanyuwomen, lianxiwomen and kamiduihuan image and text pairs
         * follow. A caller choosing between an image and its _selected form gets null for any
         * value never set.
         */
        public static class TabbarDTO {

            private String shouye_img;
            private String shouye_img_selected;
            private String shouye_text;
            private String shouye_top_color;
            private String tuijian_img;
            private String tuijian_img_selected;
            private String tuijian_text;
            private String fuli_img;
            private String fuli_img_selected;
            private String fuli_text;
            private String wode_img;
            private String wode_img_selected;
            private String wode_text;
            private String wode_top_color;
            /**
             * text_color and text_color_selected are Strings too and need the same null and parse
             * checks as the share colors before any conversion.
             */
            private String text_color;
            private String text_color_selected;
            private String gerenzhongxin_text;
            private String guanyuwomen_img;
            private String lianxiwomen_img;
            private String kamiduihuan_img;
            private String guanyuwomen_text;
            private String lianxiwomen_text;
            private String kamiduihuan_text;

            public String getShouyeImg() {
                return shouye_img;
            }

            public String getShouyeImgSelected() {
                return shouye_img_selected;
            }

            public String getShouyeText() {
                return shouye_text;
            }

            public String getShouyeTopColor() {
                return shouye_top_color;
            }

            public String getTuijianImg() {
                return tuijian_img;
            }

            public String getTuijianImgSelected() {
                return tuijian_img_selected;
            }

            public String getTuijianText() {
                return tuijian_text;
            }

            public String getFuliImg() {
                return fuli_img;
            }

            public String getFuliImgSelected() {
                return fuli_img_selected;
            }

            public String getFuliText() {
                return fuli_text;
            }

            public String getWodeImg() {
                return wode_img;
            }

            public String getWodeImgSelected() {
                return wode_img_selected;
            }

            public String getWodeText() {
                return wode_text;
            }

            public String getWodeTopColor() {
                return wode_top_color;
            }

            public String getTextColor() {
                return text_color;
            }

            public String getTextColorSelected() {
                return text_color_selected;
            }

            public String getGerenzhongxinText() {
                return gerenzhongxin_text;
            }

            public String getGuanyuwomenImg() {
                return guanyuwomen_img;
            }

            public String getLianxiwomenImg() {
                return lianxiwomen_img;
            }

            public String getKamiduihuanImg() {
                return kamiduihuan_img;
            }

            public String getGuanyuwomenText() {
                return guanyuwomen_text;
            }

            public String getLianxiwomenText() {
                return lianxiwomen_text;
            }

            public String getKamiduihuanText() {
                return kamiduihuan_text;
            }

            /**
             * Setters store the given reference as is; none trims, validates or falls back to the
             * plain value when a _selected one is null.
             */
            public void setShouyeImg(String shouye_img) {
                this.shouye_img = shouye_img;
            }

            public void setShouyeImgSelected(String shouye_img_selected) {
                this.shouye_img_selected = shouye_img_selected;
            }

            public void setShouyeText(String shouye_text) {
                this.shouye_text = shouye_text;
            }

            public void setShouyeTopColor(String shouye_top_color) {
                this.shouye_top_color = shouye_top_color;
            }

            public void setTuijianImg(String tuijian_img) {
                this.tuijian_img = tuijian_img;
            }

            public void setTuijianImgSelected(String tuijian_img_selected) {
                this.tuijian_img_selected = tuijian_img_selected;
            }

            public void setTuijianText(String tuijian_text) {
                this.tuijian_text = tuijian_text;
            }

            public void setFuliImg(String fuli_img) {
                this.fuli_img = fuli_img;
            }

            public void setFuliImgSelected(String fuli_img_selected) {
                this.fuli_img_selected = fuli_img_selected;
            }

            public void setFuliText(String fuli_text) {
                this.fuli_text = fuli_text;
            }

            public void setWodeImg(String wode_img) {
                this.wode_img = wode_img;
            }

            public void setWodeImgSelected(String wode_img_selected) {
                this.wode_img_selected = wode_img_selected;
            }

            public void setWodeText(String wode_text) {
                this.wode_text = wode_text;
            }

            public void setWodeTopColor(String wode_top_color) {
                this.wode_top_color = wode_top_color;
            }

            public void setTextColor(String text_color) {
                this.text_color = text_color;
            }

            public void setTextColorSelected(String text_color_selected) {
                this.text_color_selected = text_color_selected;
            }

            public void setGerenzhongxinText(String gerenzhongxin_text) {
                this.gerenzhongxin_text = gerenzhongxin_text;
            }

            public void setGuanyuwomenImg(String guanyuwomen_img) {
                this.guanyuwomen_img = guanyuwomen_img;
            }

            public void setLianxiwomenImg(String lianxiwomen_img) {
                this.lianxiwomen_img = lianxiwomen_img;
            }

            public void setKamiduihuanImg(String kamiduihuan_img) {
                this.kamiduihuan_img = kamiduihuan_img;
            }

            public void setGuanyuwomenText(String guanyuwomen_text) {
                this.guanyuwomen_text = guanyuwomen_text;
            }

            public void setLianxiwomenText(String lianxiwomen_text) {
                this.lianxiwomen_text = lianxiwomen_text;
            }

            public void setKamiduihuanText(String kamiduihuan_text) {
                this.kamiduihuan_text = kamiduihuan_text;
            }
        }

        /**
         * One element of the Bean's category list. id, pid, style and weigh are ints that read 0
         * when unset; name, type and description are Strings that read null, and the getters and
         * setters only read and store.
         */
        public static class CategoryDTO {

            private int id;
            private int pid;
            private String name;
            private String type;
            private String description;
            /**
             * Typed Object, so setImage accepts anything and getImage may return a String, a map,
             * a list or null depending on what was stored; test with instanceof before casting
             * rather than assuming text.
             */
            private Object image;
            /**
             * A String even though id is an int, so comparing the two needs a conversion first:
             * "5".equals(5) is false because the argument is boxed to an Integer, while
             * "5".equals(String.valueOf(5)) is true. Any list form inside this text is not split
             * here.
             */
            private String csj_category_ids;
            private String csj_category_name;
            /**
             * style and weigh read 0 when unset. If entries are ordered by weigh, Integer.compare
             * avoids the overflow that subtraction can hit: Integer.MAX_VALUE minus -1 wraps to
             * Integer.MIN_VALUE and flips the order.
             */
            private int style;
            private int weigh;

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getCsjCategoryIds() {
                return csj_category_ids;
            }

            public String getCsjCategoryName() {
                return csj_category_name;
            }

            public String getDescription() {
                return description;
            }

            public Object getImage() {
                return image;
            }

            public int getStyle() {
                return style;
            }

            public int getWeigh() {
                return weigh;
            }

            public void setId(int id) {
                this.id = id;
            }
            public void setPid(int pid) {
                this.pid = pid;
            }
            public void setType(String type) {
                this.type = type;
            }


            public void setCsjCategoryIds(String csj_category_ids) {
                this.csj_category_ids = csj_category_ids;
            }
            public void setCsjCategoryName(String csj_category_name) {
                this.csj_category_name = csj_category_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(Object image) {
                this.image = image;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }
        }
    }
}
