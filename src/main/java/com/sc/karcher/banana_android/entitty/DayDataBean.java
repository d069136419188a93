/*
 * One day of the sign-in list: the day number, a signed flag and a reward amount.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 签到列表中的一天
 */
public class DayDataBean {
    private int day;
    /**
     * Compared as text, so equals on "yes" is needed, and null counts as neither yes nor no.
     */
    private String is_sign;// "yes" 已签  "no" 未签
    /**
     * An int, so an unset reward reads 0, which cannot be told apart from a real zero reward.
     */
    private int money;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
