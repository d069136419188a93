/*
 * Shows comments with avatar, nickname, time, praise count, text and a praise icon, and lets a tap
 * on a row praise that comment. A tap sends the comment id to the Book/doCommentsZan endpoint
 * through RxRequestManager, using the FragmentActivity given by setActivity. Result code 1 marks
 * the item as praised, adds one to its count and redraws the list. Code 3 asks the user to log in.
 * setActivity has to be called before any row is tapped, because the request, the dialog and the
 * navigation all use that field.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.entitty.BaseResp;
import com.sc.karcher.banana_android.entitty.NewCommentDatas;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<NewCommentDatas.DataBean, BaseViewHolder> {
    /**
     * Stays null until setActivity is called, and it is passed as-is to the request, to AlertView
     * and to DialogUtils.
     */
    FragmentActivity activity;

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public CommentAdapter(@Nullable List<NewCommentDatas.DataBean> data) {

        super(R.layout.item_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewCommentDatas.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.sdv_head)).setImageURI(item.getHeadimgurl());
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_praise_num, item.getZan_num());
        helper.setText(R.id.tv_comment, item.getContent());
        ((SimpleDraweeView) helper.getView(R.id.sdv_praise)).setActualImageResource(item.getIs_zan() == 1 ? R.drawable.icon_praised : R.drawable.icon_praise);
        // The whole row is the click target, and each click sends a new praise request whatever
        // the item's current state.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praiseComment(item);
            }
        });
    }

    private void praiseComment(NewCommentDatas.DataBean item) {
        Map<String, String> netmap = new HashMap<>();
        // Only the comment id is sent, under the key "cid".
        netmap.put("cid", item.getId());
        RxRequestManager.getInstance().getNetData(activity, "Book/doCommentsZan", netmap, new BaserxManager.INetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                BaseResp baseResp = JSON.parseObject(response, BaseResp.class);
                // Any code other than 1 or 3 falls through with no visible effect.
                if (baseResp.getCode() == 1) {
                    item.setIs_zan(1);
                    try {
                        // The count is kept as a string. For example "12" becomes "13", while a
                        // value that does not parse as an int is left unchanged and is_zan is
                        // still set.
                        item.setZan_num("" + (Integer.parseInt(item.getZan_num()) + 1));
                    } catch (NumberFormatException e) {
                    }
                    // This redraws every row, not just the changed one, so the new icon and count
                    // show up.
                    notifyDataSetChanged();
                    ToastUtils.getInstance().showToast("点赞成功");
                } else if (baseResp.getCode() == 3) {
                    // In AlertView the only other button, "确定", arrives as position 0, so only
                    // that choice opens LoginActivity.
                    new AlertView("提示", "您尚未登录，是否前往登录？", "取消", new String[]{"确定"}, null, activity, AlertView.Style.Alert, (o, position) -> {
                        if (position == 0) {

                            DialogUtils.switchTo(activity, LoginActivity.class);

                        }
                    }).setCancelable(true).setOnDismissListener(dismissListener -> Log.e("cancle", "取消")).show();
                }
            }

            @Override
            public void onNetError() {

            }

            @Override
            public void OnFiled(String response) {
            }

            @Override
            public void onFinallyMethod() {

            }

            @Override
            public void onProgress(int currentBytes, String progress) {

            }
        });

    }
}
