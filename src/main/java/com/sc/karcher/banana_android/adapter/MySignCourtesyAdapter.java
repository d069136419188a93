/*
 * Shows one row per DayDataBean in a daily sign-in reward list held in the inherited dataList.
 * Each row gets the day's reward amount with the 书币 suffix, a signed or unsigned image, and either
 * a day label or the signed text. The image and the label are both chosen from getIs_sign, and the
 * label also from getDay. The layout and the holder type come from getItemLayoutId and
 * getViewHolder.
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

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.DayDataBean;

public class MySignCourtesyAdapter extends BaseItemClickAdapter<DayDataBean> {
    public MySignCourtesyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_sign_courtesy;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new MySignCourtesyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MySignCourtesyHolder signCourtesyHolder = (MySignCourtesyHolder) holder;
        // The amount is joined to the suffix by string concatenation, so a money value of 20 shows
        // as "20书币".
        signCourtesyHolder.textSignCourtesyGold.setText(dataList.get(position).getMoney() + "书币");
        // Only the exact strings "yes" and "no" change the image. equals is called on the returned
        // value, so getIs_sign must not be null here.
        if (dataList.get(position).getIs_sign().equals("yes")) {
            signCourtesyHolder.imagesSignCourtesy.setImageResource(R.drawable.welfare_signed);
        } else if (dataList.get(position).getIs_sign().equals("no")) {
            signCourtesyHolder.imagesSignCourtesy.setImageResource(R.drawable.welfare_unsigned);
        }
        // The same string picks the label: "yes" shows 已签到, and "no" shows the day number. A
        // switch on a String also needs a non-null value.
        switch (dataList.get(position).getIs_sign()) {
            case "no":
                // Days 1 to 7 map to 第1天 through 第7天, so day 3 gives 第3天. A day outside 1 to 7
                // matches no case and sets no text.
                switch (dataList.get(position).getDay()) {
                    case 1:
                        signCourtesyHolder.textMySignDay.setText("第1天");
                      break;
                    case 2:
                        signCourtesyHolder.textMySignDay.setText("第2天");
                        break;
                    case 3:
                        signCourtesyHolder.textMySignDay.setText("第3天");
                        break;
                    case 4:
                        signCourtesyHolder.textMySignDay.setText("第4天");
                        break;
                    case 5:
                        signCourtesyHolder.textMySignDay.setText("第5天");
                        break;
                    case 6:
                        signCourtesyHolder.textMySignDay.setText("第6天");
                        break;
                    case 7:
                        signCourtesyHolder.textMySignDay.setText("第7天");
                        break;
                }
                break;
            case "yes":
                signCourtesyHolder.textMySignDay.setText("已签到");
                break;
        }
    }

    class MySignCourtesyHolder extends BaseItemHolder {
        @BindView(R.id.images_sign_courtesy)
        ImageView imagesSignCourtesy;
        @BindView(R.id.text_sign_courtesy_gold)
        TextView textSignCourtesyGold;
        @BindView(R.id.text_my_sign_day)
        TextView textMySignDay;

        MySignCourtesyHolder(View view) {
            super(view);
            // Fills the image field and the two text fields from view through the matching binding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}
