/*
 * Shows a filterable book catalog: a grid of category names fetched from the server plus a
 * separate all option, a fixed three-chip gender row and a fixed three-chip ordering row, above a
 * paged list of books. Tapping a chip updates one of the string filters (gender_type, category,
 * order_by), resets page to 1 and calls categorybookList. That method turns the filters and type
 * into request parameters and renders the reply. Pull-up loading reaches the next page through the
 * same method, and page advances only after a non-empty reply. initView wires the views and fires
 * the first load, initData sets up the pull-up footer, and onCreateView and onDestroyView bind and
 * release the view fields.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.SearchForBookActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.adapter.TypeHomeAllAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetCategoryData;
import com.sc.karcher.banana_android.entitty.BookGetCategoryListData;
import com.sc.karcher.banana_android.entitty.TypeTextBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.MyScrollView;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Description: 描述 分类
 */
public class MainLibraryFragment extends BaseFragment {
    @BindView(R.id.all_type_choose)
    View allTypeChoose;
    @BindView(R.id.recycler_four_home_type_all)
    MyRecyclerView recyclerFourHomeTypeAll;
    @BindView(R.id.recycler_four_home_type_style)
    MyRecyclerView recyclerFourHomeTypeStyle;
    @BindView(R.id.recycler_four_home_type_status)
    MyRecyclerView recyclerFourHomeTypeStatus;
    @BindView(R.id.view_top_next)
    View viewTopNext;
    @BindView(R.id.recycler_four_home_type_content)
    MyRecyclerView recyclerFourHomeTypeContent;
    @BindView(R.id.linear_no_have_comments_msg)
    LinearLayout linearNoHaveCommentsMsg;
    @BindView(R.id.scrollvire_main_type)
    MyScrollView scrollvireMainType;
    @BindView(R.id.spring_four_home_type_content)
    SpringView springFourHomeTypeContent;
    @BindView(R.id.linear_main_home_search)
    View linear_main_home_search;
    @BindView(R.id.btn_main_home_recommend)
    Button btnMainHomeRecommend;
    @BindView(R.id.btn_main_home_type)
    Button btnMainHomeType;
    @BindView(R.id.edit_fiction_search)
    TextView mEditFictionSearch;
    @BindView(R.id.tab_container)
    LinearLayout mTabContainer;
    /**
     * Chip adapters in which flag_type 1 marks the selected item and 2 an unselected one; the
     * click handlers act only on an item whose flag is 2.
     */
    private TypeHomeAllAdapter categoryAdapter, genderAdapter, statusAdapter;
    private GeneralAdapter contentAdapter;
    Unbinder unbinder;
    /**
     * Filter values sent with each list request. A value of "0" for gender_type or category means
     * no filter, and that key is left out of the request. The defaults match the chips that
     * getType preselects at position 0, so the first load agrees with what is shown.
     */
    private String type = "1", gender_type = "0", category = "0", order_by = "1";
    @BindView(R.id.text_type_tags)
    TextView mTextTypeTags;
    /**
     * Host callback, fired only by the recommend button with the value 1; null until a host sets
     * one.
     */
    private OnScrollListener listener;
    /**
     * Next page to request. It is reset to 1 on each filter change and raised by one after every
     * non-empty reply, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    /**
     * When false, the tab row and the search bar are hidden; defaults to true.
     */
    private boolean showSearch = true;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached here and its layout params are
        // not resolved against a container.
        return inflater.inflate(R.layout.fragment_main_four_home_type_two, null);
    }

    @Override
    public void initView() {
        // Arguments are optional; without them type stays "1" and showSearch stays true.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            showSearch = getArguments().getBoolean("showSearch", true);
        }

        if (showSearch) {
            mTabContainer.setVisibility(View.VISIBLE);
            linear_main_home_search.setVisibility(View.VISIBLE);
        } else {
            mTabContainer.setVisibility(View.GONE);
            linear_main_home_search.setVisibility(View.GONE);
        }
        btnMainHomeType.setSelected(true);
        //全部分类初始化
        CustomGridLayoutManager layoutManager_one = new CustomGridLayoutManager(getActivity(), 4);
        layoutManager_one.setScrollEnabled(false);
        recyclerFourHomeTypeAll.setLayoutManager(layoutManager_one);
        categoryAdapter = new TypeHomeAllAdapter(getActivity(), 0);
        recyclerFourHomeTypeAll.setAdapter(categoryAdapter);
        // Starts the asynchronous category fetch; the grid fills when the reply arrives,
        // independent of the list load below.
        selctType();


        allTypeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all option is a view outside the grid, so choosing it deselects every marked
                // grid item and drops the category filter. Unlike a grid item, it reloads even
                // when it is already selected.
                allTypeChoose.setSelected(true);
                for (int i = 0; i < categoryAdapter.getDataList().size(); i++) {
                    if (categoryAdapter.getDataList().get(i).getFlag_type() == 1) {
                        categoryAdapter.getDataList().get(i).setFlag_type(2);
                        categoryAdapter.notifyItemChanged(i);
                    }
                }
                category = "0";
                page = 1;
                categorybookList();
            }
        });
        // The simulated click runs the listener at once, making the first list request during
        // initView with category "0" and page 1. The gender and order filters still hold their
        // defaults here, because their adapters are set up further below.
        allTypeChoose.performClick();
        categoryAdapter.setOnItemClickListener((position, converview) -> {
            allTypeChoose.setSelected(false);
            // Re-tapping the already selected category does nothing. Otherwise the previous
            // selection is cleared, this item is marked, and its name becomes the category
            // parameter.
            if (categoryAdapter.getDataList().get(position).getFlag_type() == 2) {
                for (int i = 0; i < categoryAdapter.getDataList().size(); i++) {
                    if (categoryAdapter.getDataList().get(i).getFlag_type() == 1) {
                        categoryAdapter.getDataList().get(i).setFlag_type(2);
                        categoryAdapter.notifyItemChanged(i);
                    }
                }
                categoryAdapter.getDataList().get(position).setFlag_type(1);
                categoryAdapter.notifyItemChanged(position);
                category = categoryAdapter.getDataList().get(position).getName();
                page = 1;
                categorybookList();
            }
        });
        //分类列表初始化
        LinearLayoutManager layoutManager_two = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerFourHomeTypeStyle.setLayoutManager(layoutManager_two);
        genderAdapter = new TypeHomeAllAdapter(getActivity(), 1);
        recyclerFourHomeTypeStyle.setAdapter(genderAdapter);
        getType(2);
        genderAdapter.setOnItemClickListener((position, converview) -> {
            if (genderAdapter.getDataList().get(position).getFlag_type() == 2) {
                for (int i = 0; i < genderAdapter.getDataList().size(); i++) {
                    if (genderAdapter.getDataList().get(i).getFlag_type() == 1) {
                        genderAdapter.getDataList().get(i).setFlag_type(2);
                        genderAdapter.notifyItemChanged(i);
                    }
                }
                genderAdapter.getDataList().get(position).setFlag_type(1);
                genderAdapter.notifyItemChanged(position);
                //分类
                if (position == 0) {
                    gender_type = "0";
                } else if (position == 1) {
                    gender_type = "1";
                } else if (position == 2) {
                    gender_type = "2";
                }
                page = 1;
                categorybookList();
            }
        });

        //最热  最新 完结初始化
        LinearLayoutManager layoutManager_three = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerFourHomeTypeStatus.setLayoutManager(layoutManager_three);
        statusAdapter = new TypeHomeAllAdapter(getActivity(), 1);
        recyclerFourHomeTypeStatus.setAdapter(statusAdapter);
        getType(3);
        statusAdapter.setOnItemClickListener((position, converview) -> {
            if (statusAdapter.getDataList().get(position).getFlag_type() == 2) {
                for (int i = 0; i < statusAdapter.getDataList().size(); i++) {
                    if (statusAdapter.getDataList().get(i).getFlag_type() == 1) {
                        statusAdapter.getDataList().get(i).setFlag_type(2);
                        statusAdapter.notifyItemChanged(i);
                    }
                }
                statusAdapter.getDataList().get(position).setFlag_type(1);
                statusAdapter.notifyItemChanged(position);
                // Positions 0, 1 and 2 become order_by "1", "2" and "3", following the order in
                // which getType builds the chips.
                if (position == 0) {
                    order_by = "1";
                } else if (position == 1) {
                    order_by = "2";
                } else if (position == 2) {
                    order_by = "3";
                }
                page = 1;
                categorybookList();
            }
        });

        //分类数据
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        recyclerFourHomeTypeContent.setLayoutManager(layoutManager);
        contentAdapter = new GeneralAdapter(getActivity());
        recyclerFourHomeTypeContent.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener((position, converview) -> {
            // Ignores a tap that BookUtil reports as a fast repeat, so one item does not open the
            // details screen twice.
            if (BookUtil.isFastDoubleClick2000()) {
                return;
            }
            GeneralAdapter.GeneralBean generalBean = contentAdapter.getDataList().get(position);
            // The details screen receives the tapped book's id and this fragment's type.
            FictionAndComicDetailsActivity.skipToThe(getActivity(), generalBean.id, type);
        });

        linear_main_home_search.setOnClickListener((v) -> {
            // intent_map is cleared first because it is reused across calls. The search screen
            // always receives type "1", whatever this fragment's type is.
            intent_map.clear();
            intent_map.put("type", "1");
            DialogUtils.switchTo(getActivity(), SearchForBookActivity.class, intent_map);
        });
        btnMainHomeRecommend.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onScroll(1);
            }
        });
    }


    /**
     * Requests the category names for the current type and rebuilds the grid from them. Each name
     * becomes one item, with ids counting from 1 and none selected, since the all option is a
     * separate view.
     */
    private void selctType() {
        net_map.clear();
        net_map.put("type", type);


        Log.e("type", type);

        RxRequestManager.getInstance().getBookGetCategory(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                Log.e("获取分类数据", response);
                BookGetCategoryData bookGetCategoryData = JSON.parseObject(response, BookGetCategoryData.class);
                List<TypeTextBean> type_one_list = new ArrayList<>();
                if (bookGetCategoryData.getData() != null && bookGetCategoryData.getData().size() >= 1) {
                    if (bookGetCategoryData.getData() != null && bookGetCategoryData.getData().size() >= 1) {
                        for (int i = 0; i < bookGetCategoryData.getData().size(); i++) {
                            TypeTextBean textBean = new TypeTextBean();
                            textBean.setId(i + 1);
                            textBean.setName(bookGetCategoryData.getData().get(i));
                            textBean.setFlag_type(2);
                            type_one_list.add(textBean);
                        }
                    }
                    categoryAdapter.ClearData();
                    categoryAdapter.addData(type_one_list);
                }
                // Runs in both branches, so a null or empty data list leaves the grid empty.
                categoryAdapter.ClearData();
                categoryAdapter.addData(type_one_list);
            }
        });
    }

    /**
     * Builds the fixed three-chip rows locally, with position 0 selected in each. An argument of 2
     * fills the gender row, 3 fills the order row, and any other value adds nothing. The parameter
     * shadows the type field.
     */
    private void getType(int type) {
        switch (type) {
            case 2:
                List<TypeTextBean> type_two_list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    TypeTextBean textBean = new TypeTextBean();
                    textBean.setId(i);
                    if (i == 0) {
                        textBean.setName("全部");
                        textBean.setFlag_type(1);
                    } else if (i == 1) {
                        textBean.setName("男生频道");
                        textBean.setFlag_type(2);
                    } else {
                        textBean.setName("女生频道");
                        textBean.setFlag_type(2);
                    }
                    type_two_list.add(textBean);
                }
                genderAdapter.addData(type_two_list);
                break;
            case 3:
                List<TypeTextBean> type_three_list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    TypeTextBean textBean = new TypeTextBean();
                    textBean.setId(i);
                    if (i == 0) {
                        textBean.setName("最热");
                        textBean.setFlag_type(1);
                    } else if (i == 1) {
                        textBean.setName("最新");
                        textBean.setFlag_type(2);
                    } else {
                        textBean.setName("完结");
                        textBean.setFlag_type(2);
                    }
                    type_three_list.add(textBean);
                }
                statusAdapter.addData(type_three_list);
                break;
        }
    }

    /**
     * Sends one list request built from the current filters and page. Example: gender chip 1,
     * category "A", page 2 and order chip 0 send type, gender_type=1, page=2, orderby=1 and
     * category=A. net_map is cleared first because selctType fills the same map.
     */
    public void categorybookList() {
        LoadingManager.getInstance().loadingDialogshow(getActivity());
        net_map.clear();
        net_map.put("type", type);
        if (!gender_type.equals("0")) {
            net_map.put("gender_type", gender_type);
        }
        net_map.put("page", "" + page);
        net_map.put("orderby", order_by);
        if (!category.equals("0")) {
            net_map.put("category", category);
        }

        RxRequestManager.getInstance().getBookGetCategoryBookList(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("分类书籍列表", response);
                BookGetCategoryListData categoryListData = JSON.parseObject(response, BookGetCategoryListData.class);
                // The response can arrive after onDestroyView, when unbind has already set the
                // binding fields to null; it is then dropped, as the next view loads page 1.
                if (springFourHomeTypeContent == null) {
                    return;
                }
                springFourHomeTypeContent.onFinishFreshAndLoad();
                // An empty reply on page 1 switches to the empty-state view. On a later page it
                // only shows a toast, and page stays unchanged, so the next load asks for the same
                // page.
                if (categoryListData.getData() == null || categoryListData.getData().size() < 1) {
                    if (page == 1) {
                        linearNoHaveCommentsMsg.setVisibility(View.VISIBLE);
                        recyclerFourHomeTypeContent.setVisibility(View.GONE);
                    } else {
                        DialogUtils.showToast(getActivity(), "没有更多数据啦~");
                    }
                } else {
                    linearNoHaveCommentsMsg.setVisibility(View.GONE);
                    recyclerFourHomeTypeContent.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        contentAdapter.ClearData();
                    }
                    for (BookGetCategoryListData.DataBean category : categoryListData.getData()) {
                        GeneralAdapter.GeneralBean generalBean = new GeneralAdapter.GeneralBean(category.getId(), category.getCover(), category.getName(), category.getSummary(), category.getCategory(), type);
                        contentAdapter.add(generalBean);
                    }
                    // Advances only after a reply with data, so the following load-more requests
                    // the page after the one just shown.
                    page += 1;
                }
            }
        });
    }

    @Override
    public void initData() {
        sprinng();
    }


    /**
     * Callback for the host; this fragment calls onScroll only with 1, when the recommend button
     * is tapped.
     */
    public interface OnScrollListener {
        void onScroll(int position);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Configures pull-up loading on the content list in follow mode with a default footer; the
     * refresh callback has an empty body.
     */
    private void sprinng() {
        springFourHomeTypeContent.setFooter(new DefaultFooter(getActivity()));
        springFourHomeTypeContent.setType(SpringView.Type.FOLLOW);
        springFourHomeTypeContent.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // A list size that is a multiple of 10 triggers the next page request. For
                    // example, 20 items request the next page, while 17 close the footer and show
                    // the no-data toast.
                    if (contentAdapter.getDataList().size() % 10 == 0) {
                        categorybookList();
                    } else {
                        if (springFourHomeTypeContent != null) {
                            springFourHomeTypeContent.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    // When offline, the footer closes at once and a no-network toast appears. The
                    // null checks cover a load-more that fires after the views were unbound.
                    if (springFourHomeTypeContent != null) {
                        springFourHomeTypeContent.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds every @BindView field to the root view; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the list callback checks before touching views. Calling
        // unbind twice on the same binder throws.
        unbinder.unbind();
    }
}
