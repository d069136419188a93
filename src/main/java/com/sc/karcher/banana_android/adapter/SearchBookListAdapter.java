/*
 * Shows search results as rows with a cover, a title, a summary and one small tag view per
 * category. getViewHolder wraps a row view in a holder that binds its four fields, and
 * onBindViewHolder fills them from the entry at the given position. The tags are rebuilt on every
 * bind: the container is emptied, and then one view is inflated from the tag layout for each
 * category string.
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
import com.sc.karcher.banana_android.entitty.DoSearchData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * 搜索书籍列表适配器
 */

public class SearchBookListAdapter extends BaseItemClickAdapter<DoSearchData.DataBean> {
    public SearchBookListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        // The row layout must hold all four ids the holder binds, or building a holder throws.
        return R.layout.item_search_book_list_adapter;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new SearchBookListHolder(holderview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SearchBookListHolder holder = (SearchBookListHolder) viewHolder;
        // The cover address is loaded into the drawee view through FrescoUtils.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), holder.simpleBookShelfImages);
        holder.textBookShelfTitle.setText(dataList.get(position).getName());
        holder.textBookShelfContent.setText(dataList.get(position).getSummary());
        // A reused row still holds the previous entry's tags, so the container is emptied first;
        // without this, three tags followed by two would display five.
        holder.tagContainers.removeAllViews();
        // Each category gets one tag in list order; an empty category list leaves the container
        // empty. The inflate call passes the container as parent with attachToRoot false, so the
        // tag's layout parameters come from it, and addView then attaches it.
        for (String tag : dataList.get(position).getCategory()) {
            // 使用LayoutInflater来加载tag_layout布局

            TextView tagView =  (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).
                    inflate(R.layout.tag_layout, holder.tagContainers, false);
            // 给TextView设置文本
            tagView.setText(tag);

            // 将tagView添加到tagContainer中
            holder.tagContainers.addView(tagView);
        }
    }

    class SearchBookListHolder extends BaseItemHolder {

        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.text_book_shelf_content)
        TextView textBookShelfContent;
        @BindView(R.id.tag_container)
        LinearLayout tagContainers;


        SearchBookListHolder(View view) {
            super(view);
            // Binds the annotated fields against this row view, so onBindViewHolder can use them
            // directly.
            ButterKnife.bind(this, view);
        }
    }
}
