/*
 * Turns a list of ChildBean items into recommendation cards for the search page. The overrides
 * supply the item layout and wrap each inflated view in a SearchBoutiqueHolder, whose constructor
 * binds its views through ButterKnife. onBindViewHolder then reads the item at the given position
 * from the inherited dataList and fills in the cover image and the name.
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
import com.sc.karcher.banana_android.entitty.BookNovelAreaData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * @explain:搜索页面的推荐适配器
 */
public class SearchBoutiqueAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean.ChildBean>{
    public SearchBoutiqueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend;
    }
    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new SearchBoutiqueHolder(holderview);
    }
    class SearchBoutiqueHolder extends BaseItemClickAdapter<BookNovelAreaData.DataBean.ChildBean>.BaseItemHolder {
        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        @BindView(R.id.collect_num)
        TextView textCollectNum;

        SearchBoutiqueHolder(View view) {
            super(view);
            // Binding in the constructor sets the three fields before any onBindViewHolder call
            // can read them.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder reaching this method came from getViewHolder, which builds
        // only SearchBoutiqueHolder instances.
        SearchBoutiqueHolder viewholder=(SearchBoutiqueHolder) viewHolder;
       FrescoUtils.showProgressivePic(dataList.get(position).getCover(),viewholder.simpleMainHomeRecommend);
       viewholder.textMainHomeName.setText(dataList.get(position).getName());
    }
}
