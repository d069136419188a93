/*
 * Renders recharge options, each either a coin pack or a membership plan, as rows whose three
 * labels depend on the option's vip_type, money, coin and send_coin. onBindViewHolder picks the
 * texts first, then applies the selected or unselected styling from is_check, then shows or hides
 * the hot flag. One drawable from the masonry resource is loaded and sized once in the constructor
 * and is shared by every annual-plan row. defaultChecked is written only while rows are being
 * bound.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.ChargeListData;

/**
 * 充值界面适配器
 */

public class RechargeListAdapter extends BaseItemClickAdapter<ChargeListData.DataBean> {
    /**
     * Position of the first bound row whose is_check was "1"; it stays -1 until such a row is
     * bound and is never reset here. Rows bind as they scroll into view, so this is the first one
     * bound, not necessarily the lowest index.
     */
    private int defaultChecked = -1;
    private Drawable mDrawable;
    public RechargeListAdapter(Context context) {
        super(context);
        // Loaded once and shared by every row that shows it, rather than loaded again on each
        // bind.
        mDrawable = context.getResources().getDrawable(R.drawable.masonry);
        // Bounds are set here because setCompoundDrawables draws a drawable only if its bounds are
        // already set; the drawable's natural size is used.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recharge_interface_adapter;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new RechargeInterfaceHolder(holderview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RechargeInterfaceHolder holder = (RechargeInterfaceHolder) viewHolder;
        // A null or empty vip_type selects the labels based on money; any other value goes to the
        // vip_type switch below.
        if (dataList.get(position).getVip_type() == null || TextUtils.isEmpty(dataList.get(position).getVip_type())){
            // Money is compared as text, so "180" matches but "180.00" falls through to the
            // coin-pack labels.
            if (dataList.get(position).getMoney().equals("180")){
                holder.textGoldRmbNum.setText("季度会员");
                holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                holder.textGoldSendNum.setText("三个月免费看");
            }else if (dataList.get(position).getMoney().equals("365")){
                holder.textGoldRmbNum.setText("年度会员");
                // Puts the shared drawable left of the title for the 365 plan only.
                holder.textGoldRmbNum.setCompoundDrawables(mDrawable, null, null, null);
                holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                holder.textGoldSendNum.setText("一年内免费看");
            }else {
                // Coin-pack example: money "30", coin "3000" and send_coin "500" give "30元",
                // "3000书币" and "送500书币".
                holder.textGoldRmbNum.setText(dataList.get(position).getMoney() + "元");
                holder.textGoldNum.setText(dataList.get(position).getCoin() + "书币");
                holder.textGoldSendNum.setText("送" + dataList.get(position).getSend_coin() + "书币");
            }
            // Runs after the branch above and overwrites all three texts, so money "0.01" with
            // send_coin "0" shows the day plan with "0.01书币" as the price line.
            if (dataList.get(position).getMoney().equals("0.01") && dataList.get(position).getSend_coin().equals("0")){
                holder.textGoldRmbNum.setText("日会员");
                holder.textGoldNum.setText(dataList.get(position).getMoney() + "书币");
                holder.textGoldSendNum.setText("24小时免费看");
            }
        }else {
            // Clears any drawable a reused row kept from an annual plan; only case "5" adds it
            // back.
            holder.textGoldRmbNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null , null);
            // vip_type values not listed here leave the three texts as the reused row last had
            // them.
            switch (dataList.get(position).getVip_type()){
                case "0":
                    holder.textGoldRmbNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldNum.setText(dataList.get(position).getCoin() + "书币");
                    holder.textGoldSendNum.setText("送" + dataList.get(position).getSend_coin() + "书币");
                    break;
                case "1":
                    holder.textGoldRmbNum.setText("日会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("24小时免费看");
                    break;
                case "2":
                    holder.textGoldRmbNum.setText("月会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("一个月免费看");
                    break;
                case "3":
                    holder.textGoldRmbNum.setText("季度会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("三个月免费看");
                    break;
                case "4":
                    holder.textGoldRmbNum.setText("半年度会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("半年内免费看");
                    break;
                case "5":
                    holder.textGoldRmbNum.setText("年度会员");
                    // setCompoundDrawables relies on the bounds set in the constructor, so the
                    // drawable appears at its natural size.
                    holder.textGoldRmbNum.setCompoundDrawables(mDrawable, null, null, null);
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("一年内免费看");
                    break;
                case "6":
                    holder.textGoldRmbNum.setText("终身会员");
                    holder.textGoldNum.setText(dataList.get(position).getMoney() + "元");
                    holder.textGoldSendNum.setText("终身免费看");
                    break;
            }
        }
        // is_check "1" styles the row as selected and "2" as unselected; any other value keeps the
        // previous styling, and a null is_check throws here.
        if (dataList.get(position).getIs_check().equals("1")){
            // Only the first selected row that gets bound is remembered; later selected rows leave
            // defaultChecked unchanged.
            if (defaultChecked == -1){
                this.defaultChecked = position;
            }
            holder.linearBg.setBackgroundResource(R.drawable.linear_confirm_recharge_select);
            holder.textGoldSendNum.setSelected(true);
            holder.textGoldRmbNum.setSelected(true);
            holder.textGoldNum.setSelected(true);
        } else if (dataList.get(position).getIs_check().equals("2")){
            holder.linearBg.setBackgroundResource(R.drawable.linear_confirm_recharge);
            holder.textGoldSendNum.setSelected(false);
            holder.textGoldRmbNum.setSelected(false);
            holder.textGoldNum.setSelected(false);
        }
        // Putting the constant first also treats a null is_hot as not hot, which hides the flag.
        if("1".equals(dataList.get(position).getIs_hot())){
            holder.recommendFlag.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the flag takes no space in rows that are not hot.
            holder.recommendFlag.setVisibility(View.GONE);
        }
    }

    class RechargeInterfaceHolder extends BaseItemHolder {
        @BindView(R.id.text_gold_rmb_num)
        TextView textGoldRmbNum;
        @BindView(R.id.text_gold_num)
        TextView textGoldNum;
        @BindView(R.id.text_gold_send_num)
        TextView textGoldSendNum;
        @BindView(R.id.recommend_flag)
        TextView recommendFlag;
        @BindView(R.id.linear_bg)
        LinearLayout linearBg;


        RechargeInterfaceHolder(View view) {
            super(view);
            // Binding in the constructor gives every holder its views before its first bind.
            ButterKnife.bind(this, view);
        }
    }
}
