/*
 * Requests one page of a team listing: setPage fills the only request field, getApi gives the
 * fixed path, and the answer lands in Bean. Bean carries three int counts next to a TeamListDTO,
 * which holds paging numbers and a List of DataDTO rows. Callers go Bean, then getTeamList(), then
 * getData(), and must check each step for null, since nothing here fills defaults.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

public final class TeamApi implements IRequestApi {

    /**
     * Defaults to 0 if setPage is never called; nothing here checks its range.
     */
    private int page;

    public TeamApi setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "addons/dramathree/fenxiao/team";
    }


    /**
     * zhitui_num, jiantui_num and total_num are independent ints; nothing here computes total_num
     * from the other two.
     */
    public static final class Bean {

        private int zhitui_num;
        private int jiantui_num;
        private int total_num;
        /**
         * Stays null when never set, so check getTeamList() before reading the rows.
         */
        private TeamListDTO team_list;

        public int getJiantuiNum() {
            return jiantui_num;
        }

        public TeamListDTO getTeamList() {
            return team_list;
        }

        public int getTotalNum() {
            return total_num;
        }

        public int getZhituiNum() {
            return zhitui_num;
        }

        public void setJiantuiNum(int jiantui_num) {
            this.jiantui_num = jiantui_num;
        }

        public void setTeamList(TeamListDTO team_list) {
            this.team_list = team_list;
        }

        public void setTotalNum(int total_num) {
            this.total_num = total_num;
        }

        public void setZhituiNum(int zhitui_num) {
            this.zhitui_num = zhitui_num;
        }

        /**
         * Paging numbers for the list. A caller paging forward can stop once current_page reaches
         * last_page. Nothing here computes them; if last_page is total divided by per_page rounded
         * up, 45 rows at 10 per page give last_page 5.
         */
        public static class TeamListDTO {

            private int current_page;
            private int last_page;
            private int per_page;
            private int total;
            /**
             * The rows of the current page; null when never set.
             */
            private List<DataDTO> data;

            public int getCurrentPage() {
                return current_page;
            }

            /**
             * Returns the stored list itself, so edits made through it change this object.
             */
            public List<DataDTO> getData() {
                return data;
            }

            public int getLastPage() {
                return last_page;
            }

            public int getPerPage() {
                return per_page;
            }

            public int getTotal() {
                return total;
            }

            public void setCurrentPage(int current_page) {
                this.current_page = current_page;
            }

            public void setData(List<DataDTO> data) {
                this.data = data;
            }

            public void setLastPage(int last_page) {
                this.last_page = last_page;
            }

            public void setPerPage(int per_page) {
                this.per_page = per_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * One row of the listing; field names match the response keys, so renaming a field
             * changes which key fills it.
             */
            public static class DataDTO {

                private int id;
                /**
                 * createtime is an int and createtime2 a String, two independent fields; neither
                 * is derived from the other here.
                 */
                private int createtime;
                private String nickname;
                /**
                 * nickname and nickname_hide are separate Strings; no code here builds the hidden
                 * form from the full one.
                 */
                private String nickname_hide;
                private String avatar;
                private String guanxi;
                private String createtime2;
                /**
                 * An int, so it reads 0 when never set.
                 */
                private int parent_user_id;
                /**
                 * Object-typed, unlike the int parent_user_id, so it may hold null or any JSON
                 * value; check its type before casting.
                 */
                private Object second_user_id;

                public String getAvatar() {
                    return avatar;
                }

                public int getCreatetime() {
                    return createtime;
                }

                public String getCreatetime2() {
                    return createtime2;
                }

                public String getGuanxi() {
                    return guanxi;
                }

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getNicknameHide() {
                    return nickname_hide;
                }

                public int getParentUserId() {
                    return parent_user_id;
                }

                public Object getSecondUserId() {
                    return second_user_id;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCreatetime(int createtime) {
                    this.createtime = createtime;
                }

                public void setCreatetime2(String createtime2) {
                    this.createtime2 = createtime2;
                }

                public void setGuanxi(String guanxi) {
                    this.guanxi = guanxi;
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

                public void setParentUserId(int parent_user_id) {
                    this.parent_user_id = parent_user_id;
                }

                public void setSecondUserId(Object second_user_id) {
                    this.second_user_id = second_user_id;
                }
            }
        }
    }
}
