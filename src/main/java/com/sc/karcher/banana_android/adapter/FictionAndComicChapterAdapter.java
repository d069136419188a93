/*
 * Renders chapter rows with the chapter name and a paid marker, keeping the index label hidden.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;

import java.util.List;

public class FictionAndComicChapterAdapter extends BaseQuickAdapter<BookGetChapterListData.ListBean, BaseViewHolder> {
    public FictionAndComicChapterAdapter(@Nullable List<BookGetChapterListData.ListBean> data) {
        super(R.layout.item_chapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookGetChapterListData.ListBean item) {
        String name = item.getName();
        // Hidden on every bind, so no row shows an index, recycled ones included.
        helper.getView(R.id.tv_index).setVisibility(View.GONE);
        helper.setText(R.id.tv_name, name);
        // Only a positive price shows the diamond: money 5 shows it, while 0 or below hides it.
        // Both branches run so reused rows don't keep the old state.
        if(item.getMoney() > 0) {
            helper.getView(R.id.iv_diamond).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_diamond).setVisibility(View.GONE);
        }
    }
}
