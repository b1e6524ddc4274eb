/*
 * Describes the withdrawal config request and its answer: the offered amounts, the user's cash
 * balance and recent withdrawals for the marquee.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 提现配置（档位、余额、最近提现）
 */
public final class ApplyConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/user_wallet_apply/config";
    }

    /**
     * Fields carry the answer's key names, and getters give them camelCase names; for example,
     * user_info is read through getUserInfo().
     */
    public static final class Bean {

        /**
         * Withdrawal options, one per amount.
         */
        private List<ListDTO> list;
        private UserInfoDTO user_info;
        private List<SuijiDTO> suiji;

        public List<ListDTO> getList() {
            return list;
        }

        public UserInfoDTO getUserInfo() {
            return user_info;
        }

        public List<SuijiDTO> getSuiji() {
            return suiji;
        }

        /** One withdrawal option; status 1 = offered. */
        public static final class ListDTO {
            private int id;
            /**
             * Money values are strings, as sent; parse them before comparing, for example a
             * balance against an option's amount.
             */
            private String money;
            /** 3 = needs a sign-in streak of num days, 4 = needs num more episodes watched. */
            private int type;
            /**
             * Read together with type: num is the days of sign-in streak for type 3, or the
             * episodes still to watch for type 4.
             */
            private int num;
            private int status;
            private String top_text;

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public int getType() {
                return type;
            }

            public int getNum() {
                return num;
            }

            public int getStatus() {
                return status;
            }

            public String getTopText() {
                return top_text;
            }
        }

        public static final class UserInfoDTO {
            /**
             * The user's cash balance, as a string.
             */
            private String money;

            public String getMoney() {
                return money;
            }
        }

        /** A recent withdrawal shown in the marquee. */
        public static final class SuijiDTO {
            private String username;
            private String avatar;
            private String name;
            private MoneyDTO money;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public MoneyDTO getMoney() {
                return money;
            }

            /**
             * The amount comes wrapped in its own object: read it as getMoney().getAmount(), which
             * throws if money is absent.
             */
            public static final class MoneyDTO {
                private String amount;

                public String getAmount() {
                    return amount;
                }
            }
        }
    }
}
