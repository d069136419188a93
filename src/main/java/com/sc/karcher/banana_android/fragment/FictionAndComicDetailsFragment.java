/*
 * Shows the details page for one book (novel or comic): title, status, cover, summary, author,
 * chapter links, up to three comments, the three latest reward records with their coin total, and
 * a gift-reward flow. Before any request runs, the host must call setBook_id and setType, because
 * every request and every screen opened from here reads those two fields. initData creates the
 * list adapters and starts the reward-list, comment and user-info requests; bindUiData later fills
 * the views once the book's info is passed in. Tapping a reward area checks login, loads or reuses
 * the gift list, shows the gift dialog, and then sends the reward. The flag mIsDestroyed is shared
 * by all network callbacks so that none of them touches views after onDestroyView.
 */
package com.sc.karcher.banana_android.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.AllCommentsActivity;
import com.sc.karcher.banana_android.activity.DaShangRecordActivity;
import com.sc.karcher.banana_android.activity.FictionAndComicDetailsTableActivity;
import com.sc.karcher.banana_android.activity.ToCommentActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.BountyAdapter;
import com.sc.karcher.banana_android.adapter.CommentAdapter;
import com.sc.karcher.banana_android.adapter.DashangRecordAdapter;
import com.sc.karcher.banana_android.adapter.DialogRewartAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BaseResp;
import com.sc.karcher.banana_android.entitty.GiftsData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.entitty.NewCommentDatas;
import com.sc.karcher.banana_android.entitty.RecordGiftsData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.LoginUtil;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.list.TListDialog;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FictionAndComicDetailsFragment extends BaseFragment {
    /**
     * Gift list from the last successful fetch. giftList reuses it on later taps and first resets
     * every gift's count to 1.
     */
    private GiftsData giftsDatas;
    /**
     * Sent as "book_id" by the list requests and screen switches, and as "pid" by the reward
     * request in dashangNet.
     */
    private String book_id;
    private DashangRecordAdapter dashangRecordAdapter;
    /**
     * Passed on unchanged to the chapter reader and to the contents screen.
     */
    private String type;
    private CommentAdapter commentsAdapter;

    public FictionAndComicDetailsFragment newInstance() {
        if (instance == null)
            instance = new FictionAndComicDetailsFragment();
        return instance;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }


    public void setType(String type) {
        this.type = type;
    }

    private FictionAndComicDetailsFragment instance = null;
    private boolean mIsDestroyed = false;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's root layout parameters are not applied at
        // this point.
        return inflater.inflate(R.layout.fragment_detail_commic, null);
    }

    @Override
    public void initView() {

        CustomLinearLayoutManager layoutManager_comments = new CustomLinearLayoutManager(getActivity());

        layoutManager_comments.setScrollEnabled(false);
        rvComment.setLayoutManager(layoutManager_comments);
        // The comments list starts empty. loadCommentList later gives it at most three entries.
        commentsAdapter = new CommentAdapter(new ArrayList<>());
        rvComment.setAdapter(commentsAdapter);
        commentsAdapter.setActivity(getActivity());
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        CustomGridLayoutManager gridLayoutManager_alsolike = new CustomGridLayoutManager(getActivity(), 3);

        gridLayoutManager_alsolike.setScrollEnabled(false);
    }

    @Override
    public void initData() {

        // infoData stays null until bindUiData has run, so a tap before that passes null to the
        // record screen.
        tvhismore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaShangRecordActivity.startDaShangRecordActivity(FictionAndComicDetailsFragment.this.getActivity(), infoData);
            }
        });
        // Each adapter must exist before its request's callback fills it. The reward-history
        // adapter is set up before getRewardList runs, and bountyAdapter is created here before
        // bindUiData uses it. getUserInfo only caches the balance shown in the reward dialog.
        initBountyHisAdapter();
        getRewardList();
        loadCommentList();
        initBountyAdapter();
        getUserInfo();

    }


    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.rl_recent)
    RelativeLayout rlRecent;
    private NewBookInfoData infoData;
    @BindView(R.id.simple_comic_cover)
    SimpleDraweeView simpleComicCover;
    @BindView(R.id.text_comic_title_name)
    TextView textComicTitleName;
    @BindView(R.id.text_comic_status)
    TextView textComicStatus;
    @BindView(R.id.cl_bounty)
    ConstraintLayout clBounty;
    @BindView(R.id.ll_bounty)
    LinearLayout llBounty;
    @BindView(R.id.rv_bounty)
    RecyclerView rvBounty;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.view_bounty)
    View viewbounty;

    /**
     * Stores the book info, which the click handlers read later. Status text: over_type 1 becomes
     * "连载" and 2 becomes "完结"; any other value leaves the old text. With a chapter count of 120,
     * the contents label reads "共120章".
     */
    public void bindUiData(NewBookInfoData infoData) {
        this.infoData = infoData;
        textComicTitleName.setText(infoData.getData().getName());

        if (infoData.getData().getOver_type() == 1) {
            textComicStatus.setText("连载");
        } else if (infoData.getData().getOver_type() == 2) {
            textComicStatus.setText("完结");
        }
        simpleComicCover.setImageURI(infoData.getData().getCover());

        tvDes.setText(infoData.getData().getSummary());
        tvAuthorname.setText(infoData.getData().getAuthor());
        goContents.setText("共" + infoData.getData().getChapter().getNum() + "章");
        tvFirst.setText("第1章  " + infoData.getData().getChapter().getFirst().getName());

        tvRecent.setText("最新章节：" + infoData.getData().getChapter().getEnd().getName());

        rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-chapter row always opens chapter "1".
                DialogUtils.switchToFictionOrComicContent(FictionAndComicDetailsFragment.this.getActivity(), FictionAndComicDetailsFragment.this.type
                        , book_id, "1");


            }
        });
        rlRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The latest-chapter row passes the chapter count as the chapter number, so with
                // 120 chapters it opens chapter 120.
                DialogUtils.switchToFictionOrComicContent(FictionAndComicDetailsFragment.this.getActivity(), FictionAndComicDetailsFragment.this.type
                        , book_id, infoData.getData().getChapter().getNum());

            }
        });

        // Relies on initBountyAdapter having run first, since bountyAdapter is only created there.
        if (infoData != null && infoData.getData() != null)
            bountyAdapter.setNewData(infoData.getData().getReward());


    }

    /**
     * Null until getUserInfo succeeds. The reward dialog shows the coin balance only once this is
     * set.
     */
    UserInfoData.DataBean mUserInfoData;

    private void getUserInfo() {
        // The shared net_map is cleared so that this request sends no entries left over from
        // earlier use.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String responseBean) {

                if (mIsDestroyed) {
                    return;
                }
                DebugModel.eLog("获取个人信息", responseBean);
                UserInfoData bean = JSON.parseObject(responseBean, UserInfoData.class);
                // A reply with no data keeps any balance cached earlier.
                if (bean.getData() != null) {
                    mUserInfoData = bean.getData();
                }


            }
        });
    }

    @BindView(R.id.ll_bounty_his)
    LinearLayout llBountyHis;
    @BindView(R.id.view_bounty_his)
    View viewBountyHis;
    @BindView(R.id.rv_bounty_his)
    RecyclerView rvBountyHis;
    @BindView(R.id.all_get_coins)
    TextView mAllGetCoins;
    @BindView(R.id.tv_his_more)
    TextView tvhismore;
    @BindView(R.id.cl_bounty_his)
    ConstraintLayout clBountyHis;
    @BindView(R.id.tv_bounty)
    TextView tvBounty;
    @BindView(R.id.tv_bounty_his)
    TextView tvBountyHis;

    /**
     * This method reads infoData, so it does nothing until bindUiData has stored the book.
     */
    private void getComments() {
        if (infoData == null) {
            return;
        }
        // The all-comments screen gets the book id, name, cover and chapter count, all as strings.
        intent_map.clear();
        intent_map.put("book_id", book_id);
        intent_map.put("book_name", infoData.getData().getName());
        intent_map.put("book_images", infoData.getData().getCover());

        intent_map.put("book_num", infoData.getData().getChapter().getNum() + "");
        DialogUtils.switchTo(getActivity(), AllCommentsActivity.class, intent_map);
    }

    @OnClick({R.id.ll_more, R.id.go_contents, R.id.ll_comment, R.id.ll_bounty_his, R.id.ll_bounty})
    public void onViewClicked(View view) {
        // Both reward areas start the same gift flow. A user who is not logged in is sent to
        // login, and no gift list is loaded.
        switch (view.getId()) {

            case R.id.ll_bounty:
            case R.id.ll_bounty_his:

                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(getActivity());
                } else {
                    giftList();
                }

                break;
            case R.id.ll_comment:
                // Before bindUiData has stored the book there is nothing to comment on yet.
                if (infoData == null) {
                    break;
                }
                intent_map.clear();
                // The status text follows the same mapping as in bindUiData, and stays empty for
                // any other over_type.
                String book_type_text = "";

                if (infoData.getData().getOver_type() == 1) {
                    book_type_text = "连载";
                } else if (infoData.getData().getOver_type() == 2) {
                    book_type_text = "完结";
                }
                intent_map.put("book_id", book_id);
                intent_map.put("book_type_text", book_type_text);
                intent_map.put("book_name", infoData.getData().getName());
                intent_map.put("book_images", infoData.getData().getCover());
                intent_map.put("book_num", infoData.getData().getChapter().getNum() + "");
                DialogUtils.switchTo(getActivity(), ToCommentActivity.class, intent_map);
                break;

            case R.id.ll_more:

                getComments();
                break;
            case R.id.go_contents:
                // The contents screen always opens; the full book data is attached only once
                // bindUiData has stored it.
                Intent intent = new Intent(getActivity(), FictionAndComicDetailsTableActivity.class);
                intent.putExtra("bookid", book_id);
                intent.putExtra("type", type);
                if (infoData != null) {
                    intent.putExtra("bookdata", infoData);
                }
                startActivity(intent);
                break;

        }
    }

    DialogRewartAdapter dialogRewartAdapter;


    /**
     * The parameter hides the field of the same name. The dialog's adapter is stored in
     * dialogRewartAdapter, which the button handlers and dashangNet read afterwards.
     */
    public void showRewardDialog(GiftsData giftsDatas) {

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        new TListDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_rewarding)
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_add, R.id.tv_del, R.id.tv_commit)
                .setOnBindViewListener(new OnBindViewListener() {


                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // A new adapter is made each time the dialog binds its view, and it
                        // replaces the one in the field.
                        dialogRewartAdapter = new DialogRewartAdapter(giftsDatas.getData().getGift());
                        RecyclerView recyclerView = viewHolder.itemView.findViewById(R.id.rv_dashang);
                        final TextView userCoins = viewHolder.itemView.findViewById(R.id.remaining_sum);
                        // The balance line stays at its layout default if getUserInfo has not yet
                        // succeeded.
                        if (mUserInfoData != null) {
                            userCoins.setText("（书币余额:" + mUserInfoData.getMoney() + "）");
                        }


                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(dialogRewartAdapter);
                        dialogRewartAdapter.setGiftDataSelectedBack(new DialogRewartAdapter.GiftDataSelectedBack() {
                            @Override
                            public void onGiftBack(GiftsData.DataBean.GiftBean data) {
                                viewHolder.setText(R.id.tv_num, String.valueOf(data.getGiftNum()));
                                // The total is the unit price times the count: a gift costing 10
                                // with count 3 shows 30.
                                int money = data.getMoney() * data.getGiftNum();
                                viewHolder.setText(R.id.tv_count, "" + money);
                            }
                        });

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.tv_cancel) {
                            tDialog.dismiss();
                        } else if (view.getId() == R.id.tv_commit) {
                            tDialog.dismiss();
                            dashangNet();
                        } else if (view.getId() == R.id.tv_add) {
                            GiftsData.DataBean.GiftBean giftdata = dialogRewartAdapter.getCurrentGiftdata();

                            if (giftdata == null) {
                                ToastUtils.getInstance().showToast("请先选择礼物");
                                viewHolder.setText(R.id.tv_count, "0");
                            } else {
                                // The count is stored on the gift object itself, so it carries
                                // over to the next dialog unless giftList resets it.
                                giftdata.setGiftNum(giftdata.getGiftNum() + 1);
                                int money = giftdata.getMoney() * giftdata.getGiftNum();
                                viewHolder.setText(R.id.tv_num, String.valueOf(giftdata.getGiftNum()));
                                viewHolder.setText(R.id.tv_count, "" + money);
                            }

                        } else if (view.getId() == R.id.tv_del) {
                            GiftsData.DataBean.GiftBean giftdata = dialogRewartAdapter.getCurrentGiftdata();

                            if (giftdata == null) {
                                ToastUtils.getInstance().showToast("请先选择礼物");
                                viewHolder.setText(R.id.tv_count, "0");
                            } else {
                                // The count can reach zero or go below it here; dashangNet refuses
                                // to send in that case.
                                giftdata.setGiftNum(giftdata.getGiftNum() - 1);
                                int money = giftdata.getMoney() * giftdata.getGiftNum();
                                viewHolder.setText(R.id.tv_num, String.valueOf(giftdata.getGiftNum()));
                                viewHolder.setText(R.id.tv_count, "" + money);
                            }
                        }

                    }
                })
                .create()
                .show();
    }


    private void showSuccess() {
        // A confirmation shown at 90% of the screen width; it only closes when its OK button is
        // tapped.
        new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_reward_complete)
                .setScreenWidthAspect(getActivity(), 0.9f)
                .addOnClickListener(R.id.tv_ok)
                .setGravity(Gravity.CENTER)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.tv_ok) {
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    @BindView(R.id.tv_authorname)
    TextView tvAuthorname;
    BountyAdapter bountyAdapter;

    /**
     * Three-column grid of the book's rewards. It starts empty and is filled by bindUiData.
     */
    private void initBountyAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 3);
        bountyAdapter = new BountyAdapter(new ArrayList<>());
        rvBounty.setAdapter(bountyAdapter);
        rvBounty.setLayoutManager(gridLayoutManager);

    }

    /**
     * Vertical list of recent reward records, filled by getRewardList.
     */
    private void initBountyHisAdapter() {


        dashangRecordAdapter = new DashangRecordAdapter(new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        rvBountyHis.setLayoutManager(linearLayoutManager);
        rvBountyHis.setAdapter(dashangRecordAdapter);

    }


    //    打赏礼物列表
    private void giftList() {

        // The cached list is reused with every gift's count set back to 1. A freshly fetched list
        // is shown without this reset, with the counts as parsed.
        if (giftsDatas != null) {
            for (GiftsData.DataBean.GiftBean data : giftsDatas.getData().getGift()) {//初始化礼物数量
                data.setGiftNum(1);
            }
            showRewardDialog(giftsDatas);
        } else {
            RxRequestManager.getInstance().getNoParameters(this.getActivity(), "Book/getGiftList", new BaserxManager.INetCallBack() {
                @Override
                public void onSuccessResponse(String responseBean) {
                    if (mIsDestroyed) {
                        return;
                    }
                    // Only a successful list is kept for the next tap; after any other reply the
                    // next tap asks again.
                    GiftsData gifts = JSON.parseObject(responseBean, GiftsData.class);
                    if (gifts.getCode() == 1) {
                        giftsDatas = gifts;
                        showRewardDialog(giftsDatas);
                    }
                }

                @Override
                public void OnFiled(String responseBean) {

                }

                @Override
                public void onNetError() {

                }

                @Override
                public void onFinallyMethod() {

                }

                @Override
                public void onProgress(int progress, String responseBean) {

                }
            });
        }
    }

    // 最近的打赏记录，并统计收到的币数
    private void getRewardList() {


        // A local map is used here, so this request does not share or clear the inherited net_map.
        // page 1 with limit 3 asks only for the three latest records.
        Map<String, String> net_map = new HashMap<String, String>();
        net_map.put("book_id", book_id);
        net_map.put("page", "1");
        net_map.put("limit", "3");
        RxRequestManager.getInstance().getNetData(this.getActivity(), "Book/getRewardList", net_map, new BaserxManager.INetCallBack() {

            @Override
            public void onSuccessResponse(String responseBean) {

                if (mIsDestroyed) {
                    return;
                }

                final RecordGiftsData recordGiftsData = JSON.parseObject(responseBean, RecordGiftsData.class);
                // Replies with any code other than 1 leave both the list and the total unchanged.
                if (recordGiftsData.getCode() == 1) {
                    if (recordGiftsData.getData().size() == 0) {

                        // The empty view is only attached when the page has no records. setNewData
                        // still replaces any rows shown before.
                        dashangRecordAdapter.setEmptyView(R.layout.empty_view, rvBountyHis);
                    }
                    dashangRecordAdapter.setNewData(recordGiftsData.getData());

                    // The total is summed off the main thread and posted back through the view,
                    // because it may only be set on the UI thread. The view is taken now, as the
                    // field is null once the view is destroyed; a view that is gone takes no harm.
                    final TextView allGetCoins = mAllGetCoins;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int sum = 0;
                            try {
                                for (RecordGiftsData.DataBean dataBean : recordGiftsData.getData()) {
                                    // Each record adds gift price times count. Records priced
                                    // "10"×"2" and "5"×"1" give 25, shown as "（共计收到25币）". If a
                                    // value fails to parse, the sum keeps what was added before
                                    // that record.
                                    sum += Integer.parseInt(dataBean.getGift().getMoney()) * Integer.parseInt(dataBean.getCount());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            final int finalSum = sum;
                            allGetCoins.post(new Runnable() {
                                @Override
                                public void run() {
                                    allGetCoins.setText("（共计收到" + finalSum + "币）");
                                }
                            });
                        }
                    }).start();

                }
            }

            @Override
            public void OnFiled(String responseBean) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onFinallyMethod() {

            }

            @Override
            public void onProgress(int progress, String responseBean) {

            }
        });
    }


    //    打赏请求
    private void dashangNet() {
        // The gift and count come from the dialog's adapter, so this must run after
        // showRewardDialog has bound it.
        GiftsData.DataBean.GiftBean data = dialogRewartAdapter.getCurrentGiftdata();
        if (data == null) {
            ToastUtils.getInstance().showToast("请选择礼物");
            return;
        }
        if (data.getGiftNum() <= 0) {
            ToastUtils.getInstance().showToast("礼物数量不能为0");
            return;
        }

        Map<String, String> net_map = new HashMap<>();
        // Price and count are sent separately as strings, for example money "10" and count "3".
        net_map.put("pid", book_id);
        net_map.put("gift_key", data.getGift_key());
        net_map.put("money", "" + data.getMoney());
        net_map.put("count", "" + data.getGiftNum());

        RxRequestManager.getInstance().postNetData(this.getActivity(), net_map, new BaserxManager.INetCallBack() {

            @Override
            public void onSuccessResponse(String responseBean) {

                if (mIsDestroyed) {
                    return;
                }

                BaseResp baseResp = JSON.parseObject(responseBean, BaseResp.class);
                // On success, the reward list and total are reloaded and the host is asked to
                // reload the book info. The cast requires the host to be
                // FictionAndComicDetailsActivity.
                if (baseResp.getCode() == 1) {
                    showSuccess();
                    getRewardList();
                    ((FictionAndComicDetailsActivity) getActivity()).bookInfo();
                } else {
                    // The server's message is shown unchanged when the code is not 1.
                    ToastUtils.getInstance().showToast(baseResp.getMsg());
                }
            }

            @Override
            public void OnFiled(String responseBean) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onFinallyMethod() {

            }

            @Override
            public void onProgress(int progress, String responseBean) {

            }
        });
    }


    private void loadCommentList() {


        // Only page 1 is asked for, so the count label shows how many comments that page returned.
        Map<String, String> net_map = new HashMap<String, String>();
        net_map.put("book_id", book_id);
        net_map.put("page", "1");

        RxRequestManager.getInstance().getNetData(this.getActivity(), "Book/getComments", net_map, new BaserxManager.INetCallBack() {

            @Override
            public void onSuccessResponse(String responseBean) {

                if (mIsDestroyed) {
                    return;
                }

                NewCommentDatas datas = JSON.parseObject(responseBean, NewCommentDatas.class);
                if (datas.getCode() == 1) {
                    if (datas.getData() == null || datas.getData().size() == 0) {

                        commentsAdapter.setEmptyView(R.layout.empty_view, rvComment);
                        tvCommentNum.setText("(0)");

                    } else {
                        // With 7 comments returned, the label reads "(7)" and only the first three
                        // are shown.
                        tvCommentNum.setText("(" + datas.getData().size() + ")");

                        if (datas.getData().size() > 3) {
                            commentsAdapter.setNewData(datas.getData().subList(0, 3));

                        } else {
                            commentsAdapter.setNewData(datas.getData());
                        }
                    }
                }
            }

            @Override
            public void OnFiled(String responseBean) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onFinallyMethod() {

            }

            @Override
            public void onProgress(int progress, String responseBean) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view. Binding then fills the @BindView fields and
        // connects the @OnClick handler.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        // A new view: the callbacks may touch the views again.
        mIsDestroyed = false;
        return rootView;
    }

    /**
     * unbinder1 holds the binding that onDestroyView releases.
     */
    Unbinder unbinder, unbinder1;
    @BindView(R.id.go_contents)
    TextView goContents;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
        // Every network callback checks this flag before touching bound views, because unbind
        // above has already cleared them. onCreateView clears it for the next view.
        mIsDestroyed = true;
    }
}
