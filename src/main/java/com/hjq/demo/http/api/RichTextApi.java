/*
 * Fetches one rich-text entry by its int id from a fixed path and reads the answer into Bean,
 * which holds the id, a title, the content as a single String and two int times.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class RichTextApi implements IRequestApi {

    /**
     * Defaults to 0 when setId is never called; nothing here rejects 0 or negative ids.
     */
    private int id;

    public RichTextApi setId(int id) {
        this.id = id;
        return this;
    }


    @Override
    public String getApi() {
        return "addons/dramathree/index/richtext";
    }


    public static final class Bean {

        private int id;
        private String title;
        /**
         * The whole body arrives as one String; any markup inside it is left for the caller to
         * render.
         */
        private String content;
        private int createtime;
        private int updatetime;

        public String getContent() {
            return content;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }
    }
}
