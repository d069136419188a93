/*
 * Binds recommended novels to rows with a cover, a name, a summary and a row of tag labels built
 * from each novel's category strings. BaseItemClickAdapter receives the layout id and the holder
 * factory. onBindViewHolder then fills the holder's ButterKnife-bound views from dataList at that
 * position. Tags are rebuilt from scratch on each bind because the container's children survive
 * when a row is reused.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetRecommedNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class FictionHotBoutiqueApadter extends BaseItemClickAdapter <BookGetRecommedNovelData.DataBean> {

    private int type_flag = 1;

    public FictionHotBoutiqueApadter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_recommend_item;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new FictionHotBoutiqueHolder(holderview);
    }

    public void setType_flag(int type_flag) {
        this.type_flag = type_flag;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
       FictionHotBoutiqueHolder boutiqueHolder = (FictionHotBoutiqueHolder) viewHolder;
        boutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).getName());
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), boutiqueHolder.simpleFictionHotBoutiqueImages);
        boutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).getSummary());
        // 按分类设置tag
        boutiqueHolder.tagContainers.removeAllViews();
        for (String tag : dataList.get(position).getCategory()) {
            // Inflated against the container with attachToRoot false so the layout params come
            // from the container, then added by hand. The tag layout's root has to be a TextView
            // for the cast to work. An empty category list leaves the container empty.
            TextView tagTextView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.tag_layout, boutiqueHolder.tagContainers, false);
            tagTextView.setText(tag);
            boutiqueHolder.tagContainers.addView(tagTextView);
        }
    }

    class FictionHotBoutiqueHolder extends BaseItemClickAdapter<BookGetRecommedNovelData.DataBean>.BaseItemHolder {
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;
        @BindView(R.id.tag_container)
        LinearLayout tagContainers;

        FictionHotBoutiqueHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
