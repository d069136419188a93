/*
 * Hosts two tabs, consumption history and recharge history, in a ViewPager fed by a ConsumeAdapter
 * holding a ConsumeHistoryFragment and a CoinRechargeFragment. onCreate binds the views, sets the
 * title, builds the adapter and links the TabLayout to the pager; onDestroy releases the bindings.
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
import butterknife.Unbinder;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsumeHistoryActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_bookshelf)
    ViewPager viewpagerBookshelf;


    private ConsumeHistoryFragment mConsumeHistoryFragment;
    private CoinRechargeFragment mCoinRechargeFragment;

    Unbinder unbinder;

    @Override
    protected int getContentViewResId() {
        // Returning the layout id also sets two base-class title fields as a side effect.
        mShowTitleHomeIcon = true;
        mCustomTitle = "消费记录";

        return R.layout.activity_consume_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Unbinder is kept so onDestroy can release these bindings.
        unbinder = ButterKnife.bind(this);

        textMainTitleCenter.setText("消费记录");


        List<String> date_str = new ArrayList<>();
        date_str.add("消费记录");
        date_str.add("充值记录");

        final ConsumeAdapter detailsAdapter = new ConsumeAdapter(getSupportFragmentManager());
        // Each fragment comes from newInstance called on a freshly created object, so each call
        // yields a new fragment.
        mCoinRechargeFragment = new CoinRechargeFragment().newInstance();
        mConsumeHistoryFragment = new ConsumeHistoryFragment().newInstance();

        // The order of addFragment sets the page order, and it matches the title indices 0 and 1
        // in date_str.
        detailsAdapter.addFragment(mConsumeHistoryFragment, date_str.get(0));
        detailsAdapter.addFragment(mCoinRechargeFragment, date_str.get(1));
        viewpagerBookshelf.setAdapter(detailsAdapter);

        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(date_str.get(1)));
        // After this call, selecting a tab switches the page and swiping a page selects its tab.
        tabLayout.setupWithViewPager(viewpagerBookshelf);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

            // The indicator change is posted so it runs once the TabLayout has been laid out, and
            // only below Android P.
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }

        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released after the base class finishes its own destroy work.
        unbinder.unbind();
    }
}
