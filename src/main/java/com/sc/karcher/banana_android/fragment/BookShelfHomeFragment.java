/*
 * Shows a two-page book shelf, with the collection page first and the reading-history page second,
 * in a ViewPager linked to a TabLayout. initView fills an adapter with the two child fragments in
 * that order, so the page indexes 0 and 1 used elsewhere depend on it. The starting page comes
 * from the optional "first_show_tab" argument, and selectSec switches to the history page later.
 * onCreateView binds the annotated views with ButterKnife and onDestroyView releases them.
 */
package com.sc.karcher.banana_android.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class BookShelfHomeFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_bookshelf)
    ViewPager viewpagerBookshelf;
    @BindView(R.id.text_three_home_select_bookshelf)
    TextView textThreeHomeSelectBookshelf;
    Unbinder unbinder;

    /**
     * Index of the last page the user selected: 0 is the collection page and 1 is the history
     * page.
     */
    private int select_position=0;//记录当前选择

    private BookShelfCollectFragment shelfCollectFragment;//我的收藏
    private BookShelfHistoryFragment shelfHistoryFragment;//阅读历史
    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_home_bookshelf,null);
    }

    @Override
    public void initView() {
        // The list order sets both the tab titles and the adapter pages, so index 0 and index 1
        // must stay matched with the fragments added below.
        List<String> date_str = new ArrayList();
        date_str.add("我的书架");
        date_str.add("阅读历史");
        ComicDetailsAdapter detailsAdapter = new ComicDetailsAdapter(getChildFragmentManager());
        // Adding the collection fragment first makes it page 0, and the history fragment added
        // next becomes page 1.
        shelfCollectFragment = new BookShelfCollectFragment().newInstance();
        detailsAdapter.addFragment(shelfCollectFragment, date_str.get(0));
        shelfHistoryFragment = new BookShelfHistoryFragment().newInstance();
        detailsAdapter.addFragment(shelfHistoryFragment, date_str.get(1));
        viewpagerBookshelf.setAdapter(detailsAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the titles given
        // to addFragment are the ones finally shown.
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(1)));
        tabLayout.setupWithViewPager(viewpagerBookshelf);

        // The indicator is only adjusted below Android P, and the call is posted so it runs after
        // the tab layout has been laid out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }

        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select_position=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Bundle arguments = getArguments();
        if (arguments!=null){
            // A missing key falls back to 0, the collection page; passing 1 opens the
            // reading-history page instead.
            viewpagerBookshelf.setCurrentItem(arguments.getInt("first_show_tab",0));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after the superclass teardown and clears the bound fields; a second call would
        // throw because the binding is already cleared.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    public void selectSec(){
        // Posting to a Handler delays the page switch until the current message on this thread's
        // looper has finished, rather than switching at once; index 1 is the history page because
        // of the adapter order.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                viewpagerBookshelf.setCurrentItem(1);
            }
        });
    }

}
