/*
 * Wraps a list of feedback entries. Each entry carries the poster's avatar address and nickname, a
 * creation time, the feedback text and a reply, all as text. The list is null until set.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 我的反馈 (User/getMyFeedback)
 */
public class MyFeedBackData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headimgurl;
        private String nickname;
        /**
         * The time is raw text with no parsing here, so ordering entries by time has to parse it
         * elsewhere.
         */
        private String create_time;
        private String content;
        /**
         * The reply is null until set, so an entry without an answer may hold null or an empty
         * string, and display code has to handle both.
         */
        private String reply;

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

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}
