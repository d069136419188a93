/*
 * Holds a code and a list of hot search words. The list is null until set, and words keep the
 * order they were set in.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 热门搜索词 (search/getHotSearch)
 */
public class HotSearch {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
