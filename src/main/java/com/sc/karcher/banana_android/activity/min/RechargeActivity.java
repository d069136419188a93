package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.fragment.ReChargeFragment;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData()
    {
        // Passes the intent's "book_id" extra, which is null when absent, to the recharge fragment
        // placed in fragment_container. A recreated activity gets its fragment back from the
        // fragment manager, so none is added then.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,ReChargeFragment.newInstance(getIntent().getStringExtra("book_id"))).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mFragmentContainer from the activity's views; the required lookup throws if the
        // layout is not yet set.
        ButterKnife.bind(this);
    }



}
