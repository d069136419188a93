/*
 * Recharge-record response: code, msg and a list of DataBean rows, each with money, coin and
 * create_time as Strings.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 充值记录 (user/getMyChargeList)
 */
public class RechargeHistory {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * money and coin are both text, so totals or comparisons need parsing by the caller. A
         * null or empty value reaches it unchanged.
         */
        private String money;
        private String coin;
        private String create_time;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
