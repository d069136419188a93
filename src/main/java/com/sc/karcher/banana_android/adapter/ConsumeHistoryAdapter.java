/*
 * Lists the user's coin spending records, one ConsumerHistory.DataBean per row, with a cover, a
 * book name, a summary, the spent amount and a time. BaseItemClickAdapter receives the
 * item_consume_history layout and a BookShelfCollectHolder factory. onBindViewHolder then reads
 * dataList at the given position to fill that holder. The cover is loaded through the FrescoUtils
 * in the utils.fresco package.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.ConsumerHistory;
import com.sc.karcher.banana_android.utils.fresco.FrescoUtils;

public class ConsumeHistoryAdapter extends BaseItemClickAdapter<ConsumerHistory.DataBean> {
    public ConsumeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        // This layout must contain all five ids the holder binds, or creating a holder throws.
        return R.layout.item_consume_history;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        // Holders are always BookShelfCollectHolder, which makes the cast at bind time safe for
        // views this adapter created.
        return new BookShelfCollectHolder(holderview);
    }

    /**
     * The lint suppression covers the concatenated amount text built below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BookShelfCollectHolder collectHolder = (BookShelfCollectHolder) viewHolder;
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), collectHolder.simpleBookShelfImages);

        collectHolder.textBookShelfTitle.setText(dataList.get(position).getName());
        collectHolder.text_book_shelf_content.setText(dataList.get(position).getSummary());
        // The amount is shown as spent: a money value of "30" appears as "-30书币".
        collectHolder.consumedCoinsTextView.setText("-" + dataList.get(position).getMoney() + "书币");
        // Creation time is shown as the item provides it, with no formatting here.
        collectHolder.text_book_shelf_time.setText(dataList.get(position).getCreate_time());
    }

    /**
     * Despite its name, this holder carries the consumption row's views, including the coins and
     * time texts.
     */
    class BookShelfCollectHolder extends BaseItemHolder {

        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.consumed_coins)
        TextView consumedCoinsTextView;
        @BindView(R.id.text_book_shelf_content)
        TextView text_book_shelf_content;
        @BindView(R.id.text_book_shelf_time)
        TextView text_book_shelf_time;
        BookShelfCollectHolder(View view) {
            super(view);
            // ButterKnife fills the five annotated fields from this row view before the holder is
            // returned to the adapter.
            ButterKnife.bind(this, view);
        }
    }
}
