/*
 * Lists report reasons by name and marks the chosen one through each item's flag. Flag 1 shows the
 * right icon and colours the name blue; flag 2 hides the icon and uses font_color_2e. Any other
 * flag changes neither.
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
import com.sc.karcher.banana_android.entitty.BookReportData;

public class BookReportAdapter extends BaseItemClickAdapter<BookReportData> {
    public BookReportAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_report_adapter;
    }

    @Override
    public BaseItemHolder getViewHolder(View holderview) {
        return new BookReportHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BookReportHolder reportHolder = (BookReportHolder) viewHolder;
        reportHolder.textBookReportSelectType.setText(dataList.get(position).getName());
        // The flag is read again for each branch; with a flag other than 1 or 2, the icon and text
        // colour stay as the recycled holder last had them.
        if (dataList.get(position).getFlag() == 1) {
            reportHolder.right_icon.setVisibility(View.VISIBLE);
            reportHolder.textBookReportSelectType.setTextColor(context.getResources().getColor(R.color.font_color_blue));
        } else if (dataList.get(position).getFlag() == 2) {
            reportHolder.right_icon.setVisibility(View.GONE);
            reportHolder.textBookReportSelectType.setTextColor(context.getResources().getColor(R.color.font_color_2e));
        }
    }

    /**
     * ButterKnife.bind fills both fields; right_icon may be any View type in the layout.
     */
    class BookReportHolder extends BaseItemClickAdapter<BookReportData>.BaseItemHolder {
        @BindView(R.id.text_book_report_select_type)
        TextView textBookReportSelectType;
        @BindView(R.id.right_icon)
        View right_icon;
        BookReportHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
