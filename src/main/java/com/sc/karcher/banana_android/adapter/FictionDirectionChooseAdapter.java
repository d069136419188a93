/*
 * Shows chapter-range choices as text, taking the highlighted state from each item's own selected
 * flag rather than from the adapter.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.DirectionShowedBean;

import java.util.List;

public class FictionDirectionChooseAdapter extends BaseQuickAdapter<DirectionShowedBean, BaseViewHolder> {

    public FictionDirectionChooseAdapter(@Nullable List<DirectionShowedBean> data) {
        super(R.layout.item_direction_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectionShowedBean item) {
        helper.getAdapterPosition();
        TextView chapterRangeView = helper.getView(R.id.chapter_range_text_view);
        helper.setText(R.id.chapter_range_text_view,item.getShowedContent());
        // The selection lives in the items, so the highlight moves only when their flags change
        // and the adapter is refreshed.
        chapterRangeView.setSelected(item.isSelected());
    }
}
