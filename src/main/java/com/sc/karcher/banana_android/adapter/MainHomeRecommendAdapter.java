/*
 * Lists BookGetCartoonAreaListData.DataBean.ChildBean items in a RecyclerView, each row showing a
 * cover picture and a name in the item_main_home_recommend layout. The base adapter receives the
 * layout id and a RecommendHolder factory. onBindViewHolder then fills the holder from the bean at
 * the given position.
 */
package com.sc.karcher.banana_android.adapter;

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
import com.sc.karcher.banana_android.entitty.BookGetCartoonAreaListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * 主页推荐适配器
 */

public class MainHomeRecommendAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {

    public MainHomeRecommendAdapter(Context context) {
        super(context);
    }

    /**
     * This is the same row layout that MainHomeRomancedAdapter uses.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend;
    }

    @Override
    public BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean>.BaseItemHolder getViewHolder(View holderview) {
        return new RecommendHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on holders coming from getViewHolder, which returns a RecommendHolder.
        RecommendHolder recommendHolder = (RecommendHolder) viewHolder;
        // Image display is delegated to FrescoUtils.showProgressivePic with the bean's cover URL
        // and the holder's drawee view.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), recommendHolder.simpleMainHomeRecommend);
        recommendHolder.textMainHomeName.setText(dataList.get(position).getName());

        StringBuilder tag_text = null;
        for (int i = 0; i < dataList.get(position).getCategory().size(); i++) {
            if (i == 0) {
                tag_text = new StringBuilder(dataList.get(position).getCategory().get(i));
            } else {
                tag_text.append(" ").append(dataList.get(position).getCategory().get(i));
            }

        }

    }

    /**
     * Holder with just the picture and name views, filled by ButterKnife.bind through
     * MainHomeRecommendAdapter$RecommendHolder_ViewBinding. Both ids must exist in
     * item_main_home_recommend.
     */
    class RecommendHolder extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean>.BaseItemHolder {
        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;

        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;

        RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
