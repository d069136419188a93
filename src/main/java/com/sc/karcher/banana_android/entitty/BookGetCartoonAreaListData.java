/*
 * The outer class has no fields of its own and only groups DataBean, which in turn only groups
 * ChildBean. ChildBean holds the cover, detail image, name, summary and category list of one
 * entry. All of these are plain getter and setter pairs with null defaults.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 漫画分区书籍列表的条目
 */
public class BookGetCartoonAreaListData {
    public static class DataBean {
        public static class ChildBean {
            private String cover;
            private String detail_img;
            private String name;
            private String summary;
            /**
             * Holds zero or more category names. It is null until setCategory runs, and null is
             * distinct from an empty list, so callers iterating it must handle both.
             */
            private List<String> category;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDetail_img() {
                return detail_img;
            }

            public void setDetail_img(String detail_img) {
                this.detail_img = detail_img;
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
        }
    }
}
