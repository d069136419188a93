/*
 * Hosts one MainLibraryFragment in R.id.container under the library title, passing it the type
 * intent extra and showSearch set to false as its arguments.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.fragment.MainLibraryFragment;

public class MainLibraryActivity extends BaseActivity {

    private String type = "1";

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "书库";
        mShowTitleHomeIcon = true;
        return R.layout.activity_main_library;
    }

    @Override
    protected void initData() {
        // type becomes null when the extra is missing, and that null is passed on unchanged in the
        // bundle.
        type = getIntent().getStringExtra("type");
        MainLibraryFragment mainLibraryFragment=new MainLibraryFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("showSearch",false);
        bundle.putString("type",type);
        mainLibraryFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.container,mainLibraryFragment).commit();
    }
}
