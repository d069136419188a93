/*
 * Lists "may also like" books, each row showing a cover and a name from a
 * BookGetLikeListData.DataBean. The base BaseItemClickAdapter is given the item layout id and a
 * holder factory. It keeps the dataList that onBindViewHolder reads by position.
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
import com.sc.karcher.banana_android.entitty.BookGetLikeListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class ComicMayAlsoLikeyAdapter extends BaseItemClickAdapter<BookGetLikeListData.DataBean> {

    public ComicMayAlsoLikeyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_also_like_adapter;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new AlsoLikeHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AlsoLikeHolder alsoLikeHolder = (AlsoLikeHolder) viewHolder;
        // The item at position is read from dataList, so the position must lie within that list.
        // The cover URL loads progressively into the drawee view.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), alsoLikeHolder.simpleAlsoLike);

        alsoLikeHolder.textAlsoLikeName.setText(dataList.get(position).getName());
    }

    /**
     * Its two view fields are filled by ButterKnife from the R.id values named in the annotations.
     */
    class AlsoLikeHolder extends BaseItemHolder {

        @BindView(R.id.simple_also_like)
        SimpleDraweeView simpleAlsoLike;
        @BindView(R.id.text_also_like_name)
        TextView textAlsoLikeName;

        AlsoLikeHolder(View view) {
            super(view);
            // Binding in the constructor means both fields are set before any onBindViewHolder
            // call uses them.
            ButterKnife.bind(this, view);
        }
    }


}
