package com.sc.karcher.banana_android.activity.min;

import android.support.v4.app.FragmentManager;

import com.sc.karcher.banana_android.adapter.ComicDetailsAdapter;

/**
 * Pages of the consumption-history screen (消费记录 / 充值记录) with their tab titles.
 */
public class ConsumeAdapter extends ComicDetailsAdapter {

    public ConsumeAdapter(FragmentManager fm) {
        super(fm);
    }
}
