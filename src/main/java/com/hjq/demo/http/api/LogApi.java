/*
 * Pages through the wallet history for cash or coins; the answer holds one page of entries along
 * with the current cash balance and coin count.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

import java.util.List;

/**
 *    desc   : 钱包明细
 */
public final class LogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "addons/dramathree/user_wallet/log";
    }

    /** "money" (cash) or "score" (gold coins). */
    private String type;
    private int page;
    private int pagesize;

    public LogApi setType(String type) {
        this.type = type;
        return this;
    }

    public LogApi setPage(int page) {
        this.page = page;
        return this;
    }

    public LogApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public static final class Bean {

        /**
         * The paged list; money and score sit beside it, not per entry.
         */
        private WalletLogsDTO wallet_logs;
        /**
         * Cash stays a string as sent, while coins come as a long.
         */
        private String money;
        private long score;

        public WalletLogsDTO getWalletLogs() {
            return wallet_logs;
        }

        public String getMoney() {
            return money;
        }

        public long getScore() {
            return score;
        }

        public static final class WalletLogsDTO {
            /**
             * Paging: more pages remain while current_page is below last_page, so page 3 with
             * last_page 3 is the end; total counts every entry.
             */
            private int current_page;
            private int last_page;
            private int total;
            private List<DataDTO> data;

            public int getCurrentPage() {
                return current_page;
            }

            public int getLastPage() {
                return last_page;
            }

            public int getTotal() {
                return total;
            }

            public List<DataDTO> getData() {
                return data;
            }

            public static final class DataDTO {
                private int id;
                private String title;
                /**
                 * Balance before and after this entry, with num the change between them, all
                 * strings.
                 */
                private String before;
                private String after;
                private String num;
                /** Unix time in seconds. */
                private String createtime;

                public String getTitle() {
                    return title;
                }

                public String getBefore() {
                    return before;
                }

                public String getAfter() {
                    return after;
                }

                public String getNum() {
                    return num;
                }

                /**
                 * Parse it as a long and multiply by 1000 for java.util.Date or other millisecond
                 * APIs.
                 */
                public String getCreatetime() {
                    return createtime;
                }
            }
        }
    }
}
