/*
 * Lists new books as a ranked list, one row per ComicRecommedNovelData.DataBean in the inherited
 * dataList. onBindViewHolder fills in the cover, title, summary, first category, serial state,
 * read count and chapter count. It then marks the rank from the adapter position: a medal image
 * for the first three rows, and a number for the rest. The rank comes only from list order, so the
 * row at index 0 is always shown as first.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.ComicRecommedNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

//新书精选
public class NewBookSelectionAdapter extends BaseItemClickAdapter<ComicRecommedNovelData.DataBean> {

    public NewBookSelectionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_fiction_hot_boutique;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new NewBookSelectionHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NewBookSelectionHolder selectionHolder = (NewBookSelectionHolder) holder;
        selectionHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).getName());
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), selectionHolder.simpleFictionHotBoutiqueImages);
        selectionHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).getSummary());
        // Only the first category is shown. A null or empty list empties this text, so a recycled
        // row drops the category it showed.
        if (dataList.get(position).getCategory() != null && dataList.get(position).getCategory().size() >= 1) {
            selectionHolder.textHotBoutiqueBooksType.setText(dataList.get(position).getCategory().get(0));
        } else {
            selectionHolder.textHotBoutiqueBooksType.setText("");
        }
        // An over_type of 1 shows 连载 and 2 shows 完结. Any other value matches neither branch and
        // sets no tag text.
        if (dataList.get(position).getOver_type() == 1) {
            selectionHolder.textHotBoutiqueTagsType.setText("连载");
        } else if (dataList.get(position).getOver_type() == 2) {
            selectionHolder.textHotBoutiqueTagsType.setText("完结");

        }
        selectionHolder.textHotBoutiqueBooksRead.setText(dataList.get(position).getHot_num());
        // TextUtils.isEmpty is also true for null. A missing or empty chapter count hides the
        // whole chapter block. Otherwise the block is shown with the 章 suffix, so "120" reads
        // "120章". Setting VISIBLE in the else branch undoes a GONE left on a recycled row.
        if (dataList.get(position).getTotal_chapter() == null || TextUtils.isEmpty(dataList.get(position).getTotal_chapter())) {
            selectionHolder.linearDetailsNum.setVisibility(View.GONE);
        } else {
            selectionHolder.linearDetailsNum.setVisibility(View.VISIBLE);
            selectionHolder.textComicDetailsSetNum.setText(dataList.get(position).getTotal_chapter() + "章");
        }

        // Positions 0, 1 and 2 get the champion, runner-up and second runner-up icons, with the
        // number hidden. Both views get a visibility on every bind, so a recycled row shows
        // exactly one rank marker.
        if (position < 3) {
            selectionHolder.textFictionHotChampion.setVisibility(View.GONE);
            selectionHolder.itemFictionHotChampion.setVisibility(View.VISIBLE);
            if (position == 0) {
                selectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_champion);
            } else if (position == 1) {
                selectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_runner_up);
            } else if (position == 2) {
                selectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_sencond_runner_up);
            }
        } else if (position >= 3) {
            selectionHolder.textFictionHotChampion.setVisibility(View.VISIBLE);
            selectionHolder.itemFictionHotChampion.setVisibility(View.GONE);
            selectionHolder.textFictionHotChampion.setText((position + 1) + "");
        }
    }


    class NewBookSelectionHolder extends BaseItemHolder {
        @BindView(R.id.item_fiction_hot_champion)
        ImageView itemFictionHotChampion;
        @BindView(R.id.text_fiction_hot_champion)
        TextView textFictionHotChampion;
        @BindView(R.id.relative_left)
        RelativeLayout relativeLeft;
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;
        @BindView(R.id.text_hot_boutique_tags_type)
        TextView textHotBoutiqueTagsType;
        @BindView(R.id.text_hot_boutique_books_type)
        TextView textHotBoutiqueBooksType;
        @BindView(R.id.text_hot_boutique_books_read)
        TextView textHotBoutiqueBooksRead;
        @BindView(R.id.text_comic_details_set_num)
        TextView textComicDetailsSetNum;
        @BindView(R.id.linear_details_num)
        LinearLayout linearDetailsNum;

        NewBookSelectionHolder(View view) {
            super(view);
            // Fills all eleven @BindView fields from view. A missing id throws when the row holder
            // is created.
            ButterKnife.bind(this, view);
        }
    }
}
