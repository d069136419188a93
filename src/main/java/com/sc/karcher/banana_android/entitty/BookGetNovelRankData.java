/*
 * Wraps a list of ranked book entries. Each entry has id, cover, name, summary, categories, a
 * status flag and two counts, all kept as text except the category list. The list order is the
 * order in which entries were set, and nothing here sorts it.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 排行榜书籍列表 (Book/getRankList)
 */
public class BookGetNovelRankData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String cover;
        private String name;
        private String summary;
        /**
         * Null until set, and null is distinct from an empty list, so iteration must guard against
         * it.
         */
        private List<String> category;
        /**
         * As a String it must be compared with equals, for example "2".equals(over_type).
         * Comparing with == tests references instead of text, and a null value matches neither
         * status.
         */
        private String over_type;// "1" 连载  "2" 完结
        /**
         * Text, not a number, so ranking or summing by it needs parsing first, and a null or
         * non-numeric value fails that parse.
         */
        private String hot_num;
        /**
         * Kept as text like hot_num, so the same parsing caveat applies before any arithmetic.
         */
        private String total_chapter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getOver_type() {
            return over_type;
        }

        public void setOver_type(String over_type) {
            this.over_type = over_type;
        }

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public String getTotal_chapter() {
            return total_chapter;
        }

        public void setTotal_chapter(String total_chapter) {
            this.total_chapter = total_chapter;
        }
    }
}
