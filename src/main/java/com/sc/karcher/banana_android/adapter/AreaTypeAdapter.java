/*
 * Lists book areas, one row per area. Each row shows the area name, a "more" link and a nested
 * three-column grid of that area's books, filled by SearchBoutiqueAdapter. The base adapter gets
 * the row layout and holder type from getItemLayoutId and getViewHolder, and supplies dataList and
 * context. A tap on "more" hands the row's DataBean to the registered OnMoreClickListener. A tap
 * on a book opens the detail screen with the book id and the type string given to the constructor.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookNovelAreaData;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class AreaTypeAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean> {
    private OnMoreClickListener mOnMoreClickListener;
    /**
     * Passed unchanged to FictionAndComicDetailsActivity.skipToThe for every book tap in every
     * row.
     */
    private String type = "";
    private Map<String, Object> intent_map = new HashMap<>();

    public AreaTypeAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    /**
     * May stay null; taps on "more" are then ignored.
     */
    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        mOnMoreClickListener = onMoreClickListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_fiction_type;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new FicetionTypeHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because getViewHolder builds every holder as a FicetionTypeHolder.
        FicetionTypeHolder typeHolder = (FicetionTypeHolder) viewHolder;
        // A null or empty area name empties the title, so a recycled row drops the name it showed.
        if (dataList.get(position).getArea() != null && !TextUtils.isEmpty(dataList.get(position).getArea())) {
            typeHolder.textLinearFictionMainType.setText(dataList.get(position).getArea());
        } else {
            typeHolder.textLinearFictionMainType.setText("");
        }
        //更多
        typeHolder.linearFeaturedMore.setOnClickListener(v -> {
            if (mOnMoreClickListener != null) {
                mOnMoreClickListener.onClick(dataList.get(position));
            }
        });
        // A new inner adapter and layout manager are built on every bind, so a recycled row shows
        // only this area's books and does not add them to the grid it had before.
        SearchBoutiqueAdapter boutiqueAdapter = new SearchBoutiqueAdapter(context);
        // Three books per grid row; scrolling is switched off through the custom manager, so the
        // inner grid does not scroll by itself.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 3);
        gridLayoutManager.setScrollEnabled(false);
        typeHolder.recyclerFictionSearchBoutique.setLayoutManager(gridLayoutManager);
        typeHolder.recyclerFictionSearchBoutique.setAdapter(boutiqueAdapter);
        //设置数据
        boutiqueAdapter.addData(dataList.get(position).getBook_list());
        // The tapped book is read from the inner adapter's list by its own position1, not from the
        // outer position.
        boutiqueAdapter.setOnItemClickListener(((position1, view) -> {
            // A repeated tap that BookUtil.isFastDoubleClick2000 reports is dropped, so one burst
            // of taps opens the detail screen only once.
            if (BookUtil.isFastDoubleClick2000()){
                return;
            }
            //跳转
            FictionAndComicDetailsActivity.skipToThe(context, boutiqueAdapter.getDataList().get(position1).getId(),type);
        }));
    }

    /**
     * ButterKnife.bind fills these four fields through the generated ViewBinding class, which
     * throws if the row layout lacks any of the ids.
     */
    class FicetionTypeHolder extends BaseItemClickAdapter<BookNovelAreaData.DataBean>.BaseItemHolder {
        @BindView(R.id.text_linear_fiction_main_type)
        TextView textLinearFictionMainType;
        @BindView(R.id.linear_featured_more)
        LinearLayout linearFeaturedMore;
        @BindView(R.id.linear_fiction_main_type_one)
        RelativeLayout linearFictionMainTypeOne;
        @BindView(R.id.recycler_fiction_search_boutique)
        MyRecyclerView recyclerFictionSearchBoutique;
        FicetionTypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen that hosts the list; it receives the whole area bean, not just its
     * name.
     */
    public interface OnMoreClickListener {
        void onClick(BookNovelAreaData.DataBean data);
    }
}
