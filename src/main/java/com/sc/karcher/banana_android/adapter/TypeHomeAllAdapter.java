/*
 * style is fixed at construction and read only in getViewHolder, where it resizes each new row
 * before wrapping it. Colour is decided again at every bind from the item's flag_type, so changing
 * a flag shows after the item is rebound.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.TypeTextBean;

/**
 * Filter items of the library page; flag_type 1 is selected, 2 is not. Style 0 fills a grid cell
 * (categories), style 1 wraps its text (gender and sort rows).
 */
public class TypeHomeAllAdapter extends BaseItemClickAdapter<TypeTextBean> {
    private int style;

    public TypeHomeAllAdapter(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_select_text;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        // This runs once per created row; any style other than 1 keeps the width that
        // item_select_text declares.
        if (style == 1) {
            holderview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new BaseItemHolder(holderview) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TextView textView = (TextView) viewHolder.itemView;
        textView.setText(dataList.get(position).getName());
        // Only flag_type 1 gets font_color_ff6000; 2, or any other value, falls to font_color_2e.
        textView.setTextColor(context.getResources().getColor(dataList.get(position).getFlag_type() == 1 ? R.color.font_color_ff6000 : R.color.font_color_2e));
    }
}
