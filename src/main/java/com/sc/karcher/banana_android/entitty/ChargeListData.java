/*
 * Wraps a list of top-up packages. Each package holds its id, type, price, coin amounts and check
 * and hot flags, all as text. Because every value is a String, numeric or flag comparisons need
 * parsing or equals checks.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 充值包列表 (Charge/getChargeList)
 */
public class ChargeListData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * As text, an empty value and a null value are distinct, so code telling a coin pack from
         * a membership has to decide how to treat null.
         */
        private String vip_type;// 空为书币包，0-6 为各类会员
        /**
         * Price is text, so it needs parsing before any calculation, and a null or non-numeric
         * value fails that parse.
         */
        private String money;
        private String coin;
        /**
         * The bonus coins are held apart from coin and never added to it here, so any total shown
         * must be summed by the caller.
         */
        private String send_coin;
        /**
         * Stored as text, so compare with equals on "1" or "2". BookReportData holds the same
         * meaning as an int.
         */
        private String is_check;// 1 选中  2 未选中
        private String is_hot;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVip_type() {
            return vip_type;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getSend_coin() {
            return send_coin;
        }

        public void setSend_coin(String send_coin) {
            this.send_coin = send_coin;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }
    }
}
