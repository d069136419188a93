/*
 * Shows the signed-in user's collected books in a three-column grid with pull-to-refresh and
 * page-by-page loading, plus a second grid of recommended books fetched three at a time. The
 * collected grid switches between a normal mode, where a tap opens a book's details, and a delete
 * mode, where taps select books, a bottom bar offers select-all and delete, and the chosen book
 * ids gather in id_list. Requests share net_map from the base fragment, and both fetches clear it
 * before filling it. initView must run before the mode switch, the handlers and any response,
 * because it creates id_list and both adapters they use. A collect response puts the grid back in
 * normal mode and re-adds the footer entry after the books.
 */
package com.sc.karcher.banana_android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.BookShelfCollectAdapter;
import com.sc.karcher.banana_android.adapter.BookShelfRmdAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.ShelfRmdData;
import com.sc.karcher.banana_android.entitty.UserGetMyCollectData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's list is treated as the books plus one extra footer entry, which is why the checks
 * compare a selection with the size minus one: with 5 books the list holds 6 entries, and all are
 * selected once id_list holds 5 ids.
 */
public class BookShelfCollectFragment extends BaseFragment {


    /**
     * Read and filled only by newInstance; it is a plain field, so each fragment object keeps its
     * own.
     */
    public BookShelfCollectFragment instance;
    private BookShelfCollectAdapter shelfCollectAdapter;
    //状态标识 1为删除状态，2为正常显示状态
    private int type_flag =2;
    //选择的书架id
    private List<String> id_list;
    /**
     * Next page of collected books to request. It is reset to 1 on refresh, on resume and after a
     * removal, and it advances only after a page that returned at least one book.
     */
    private int page = 1;
    private BookShelfRmdAdapter mShelfCollectRecommendAdapter;
    /**
     * Next page of recommendations. It is never reset, so each successful fetch, from refresh or
     * from the change button, moves on to the following three titles.
     */
    private int rmdPage = 1;

    /**
     * Returns the fragment held in instance, creating one only on the first call; later calls
     * return that same object.
     */
    public BookShelfCollectFragment newInstance() {
        if (instance == null) {
            instance = new BookShelfCollectFragment();
        }
        return instance;
    }

    @BindView(R.id.images_select_book_shelf_all)
    ImageView imagesSelectBookShelfAll;
    @BindView(R.id.spring_bookshelf_collect)
    SpringView springBookshelfCollect;
    @BindView(R.id.recycler_bookshelf_collect)
    MyRecyclerView recyclerBookshelfCollect;
    @BindView(R.id.linear_select_book_shelf_delete)
    LinearLayout linearSelectBookShelfDelete;
    @BindView(R.id.manager_text_view)
    TextView manager_text_view;
    @BindView(R.id.linear_select_book_shelf_all)
    LinearLayout linearSelectBookShelfAll;
    @BindView(R.id.text_select_book_shelf_delete_num)
    TextView textSelectBookShelfDeleteNum;
    @BindView(R.id.relative_book_shelf_bottom)
    RelativeLayout relativeBookShelfBottom;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;

    /**
     * Switches between delete mode (1) and normal mode (2), keeping the adapter's mode, the bottom
     * bar, the button label and id_list in step, and both modes start with an empty id_list. It
     * needs initView to have run, since it dereferences the adapter and id_list.
     */
    public void setType_flag(int type_flag_next) {
        switch (type_flag_next) {
            case 1:
                // A size of 1 or less means only the footer entry is there, so there is no book to
                // select and the mode stays unchanged.
                if (shelfCollectAdapter.getDataList() == null || shelfCollectAdapter.getDataList().size() <=1) {
                    DialogUtils.showToast(getActivity(), "没有可以删除的书籍哦");
                } else {
                    relativeBookShelfBottom.setVisibility(View.VISIBLE);
                    shelfCollectAdapter.setIs_delete(1);
                    shelfCollectAdapter.notifyDataSetChanged();
                    id_list.clear();
                    type_flag = 1;
                    manager_text_view.setText("完成");
                }
                break;
            case 2:
                relativeBookShelfBottom.setVisibility(View.GONE);
                shelfCollectAdapter.setIs_delete(2);
                shelfCollectAdapter.notifyDataSetChanged();
                id_list.clear();
                type_flag = 2;
                manager_text_view.setText("管理");
                break;
        }
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookshelf_collect, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Created before any handler is set, so the click, select-all and delete code can use it
        // directly.
        id_list = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerBookshelfCollect.setLayoutManager(layoutManager);
        shelfCollectAdapter = new BookShelfCollectAdapter();
        // The footer entry's action calls the host's chooseHostTab; the cast needs the fragment to
        // be attached to a MainActivity.
        shelfCollectAdapter.setToAddMore(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) getActivity()).chooseHostTab();
            }
        });
        recyclerBookshelfCollect.setAdapter(shelfCollectAdapter);
        // In delete mode a tap toggles the item's select flag (1 selected, 2 not) and keeps
        // id_list and the select-all icon in step; in normal mode it opens the book's details
        // page.
        shelfCollectAdapter.setOnItemClickListener((adapter, converview, position) -> {

            if (type_flag == 1) {
                if (shelfCollectAdapter.getDataList().get(position).getFlag_select() == 1) {
                    shelfCollectAdapter.getDataList().get(position).setFlag_select(2);
                    shelfCollectAdapter.notifyItemChanged(position);
                    if (id_list != null && id_list.size() >= 1) {
                        // Walks backwards so that removing an entry does not skip the one that
                        // slides into its index, and every copy of the id is removed.
                        for (int i = id_list.size() - 1; i >= 0; i--) {
                            if (shelfCollectAdapter.getDataList().get(position).getBook_id().equals(id_list.get(i))) {
                                id_list.remove(i);
                            }
                        }
                    }

                    // icon_is_moren marks a full selection and icon_is_more_select a partial or
                    // empty one; for example, 4 books plus the footer give 5 entries, so the full
                    // icon shows at 4 ids.
                    if (id_list.size() == shelfCollectAdapter.getDataList().size() - 1) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }


                } else {
                    shelfCollectAdapter.getDataList().get(position).setFlag_select(1);
                    shelfCollectAdapter.notifyItemChanged(position);
                    id_list.add(shelfCollectAdapter.getDataList().get(position).getBook_id());
                    if (id_list.size() == shelfCollectAdapter.getDataList().size() - 1) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                }

            } else {
                // Ignores a tap that comes too soon after the previous one, so a double tap does
                // not open two details pages.
                if (BookUtil.isFastDoubleClick2000()) {
                    return;
                }
                FictionAndComicDetailsActivity.skipToThe(getActivity(), shelfCollectAdapter.getDataList().get(position).getBook_id(), String.valueOf(shelfCollectAdapter.getDataList().get(position).getType()));
            }


        });

        sprinng();

        // If every book is already selected, this clears id_list and sets every entry's flag to
        // unselected; otherwise it rebuilds id_list from scratch with every book. Example: 5 books
        // and 6 entries with 3 selected gives 3 < 6, so all 5 are selected; with 5 selected, 5
        // equals 6 - 1 and all are cleared.
        linearSelectBookShelfAll.setOnClickListener(v -> {
            DebugModel.eLog("id_list.size()", "" + id_list.size());
            if (id_list.size() == shelfCollectAdapter.getDataList().size() - 1) {
                DebugModel.eLog("zlzlzl", "111111111111111");
                id_list.clear();
                for (int i = 0; i < shelfCollectAdapter.getDataList().size(); i++) {
                    shelfCollectAdapter.getDataList().get(i).setFlag_select(2);
                }
                shelfCollectAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
            } else if (id_list.size() == 0 || id_list.size() < shelfCollectAdapter.getDataList().size()) {
                DebugModel.eLog("zlzlzl", "22222222222222");
                id_list.clear();
                for (int i = 0; i < shelfCollectAdapter.getDataList().size(); i++) {
                    UserGetMyCollectData.DataBean itemData = shelfCollectAdapter.getDataList().get(i);
                    // Entries whose item_type is 1 are never selected, so their ids never reach
                    // id_list or the delete request.
                    if(itemData.item_type == 1){
                        continue;
                    }
                    itemData.setFlag_select(1);
                    id_list.add(itemData.getBook_id());
                }
                shelfCollectAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
            }
        });


        // With nothing selected it shows a toast; otherwise removeBook is passed as the remove
        // dialog's action, so the delete is only sent through that dialog.
        linearSelectBookShelfDelete.setOnClickListener(v -> {
            if (id_list == null || id_list.size() < 1) {
                DialogUtils.showToast(getActivity(), "请选择您要删除的书籍");
            } else {
                GetDialog.getRemoveDialog(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        removeBook();
                    }
                }).show();
            }

        });
        manager_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTypeFlag();
            }
        });

        initShelfRecommend();
    }
    /**
     * Flips between the two modes; any other value of type_flag is left as it is.
     */
    private void switchTypeFlag(){
        if (type_flag == 1) {
            setType_flag(2);
        } else if (type_flag == 2) {
            setType_flag(1);
        }
    }
    @Override
    public void initData() {
        // Only the recommendations load here; the collected books load in onResume, so they are
        // fetched again each time the fragment resumes.
        userGetShelfRmd();
   }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.getSharedHelper();
        // Loads only when a non-empty user token is stored; without one no request is sent.
        if (ObtainSharedData.getUsertoken() != null) {
            BaseApplication.getSharedHelper();
            if (!TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {
                recyclerBookshelfCollect.setVisibility(View.VISIBLE);
                // Page 1 makes the response replace the list instead of appending to it.
                page = 1;
                userGetMyCollect();
            }
        }
    }

    /**
     * Sends the selected ids as one comma-separated string in book_ids with flag 2; for example,
     * ids "12" and "40" give "12,40". On success it updates the local list, fetches page 1 again
     * and leaves delete mode, while code 3 is handed to nologin.
     */
    final void removeBook() {
        LoadingManager.getInstance().loadingDialogshow(getActivity());
        net_map.put("flag", "2");
        // Stays null only if id_list is empty, and the delete button checks for that before it
        // offers the dialog.
        String book_ids = null;
        for (int i = 0; i < id_list.size(); i++) {
            if (i == 0) {
                book_ids = id_list.get(i);
            } else {
                book_ids += "," + id_list.get(i);
            }
        }
        net_map.put("book_ids", book_ids);

        RxRequestManager.getInstance().postUserDoRemoveBook(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("移除书籍", response);
                GeneralPurposeData purposeData = JSON.parseObject(response, GeneralPurposeData.class);
                // Success needs both code 1 and the message "ok"; any other code except 3 is
                // ignored without feedback.
                if (purposeData.getCode() == 1 && purposeData.getMsg().equals("ok")) {

                    DialogUtils.showToast(getActivity(), "移除书籍成功");
                    // When not every entry was removed, the matching entries are dropped from the
                    // local list, and page 1 is fetched again, as the server's pages have moved up
                    // by the removed books. Otherwise the list is cleared and page 1 is fetched.
                    if (shelfCollectAdapter.getDataList().size() != id_list.size()) {
                        for (int i = 0; i < shelfCollectAdapter.getDataList().size(); i++) {
                            for (int j = 0; j < id_list.size(); j++) {
                                String bookId = shelfCollectAdapter.getDataList().get(i).getBook_id();
                                if (bookId != null && bookId.equals(id_list.get(j))) {
                                    shelfCollectAdapter.getDataList().remove(i);
                                    shelfCollectAdapter.notifyDataSetChanged();
                                    // the next item has shifted into index i, check it again
                                    i--;
                                    break;
                                }
                            }
                        }
                        page = 1;
                        userGetMyCollect();

                    } else {
                        shelfCollectAdapter.ClearData();
                        page = 1;
                        userGetMyCollect();
                    }
                    // Cleared only after the loops above, because they still need the removed ids
                    // to find the matching entries.
                    id_list.clear();
                    imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    // type_flag is still 1 here, so this leaves delete mode; the page-1 response
                    // also calls setType_flag(2) when it has books.
                    switchTypeFlag();
                } else {
                    if (purposeData.getCode() == 3) {
                        nologin(null);

                    }
                }
            }
        });
    }


    /**
     * Sets up the pull container. A refresh reloads page 1 and the next recommendations, a
     * load-more asks for the next page only when the last one looked full, and both stop the
     * animation with a toast when there is no network.
     */
    private void sprinng() {

        springBookshelfCollect.setHeader(new DefaultHeader(getActivity()));
        springBookshelfCollect.setFooter(new DefaultFooter(getActivity()));
        springBookshelfCollect.setType(SpringView.Type.FOLLOW);
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    page = 1;
                    userGetMyCollect();
                    userGetShelfRmd();
                } else {
                    // The null check covers a pull that ends after the views were unbound.
                    if (springBookshelfCollect != null) {
                        springBookshelfCollect.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }

            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // Books only (the add-more tile not counted): a multiple of 10 means the last
                    // page was full and more may exist. Any other size ends loading with a toast.
                    if ((shelfCollectAdapter.getDataList().size() - 1) % 10 == 0) {
                        userGetMyCollect();
                    } else {
                        if (springBookshelfCollect != null) {
                            springBookshelfCollect.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }

                } else {
                    if (springBookshelfCollect != null) {
                        springBookshelfCollect.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    /**
     * Released in onDestroyView, which sets the bound views back to null; the response handlers
     * check for that.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds every @BindView field to the inflated root, so no view field may be used before
        // this returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fetches one page of collected books: page 1 replaces the list, later pages append, and page
     * advances only on a non-empty batch. Example: page 1 returns 10 books, so a load-more sees
     * 10, a multiple of 10, and asks for page 2; if that returns 4, the 14 books are not a
     * multiple and the next load-more stops.
     */
    private void userGetMyCollect() {
        LoadingManager.getInstance().loadingDialogshow(getActivity());
        // net_map is shared with the other requests, so it is cleared first: keys left by earlier
        // calls (the recommendations' limit, a removal's flag and book_ids) are not sent.
        net_map.clear();
        net_map.put("page", "" + page);
        RxRequestManager.getInstance().postUserGetMyCollect(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取我的收藏数据", response);
                UserGetMyCollectData userGetMyCollectData = JSON.parseObject(response, UserGetMyCollectData.class);
                // The response can arrive after the view is destroyed, when the view fields are
                // unbound (null). It is then dropped: the next view reloads from page 1.
                if (springBookshelfCollect == null) {
                    return;
                }
                springBookshelfCollect.onFinishFreshAndLoad();
                // A failing code only stops the pull animation; the list keeps what it had.
                if (userGetMyCollectData.getCode() == 1 && userGetMyCollectData.getMsg().equals("ok")) {
                    List<UserGetMyCollectData.DataBean> data = userGetMyCollectData.getData();
                    if (data != null && data.size() >= 1) {
                        recyclerBookshelfCollect.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            shelfCollectAdapter.ClearData();
                        }
                        // Back to normal mode (the new rows are unselected), bar and selection too.
                        setType_flag(2);
                        shelfCollectAdapter.addData(data);
                        // The footer is moved back to the end after every page, so it follows all
                        // the books.
                        shelfCollectAdapter.addFooterBean();
                        page++;
                    } else {
                        // An empty first page still gets the footer entry, so the grid shows only
                        // that; an empty later page just shows a toast that there is no more.
                        if (page == 1) {
                            shelfCollectAdapter.ClearData();
                            shelfCollectAdapter.addFooterBean();

                        } else {
                            DialogUtils.showToast(getActivity(), "没有更多的阅读历史啦");
                        }
                    }
                }
            }
        });
    }

    @BindView(R.id.recycler_bookshelf_recommend)
    MyRecyclerView mRecyclerBookshelfRecommend;
    @BindView(R.id.change_text_view)
    TextView mChangeTextView;
    @BindView(R.id.my_level)
    TextView mMyLevel;
    @BindView(R.id.my_recommend)
    TextView mMyRecommend;
    /**
     * Sets up the recommendation grid: three columns, a tap opens the title's details page behind
     * the same fast-tap guard, and the change button fetches the next batch.
     */
    private void initShelfRecommend() {
        mShelfCollectRecommendAdapter = new BookShelfRmdAdapter();
        mShelfCollectRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BookUtil.isFastDoubleClick2000()) {
                    return;
                }
                ShelfRmdData.DataBean dataBean = mShelfCollectRecommendAdapter.getItem(position);
                FictionAndComicDetailsActivity.skipToThe(getActivity(), dataBean.getId(), dataBean.getType());
            }
        });
        mRecyclerBookshelfRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerBookshelfRecommend.setAdapter(mShelfCollectRecommendAdapter);
        mChangeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userGetShelfRmd();
            }
        });
    }

    /**
     * Requests three recommendations from page rmdPage. The counter advances on every success,
     * even when the batch is empty, and a non-empty batch replaces the grid's contents rather than
     * adding to them, so each call shows a fresh set.
     */
    private void userGetShelfRmd() {
        LoadingManager.getInstance().loadingDialogshow(getActivity());
        net_map.clear();
        net_map.put("page",String.valueOf(rmdPage));
        net_map.put("limit","3");
        RxRequestManager.getInstance().getUserGetShelfRmd(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取书架推荐", response);
                // Dropped when the view is gone (fields unbound): the next view asks again.
                if (springBookshelfCollect == null) {
                    return;
                }
                springBookshelfCollect.onFinishFreshAndLoad();
                ShelfRmdData shelfRmdData = JSON.parseObject(response, ShelfRmdData.class);
                if (shelfRmdData.getCode() == 1 && shelfRmdData.getMsg().equals("ok")) {
                    rmdPage++;
                    List<ShelfRmdData.DataBean> data = shelfRmdData.getData();
                    if (data != null && data.size() >= 1) {
                        mRecyclerBookshelfRecommend.setVisibility(View.VISIBLE);
                        mShelfCollectRecommendAdapter.replaceData(data);
                    }
                }
            }
        });
    }

}
