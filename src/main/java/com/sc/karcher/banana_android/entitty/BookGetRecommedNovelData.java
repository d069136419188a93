/*
 * Wraps a list of recommended book entries. Each entry carries an id, name, cover, summary and
 * category list through plain getters and setters. Nothing here validates or fills defaults, so
 * each field reads null until set.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 精选/推荐书籍列表 (Book/getSelectedBookList 等)
 */
public class BookGetRecommedNovelData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same id, cover, name, summary and category fields as the search result entry, but
     * lacks the status and count fields of the category list entry.
     */
    public static class DataBean {
        /**
         * The id is text here, while the banner entry uses an int book_id, so passing ids between
         * these types needs a conversion.
         */
        private String id;
        private String name;
        private String cover;
        private String summary;
        private List<String> category;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<String> getCategory() {
            return category;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }
    }
}
