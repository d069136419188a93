/*
 * Shows fiction items in a RecyclerView, one row per GeneralBean in the inherited dataList, using
 * the min_recommend_item layout. The base adapter is given that layout id and a
 * FictionHotBoutiqueHolder factory. onBindViewHolder then fills the holder's cover, title, summary
 * and tag views from the bean at that position. It also sets a click listener that opens
 * FictionAndComicDetailsActivity with the bean's id and type.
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

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.utils.FrescoUtils;

import java.util.List;

/**
 * 香蕉阅读 --推荐适配器
 */
public class GeneralAdapter extends BaseItemClickAdapter<GeneralAdapter.GeneralBean> {

    public GeneralAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_recommend_item;
    }

    @Override
    public BaseItemClickAdapter<GeneralBean>.BaseItemHolder getViewHolder(View holderview) {
        return new FictionHotBoutiqueHolder(holderview);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FictionHotBoutiqueHolder fictionHotBoutiqueHolder = (FictionHotBoutiqueHolder) viewHolder;
        fictionHotBoutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).name);
        FrescoUtils.showProgressivePic(dataList.get(position).cover, fictionHotBoutiqueHolder.simpleFictionHotBoutiqueImages);

        fictionHotBoutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).summary);

        // 逐个显示标签
        fictionHotBoutiqueHolder.tagContainers.removeAllViews();

        // The container was emptied just above because RecyclerView reuses holders, so tags from
        // the previously bound item can't pile up. One tag_layout view is inflated per category
        // string, so category must be non-null and the layout's root must be a TextView for the
        // cast. With ["A", "B"] the container ends with two tag views, and with an empty list it
        // stays empty.
        for (String tag : dataList.get(position).category) {
            // Inflating against the container with attachToRoot false gives the tag its layout
            // params without attaching it, so addView below is the single attach.
            TextView tagTextView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).
                    inflate(R.layout.tag_layout, fictionHotBoutiqueHolder.tagContainers, false);
            tagTextView.setText(tag);
            fictionHotBoutiqueHolder.tagContainers.addView(tagTextView);

        }

        // Setting the listener on every bind replaces the one left by the holder's previous item.
        // The click does nothing when BookUtil.isFastDoubleClick2000() returns true. Otherwise the
        // detail screen opens with the id and type at the bound position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BookUtil.isFastDoubleClick2000()) {
                    return;
                }
                FictionAndComicDetailsActivity.skipToThe(context,
                        getDataList().get(position).id,
                        getDataList().get(position).type);
            }
        });
    }

    /**
     * Row holder whose four view fields ButterKnife.bind fills through
     * GeneralAdapter$FictionHotBoutiqueHolder_ViewBinding. Their ids must exist in
     * min_recommend_item.
     */
    class FictionHotBoutiqueHolder extends BaseItemClickAdapter<GeneralBean>.BaseItemHolder {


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

    /**
     * One row's data, read field by field in onBindViewHolder. The no-argument constructor leaves
     * every field null, so category must be set before the bean is bound.
     */
    public static class GeneralBean {
        public String id; //id
        public String cover; //封面
        public String name;  //名称
        public String summary;  //简介
        public String type;  //类型
        public List<String> category;
        /**
         * Neither constructor sets this; only setInfo_url assigns it, and onBindViewHolder never
         * reads it.
         */
        public String info_url;
        public GeneralBean() {
        }

        public GeneralBean(String id, String cover, String name, String summary, List<String> category, String type) {
            this.id = id;
            this.cover = cover;
            this.name = name;
            this.summary = summary;
            this.category = category;
            this.type = type;
        }

        public String getInfo_url() {
            return info_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }
    }
}
