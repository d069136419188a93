/*
 * Lists comments for a comic, filling each row with the commenter's head image, nickname, creation
 * time and content from a NewCommentData.DataBean.ListBean. BaseItemClickAdapter takes the layout
 * id and the holder factory and supplies dataList, which onBindViewHolder reads by position. The
 * holder's views come from ButterKnife field binding.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.NewCommentData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class ComicTablecCommentsAdapter extends BaseItemClickAdapter<NewCommentData.DataBean.ListBean> {
    public ComicTablecCommentsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comic_table_comments;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        // Only TableCommentsHolder instances come from here, which is what lets onBindViewHolder
        // cast without a check.
        return new TableCommentsHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TableCommentsHolder tableCommentsHolder = (TableCommentsHolder) viewHolder;
        // The head image URL goes to FrescoUtils for progressive loading into the drawee view.
        FrescoUtils.showProgressivePic(dataList.get(position).getHeadimgurl(), tableCommentsHolder.simpleCommentsHead);

        // Name, date and content are all set on every bind, so a recycled row never keeps text
        // from an earlier comment.
        tableCommentsHolder.textCommentsName.setText(dataList.get(position).getNickname());
        tableCommentsHolder.textCommentsDate.setText(dataList.get(position).getCreate_time());
        tableCommentsHolder.textCommentsContent.setText(dataList.get(position).getContent());
    }

    /**
     * The four annotated fields must match the ids in item_comic_table_comments, or the
     * ButterKnife binding throws.
     */
    class TableCommentsHolder extends BaseItemHolder {

        @BindView(R.id.simple_comments_head)
        SimpleDraweeView simpleCommentsHead;
        @BindView(R.id.text_comments_name)
        TextView textCommentsName;
        @BindView(R.id.text_comments_date)
        TextView textCommentsDate;
        @BindView(R.id.text_comments_content)
        TextView textCommentsContent;

        TableCommentsHolder(View view) {
            super(view);
            // Binding here fills the annotated fields from the row view before the holder is
            // handed back to the adapter.
            ButterKnife.bind(this, view);
        }
    }
}
