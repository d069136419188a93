/*
 * Shows a user's messages in a RecyclerView, one row per UserMessagesData.DataBean in the
 * inherited dataList. getItemLayoutId and getViewHolder supply the row layout and the
 * MessagesHolder type. onBindViewHolder copies each message's title, creation time and content
 * into the holder's views.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.UserMessagesData;

public class MyMessagesAdapter extends BaseItemClickAdapter<UserMessagesData.DataBean> {
    public MyMessagesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_messages_adapter;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new MessagesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MessagesHolder messagesHolder = (MessagesHolder) holder;
        // These three views are written on every bind, so a recycled row never keeps text from the
        // message it showed before.
        messagesHolder.textMessagesTitle.setText(dataList.get(position).getTitle());
        messagesHolder.textMessagesDate.setText(dataList.get(position).getCreate_time());
        messagesHolder.textMessagesContent.setText(dataList.get(position).getContent());
    }

    class MessagesHolder extends BaseItemHolder {
        @BindView(R.id.text_messages_type)
        TextView textMessagesType;
        @BindView(R.id.text_messages_date)
        TextView textMessagesDate;
        @BindView(R.id.text_messages_title)
        TextView textMessagesTitle;
        @BindView(R.id.text_messages_content)
        TextView textMessagesContent;

        MessagesHolder(View view) {
            super(view);
            // Fills all four @BindView fields from view. A missing id throws here, when the row
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
