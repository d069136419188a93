/*
 * Lists the books saved on the device, opening one in the reader on tap in normal mode, and in
 * manage mode letting the user pick books and delete them. setType_flag switches between the
 * modes, showing or hiding the bottom bar and changing the adapter's delete display. In manage
 * mode each tap flips a row's flag_select and keeps choosedBookInfoIds in step with it. The delete
 * button asks for confirmation and calls removeBook, which deletes each chosen book's files,
 * rewrites the stored list and reads it back. onResume reloads the list from storage and clears
 * the selection.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.adapter.BookDownAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.DownloadedBookInfo;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;

import java.util.ArrayList;

public class DownManagerCenterActivity extends BaseActivity {

    @BindView(R.id.images_select_book_shelf_all)
    ImageView imagesSelectBookShelfAll;
    @BindView(R.id.linear_select_book_shelf_delete)
    LinearLayout mLinearSelectBookShelfDelete;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.manager_text_view)
    TextView manager_text_view;
    @BindView(R.id.relative_book_shelf_bottom)
    RelativeLayout relativeBookShelfBottom;
    private BookDownAdapter bookDownAdapter;

    //1代表管理 2代表非管理
    private int type_flag = 2;
    /**
     * Holds the book ids of the rows currently selected in manage mode.
     */
    private ArrayList<String> choosedBookInfoIds = new ArrayList<>();
    private ArrayList<DownloadedBookInfo> mBookInfoArrayListReadFromFile = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "下载管理";
        mShowTitleHomeIcon = false;
        return R.layout.activity_down_manager_center;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        bookDownAdapter = new BookDownAdapter(this);
        mRecyclerView.setAdapter(bookDownAdapter);

        //读取已下载的书籍信息
        mBookInfoArrayListReadFromFile.addAll(DownloadedBookInfo.readStoreInfo());
        bookDownAdapter.setData(mBookInfoArrayListReadFromFile);

        bookDownAdapter.setOnItemClickListener((position, converview) -> {
            if (type_flag == 1) {
                //标示，编辑状态
                if (bookDownAdapter.getDataList().get(position).getFlag_select() == 1) {
                    bookDownAdapter.getDataList().get(position).setFlag_select(2);
                    bookDownAdapter.notifyItemChanged(position);

                    //移出已选列表
                    if (choosedBookInfoIds != null && choosedBookInfoIds.size() >= 1) {
                        // The loop walks backwards so that removing at index i does not shift a
                        // later entry past the loop, and every copy of the id is dropped.
                        for (int i = choosedBookInfoIds.size() - 1; i >= 0; i--) {
                            if (bookDownAdapter.getDataList().get(position).getBook_id().equals(choosedBookInfoIds.get(i))) {
                                choosedBookInfoIds.remove(i);
                            }
                        }
                    }

                    // The select-all icon changes only when every row is chosen, for example 3 ids
                    // for 3 books.
                    if (choosedBookInfoIds.size() == bookDownAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                } else {
                    bookDownAdapter.getDataList().get(position).setFlag_select(1);
                    bookDownAdapter.notifyItemChanged(position);

                    choosedBookInfoIds.add(bookDownAdapter.getDataList().get(position).getBook_id());

                    if (choosedBookInfoIds.size() == bookDownAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                }
            } else {
                //阅读模式
                if (BookUtil.isFastDoubleClick2000()) {
                    return;
                }
                // intent_map is shared, so it is cleared before the book id and chapter number, as
                // a string, are put in for the reader.
                intent_map.clear();
                intent_map.put("book_id", bookDownAdapter.getDataList().get(position).getBook_id());
                intent_map.put("number", bookDownAdapter.getDataList().get(position).getNumber() + "");
                DialogUtils.switchTo(this, FictionReadContentActivity.class, intent_map);
            }
        });

        mLinearSelectBookShelfDelete.setOnClickListener(v -> {
            // The confirmation dialog appears only when at least one book is chosen, and
            // removeBook runs only from its Runnable.
            if (choosedBookInfoIds != null && choosedBookInfoIds.size() >= 1) {
                GetDialog.getRemoveDialog(this, new Runnable() {
                    @Override
                    public void run() {
                        removeBook();
                    }
                }).show();
            } else {
                DialogUtils.showToast(this, "请选择您要删除的书籍");
            }
        });

        manager_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTypeFlag();
            }
        });
    }

    /**
     * 移除书籍
     */
    final void removeBook() {
        LoadingManager.getInstance().loadingDialogshow(this);
        // Lowering i after a remove keeps the loop on the element that moved into slot i. For
        // example, with [A, B, C] and A and B chosen, A is removed at 0, B moves to 0 and is
        // checked next, then C.
        for (int i = 0; i < mBookInfoArrayListReadFromFile.size(); i++) {
            String needRemovedBookId = mBookInfoArrayListReadFromFile.get(i).getBook_id();
            if (choosedBookInfoIds.contains(needRemovedBookId)) {
                mBookInfoArrayListReadFromFile.remove(i);
                i--;

                // Each book's files are removed as soon as its row is dropped, before the stored
                // list is rewritten.
                DownedBookFileUtil.removeBook(needRemovedBookId);
            }
        }
        // The list is written and then read back, so the screen shows what storage now holds.
        DownloadedBookInfo.writeStoreInfo(mBookInfoArrayListReadFromFile);
        mBookInfoArrayListReadFromFile.clear();
        mBookInfoArrayListReadFromFile.addAll(DownloadedBookInfo.readStoreInfo());
        bookDownAdapter.notifyDataSetChanged();
        // Only the chosen ids are cleared here; the screen stays in manage mode.
        choosedBookInfoIds.clear();
        LoadingManager.getInstance().loadingDialogDismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from storage on each resume, picking up books downloaded or removed elsewhere.
        // The reloaded rows are unselected, so the selection starts empty again too.
        mBookInfoArrayListReadFromFile.clear();
        mBookInfoArrayListReadFromFile.addAll(DownloadedBookInfo.readStoreInfo());
        bookDownAdapter.notifyDataSetChanged();
        choosedBookInfoIds.clear();
        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
    }

    /**
     * 类型转换
     */
    private void switchTypeFlag() {

        // Any other value of type_flag leaves the mode unchanged.
        if (type_flag == 1) {
            setType_flag(2);
        } else if (type_flag == 2) {
            setType_flag(1);
        }

    }

    /**
     * 设置类型
     *
     * @param type_flag_next 传递的类型
     */
    public void setType_flag(int type_flag_next) {
        switch (type_flag_next) {
            case 1:
                // Manage mode is entered only when at least one book is listed; otherwise
                // type_flag stays 2 and the button text is left as it was.
                if (bookDownAdapter.getDataList() != null && bookDownAdapter.getDataList().size() >= 1) {
                    relativeBookShelfBottom.setVisibility(View.VISIBLE);
                    bookDownAdapter.setIs_delete(1);
                    bookDownAdapter.notifyDataSetChanged();
                    // Both mode changes clear the chosen ids, so a selection never carries from
                    // one mode to the other.
                    choosedBookInfoIds.clear();
                    this.type_flag = 1;
                    manager_text_view.setText("完成");
                } else {
                    DialogUtils.showToast(this, "没有可以删除的书籍哦");
                }
                break;
            case 2:
                manager_text_view.setText("管理");
                relativeBookShelfBottom.setVisibility(View.GONE);
                bookDownAdapter.setIs_delete(2);
                bookDownAdapter.notifyDataSetChanged();
                choosedBookInfoIds.clear();
                this.type_flag = 2;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
