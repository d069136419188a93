/*
 * Holds a response made of an integer code and one nested DataBean with image, link, countdown and
 * logo strings. Every field is a plain getter and setter pair with no checks. data and all strings
 * stay null until set, and code reads 0 until set.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 启动页广告 (com/getStartImg)
 */
public class AdData {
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
        private String img;
        private String url;
        private String sec;// 倒计时秒数
        private String logo;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The countdown comes back as text, so any numeric use has to parse it first and cope with
         * a null or non-numeric value.
         */
        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
