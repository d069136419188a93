/*
 * Builds a four-tab ranking screen with one RankingListFragment per tab. Every fragment gets the
 * same type and gender_type extras plus a flag from "1" to "4" that tells the tabs apart. The
 * fragments go into a ComicDetailsAdapter in the same order as the titles in date_str, and the
 * pager uses that adapter. The left title area finishes the activity.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.ComicDetailsAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.fragment.RankingListFragment;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_ranking_list)
    ViewPager viewpagerRankingList;
    private String gender_type = "1";
    private String type = "1";

    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        textMainTitleCenter.setText("排行榜");
        tabLayout=findViewById(R.id.tabLayout);
        viewpagerRankingList=findViewById(R.id.viewpager_ranking_list);
        // With four pages, a limit of 3 keeps every other page alive, so no fragment is torn down
        // and reloaded when switching tabs.
        viewpagerRankingList.setOffscreenPageLimit(3);
        linearMainTitleLeft.setOnClickListener(v -> finish());

        // The extras override the "1" defaults; a missing extra leaves null, which is then handed
        // to all four fragments.
        type = getIntent().getStringExtra("type");
        gender_type = getIntent().getStringExtra("gender_type");

        // The titles are hot sellers, new books, favorites and clicks. Index i matches flag i+1
        // below, so reordering one list means reordering the other.
        List<String>date_str=new ArrayList<>();
        date_str.add("热销");
        date_str.add("新书");
        date_str.add("收藏");
        date_str.add("点击");
        ComicDetailsAdapter comicDetailsAdapter= new ComicDetailsAdapter(getSupportFragmentManager());
        RankingListFragment one_fragment = new RankingListFragment().newInstance();
        one_fragment.setType(type);
        one_fragment.setGender_type(gender_type);
        one_fragment.setFlag("1");
        comicDetailsAdapter.addFragment(one_fragment, date_str.get(0));
        RankingListFragment two_fragment = new RankingListFragment().newInstance();
        two_fragment.setType(type);
        two_fragment.setGender_type(gender_type);
        two_fragment.setFlag("2");
        comicDetailsAdapter.addFragment(two_fragment, date_str.get(1));
        RankingListFragment three_fragment = new RankingListFragment().newInstance();
        three_fragment.setType(type);
        three_fragment.setGender_type(gender_type);
        three_fragment.setFlag("3");
        comicDetailsAdapter.addFragment(three_fragment, date_str.get(2));
        RankingListFragment  four_fragment=new RankingListFragment().newInstance();
        four_fragment.setType(type);
        four_fragment.setGender_type(gender_type);
        four_fragment.setFlag("4");
        comicDetailsAdapter.addFragment(four_fragment, date_str.get(3));

        viewpagerRankingList.setAdapter(comicDetailsAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(3)));
        // This call runs after setAdapter, so the tabs are rebuilt from the adapter's pages and
        // tab selection stays in sync with page swipes.
        tabLayout.setupWithViewPager(viewpagerRankingList);

        // Below Android P the indicator is adjusted through DialogUtils. post defers this until
        // after the current pass, once the tab views exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);



    }
}
