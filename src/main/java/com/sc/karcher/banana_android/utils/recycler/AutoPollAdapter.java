/*
 * Binds hot-novel entries to horizontal recommend items. Each cover is shown through
 * FrescoUtils.showProgressivePic and each name goes into a text view. onCreateViewHolder inflates
 * the item layout and the holder caches its two views, which onBindViewHolder then fills from the
 * list entry at the bound position.
 */
package com.sc.karcher.banana_android.utils.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.BookGetHotNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *数据填充
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private final Context mContext;
    /**
     * Keeps the caller's list itself, so later changes to it show only after the adapter is
     * notified.
     */
    private final List<BookGetHotNovelData.DataBean> mData;
    private Map<String,Object> intent_map;

    public AutoPollAdapter(Context context, List<BookGetHotNovelData.DataBean> data) {
        this.mContext = context;
        this.mData = data;
        this.intent_map = new HashMap<>();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_main_home_recommend_heng,parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // getItemCount returns mData.size(), so position stays below the size and the modulo maps
        // it to itself; for example, position 3 of 5 gives entry 3. An empty list gives a count of
        // zero and no binding.
        BookGetHotNovelData.DataBean d = mData.get(position%mData.size());
        FrescoUtils.showProgressivePic(d.getCover(), holder.simpleMainHomeRecommend);
        holder.textMainHomeName.setText(d.getName());

        holder.simpleMainHomeRecommend.setOnClickListener(v -> {});
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView simpleMainHomeRecommend;
        TextView textMainHomeName;

        public BaseViewHolder(View itemView) {
            super(itemView);
            simpleMainHomeRecommend = itemView.findViewById(R.id.simple_main_home_recommend);
            textMainHomeName = itemView.findViewById(R.id.text_main_home_name);
        }
    }

}
