/*
 * Reward-record response for one book: an int code and a list of DataBean rows. Each row gives the
 * giver's nickname and avatar url, the time, a count, and a nested GiftBean with the gift's name
 * and money.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 打赏记录 (Book/getRewardList，带 book_id)
 */
public class RecordGiftsData {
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
        private String nickname;
        private String headimgurl;
        private String create_time;
        /**
         * count and gift.money are both Strings, so any arithmetic combining them must parse each
         * first.
         */
        private String count;
        /**
         * Null until set, so callers should check it before reading the gift's name or money.
         */
        private GiftBean gift;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public static class GiftBean {
            private String name;
            private String money;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
