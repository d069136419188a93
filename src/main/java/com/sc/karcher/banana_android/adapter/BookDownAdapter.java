/*
 * Shows downloaded books in the same row layout as the reading history. Each row gets a cover
 * loaded through FrescoUtils, the book name, chapter name and create time, and a selection box.
 * The box is shown only while is_delete is 1, and its image follows each item's flag_select.
 * setIs_delete changes only the stored mode, so rows pick it up the next time they are bound.
 */
package com.sc.karcher.banana_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.DownloadedBookInfo;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class BookDownAdapter extends BaseItemClickAdapter<DownloadedBookInfo> {
    private Runnable toAddMore;
    /**
     * 1 shows the selection boxes; 2, the default, and any other value hide them.
     */
    private int is_delete = 2;

    public BookDownAdapter(Context context) {
        super(context);
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setToAddMore(Runnable toAddMore) {
        this.toAddMore = toAddMore;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_shelf_history;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new BookShelfHistoryHolder(holderview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because getViewHolder always builds a BookShelfHistoryHolder.
        BookShelfHistoryHolder bookShelfHistoryHolder = (BookShelfHistoryHolder) viewHolder;
        DownloadedBookInfo dataBean = dataList.get(position);
        //图片
        FrescoUtils.showProgressivePic(dataBean.getCover(), bookShelfHistoryHolder.simpleBookShelfImages);
        //标题
        bookShelfHistoryHolder.textBookShelfTitle.setText(dataBean.getName());
        //最新章节
        bookShelfHistoryHolder.contentTextView.setText(dataBean.getChapter_name());
        //时间
        bookShelfHistoryHolder.timeTextView.setText(dataBean.getCreate_time());
        //是否显示勾选框
        if (is_delete == 1) {
            bookShelfHistoryHolder.imagesSelectBookShelf.setVisibility(View.VISIBLE);
        } else {
            bookShelfHistoryHolder.imagesSelectBookShelf.setVisibility(View.GONE);
        }
        //勾选状态
        if (dataBean.getFlag_select() == 1) {
            bookShelfHistoryHolder.imagesSelectBookShelf.setBackgroundResource(R.mipmap.icon_is_moren);
        } else {
            bookShelfHistoryHolder.imagesSelectBookShelf.setBackgroundResource(R.drawable.icon_is_more_select);
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated ViewBinding class, which throws if
     * an id is absent from item_book_shelf_history.
     */
    class BookShelfHistoryHolder extends BaseItemClickAdapter<DownloadedBookInfo>.BaseItemHolder {
        @BindView(R.id.images_select_book_shelf)
        ImageView imagesSelectBookShelf;
        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.text_book_shelf_content)
        TextView contentTextView;
        @BindView(R.id.text_book_shelf_time)
        TextView timeTextView;
        BookShelfHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
