/*
 * Holds a gift list response: a code and a DataBean wrapping a list of GiftBean. Each GiftBean
 * mixes server fields (image, name, price, key) with giftNum, a locally chosen quantity. Reaching
 * the gifts takes getData().getGift(), so data must be set first.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 礼物列表 (Book/getGiftList)
 */
public class GiftsData {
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
        /**
         * Null until set and distinct from an empty list, so callers must check it before
         * iterating.
         */
        private List<GiftBean> gift;

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        public static class GiftBean {
            private String src;
            private String name;
            /**
             * An int price, so an unset price reads 0, which cannot be told apart from a free
             * gift.
             */
            private int money;
            /**
             * The gift key is text and is stored as given, with no check for null or duplicates.
             */
            private String gift_key;
            /**
             * The initializer runs on every construction, so an untouched gift reports 1, not 0.
             * setGiftNum has no bounds check, so 0 or negative values are stored as given.
             */
            private int giftNum = 1;// 本地选择的数量

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public String getGift_key() {
                return gift_key;
            }

            public void setGift_key(String gift_key) {
                this.gift_key = gift_key;
            }

            public int getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(int giftNum) {
                this.giftNum = giftNum;
            }
        }
    }
}
