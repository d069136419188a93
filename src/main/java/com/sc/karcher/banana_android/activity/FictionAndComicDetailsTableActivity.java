/*
 * Hosts one FictionAndComicDetailsTableFragment in fl_content. It copies the book id, the type
 * and, when present, the parcelable book data from the launching Intent into the fragment through
 * setters before adding it.
 */
package com.sc.karcher.banana_android.activity;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.fragment.FictionAndComicDetailsTableFragment;

/**
 * 小说和漫画的目录
 */
public class FictionAndComicDetailsTableActivity extends BaseActivity {
    private String type;
    FictionAndComicDetailsTableFragment fictionDetailsTableFragment;
    NewBookInfoData bookInfoData;

    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_noveloutline;
    }

    @Override
    protected void initData() {
        String bookid = getIntent().getStringExtra("bookid");
        bookInfoData = getIntent().getParcelableExtra("bookdata");
        type = getIntent().getStringExtra("type");
        fictionDetailsTableFragment = new FictionAndComicDetailsTableFragment();
        fictionDetailsTableFragment.setBook_id(bookid);
        fictionDetailsTableFragment.setType(type);
        // The book data extra is optional; without it the fragment gets only the id and type.
        if (bookInfoData != null) {
            fictionDetailsTableFragment.setInfoData(bookInfoData);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content, fictionDetailsTableFragment)
                .commitAllowingStateLoss();
    }
}
