/*
 * Shows each FictionData as its name followed by 元 in a TextView row. The row is coloured
 * font_color_ff6000 when getFalg() returns 2 and font_color_2e otherwise, so selection lives in
 * the data and a changed flag shows only after the item is bound again.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.FictionData;

/**
 * Reward amounts in the reward dialog's grid; the item whose flag is 2 is the selected one.
 */
public class ComicRewardAdapter extends BaseItemClickAdapter<FictionData> {
    public ComicRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_select_text;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        // The holder needs no extra view fields, because onBindViewHolder casts the row's root
        // itself to TextView.
        return new BaseItemHolder(holderview) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // This cast requires item_select_text to have a TextView as its root; any other root type
        // throws ClassCastException.
        TextView textView = (TextView) viewHolder.itemView;
        // A name of "10" displays as 10元.
        textView.setText(dataList.get(position).getName() + "元");
        textView.setTextColor(context.getResources().getColor(dataList.get(position).getFalg() == 2 ? R.color.font_color_ff6000 : R.color.font_color_2e));
    }
}
