/*
 * Turns each RecordGiftsData.DataBean into one item_dashang_record row through BaseQuickAdapter,
 * which calls convert for every bound item with a holder for that row's views.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.RecordGiftsData;

import java.util.List;

//打赏记录adapter
public class DashangRecordAdapter extends BaseQuickAdapter<RecordGiftsData.DataBean, BaseViewHolder> {

    public DashangRecordAdapter(@Nullable List<RecordGiftsData.DataBean> data) {
        super(R.layout.item_dashang_record, data);
    }

    /**
     * One reward: who gave it, when, and which gift how many times.
     */
    @Override
    protected void convert(BaseViewHolder helper, RecordGiftsData.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.dashang_head)).setImageURI(item.getHeadimgurl());
        helper.setText(R.id.dashang_name, item.getNickname());
        helper.setText(R.id.dashang_time, item.getCreate_time());
        // A gift named Rose given 3 times reads "打赏 Rose x3"; an item whose getGift() returns null
        // throws here.
        helper.setText(R.id.dashang_gift, "打赏 " + item.getGift().getName() + " x" + item.getCount());
    }
}
