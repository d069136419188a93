/*
 * Wraps a single list of category name strings, which is null until set.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * 书库分类名列表 (Book/getCategory)
 */
public class BookGetCategoryData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
