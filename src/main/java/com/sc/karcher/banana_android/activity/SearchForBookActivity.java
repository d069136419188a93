/*
 * Runs the book search screen: a text box, a tag cloud of hot keywords fetched from the server, a
 * tag cloud of past keywords kept in SearchHistorysDao, and a paged result list inside a
 * SpringView. A keyword can be submitted with the cancel/search button, the keyboard search key or
 * a hot tag. All three go through onViewClicked and back(), which store the keyword in history,
 * reset page to 1 and call doSearch(). A history tag instead calls doSearch() directly without
 * storing anything. doSearch() reads the shared fields ed_search and page, and the spring's
 * refresh and load-more pulls call it again with page reset or kept. A text watcher swaps between
 * the tag view and the result views as the box empties or fills.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.HotSearchAdapter;
import com.sc.karcher.banana_android.adapter.SearchBookListAdapter;
import com.sc.karcher.banana_android.adapter.SearchHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.db.searchdb.SearchHistorysDao;
import com.sc.karcher.banana_android.entitty.DoSearchData;
import com.sc.karcher.banana_android.entitty.HotSearch;
import com.sc.karcher.banana_android.entitty.SearchHistorysBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.SoftKeyboardUtil;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.Objects;

public class SearchForBookActivity extends BaseActivity {

    @BindView(R.id.edit_input_title)
    EditText editInputTitle;
    @BindView(R.id.text_cancel_click)
    TextView textCancelClick;
    @BindView(R.id.images_search_home_page_empty)
    RelativeLayout imagesSearchHomePageEmpty;
    @BindView(R.id.lists_search_home_page)
    MyRecyclerView historyRecyclerView;
    /**
     * Stored keyword history: findAll() fills the tags, addOrUpdate() in back() records a
     * submitted keyword, and deleteAll() empties it.
     */
    private SearchHistorysDao historysDao;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Copy of the DAO's records; back() and the clear handler keep it in step with the database
     * and with the history adapter's own list.
     */
    private ArrayList<SearchHistorysBean> historywordsList;
    private SearchBookListAdapter bookListAdapter;
    @BindView(R.id.recycler_search_list)
    MyRecyclerView searchedResultRecyclerView;
    @BindView(R.id.linear_no_have_message)
    LinearLayout linearNoHaveMessage;
    @BindView(R.id.spring_search)
    SpringView springSearch;
    /**
     * Page number the next doSearch() request sends. It is set to 1 for each new keyword or
     * refresh and raised by one only after a page comes back with results, so a load-more asks for
     * the page after the last one shown.
     */
    private int page = 1;
    /**
     * Keyword that doSearch() sends. It stays null until the first search, and until then a pull
     * only closes the spring.
     */
    private String ed_search;
    @BindView(R.id.hot_recycler_view)
    MyRecyclerView mHotRecyclerView;
    @BindView(R.id.hot_history_container)
    ViewGroup mHotHistoryContainer;
    private HotSearchAdapter mHotSearchAdapter;
    /**
     * The "type" extra this screen was opened with, passed on unchanged to the details screen when
     * a result is tapped.
     */
    private String type;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_search_for_book;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        historysDao = new SearchHistorysDao(this);
        historywordsList = new ArrayList<>();
        //执行查询并且获取结果集
        historywordsList = historysDao.findAll();
        //热搜布局
        FlexboxLayoutManager hotSearchLayoutManager = new FlexboxLayoutManager(this);
        hotSearchLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        hotSearchLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置项目内容的对齐方式
        mHotRecyclerView.setLayoutManager(hotSearchLayoutManager);
        mHotSearchAdapter = new HotSearchAdapter(this);
        mHotRecyclerView.setAdapter(mHotSearchAdapter);
        mHotSearchAdapter.setOnItemClickListener(new BaseItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View converview) {
                // Filling the box and then clicking the button sends the hot keyword along the
                // same path as typed input, so it is also saved to history before the search runs.
                editInputTitle.setText(mHotSearchAdapter.getDataList().get(position));
                editInputTitle.setSelection(mHotSearchAdapter.getDataList().get(position).length());
                textCancelClick.performClick();
            }
        });
        hotSearchTag();

        //历史记录布局
        FlexboxLayoutManager histtoryLayoutManager = new FlexboxLayoutManager(this);
        histtoryLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        histtoryLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置项目内容的对齐方式
        historyRecyclerView.setLayoutManager(histtoryLayoutManager);
        historyAdapter = new SearchHistoryAdapter(this);
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.addData(historywordsList);
        historyAdapter.setOnItemClickListener((position, converview) -> {
            page = 1;
            // A tapped history entry is searched without going through back(), so it is not
            // written to the DAO again and the history tags stay as they are.
            ed_search = historyAdapter.getDataList().get(position).toString();
            doSearch();
            closeKeyboard();
        });

        CustomLinearLayoutManager layoutManager_one = new CustomLinearLayoutManager(this);
        layoutManager_one.setScrollEnabled(false);
        searchedResultRecyclerView.setLayoutManager(layoutManager_one);
        bookListAdapter = new SearchBookListAdapter(this);
        searchedResultRecyclerView.setAdapter(bookListAdapter);
        bookListAdapter.setOnItemClickListener((position, converview) -> {
            // Taps that BookUtil.isFastDoubleClick2000() reports as a repeat are dropped, so the
            // details screen is not opened twice.
            if (BookUtil.isFastDoubleClick2000()) return;
            FictionAndComicDetailsActivity.skipToThe(this, bookListAdapter.getDataList().get(position).getId(), type);
        });

        //搜索框的内容改变监听
        editInputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box returns to the hot and history tags and hides both result
                // views. Typing any character hides the tags but leaves the result views unchanged
                // until doSearch() sets them. doSearch() itself writes the keyword into the box,
                // so every search also passes through this watcher.
                if (TextUtils.isEmpty(s)) {
                    textCancelClick.setText("取消");
                    //切换布局
                    mHotHistoryContainer.setVisibility(View.VISIBLE);
                    linearNoHaveMessage.setVisibility(View.GONE);
                    searchedResultRecyclerView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(s)) {
                    textCancelClick.setText("搜索");
                    //切换布局
                    mHotHistoryContainer.setVisibility(View.GONE);
                }
            }
        });

        //下拉和上拉设置
        sprinng();

        //清空搜索历史
        imagesSearchHomePageEmpty.setOnClickListener(v -> {
            historysDao.deleteAll();
            historywordsList.clear();
            historyAdapter.getDataList().clear();
            historyAdapter.notifyDataSetChanged();
            DialogUtils.showToastShort(this, "清除历史记录成功");
        });

        editInputTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key acts like the button by running onViewClicked, so an
                // empty box closes the screen here too; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //判断是否是“SEARCH”键
                    findViewById(R.id.text_cancel_click).performClick();
                    SoftKeyboardUtil.hideSoftKeyboard(SearchForBookActivity.this);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Fetches hot keywords once per initData(). A response whose code is 1 replaces the tags; any
     * other code leaves the adapter untouched.
     */
    private void hotSearchTag() {
        // net_map is a request map shared with doSearch(); clearing it keeps parameters of an
        // earlier request out of this one.
        net_map.clear();
        // The callback is an inner class of RxRequestManager, so it is created on the instance
        // that getInstance() returns.
        RxRequestManager.getInstance().getHotSearch(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                HotSearch hotSearchData = JSON.parseObject(response, HotSearch.class);
                if (hotSearchData.getCode() == 1) {
                    mHotSearchAdapter.ClearData();
                    mHotSearchAdapter.addData(hotSearchData.getData());
                }
            }
        });
    }

    /**
     * Sets up the pull-down refresh and pull-up load-more of the result list. Each branch that
     * does not call doSearch() closes the spring itself, since nothing else would end the pull.
     */
    private void sprinng() {
        springSearch.setHeader(new DefaultHeader(this));
        springSearch.setFooter(new DefaultFooter(this));
        springSearch.setType(SpringView.Type.FOLLOW);
        springSearch.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 for the current keyword; when isNetWork() returns
                // false it only closes the spring and shows a toast.
                if (isNetWork()) {
                    page = 1;
                    doSearch();
                } else {
                    if (springSearch != null) {
                        springSearch.onFinishFreshAndLoad();
                        DialogUtils.showToast(SearchForBookActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    //判断有没有数据加载
                    if (bookListAdapter.getDataList().size() % 10 == 0) {
                        doSearch();
                    } else {
                        if (springSearch != null) {
                            springSearch.onFinishFreshAndLoad();
                            DialogUtils.showToast(SearchForBookActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springSearch != null) {
                        springSearch.onFinishFreshAndLoad();
                        DialogUtils.showToast(SearchForBookActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    /**
     * Requests one page of results for ed_search and page, shows them and advances page. Callers
     * set page first: 1 for a new keyword or refresh, and unchanged for load-more.
     */
    public void doSearch() {
        // Before any keyword has been searched there is nothing to reload or page through.
        if (ed_search == null) {
            springSearch.onFinishFreshAndLoad();
            return;
        }
        /**
         * 加载动画
         */
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("page", page + "");
        net_map.put("keyword", ed_search);
        // Writing the keyword back into the box keeps it visible when the search came from a
        // history tag or a pull, and setSelection puts the cursor after its last character.
        editInputTitle.setText(ed_search);
        editInputTitle.setSelection(ed_search.length());
        RxRequestManager.getInstance().getBookDoSearch(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("搜索书籍", response);
                DoSearchData data = JSON.parseObject(response, DoSearchData.class);
                //关闭加载动画
                if (springSearch != null)
                    springSearch.onFinishFreshAndLoad();

                // A non-empty page shows the list. Page 1 replaces what was there and later pages
                // are appended; for example, page 2's items land after page 1's, and page then
                // becomes 3.
                if (data.getData() != null && data.getData().size() >= 1) {
                    searchedResultRecyclerView.setVisibility(View.VISIBLE);
                    linearNoHaveMessage.setVisibility(View.GONE);
                    if (page == 1)
                        bookListAdapter.ClearData();
                    bookListAdapter.addData(data.getData());

                    page++;
                } else {
                    //判断是否是第一页
                    if (page == 1) {
                        //显示没有搜到搜索结果
                        searchedResultRecyclerView.setVisibility(View.GONE);
                        linearNoHaveMessage.setVisibility(View.VISIBLE);
                    } else {
                        DialogUtils.showToast(SearchForBookActivity.this, "没有更多的书籍啦~");
                    }
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen; the cancel/search button takes the box text as the keyword and hands
     * it to back().
     */
    @OnClick({R.id.back_image_view, R.id.text_cancel_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image_view:
                finish();
                break;
            case R.id.text_cancel_click:
                //搜索
                ed_search = editInputTitle.getText().toString();
                back();
                break;
        }
    }

    /**
     * With an empty keyword the button acts as cancel and closes the screen. Otherwise the keyword
     * is saved, the history tags are rebuilt from a fresh findAll() so they match the database,
     * and a search starts from page 1 with the keyboard closed.
     */
    private void back() {
        if (TextUtils.isEmpty(ed_search)) {
            finish();
        } else {
            historysDao.addOrUpdate(ed_search);
            historywordsList.clear();
            historywordsList.addAll(historysDao.findAll());
            historyAdapter.getDataList().clear();
            historyAdapter.addData(historywordsList);

            page = 1;
            doSearch();
            //关闭软键盘
            closeKeyboard();
        }
    }
}
