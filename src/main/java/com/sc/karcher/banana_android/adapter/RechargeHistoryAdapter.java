/*
 * Reuses the consumption-history row for recharge records. getViewHolder wraps each inflated row
 * in a RechargeHistoryHolder with bound fields, and onBindViewHolder fills three of them from
 * dataList. The holder hides the cover once, when it is created, so recycled rows stay without a
 * cover and binding never touches it.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.RechargeHistory;

/**
 * Recharge history rows: amount paid, coins received and time of one RechargeHistory.DataBean, in
 * the consumption row's layout without its cover.
 */
public class RechargeHistoryAdapter extends BaseItemClickAdapter<RechargeHistory.DataBean> {
    public RechargeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_consume_history;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        // onBindViewHolder casts to RechargeHistoryHolder, so returning any other holder type
        // would throw there.
        return new RechargeHistoryHolder(holderview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RechargeHistoryHolder historyHolder = (RechargeHistoryHolder) viewHolder;
        // A money value of 30 displays as 充值30元.
        historyHolder.textBookShelfTitle.setText("充值" + dataList.get(position).getMoney() + "元");
        // A coin value of 3000 displays as +3000书币.
        historyHolder.consumedCoinsTextView.setText("+" + dataList.get(position).getCoin() + "书币");
        historyHolder.text_book_shelf_time.setText(dataList.get(position).getCreate_time());
    }

    class RechargeHistoryHolder extends BaseItemHolder {
        @BindView(R.id.simple_book_shelf_images)
        View simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.consumed_coins)
        TextView consumedCoinsTextView;
        @BindView(R.id.text_book_shelf_time)
        TextView text_book_shelf_time;
        RechargeHistoryHolder(View view) {
            // The next line reads simpleBookShelfImages, so super must already have set it.
            super(view);
            // 充值记录没有封面
            simpleBookShelfImages.setVisibility(View.GONE);
        }
    }
}
