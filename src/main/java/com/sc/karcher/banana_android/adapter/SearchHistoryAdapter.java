/*
 * Binds SearchHistorysBean items into tag views; this is the same type SearchHistorysDao.findAll
 * returns. The text shown is whatever the bean's toString returns, so changing that method changes
 * what users see.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.SearchHistorysBean;

/**
 * Search history words as tags; a bean's toString() is its word.
 */
public class SearchHistoryAdapter extends BaseItemClickAdapter<SearchHistorysBean> {
    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.tag_layout;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        // No extra fields, since the item's root is the TextView itself.
        return new BaseItemHolder(holderview) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((TextView) viewHolder.itemView).setText(dataList.get(position).toString());
    }
}
