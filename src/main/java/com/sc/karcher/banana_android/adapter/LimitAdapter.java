/*
 * Lists items in a RecyclerView, one row per LimitAdapter.GeneralBean in the inherited dataList,
 * using the min_limite_item layout. onBindViewHolder copies the bean's name, cover, summary and
 * time into the FictionHotBoutiqueHolder's views. It also installs a click listener that opens
 * FictionAndComicDetailsActivity with the bean's id and type.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * 香蕉阅读 --限免专属adapter
 */
public class LimitAdapter extends BaseItemClickAdapter<LimitAdapter.GeneralBean> {

    public LimitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_limite_item;
    }

    @Override
    public BaseItemClickAdapter<GeneralBean>.BaseItemHolder getViewHolder(View holderview) {
        return new FictionHotBoutiqueHolder(holderview);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on holders coming from getViewHolder, which returns a
        // FictionHotBoutiqueHolder.
        FictionHotBoutiqueHolder fictionHotBoutiqueHolder = (FictionHotBoutiqueHolder) viewHolder;
        fictionHotBoutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).name);
        FrescoUtils.showProgressivePic(dataList.get(position).cover, fictionHotBoutiqueHolder.simpleFictionHotBoutiqueImages);

        fictionHotBoutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).summary);
        // The time string is shown exactly as stored in the bean, with no formatting here.
        fictionHotBoutiqueHolder.timeTextView.setText(dataList.get(position).time);
        // Each bind replaces the listener from the holder's last item. When
        // BookUtil.isFastDoubleClick2000() returns true the click is ignored. Otherwise the id and
        // type at the bound position are passed to the detail screen.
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
     * Holder whose four fields ButterKnife.bind fills through
     * LimitAdapter$FictionHotBoutiqueHolder_ViewBinding. Their ids must exist in min_limite_item.
     */
    class FictionHotBoutiqueHolder extends BaseItemClickAdapter<GeneralBean>.BaseItemHolder {


        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;

        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;


        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;

        @BindView(R.id.time_text_view)
        TextView timeTextView;

        FictionHotBoutiqueHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row data. Unlike GeneralAdapter.GeneralBean it carries a time string and no category list,
     * and its only constructor takes all six values.
     */
    public static class GeneralBean {
        public String id; //id
        public String cover; //封面
        public String name;  //名称
        public String summary;  //简介
        public String time;  //时间
        public String type;  //类型

        /**
         * The imageUrl argument is stored as cover, which onBindViewHolder hands to
         * FrescoUtils.showProgressivePic.
         */
        public GeneralBean(String id, String imageUrl, String name, String summary, String time, String type) {
            this.id = id;
            this.cover = imageUrl;
            this.name = name;
            this.summary = summary;
            this.time = time;
            this.type = type;
        }
    }
}
