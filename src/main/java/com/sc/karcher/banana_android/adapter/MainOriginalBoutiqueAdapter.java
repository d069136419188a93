/*
 * Shows one row per book entry in the inherited dataList. getItemLayoutId and getViewHolder give
 * BaseItemClickAdapter the row layout and the BoutiqueHolder type. onBindViewHolder writes the
 * entry's detail image, name and joined category names into that holder's views.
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

//首页  原创精品
public class MainOriginalBoutiqueAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {
    public MainOriginalBoutiqueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_original_boutique;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BoutiqueHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BoutiqueHolder boutiqueHolder = (BoutiqueHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getDetail_img(), boutiqueHolder.simpleOriginalBoutique);
        boutiqueHolder.textMainHomeName.setText(dataList.get(position).getName());
        // The categories are joined with single spaces, so ["A","B","C"] becomes "A B C". The
        // builder is only created at index 0, so an empty category list leaves it null.
        StringBuilder stringBuilder = null;
        for (int i = 0; i < dataList.get(position).getCategory().size(); i++) {
            if (i == 0) {
                stringBuilder = new StringBuilder(dataList.get(position).getCategory().get(i));
            } else {
                stringBuilder.append(" ");
                stringBuilder.append(dataList.get(position).getCategory().get(i));
            }
        }
        // An empty category list gives an empty string here, so a recycled row drops the
        // categories of the entry it showed before.
        boutiqueHolder.textMainHomeType.setText(stringBuilder == null ? "" : stringBuilder.toString());
    }

    class BoutiqueHolder extends BaseItemHolder {
        @BindView(R.id.simple_original_boutique)
        SimpleDraweeView simpleOriginalBoutique;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        @BindView(R.id.text_main_home_type)
        TextView textMainHomeType;

        BoutiqueHolder(View view) {
            super(view);
            // Fills the three @BindView fields from view. A missing id or a wrong view class
            // throws here, when the holder is made.
            ButterKnife.bind(this, view);
        }
    }
}
