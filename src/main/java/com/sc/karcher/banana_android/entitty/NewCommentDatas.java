/*
 * Response shape for a book's comments: an int status code and a list of DataBean entries. Each
 * entry is one comment with its author, text, like count and the viewer's like state. These are
 * plain holders with no parsing or checks.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 书籍评论 (Book/getComments)
 */
public class NewCommentDatas {
    /**
     * The status code is held as given; nothing here interprets it.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String headimgurl;
        private String nickname;
        private String create_time;
        private String content;
        /**
         * The like count is kept as a String, so changing it locally means parsing, adjusting and
         * writing it back as text.
         */
        private String zan_num;
        /**
         * Only 1 is documented. Any other value, including the 0 a new object holds, is left to
         * the caller to interpret.
         */
        private int is_zan;// 1 已点赞

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }
    }
}
