/*
 * Shows the user's recharge history as a paged list with pull-down refresh and pull-up load-more.
 * Each onResume and each refresh resets page to 1 and fetches it. Load-more fetches the next page
 * only while the list length is a multiple of 10. Replies with code 1 and msg "ok" fill or extend
 * the list, and code 3 is passed to nologin. Views are bound in onCreateView and unbound in
 * onDestroyView, so the network callback checks a bound field for null before touching any view.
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
import com.sc.karcher.banana_android.adapter.RechargeHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.RechargeHistory;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

public class CoinRechargeFragment extends BaseFragment {

    /**
     * This is an instance field, not a static one, so the cache below is kept per receiving
     * object.
     */
    public CoinRechargeFragment instance;

    @BindView(R.id.recycler_consume)
    MyRecyclerView recyclerConsumeHistory;
    @BindView(R.id.spring_bookshelf_collect)
    SpringView springBookshelfCollect;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;

    private RechargeHistoryAdapter mRechargeHistoryAdapter;

    private int page = 1;
    Unbinder unbinder;


    /**
     * Returns the fragment cached on this object and creates it on the first call; calling it on a
     * new object, as ConsumeHistoryActivity does, therefore always yields another new fragment.
     */
    public CoinRechargeFragment newInstance() {
        if (instance == null) {
            instance = new CoinRechargeFragment();
        }
        return instance;
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_consume_history, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page, and a page-1 reply clears the
        // adapter, so the list never holds stale rows twice.
        page = 1;

        userGetMyHistory();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        final CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        recyclerConsumeHistory.setLayoutManager(layoutManager);
        mRechargeHistoryAdapter = new RechargeHistoryAdapter(getActivity());
        recyclerConsumeHistory.setAdapter(mRechargeHistoryAdapter);

        sprinng();
    }

    private void sprinng() {

        // The header turns on pull-down refresh and the footer turns on pull-up load-more.
        springBookshelfCollect.setHeader(new DefaultHeader(getActivity()));
        springBookshelfCollect.setFooter(new DefaultFooter(getActivity()));
        springBookshelfCollect.setType(SpringView.Type.FOLLOW);
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    // Resetting page makes the reply replace the current list.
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
                    // With 30 rows 30 % 10 == 0 and the next page is requested, while 25 rows
                    // means the last page was short, so the footer closes with a no-more-data
                    // toast.
                    if (mRechargeHistoryAdapter.getDataList().size() % 10 == 0) {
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


    /**
     * 获取用户充值记录
     */
    private void userGetMyHistory() {

        LoadingManager.getInstance().loadingDialogshow(getActivity());

        // Only the "page" key is set here; any other keys already in the shared net_map are sent
        // along with it.
        net_map.put("page", page + "");
        RxRequestManager.getInstance().getRechargeHistory(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("消费记录", response);

                final RechargeHistory rechargeHistory = JSON.parseObject(response, RechargeHistory.class);

                // With the view destroyed (fields unbound) the reply is dropped: the next view asks
                // for page 1 again.
                if (springBookshelfCollect == null) {
                    return;
                }
                springBookshelfCollect.onFinishFreshAndLoad();

                // The data is used only when both the code is 1 and the message is "ok"; any other
                // code except 3 is dropped once the footer has finished.
                if (rechargeHistory.getCode() == 1 && rechargeHistory.getMsg().equals("ok")) {
                    if (rechargeHistory.getData() == null || rechargeHistory.getData().size() < 1) {
                        if (page == 1) {
                            // An empty first page hides the list, while an empty later page keeps
                            // the rows and only shows a toast.
                            recyclerConsumeHistory.setVisibility(View.GONE);
                        } else {
                            DialogUtils.showToast(getActivity(), "没有更多的消费记录啦");
                        }
                    } else {
                        recyclerConsumeHistory.setVisibility(View.VISIBLE);

                        if (page == 1) {
                            // Cleared only on page 1, so later pages append to what is already
                            // shown.
                            mRechargeHistoryAdapter.ClearData();
                        }
                        mRechargeHistoryAdapter.addData(rechargeHistory.getData());
                        // page advances only after rows were added, so an empty or rejected reply
                        // leaves the same page to be asked for again.
                        page++;
                    }
                } else if (rechargeHistory.getCode() == 3) {
                    // Code 3 is handed to the base class's nologin with no argument.
                    nologin(null);
                }
            }
        });
    }

    /**
     * Left empty because loading starts from onResume instead.
     */
    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is what the null check in the reply handler
        // relies on.
        unbinder.unbind();
    }


}
