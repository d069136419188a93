/*
 * Shows collected books with BaseQuickAdapter. A single footer bean with item_type 1 can be
 * appended as an "add more" tile at the end of the list. convert draws that tile by hiding the
 * book content and title and wiring the click to toAddMore. For a real book it draws the cover,
 * the name, a selection box driven by is_delete and flag_select, and a shortened hot count.
 * addFooterBean, ClearData and getDataList all work on the list that getData returns.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.UserGetMyCollectData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BookShelfCollectAdapter extends BaseQuickAdapter<UserGetMyCollectData.DataBean, BaseViewHolder> {
    /**
     * One instance for the adapter's lifetime, marked as the footer by item_type 1 in the
     * constructor; addFooterBean relies on finding this same object again.
     */
    private UserGetMyCollectData.DataBean footerBean = new UserGetMyCollectData.DataBean();
    private Runnable toAddMore;
    /**
     * 1 shows selection boxes on book rows; 2, set in the constructor, and any other value hide
     * them.
     */
    private int is_delete;
    public BookShelfCollectAdapter() {
        super(R.layout.item_book_shelf_collect);
        footerBean.item_type = 1;
        is_delete = 2;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Calling this again keeps a single footer: remove takes out the existing entry, then add
     * places it at the end, which also moves it behind any items added since.
     */
    public void addFooterBean() {
        List<UserGetMyCollectData.DataBean> data = getData();
        data.remove(footerBean);
        data.add(data.size(), footerBean);
        // The whole list is refreshed because the footer may have moved as well as been added.
        notifyDataSetChanged();
    }

    public void setToAddMore(Runnable toAddMore) {
        this.toAddMore = toAddMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGetMyCollectData.DataBean item) {
        //最后一个“添加新的一项点击”
        View addMoreView = helper.getView(R.id.add_more);
        // item_type 1 marks the footer; any other value is drawn as a book.
        if (item.item_type == 1) {
            //显示
            addMoreView.setVisibility(View.VISIBLE);
            //隐藏
            helper.getView(R.id.content).setVisibility(View.GONE);
            helper.getView(R.id.text_book_shelf_title).setVisibility(View.GONE);
            //监听
            addMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toAddMore != null) {
                        toAddMore.run();
                    }
                }
            });
        } else {
            //隐藏
            addMoreView.setVisibility(View.GONE);
            //显示
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_book_shelf_title).setVisibility(View.VISIBLE);
            //设置图片
            FrescoUtils.showProgressivePic(item.getCover(), helper.getView(R.id.simple_book_shelf_images));
            //标题
            ((TextView) helper.getView(R.id.text_book_shelf_title)).setText(item.getName());
            //是否显示勾选框
            View imagesSelectBookShelf = helper.getView(R.id.images_select_book_shelf);
            if (is_delete == 1) {
                imagesSelectBookShelf.setVisibility(View.VISIBLE);
            } else {
                imagesSelectBookShelf.setVisibility(View.GONE);
            }
            //勾选状态
            if (item.getFlag_select() == 1) {
                imagesSelectBookShelf.setBackgroundResource(R.mipmap.icon_is_moren);
            } else {
                imagesSelectBookShelf.setBackgroundResource(R.drawable.icon_is_more_select);
            }
            //热度
            String hotNumStr = "0";
            // hotNumStr is replaced by the raw hot_num before parsing, so a value that does not
            // parse is shown as it came; the finally block writes the text on both paths.
            try {
                DecimalFormat df = new DecimalFormat("#.00");
                hotNumStr = item.getHot_num();
                int hotNum = Integer.parseInt(hotNumStr);
                // Values from 1000 to 9999 are divided by 1000 and get "k", so 1500 gives 1.5 and
                // "#.00" makes "1.50k"; from 10000 they are divided by 10000 and get "w", so 25000
                // shows "2.50w". Values below 1000, negatives included, are shown as received.
                if (hotNum >= 1000 && hotNum < 10000) {
                    hotNumStr = df.format(hotNum * 1.0f / 1000) + "k";
                } else if (hotNum >= 10000) {
                    hotNumStr = df.format(hotNum * 1.0f / 10000) + "w";
                }
            } catch (NumberFormatException e) {
                // The failure is only printed; the row still shows the unparsed text.
                e.printStackTrace();
            } finally {
                ((TextView) helper.getView(R.id.text_book_shelf_collect_num)).setText(hotNumStr);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The list includes the footer bean whenever addFooterBean has added it, so callers may need
     * to skip the entry with item_type 1.
     */
    public List<UserGetMyCollectData.DataBean> getDataList() {
        return getData();
    }

    /**
     * This also removes the footer; addFooterBean must run again for the "add more" tile to show.
     */
    public void ClearData() {
        getData().clear();
        notifyDataSetChanged();
    }

}
