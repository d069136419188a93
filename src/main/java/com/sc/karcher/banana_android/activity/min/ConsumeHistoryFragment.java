/*
 * Shows the user's consumption records from the server as a paged list inside a pull-to-refresh
 * SpringView. Resuming the screen or pulling down resets page to 1 and calls userGetMyHistory,
 * while pulling up asks for the next page only when the loaded row count is a multiple of 10.
 * userGetMyHistory sends page through net_map; on an ok reply it clears the adapter for page 1,
 * appends the rows and advances page, and a code of 3 goes to nologin. The view fields are bound
 * in onCreateView and cleared in onDestroyView, which is why the reply handler checks them before
 * use.
 */
package com.sc.karcher.banana_android.activity.min;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.ConsumeHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.ConsumerHistory;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

public  class  ConsumeHistoryFragment extends BaseFragment {
    Unbinder unbinder;
    public ConsumeHistoryFragment instance;
    @BindView(R.id.recycler_consume)
    MyRecyclerView recyclerConsumeHistory;
    @BindView(R.id.spring_bookshelf_collect)
    SpringView springBookshelfCollect;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    private ConsumeHistoryAdapter mConsumeHistoryAdapter;


    private int page=1;

    /**
     * instance is a per-object field, not a static one, so the cache belongs to the object this is
     * called on: the first call on it creates a new fragment and later calls on that same object
     * return that one.
     */
    public  ConsumeHistoryFragment newInstance(){
        if (instance==null)
            instance=new ConsumeHistoryFragment();

        return instance;
    }


    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consume_history,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting at page 1 means the first reply clears the adapter, so coming back to the
        // screen replaces the list instead of appending to it.
        page = 1;
        userGetMyHistory();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        this.recyclerConsumeHistory.setLayoutManager(layoutManager);
        mConsumeHistoryAdapter=new ConsumeHistoryAdapter(getActivity());
        recyclerConsumeHistory.setAdapter(mConsumeHistoryAdapter);
        // The adapter must be set before the listeners are attached, because onLoadmore reads its
        // data list.
        sprinng();
    }


    private void sprinng() {
        springBookshelfCollect.setHeader(new DefaultHeader(getActivity()));
        springBookshelfCollect.setFooter(new DefaultFooter(getActivity()));
        springBookshelfCollect.setType(SpringView.Type.FOLLOW);
        // Each branch of both callbacks must end the header or footer animation, either here
        // (offline or no more data) or in the reply handler, or the spinner keeps running.
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    page = 1;
                    userGetMyHistory();
                } else {
                    if (springBookshelfCollect != null) {
                        springBookshelfCollect.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // This expects a full page to hold 10 rows. For example, 20 loaded rows asks
                    // for the current page value (3 after two pages), but 23 rows means the last
                    // page was short, so only the no-data toast is shown. An empty list (0 % 10 ==
                    // 0) also sends a request.
                    if (mConsumeHistoryAdapter.getDataList().size() % 10 == 0) {
                        userGetMyHistory();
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

    private void userGetMyHistory() {

        LoadingManager.getInstance().loadingDialogshow(getActivity());
        // net_map is shared, so it is cleared to drop keys left by other requests before page is
        // added.
        net_map.clear();
        net_map.put("page",page+"");
        RxRequestManager.getInstance().getConsumeHistory(getActivity(),net_map,RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("消费记录",response);

                ConsumerHistory consumerHistory= JSON.parseObject(response,ConsumerHistory.class);

                    // The spinner is stopped before the result is checked, so it ends on every
                    // parsed response. unbind() nulls the view fields once the view is destroyed;
                    // a reply for a view that is gone is dropped, as the next view asks for page 1.
                    if (springBookshelfCollect == null)
                        return;
                    springBookshelfCollect.onFinishFreshAndLoad();

                    // Success needs both code 1 and msg "ok"; any other code except 3 only stops
                    // the spinner.
                    if (consumerHistory.getCode()==1&&consumerHistory.getMsg().equals("ok")){
                        if (consumerHistory.getData() == null || consumerHistory.getData().size() < 1){

                            // An empty first page hides the list, while an empty later page only
                            // tells the user there are no more records.
                            if (page == 1) {
                                recyclerConsumeHistory.setVisibility(View.GONE);
                            } else {
                                DialogUtils.showToast(getActivity(), "没有更多的消费记录啦");
                            }

                        }else {

                            recyclerConsumeHistory.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                // Clearing on page 1 keeps a refresh from stacking the same rows
                                // twice.
                                mConsumeHistoryAdapter.ClearData();
                            }
                            mConsumeHistoryAdapter.addData(consumerHistory.getData());
                            // page moves on only after rows arrive, so an empty or failed reply
                            // leaves it unchanged and the next pull asks for the same page again.
                            page++;
                        }
                    }else if (consumerHistory.getCode()==3){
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
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the view fields.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException, so this must run once
        // per bind.
        unbinder.unbind();
    }
}
