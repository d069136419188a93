/*
 * Fills a reward ranking list, where each NewBookInfoData.Reward row shows an avatar, a nickname
 * and an amount. The row's adapter position picks the rank artwork. The three leading rows get
 * their own images, and every later row is drawn without any.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;

import java.util.List;

//排行榜adapter
public class BountyAdapter extends BaseQuickAdapter<NewBookInfoData.Reward, BaseViewHolder> {

    public BountyAdapter(@Nullable List<NewBookInfoData.Reward> data) {
        super(R.layout.item_paihang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBookInfoData.Reward item) {
        // The position is read from the holder at bind time, so the rank follows the row's current
        // place in the adapter and not any field of the item.
        int pos = helper.getAdapterPosition();
        ((SimpleDraweeView) helper.getView(R.id.iv_head)).setImageURI(item.getHeadimgurl());
        // The nickname and the amount are bound as text on every bind, overwriting whatever a
        // recycled row showed before.
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_num,item.getMoney());

        // Only positions 0, 1 and 2 get a numbered background and badge; later rows have both
        // cleared, so a recycled row does not keep a top-three rank.
        if (pos == 0) {
            helper.setImageResource(R.id.iv_bg, R.drawable.indexgroup1);
            helper.setImageResource(R.id.in_index, R.drawable.index1);
        } else if (pos == 1) {
            helper.setImageResource(R.id.iv_bg, R.drawable.indexgroup2);
            helper.setImageResource(R.id.in_index, R.drawable.index2);
        } else if (pos == 2) {
            helper.setImageResource(R.id.iv_bg, R.drawable.indexgroup3);
            helper.setImageResource(R.id.in_index, R.drawable.index3);
        } else {
            helper.setImageResource(R.id.iv_bg, 0);
            helper.setImageResource(R.id.in_index, 0);
        }
    }
}
