/*
 * Lists hot novels for search using a row layout that also has a type label. It fills only the
 * cover and the name from dataList and keeps the type hidden. The layout id and holder factory go
 * to BaseItemClickAdapter, and each holder binds its views through ButterKnife when created.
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
import com.sc.karcher.banana_android.entitty.BookGetHotNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class FictionSearchHotAdapter extends BaseItemClickAdapter<BookGetHotNovelData.DataBean> {

    public FictionSearchHotAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend_heng;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new SearchHotHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SearchHotHolder searchHotHolder = (SearchHotHolder) viewHolder;
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), searchHotHolder.simpleMainHomeRecommend);
        searchHotHolder.textMainHomeName.setText(dataList.get(position).getName());
        // Set to GONE on every bind, so the label never appears in any row and leaves no gap.
        searchHotHolder.textMainHomeType.setVisibility(View.GONE);
    }

    class SearchHotHolder extends BaseItemClickAdapter<BookGetHotNovelData.DataBean>.BaseItemHolder {
        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        @BindView(R.id.text_main_home_type)
        TextView textMainHomeType;
        /**
         * Built only by getViewHolder, which is what makes the cast in onBindViewHolder hold.
         */
        SearchHotHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
