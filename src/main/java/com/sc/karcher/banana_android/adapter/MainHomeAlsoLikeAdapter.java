/*
 * Lists BookGetCartoonAreaListData.DataBean.ChildBean items in a RecyclerView with the
 * min_comic_recommend_also row layout. onBindViewHolder reads each item's detail image, name,
 * summary and category list through getters and fills the RecommendHolder's views. The tag row is
 * rebuilt on every bind. No click listener is set in this adapter.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetCartoonAreaListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * 同类大家也喜欢
 */

public class MainHomeAlsoLikeAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {

    public MainHomeAlsoLikeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_comic_recommend_also;
    }

    @Override
    public BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean>.BaseItemHolder getViewHolder(View holderview) {
        return new RecommendHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RecommendHolder recommendHolder = (RecommendHolder) viewHolder;
        // The picture comes from getDetail_img(), not getCover() as in MainHomeRecommendAdapter.
        FrescoUtils.showProgressivePic(dataList.get(position).getDetail_img(), recommendHolder.simplePresidentsRomanceTop);
        recommendHolder.textSimplePresidentsRomanceNameTop.setText(dataList.get(position).getName());
        recommendHolder.contentTextView.setText(dataList.get(position).getSummary());

        // Clearing first matters because holders are reused. Without it, tags from the previously
        // bound item would remain ahead of the new ones.
        recommendHolder.tagContainers.removeAllViews();

        // One tag_layout view is inflated per category string without being attached, then added,
        // and its root must be a TextView. getCategory() must not return null. With ["A", "B"] the
        // container ends with two tags.
        for (String tag : dataList.get(position).getCategory()) {
            TextView tagTextView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).
                    inflate(R.layout.tag_layout, recommendHolder.tagContainers, false);
            tagTextView.setText(tag);
            recommendHolder.tagContainers.addView(tagTextView);

        }


    }

    /**
     * Holder whose four fields ButterKnife.bind fills through
     * MainHomeAlsoLikeAdapter$RecommendHolder_ViewBinding.
     */
    class RecommendHolder extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean>.BaseItemHolder {
        @BindView(R.id.simple_presidents_romance_top)
        SimpleDraweeView simplePresidentsRomanceTop;

        @BindView(R.id.text_simple_presidents_romance_name_top)
        TextView textSimplePresidentsRomanceNameTop;

        @BindView(R.id.tag_container)
        ViewGroup tagContainers;

        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView contentTextView;
        RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
