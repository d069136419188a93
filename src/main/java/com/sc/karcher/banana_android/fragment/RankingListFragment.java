/*
 * Shows a ranking list. initView sets up a GeneralAdapter on the bound recycler view and then
 * calls novelBank. novelBank shows a loading dialog, fills the shared net_map with type,
 * gender_type and flag, and requests the rank data. The success callback parses the JSON into
 * BookGetNovelRankData, appends one GeneralBean per entry to the adapter, and refreshes it once.
 * The setters affect a request only if they are called before novelBank runs, because that is the
 * only place the three values are read.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetNovelRankData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RankingListFragment extends BaseFragment {

    @BindView(R.id.recycler_ranking_list_order)
    MyRecyclerView recyclerRankingListOrder;
    Unbinder unbinder;
    private GeneralAdapter rankingListAdapter;
    /**
     * These three values default to "1" and are sent as request parameters with the same key
     * names.
     */
    private String type = "1";
    private String gender_type = "1";
    private String flag = "1";
    private List<BookGetNovelRankData.DataBean> book_data;
    private BookGetNovelRankData novelRankData;

    /**
     * This is an instance field, so the cache lives on the object that newInstance is called on:
     * the first call creates another fragment, and later calls on that same object return it.
     */
    private RankingListFragment instance = null;

    public RankingListFragment newInstance() {


        if (instance == null)

            instance = new RankingListFragment();
        return instance;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }

    @Override
    public View CreateViewByInflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_ranking_list_new, null);
    }

    @Override
    public void initView() {
        book_data = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        recyclerRankingListOrder.setLayoutManager(layoutManager);
        rankingListAdapter = new GeneralAdapter(getActivity());
        recyclerRankingListOrder.setAdapter(rankingListAdapter);
        // The adapter is created before the request starts, so the callback always has an adapter
        // to append to.
        novelBank();

    }

    private void novelBank() {
        LoadingManager.getInstance().loadingDialogshow(getActivity());
        // net_map comes from the base class and is cleared first, so only these three keys are
        // sent.
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", gender_type);
        net_map.put("flag", flag);
        // AbstractNetCallBack is an inner class of RxRequestManager, so it is created with the
        // manager instance as its enclosing object.
        RxRequestManager.getInstance().getBookGetNovelRank(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {

            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("获取小说排行榜", data);

                novelRankData = JSON.parseObject(data, BookGetNovelRankData.class);

                // getData() must not be null here, or the loop throws.
                for (BookGetNovelRankData.DataBean dataBean : novelRankData.getData()) {
                    // Each entry is mapped to a GeneralBean, with this fragment's current type
                    // passed as the last argument.
                    GeneralAdapter.GeneralBean generalBean = new GeneralAdapter.GeneralBean(dataBean.getId(), dataBean.getCover(),
                            dataBean.getName(), dataBean.getSummary(),dataBean.getCategory(), type);

                    // Entries are appended to whatever the adapter already holds.
                    rankingListAdapter.add(generalBean);
                }
                // The adapter is refreshed once after all entries are added, not once per item.
                rankingListAdapter.notifyDataSetChanged();
            }

        });

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is stored so onDestroyView can release the recycler view field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
