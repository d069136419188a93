/*
 * Fills ranking list rows from a list of novel rank entries kept by the base adapter.
 * getItemLayoutId names the row layout, and getViewHolder wraps a row view in a holder whose
 * constructor binds its view fields. onBindViewHolder then writes the cover, title, summary,
 * status tag, first category, hot count and chapter count of the entry at the given position.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetNovelRankData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * 排行列表适配器
 */

public class RankingListAdapter extends BaseItemClickAdapter<BookGetNovelRankData.DataBean> {
    /**
     * The context goes only to the base adapter; this class keeps no state of its own.
     */
    public RankingListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        // This layout must contain every id the holder binds, or building a holder throws.
        return R.layout.item_ranking_list_adapter;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new RankingListHolder(holderview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds only as long as getViewHolder remains the sole source of this adapter's
        // holders.
        RankingListHolder holder = (RankingListHolder) viewHolder;

        // The shown rank is the list index plus four: position 0 displays "4" and position 5
        // displays "9".
        holder.textOtherSort.setText((position + 4) + "");
        // The cover address is loaded into the drawee view through FrescoUtils.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), holder.simpleBookShelfImages);
        holder.textBookShelfTitle.setText(dataList.get(position).getName());
        holder.textBookShelfContent.setText(dataList.get(position).getSummary());
        // Over_type "1" shows the 连载 tag and "2" the 完结 tag; any other value writes nothing, so
        // the tag keeps the text the reused row last had.
        if (dataList.get(position).getOver_type().equals("1")) {
            holder.textBookShelfTagsOne.setText("连载");
        } else if (dataList.get(position).getOver_type().equals("2")) {
            holder.textBookShelfTagsOne.setText("完结");
        }
        // Only the first category is shown, so each entry needs at least one category or get(0)
        // throws.
        holder.textBookShelfTypeTags.setText(dataList.get(position).getCategory().get(0));
        holder.textBookShelfHotNum.setText(dataList.get(position).getHot_num());
        // The chapter total gets the 章 suffix; for example, 120 becomes "120章".
        holder.textBookShelfSetNum.setText(dataList.get(position).getTotal_chapter() + "章");
    }

    /**
     * The fields are package-visible so the binding class in the same package can assign them
     * directly.
     */
    class RankingListHolder extends BaseItemHolder {
        @BindView(R.id.text_other_sort)
        TextView textOtherSort;
        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.text_book_shelf_content)
        TextView textBookShelfContent;
        @BindView(R.id.text_book_shelf_tags_one)
        TextView textBookShelfTagsOne;
        @BindView(R.id.text_book_shelf_type_tags)
        TextView textBookShelfTypeTags;
        @BindView(R.id.images_book_shelf_hot)
        ImageView imagesBookShelfHot;
        @BindView(R.id.text_book_shelf_hot_num)
        TextView textBookShelfHotNum;
        @BindView(R.id.linear_book_shelf_hot)
        LinearLayout linearBookShelfHot;
        @BindView(R.id.images_book_shelf_select)
        ImageView imagesBookShelfSelect;
        @BindView(R.id.text_book_shelf_collect_num)
        TextView textBookShelfCollectNum;
        @BindView(R.id.linear_book_shelf_collect)
        LinearLayout linearBookShelfCollect;
        @BindView(R.id.images_book_shelf_set_num)
        ImageView imagesBookShelfSetNum;
        @BindView(R.id.text_book_shelf_set_num)
        TextView textBookShelfSetNum;
        @BindView(R.id.linear_book_shelf_set_num)
        LinearLayout linearBookShelfSetNum;

        RankingListHolder(View view) {
            super(view);
            // Binds the annotated fields against this row view as the holder is built, so
            // onBindViewHolder can use them at once.
            ButterKnife.bind(this, view);
        }
    }
}
