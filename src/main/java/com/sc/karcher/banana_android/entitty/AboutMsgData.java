/*
 * Holds the about-us response in two levels: a code and a msg at the top, and a nested DataBean of
 * six text values, each with a getter and a setter. Nothing here checks values, so anything left
 * unset stays null, or 0 for code.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 关于我们信息 (user/getAboutMsg)
 */
public class AboutMsgData {
    /**
     * A primitive int, so a missing value reads 0, not null.
     */
    private int code;
    private String msg;
    /**
     * May be null when the response carried no data; check it before calling getData().getX().
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an AboutMsgData instance.
     */
    public static class DataBean {
        private String logo;
        private String url;
        private String name;
        private String tel;
        private String email;
        private String qrcode;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
