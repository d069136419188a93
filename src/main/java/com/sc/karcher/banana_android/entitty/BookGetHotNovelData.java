/*
 * The outer class has no fields and only groups DataBean, a cover string and a name string. Both
 * are null until set.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 热门书籍条目
 */
public class BookGetHotNovelData {
    public static class DataBean {
        private String cover;
        private String name;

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
