/*
 * Shows a set of gift choices, each with an image, a name and a price followed by 书币, and tracks
 * one selected row by adapter position. A tap stores that position and rebinds every row so only
 * that row shows its check mark. It then passes the tapped gift to the listener if one is set.
 * getCurrentGiftdata reads the same stored position later.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.GiftsData;
import com.sc.karcher.banana_android.utils.glide.ImageLoaderManager;

import java.util.List;

public class DialogRewartAdapter extends BaseQuickAdapter<GiftsData.DataBean.GiftBean, BaseViewHolder>{
    /**
     * Position of the selected gift, -1 until the first tap; convert compares each row's position
     * with it to decide the check mark.
     */
    private int selectedPos = -1;
    GiftDataSelectedBack giftDataSelectedBack;

    public DialogRewartAdapter(@Nullable List<GiftsData.DataBean.GiftBean> data) {
        super(R.layout.item_reward, data);
    }

    public interface GiftDataSelectedBack {
        public void onGiftBack(GiftsData.DataBean.GiftBean giftBean);
    }

    public GiftDataSelectedBack getGiftDataSelectedBack() {
        return giftDataSelectedBack;
    }

    public void setGiftDataSelectedBack(GiftDataSelectedBack giftDataSelectedBack) {
        this.giftDataSelectedBack = giftDataSelectedBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GiftsData.DataBean.GiftBean item) {
        //加载图片
        ImageLoaderManager.loadImage(mContext, item.getSrc(),helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, item.getMoney() + "书币");
        //控制选中
        if(selectedPos == helper.getAdapterPosition()) {
            helper.setGone(R.id.iv_checked, true);
        } else {
            helper.setGone(R.id.iv_checked, false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已经选择过
                if(selectedPos == helper.getAdapterPosition()) {
                    return;
                }
                selectedPos = helper.getAdapterPosition();
                // Rebinds all rows so the previously checked row also clears its mark.
                notifyDataSetChanged();
                if(giftDataSelectedBack != null) {
                    giftDataSelectedBack.onGiftBack(getItem(selectedPos));
                }
            }
        });
    }

    public GiftsData.DataBean.GiftBean getCurrentGiftdata() {
        return getItem( selectedPos);
    }
}
