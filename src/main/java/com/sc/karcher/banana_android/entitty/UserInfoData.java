/*
 * User-info response: an int code and a DataBean profile with id, avatar url, nickname, sex, vip
 * text, money and a feedback message.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 用户信息 (User/getUserInfo)
 */
public class UserInfoData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String headimgurl;
        private String nickname;
        /**
         * A new object holds 0, which is neither 1 nor 2, so a check for sex == 1 and a check for
         * sex != 2 give different answers for it.
         */
        private int sex;// 1 男  2 女
        /**
         * Held as text as given; no field here is derived from another.
         */
        private String vip_str;
        /**
         * money is kept as text, so arithmetic or comparison needs parsing by the caller, and a
         * null or empty value reaches it unchanged.
         */
        private String money;
        private String feedback_msg;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getVip_str() {
            return vip_str;
        }

        public void setVip_str(String vip_str) {
            this.vip_str = vip_str;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFeedback_msg() {
            return feedback_msg;
        }

        public void setFeedback_msg(String feedback_msg) {
            this.feedback_msg = feedback_msg;
        }
    }
}
