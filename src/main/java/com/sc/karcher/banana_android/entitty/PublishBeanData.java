/*
 * Wraps a list of GeneralAdapter.GeneralBean items, the same element type the adapter uses, so the
 * list can be handed over without any conversion.
 */
package com.sc.karcher.banana_android.entitty;

import com.sc.karcher.banana_android.adapter.GeneralAdapter;

import java.util.List;

/**
 * 出版书籍列表 (Book/getFreeBookList)
 */
public class PublishBeanData {
    private List<GeneralAdapter.GeneralBean> data;

    public List<GeneralAdapter.GeneralBean> getData() {
        return data;
    }

    public void setData(List<GeneralAdapter.GeneralBean> data) {
        this.data = data;
    }
}
