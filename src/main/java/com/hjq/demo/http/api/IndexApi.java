/*
 * Describes the request for the category list; it takes no parameters, getApi supplies the path,
 * and each Bean is one category. A Bean carries an int id and pid, a type, a name, a description,
 * linked category ids and a name kept as Strings, an int weigh, a tag and an int style. The
 * accessors only read and write; nothing here builds a tree from pid or sorts by weigh.
 */
package com.hjq.demo.http.api;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;

public final class IndexApi implements IRequestApi {
    @Override
    public String getApi() {
        return "addons/dramathree/category/index";
    }
    public static final class Bean {

        private int id;
        private int pid;
        private String type;
        private String name;
        /**
         * image is an Object rather than a String, unlike the image fields elsewhere in these
         * response types, so callers must check its type before loading it.
         */
        private Object image;
        private String description;
        /**
         * csj_category_ids is stored as one String; nothing here splits it into separate ids.
         */
        private String csj_category_ids;
        private String csj_category_name;
        private int weigh;
        private String tag;
        /**
         * style is an int that stays 0 until set.
         */
        private int style;

        public String getCsjCategoryIds() {
            return csj_category_ids;
        }

        public String getCsjCategoryName() {
            return csj_category_name;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public Object getImage() {
            return image;
        }
        public String getName() {
          return name;
        }

        public int getPid() {
            return pid;
        }

        public String getType() {
            return type;
        }

        public int getStyle() {
            return style;
        }

        public String getTag() {
            return tag;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setCsjCategoryIds(String csj_category_ids) {
            this.csj_category_ids = csj_category_ids;
        }

        public void setCsjCategoryName(String csj_category_name) {
            this.csj_category_name = csj_category_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
        public void setStyle(int style) {
            this.style = style;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }
    }
}
