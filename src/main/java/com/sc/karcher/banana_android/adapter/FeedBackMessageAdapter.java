/*
 * Binds a list of feedback entries to rows showing the sender's avatar, nickname, time, an
 * optional reply and the message text. It gives BaseItemClickAdapter the row layout and a holder
 * factory, and reads entries by position from the inherited dataList. Each holder gets its view
 * fields through ButterKnife when it is built.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.MyFeedBackData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class FeedBackMessageAdapter extends BaseItemClickAdapter<MyFeedBackData.DataBean> {

    public FeedBackMessageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_feed_back_messages;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new FeedBacHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
         FeedBacHolder bacHolder = (FeedBacHolder) viewHolder;
        // An entry with no avatar URL clears the view (showProgressivePic loads nothing for it), so
        // a recycled row does not keep another entry's avatar.
        FrescoUtils.showProgressivePic(dataList.get(position).getHeadimgurl(), bacHolder.simpleFeedBackMessagesHead);
        bacHolder.textMessagesType.setText(dataList.get(position).getNickname());
        bacHolder.textMessagesDate.setText(dataList.get(position).getCreate_time());
        // Rows are recycled, so both branches set visibility. An entry with a null or empty reply
        // hides the reply line with GONE, so it takes no space. An entry with text shows the line
        // again, even if the reused row had hidden it.
        if (dataList.get(position).getReply() != null && !TextUtils.isEmpty(dataList.get(position).getReply())) {
            bacHolder.textMessagesTitle.setVisibility(View.VISIBLE);
            bacHolder.textMessagesTitle.setText(dataList.get(position).getReply());
        } else {
            bacHolder.textMessagesTitle.setVisibility(View.GONE);
        }
        bacHolder.textMessagesContent.setText(dataList.get(position).getContent());
    }

    /**
     * Holder whose annotated fields are filled by the bind call in its constructor.
     * onBindViewHolder casts every holder to this type, which holds because getViewHolder creates
     * only this type.
     */
    class FeedBacHolder extends BaseItemClickAdapter<MyFeedBackData.DataBean>.BaseItemHolder {
        @BindView(R.id.simple_feed_back_messages_head)
        SimpleDraweeView simpleFeedBackMessagesHead;
        @BindView(R.id.text_messages_type)
        TextView textMessagesType;
        @BindView(R.id.text_messages_date)
        TextView textMessagesDate;
        @BindView(R.id.text_messages_title)
        TextView textMessagesTitle;
        @BindView(R.id.text_messages_content)
        TextView textMessagesContent;
        FeedBacHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
