/*
 * Turns a list of category books into rows for the category screen. The overrides give the row
 * layout and wrap each inflated view in a TypeHomeContentHolder, which binds its eleven views with
 * ButterKnife. onBindViewHolder reads the DataBean at the position from the inherited dataList. It
 * fills in the cover, name and summary, a status tag whose text and color depend on over_type, the
 * first category, the hot count and the chapter count.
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
import com.sc.karcher.banana_android.entitty.BookGetCategoryListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * @explain:类型展示页面的中间内容的适配器
 */
public class TypeHomeContentAdapter extends BaseItemClickAdapter<BookGetCategoryListData.DataBean> {
    public TypeHomeContentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_type_home_content;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new TypeHomeContentHolder(holderview);
    }

    class TypeHomeContentHolder extends BaseItemClickAdapter<BookGetCategoryListData.DataBean>.BaseItemHolder {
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

        TypeHomeContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder reaching this method came from getViewHolder, which builds
        // only TypeHomeContentHolder instances.
        TypeHomeContentHolder typeHomeContentHolder=(TypeHomeContentHolder) viewHolder;
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), typeHomeContentHolder.simpleBookShelfImages);
        typeHomeContentHolder.textBookShelfTitle.setText(dataList.get(position).getName());
        typeHomeContentHolder.textBookShelfContent.setText(dataList.get(position).getSummary());
        // Only over_type 1 picks the ongoing label with the ffba color; every other value,
        // including 0, shows the finished label with the ff60 color. Both branches set the text
        // and the color, so a recycled row never keeps the other state.
        if (dataList.get(position).getOver_type()==1){
            typeHomeContentHolder.textBookShelfTagsOne.setText("连载");
            typeHomeContentHolder.textBookShelfTagsOne.setTextColor(context.getResources().getColor(R.color.font_color_ffba));
        }else {
            typeHomeContentHolder.textBookShelfTagsOne.setText("完结");
            typeHomeContentHolder.textBookShelfTagsOne.setTextColor(context.getResources().getColor(R.color.font_color_ff60));
        }
        // Only the first category is shown, so the category list must hold at least one entry or
        // get(0) throws.
        typeHomeContentHolder.textBookShelfTypeTags.setText(dataList.get(position).getCategory().get(0));
        typeHomeContentHolder.textBookShelfCollectNum.setText(dataList.get(position).getHot_num());
        // Concatenation turns the chapter total into text; for example, 120 becomes "120章". The
        // SetTextI18n warning is suppressed for this literal.
        typeHomeContentHolder.textBookShelfSetNum.setText(dataList.get(position).getTotal_chapter()+"章");
    }
}
