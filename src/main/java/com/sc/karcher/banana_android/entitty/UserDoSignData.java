/*
 * Sign-in info response: a msg and a DataBean with today's sign state, a total and a ListBean of
 * seven DayBean entries. The week is held as seven fixed fields, day1 to day7, rather than a list.
 * Callers therefore reach each day through its own getter and cannot loop over them without naming
 * all seven. Each DayBean gives a day number, its sign state and an int money amount.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 签到信息 (user/getSignInfo, user/doSign)
 */
public class UserDoSignData {
    private String msg;
    private DataBean data;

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

    public static class DataBean {
        /**
         * Compare with equals. Under the documented rule, a null or any text other than "yes"
         * means not signed today.
         */
        private String cur_sign;// "yes" 今天已签
        /**
         * total is a String while DayBean.money is an int, so combining them requires parsing
         * total.
         */
        private String total;
        private ListBean list;

        public String getCur_sign() {
            return cur_sign;
        }

        public void setCur_sign(String cur_sign) {
            this.cur_sign = cur_sign;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Seven named slots, each null until set. A caller walking day1 through day7 should check
         * every one.
         */
        public static class ListBean {
            private DayBean day1;
            private DayBean day2;
            private DayBean day3;
            private DayBean day4;
            private DayBean day5;
            private DayBean day6;
            private DayBean day7;

            public DayBean getDay1() {
                return day1;
            }

            public void setDay1(DayBean day1) {
                this.day1 = day1;
            }

            public DayBean getDay2() {
                return day2;
            }

            public void setDay2(DayBean day2) {
                this.day2 = day2;
            }

            public DayBean getDay3() {
                return day3;
            }

            public void setDay3(DayBean day3) {
                this.day3 = day3;
            }

            public DayBean getDay4() {
                return day4;
            }

            public void setDay4(DayBean day4) {
                this.day4 = day4;
            }

            public DayBean getDay5() {
                return day5;
            }

            public void setDay5(DayBean day5) {
                this.day5 = day5;
            }

            public DayBean getDay6() {
                return day6;
            }

            public void setDay6(DayBean day6) {
                this.day6 = day6;
            }

            public DayBean getDay7() {
                return day7;
            }

            public void setDay7(DayBean day7) {
                this.day7 = day7;
            }
        }

        public static class DayBean {
            /**
             * Holds 0 until set. Nothing ties this number to which dayN slot the object sits in.
             */
            private int day;
            /**
             * A String with no documented values here, unlike cur_sign, so its meaning is left to
             * the caller.
             */
            private String is_sign;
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
    }
}
