/*
 * Shows the signed-in user's reading history as a paged list that can be opened or multi-deleted.
 * onCreateView binds the layout fields and releases them in onDestroyView; initView builds the
 * adapter and the click and pull listeners; onResume reloads from page 1 when a user token is
 * stored, or shows the empty view. type_flag switches between normal mode (2), where a tap opens a
 * comic or novel reader, and manage mode (1), where taps fill id_list with selected book ids for
 * removeBook. page, id_list, net_map and the adapter's list are shared by the listeners and the
 * network callbacks.
 */
package com.sc.karcher.banana_android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.adapter.BookShelfHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.ReadHistoryData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class BookShelfHistoryFragment extends BaseFragment {


    @BindView(R.id.title_container)
    ViewGroup title_container;
    Unbinder unbinder;
    /**
     * newInstance creates a fragment on its first call and keeps it here, so later calls on the
     * same object return that same fragment.
     */
    public BookShelfHistoryFragment instance;
    @BindView(R.id.manager_text_view)
    TextView manager_text_view;
    @BindView(R.id.text_select_book_shelf_delete_num)
    TextView textSelectBookShelfDeleteNum;
    @BindView(R.id.text_tips)
    TextView textTips;
    @BindView(R.id.linear_book_shelf_no_have)
    LinearLayout linearBookShelfNoHave;
    @BindView(R.id.images_select_book_shelf_all)
    ImageView imagesSelectBookShelfAll;
    @BindView(R.id.recycler_bookshelf_collect)
    MyRecyclerView recyclerBookshelfCollect;

    @BindView(R.id.spring_bookshelf_collect)
    SpringView springBookshelfCollect;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.linear_select_book_shelf_all)
    LinearLayout linearSelectBookShelfAll;
    @BindView(R.id.linear_select_book_shelf_delete)
    LinearLayout linearSelectBookShelfDelete;
    @BindView(R.id.relative_book_shelf_bottom)
    RelativeLayout relativeBookShelfBottom;

    private BookShelfHistoryAdapter shelfHistoryAdapter;
    /**
     * Next page to request from the server. It is reset to 1 on resume, refresh and removal, and
     * raised by one after each page that brings rows.
     */
    private int page = 1;
    /**
     * Book ids of the rows selected in manage mode, in the order they were tapped. It is created
     * in initView and cleared on every mode change, after a removal, and when select-all is
     * undone.
     */
    private List<String> id_list;
    /**
     * 1 means manage mode with the delete bar shown; 2 means normal mode. It starts in normal
     * mode.
     */
    private int type_flag = 2;
    public BookShelfHistoryFragment newInstance() {
        if (null == instance) {
            instance = new BookShelfHistoryFragment();
        }
        return instance;
    }

    /**
     * Toggles between the two modes; any other value is left unchanged.
     */
    private void switchTypeFlag() {
        if (type_flag == 1) {
            setType_flag(2);
        } else if (type_flag == 2) {
            setType_flag(1);
        }
    }

    /**
     * Entering manage mode needs at least one row. With an empty or null list only a toast appears
     * and type_flag keeps its old value. Both branches empty id_list, so no selection carries over
     * from one mode to the other.
     */
    public void setType_flag(int type_flag_next) {
        switch (type_flag_next) {
            case 1:
                if (shelfHistoryAdapter.getDataList() != null && shelfHistoryAdapter.getDataList().size() >= 1) {
                    relativeBookShelfBottom.setVisibility(View.VISIBLE);
                    shelfHistoryAdapter.setIs_delete(1);
                    shelfHistoryAdapter.notifyDataSetChanged();
                    id_list.clear();
                    type_flag = 1;
                    manager_text_view.setText("完成");
                } else {
                    DialogUtils.showToast(getActivity(), "没有可以删除的书籍哦");
                }
                break;
            case 2:
                manager_text_view.setText("管理");
                relativeBookShelfBottom.setVisibility(View.GONE);
                shelfHistoryAdapter.setIs_delete(2);
                shelfHistoryAdapter.notifyDataSetChanged();
                id_list.clear();
                type_flag = 2;
                break;
        }

    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params are taken from a container.
        return inflater.inflate(R.layout.fragment_bookshelf_history, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty also treats null as empty, so a missing or blank token leads to the
        // empty view.
        if (BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            linearBookShelfNoHave.setVisibility(View.GONE);
            recyclerBookshelfCollect.setVisibility(View.VISIBLE);
            title_container.setVisibility(View.VISIBLE);
            // Each return to the fragment fetches the first page again instead of continuing the
            // old paging.
            page = 1;
            userGetMyHistory();
        } else {
            linearBookShelfNoHave.setVisibility(View.VISIBLE);
            recyclerBookshelfCollect.setVisibility(View.GONE);
            title_container.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        id_list = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        this.recyclerBookshelfCollect.setLayoutManager(layoutManager);
        shelfHistoryAdapter = new BookShelfHistoryAdapter(getActivity());
        recyclerBookshelfCollect.setAdapter(shelfHistoryAdapter);

        // flag_select 1 marks a row as selected and 2 as not selected. The select-all icon
        // switches to icon_is_moren only when every row is selected. For example, with 3 rows and
        // 2 selected, tapping the third row makes id_list hold 3 ids, which matches the 3 rows.
        shelfHistoryAdapter.setOnItemClickListener((position, converview) -> {

            if (type_flag == 1) {
                if (shelfHistoryAdapter.getDataList().get(position).getFlag_select() == 1) {
                    shelfHistoryAdapter.getDataList().get(position).setFlag_select(2);

                    shelfHistoryAdapter.notifyItemChanged(position);

                    if (id_list != null && id_list.size() >= 1) {

                        // Walks backwards so that removing an element does not shift the entries
                        // still to be checked. Every copy of the book id is removed, not just the
                        // first.
                        for (int i = id_list.size() - 1; i >= 0; i--) {
                            if (shelfHistoryAdapter.getDataList().get(position).getBook_id().equals(id_list.get(i))) {
                                id_list.remove(i);
                            }
                        }

                    }

                    if (id_list.size() == shelfHistoryAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }

                } else {
                    shelfHistoryAdapter.getDataList().get(position).setFlag_select(1);
                    shelfHistoryAdapter.notifyItemChanged(position);

                    id_list.add(shelfHistoryAdapter.getDataList().get(position).getBook_id());
                    if (id_list.size() == shelfHistoryAdapter.getDataList().size()) {
                        imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
                    } else {
                        imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    }
                }
            } else {
                // Rows of any type other than 1 or 2 do nothing when tapped. The number is turned
                // into a string because intent_map carries string values.
                if (shelfHistoryAdapter.getDataList().get(position).getType() == 2) {
                    //漫画
                    intent_map.clear();
                    intent_map.put("book_id", shelfHistoryAdapter.getDataList().get(position).getBook_id());
                    intent_map.put("number", shelfHistoryAdapter.getDataList().get(position).getNumber() + "");
                    DialogUtils.switchTo(getActivity(), ComicReadContentActivity.class, intent_map);
                } else if (shelfHistoryAdapter.getDataList().get(position).getType() == 1) {
                    // Only the novel branch is guarded, so a second tap within the
                    // isFastDoubleClick2000 window is ignored before the reader opens.
                    if (BookUtil.isFastDoubleClick2000()) {
                        return;
                    }

                    //小说
                    intent_map.clear();
                    intent_map.put("book_id", shelfHistoryAdapter.getDataList().get(position).getBook_id());
                    intent_map.put("number", shelfHistoryAdapter.getDataList().get(position).getNumber() + "");
                    DialogUtils.switchTo(getActivity(), FictionReadContentActivity.class, intent_map);
                }
            }
        });

        sprinng();

        // The cast requires the host activity to be MainActivity; the tap switches it to tab 4.
        linearBookShelfNoHave.setOnClickListener(v -> {
            ((MainActivity) getActivity()).currTabhost(4);
        });

        linearSelectBookShelfAll.setOnClickListener(v -> {
            //书架全选
            if (id_list.size() == shelfHistoryAdapter.getDataList().size()) {
                id_list.clear();

                for (int i = 0; i < shelfHistoryAdapter.getDataList().size(); i++) {
                    shelfHistoryAdapter.getDataList().get(i).setFlag_select(2);
                }
                shelfHistoryAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
            } else if (id_list.size() == 0 || id_list.size() < shelfHistoryAdapter.getDataList().size()) {
                id_list.clear();
                for (int i = 0; i < shelfHistoryAdapter.getDataList().size(); i++) {
                    shelfHistoryAdapter.getDataList().get(i).setFlag_select(1);
                    id_list.add(shelfHistoryAdapter.getDataList().get(i).getBook_id());
                }

                shelfHistoryAdapter.notifyDataSetChanged();
                imagesSelectBookShelfAll.setBackgroundResource(R.mipmap.icon_is_moren);
            }

        });


        linearSelectBookShelfDelete.setOnClickListener(v -> {
            //删除按钮
            if (id_list != null && id_list.size() >= 1) {
                GetDialog.getRemoveDialog(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        removeBook();
                    }
                }).show();
            } else {
                DialogUtils.showToast(getActivity(), "请选择您要删除的书籍");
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
     * Joins the selected ids with commas, for example ["7","9","12"] becomes "7,9,12". net_map is
     * not cleared here, so it also carries the page key left from the last history request.
     * book_ids would stay null for an empty selection, but the delete button only calls this
     * method with at least one id.
     */
    final void removeBook() {

        LoadingManager.getInstance().loadingDialogshow(getActivity());

        net_map.put("flag", "1");

        String book_ids = null;
        for (int i = 0; i < id_list.size(); i++) {
            if (i == 0) {
                book_ids = id_list.get(i);
            } else {
                book_ids = book_ids + "," + id_list.get(i);
            }
        }
        net_map.put("book_ids", book_ids);
        RxRequestManager.getInstance().postUserDoRemoveBook(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String response) {

                DebugModel.eLog("移除书籍", response);

                GeneralPurposeData purposeData = JSON.parseObject(response, GeneralPurposeData.class);

                // Success needs both code 1 and the msg "ok". Code 3 goes to the login handling,
                // and any other reply leaves the list and the selection as they are.
                if (purposeData.getCode() == 1 && purposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(getActivity(), "移除书籍成功");

                    //重置书架
                    if (shelfHistoryAdapter.getDataList().size() != id_list.size()) {
                        // Rows are scanned from the end, so removing one does not shift the rows
                        // still to be checked. The inner loop stops at the first matching id
                        // because that row is already gone.
                        for (int i = shelfHistoryAdapter.getDataList().size() - 1; i >= 0; i--) {
                            for (int j = 0; j < id_list.size(); j++) {
                                if (shelfHistoryAdapter.getDataList().get(i).getBook_id().equals(id_list.get(j))) {
                                    shelfHistoryAdapter.getDataList().remove(i);
                                    shelfHistoryAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        // The server's pages have moved up by the removed items, so the list is
                        // fetched again from page 1; later pages then follow on without a gap.
                        page = 1;
                        userGetMyHistory();
                    } else {
                        // When every row was selected, the list is simply cleared instead of being
                        // matched row by row.
                        shelfHistoryAdapter.ClearData();
                        page = 1;
                        userGetMyHistory();
                    }
                    id_list.clear();
                    imagesSelectBookShelfAll.setBackgroundResource(R.drawable.icon_is_more_select);
                    // type_flag is still 1 at this point, so the toggle returns to normal mode and
                    // hides the delete bar.
                    switchTypeFlag();

                } else if (purposeData.getCode() == 3) {
                    nologin(null);
                }
            }
        });

    }

    private void sprinng() {
        springBookshelfCollect.setHeader(new DefaultHeader(getActivity()));
        springBookshelfCollect.setFooter(new DefaultFooter(getActivity()));
        // Type FOLLOW is passed to setType, together with the default header and footer views set
        // above.
        springBookshelfCollect.setType(SpringView.Type.FOLLOW);
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    page = 1;
                    userGetMyHistory();
                } else if (springBookshelfCollect != null) {
                    springBookshelfCollect.onFinishFreshAndLoad();
                    DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // Another page is fetched only when the row count is a multiple of 10, which
                    // treats 10 rows as a full page. With 20 rows page 3 is requested; with 23
                    // rows the last page is taken as reached and a toast is shown. With 0 rows a
                    // request is also made.
                    if (shelfHistoryAdapter.getDataList().size() % 10 == 0) {
                        userGetMyHistory();
                    } else {
                        if (springBookshelfCollect != null) {
                            springBookshelfCollect.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }
                } else if (springBookshelfCollect != null) {
                    springBookshelfCollect.onFinishFreshAndLoad();
                    DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                }
            }
        });
    }


    /**
     * 获取我的阅读历史  type 1小说阅读 2漫画阅读
     */
    private void userGetMyHistory() {

        LoadingManager.getInstance().loadingDialogshow(getActivity());

        // Cleared first, so a removal's flag and book_ids are not sent with the list request.
        net_map.clear();
        net_map.put("page", page + "");
        RxRequestManager.getInstance().postUsergetMyHistory(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取我的阅读历史", response);

                ReadHistoryData readHistoryData = JSON.parseObject(response, ReadHistoryData.class);

                // Stops the refresh or load spinner for any parsed response, before the code is
                // checked. A reply for a destroyed view (fields unbound) is dropped: the next view
                // reloads from page 1.
                if (springBookshelfCollect == null) {
                    return;
                }
                springBookshelfCollect.onFinishFreshAndLoad();

                // Success needs both code 1 and the msg "ok"; other codes except 3 change nothing
                // apart from stopping the spinner.
                if (readHistoryData.getCode() == 1 && readHistoryData.getMsg().equals("ok")) {
                    if (readHistoryData.getData() != null && readHistoryData.getData().size() >= 1) {
                        linearBookShelfNoHave.setVisibility(View.GONE);

                        recyclerBookshelfCollect.setVisibility(View.VISIBLE);

                        title_container.setVisibility(View.VISIBLE);

                        // On page 1 the old rows are cleared first, so a refresh replaces the list
                        // instead of appending to it.
                        if (page == 1) {
                            shelfHistoryAdapter.ClearData();
                        }

                        // Every load puts the fragment back into normal mode (the new rows are
                        // unselected), with the bottom bar and the selection.
                        setType_flag(2);

                        shelfHistoryAdapter.addData(readHistoryData.getData());
                        // Raised only after rows arrive, so an empty page does not move paging
                        // forward.
                        ++page;
                    } else {

                        // An empty first page shows the empty view with the no-history tip; an
                        // empty later page only shows a toast.
                        if (page == 1) {

                            textTips.setText("您还没有历史记录哟！");
                            linearBookShelfNoHave.setVisibility(View.VISIBLE);
                            recyclerBookshelfCollect.setVisibility(View.GONE);
                            title_container.setVisibility(View.GONE);

                        } else {
                            DialogUtils.showToast(getActivity(), "没有更多的阅读历史啦");
                        }

                    }
                } else if (readHistoryData.getCode() == 3) {
                    nologin(null);
                }
            }
        });
    }

    @Override
    public void initData() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fields marked with BindView are filled only here, after the base class returns the
        // root view; code that touches them must run after this binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the network and pull callbacks check springBookshelfCollect for
        // null so that late replies do not touch views that are gone.
        unbinder.unbind();
    }
}
