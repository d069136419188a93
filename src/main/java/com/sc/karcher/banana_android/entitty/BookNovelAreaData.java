/*
 * Models a two-level list. The outer list holds areas, and each area holds an area name and its
 * own book list of ChildBean entries with id, cover and name. Readers walk the area list first and
 * then each area's book_list.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 首页分区及其书籍 (Book/getAreaBookList)
 */
public class BookNovelAreaData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String area;
        /**
         * Null until set, so an area that never received books has no list rather than an empty
         * one, and nested loops must check it.
         */
        private List<ChildBean> book_list;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<ChildBean> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<ChildBean> book_list) {
            this.book_list = book_list;
        }

        /**
         * Carries only id, cover and name, fewer fields than the category list entry.
         */
        public static class ChildBean {
            private String id;
            private String cover;
            private String name;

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
        }
    }
}
