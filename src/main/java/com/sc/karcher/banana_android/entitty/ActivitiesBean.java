/*
 * Holds a recharge-activity response: a top-level code and msg wrap a DataBean that pairs the
 * current user with one activity. Every leaf value under DataBean is a String, including money,
 * coin and the two times. Callers therefore parse them before doing arithmetic or comparisons. Any
 * value absent from the data stays null, and code stays 0.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 充值活动信息 (activity/getInfo, Activity/getInfo)
 */
public class ActivitiesBean {
    /**
     * A primitive int, so absence reads as 0.
     */
    private int code;
    private String msg;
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

    public static class DataBean {
        /**
         * Either nested object may be null when the response lacks it; nothing here supplies a
         * default.
         */
        private UserBean user;
        private ActivityBean activity;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        /**
         * Static, so it is created without an enclosing DataBean instance.
         */
        public static class UserBean {
            private String id;
            private String nickname;
            /**
             * Kept apart from ActivityBean.money; the two fields share a name but belong to
             * different objects.
             */
            private String money;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        /**
         * Static for the same reason as UserBean.
         */
        public static class ActivityBean {
            private String id;
            private String name;
            private String img;
            private String money;// 充值金额（元）
            /**
             * Start and end times are kept as the received text; comparing them with the current
             * time means parsing them in the caller.
             */
            private String start_time;
            private String end_time;
            /**
             * Kept as text like money; Integer.parseInt turns "100" into 100, but throws on null
             * or non-numeric text.
             */
            private String coin;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }
    }
}
