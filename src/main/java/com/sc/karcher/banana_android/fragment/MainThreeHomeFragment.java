/*
 * Builds a bookshelf screen with two pages: a ViewPager holds a collect fragment and a history
 * fragment, and a TabLayout is linked to the pager. A page-change listener records the current
 * page index. A toggle text view flips the shared select_type between 1 and 2, passes the new
 * value to the fragment on the current page through setType_flag, and recolors itself. ButterKnife
 * binds the view fields in onCreateView and releases them in onDestroyView, and initView depends
 * on those bindings being in place.
 */
package com.sc.karcher.banana_android.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.ComicDetailsAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainThreeHomeFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.text_three_home_select_bookshelf)
    TextView textThreeHomeSelectBookshelf;
    @BindView(R.id.viewpager_bookshelf)
    ViewPager viewpagerBookshelf;
    /**
     * Starts at 0 to match the pager's first page and changes only in onPageSelected, so it is
     * always 0 or 1 here.
     */
    private int select_position = 0;
    private BookShelfCollectFragment shelfCollectFragment;
    private BookShelfHistoryFragment shelfHistoryFragment;
    /**
     * Starting at 2 means the first tap takes the else branch: it sends 1 to the current page and
     * applies the font_color_ff6f color.
     */
    private int select_type = 2;

    @Override
    public View CreateViewByInflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // With a null parent, the layout attributes on the layout's root element are not applied
        // at inflation time.
        return layoutInflater.inflate(R.layout.fragment_main_home_bookshelf, null);
    }

    @Override
    public void initView() {

        textMainTitleCenter.setText("我的书架");

        // Index 0 titles the collect page and index 1 the history page, in the same order the
        // fragments are added to the adapter.
        List<String> date_str = new ArrayList<>();

        date_str.add("我的书架");
        date_str.add("阅读历史");

        ComicDetailsAdapter detailsAdapter = new ComicDetailsAdapter(getFragmentManager());

        shelfCollectFragment = new BookShelfCollectFragment().newInstance();
        detailsAdapter.addFragment(shelfCollectFragment, date_str.get(0));

        shelfHistoryFragment = new BookShelfHistoryFragment().newInstance();
        detailsAdapter.addFragment(shelfHistoryFragment, date_str.get(1));

        viewpagerBookshelf.setAdapter(detailsAdapter);

        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(1)));

        // From here on, selecting a tab moves the pager and swiping the pager selects the matching
        // tab.
        tabLayout.setupWithViewPager(viewpagerBookshelf);

        // Below API 28 only; the call is posted so it runs after the tab layout has been laid out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            tabLayout.post(() -> {
                DialogUtils.setIndicator(tabLayout, 20, 20);
            });
        }
        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        textThreeHomeSelectBookshelf.setOnClickListener(view -> {
            // One value is shared by both pages, so after a page switch the next tap sends the
            // flipped value to the newly shown fragment.
            if (select_type == 1) {
                switch (select_position) {
                    case 0:
                        shelfCollectFragment.setType_flag(2);
                        break;
                    case 1:
                        shelfHistoryFragment.setType_flag(2);
                        break;
                }
                select_type = 2;
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the tap is handled.
                textThreeHomeSelectBookshelf.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.font_color_88));
            } else {
                switch (select_position) {
                    case 0:
                        shelfCollectFragment.setType_flag(1);
                        break;
                    case 1:
                        shelfHistoryFragment.setType_flag(1);
                        break;
                }
                select_type = 1;
                textThreeHomeSelectBookshelf.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.font_color_ff6f));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has created the root view, and the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is torn down, so they must not be used after
        // this point.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
}
