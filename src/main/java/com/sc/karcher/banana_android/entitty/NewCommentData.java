/*
 * Nested holders for a comment-list entry. NewCommentData and DataBean have no fields and only
 * scope ListBean, which holds four Strings with getters and setters.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 评论列表条目
 */
public class NewCommentData {
    public static class DataBean {
        /**
         * The only type here that holds data. create_time is kept as text in whatever form it is
         * set and is never parsed.
         */
        public static class ListBean {
            private String headimgurl;
            private String nickname;
            private String create_time;
            private String content;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
