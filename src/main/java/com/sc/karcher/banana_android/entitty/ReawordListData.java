/*
 * Holds the reward amount options as plain strings, in the order given; nothing here parses them
 * as numbers.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 打赏金额列表 (Book/getRewardList，不带 book_id)
 */
public class ReawordListData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
