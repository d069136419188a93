/*
 * Shows recommended shelf books in a BaseQuickAdapter list, inflating item_book_shelf_rmd for
 * every row and filling it from one ShelfRmdData.DataBean.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.ShelfRmdData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class BookShelfRmdAdapter extends BaseQuickAdapter<ShelfRmdData.DataBean, BaseViewHolder> {

    public BookShelfRmdAdapter() {
        super(R.layout.item_book_shelf_rmd);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfRmdData.DataBean item) {
        // The cover loads progressively through FrescoUtils into the image view, and then the
        // title and the hot count are written into the two text views.
        FrescoUtils.showProgressivePic(item.getCover(), helper.getView(R.id.simple_book_shelf_images));
        ((TextView)helper.getView(R.id.text_book_shelf_title)).setText(item.getName());
        ((TextView)helper.getView(R.id.text_book_shelf_collect_num)).setText(item.getHot_num());
    }

    /**
     * Only hands off to BaseQuickAdapter, so holders are created exactly as the base class would
     * create them.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
