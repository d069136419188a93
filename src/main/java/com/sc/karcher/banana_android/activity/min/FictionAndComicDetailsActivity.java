/*
 * Shows one book's details screen, chosen by the book_id and type extras, and drives its collect,
 * reward and read buttons. initData reads the extras, calls bookInfo and attaches the details
 * fragment. bookInfo's callback updates the collect button and title, then hands the parsed data
 * to that fragment. A reward tap runs rewardList, then the comicReward dialog, then dochage, then
 * netWx, which sends a WeChat payment request; onResume later reports success from the shared
 * 'wx_success' value. Requests reuse the inherited net_map, cleared before each call, and
 * reward_money carries the chosen amount from the dialog to dochage.
 */
package com.sc.karcher.banana_android.activity.min;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.adapter.ComicRewardAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.FictionData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.entitty.ReawordListData;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.fragment.FictionAndComicDetailsFragment;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//小说漫画详情
public class FictionAndComicDetailsActivity extends BaseActivity {

    /**
     * These title-bar and bottom-bar views are assigned by
     * FictionAndComicDetailsActivity_ViewBinding, which also wires four of them to onViewClicked.
     */
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.images_comic_collect)
    ImageView imagesComicCollect;
    @BindView(R.id.text_comic_collect)
    TextView textComicCollect;
    @BindView(R.id.linear_comic_collect)
    LinearLayout linearComicCollect;
    @BindView(R.id.images_comic_reward)
    ImageView imagesComicReward;
    @BindView(R.id.text_comic_reward)
    TextView textComicReward;
    @BindView(R.id.linear_comic_reward)
    LinearLayout linearComicReward;
    @BindView(R.id.linear_comic_read)
    LinearLayout linearComicRead;
    /**
     * Both come from the intent extras. Type "1" opens the fiction reader; any other value, null
     * included, opens the comic reader.
     */
    private String book_id, type;
    FictionAndComicDetailsFragment fictionDetailsFragment;

    /**
     * Holds the last parsed details response and stays null until bookInfo first succeeds.
     * doCollect's callback updates its is_collect, so the next collect tap toggles the right way.
     */
    private NewBookInfoData infoData;


    //页面刷新
    private int flag_page = 1;

    /**
     * Starts this screen with the two extras that initData reads back under the same keys: bookId
     * selects the book and type "1" marks it as fiction.
     */
    public static void skipToThe(Context context, String bookId, String type) {
        Map<String, Object> intent_map = new HashMap<>();
        intent_map.clear();
        intent_map.put("book_id", bookId);
        intent_map.put("type", type);
        DialogUtils.switchTo(context, FictionAndComicDetailsActivity.class, intent_map);
    }

    @Override
    protected int getContentViewResId() {
        // Sets the inherited mShowTitleHomeIcon flag as a side effect of supplying the layout id.
        mShowTitleHomeIcon = true;
        return R.layout.activity_fiction_comic_details;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null for a missing extra, so bookInfo would then send a null
        // book_id.
        book_id = getIntent().getStringExtra("book_id");
        type = getIntent().getStringExtra("type");

        // The request starts before the fragment is assigned below. Its callback calls
        // fictionDetailsFragment.bindUiData, so the response has to arrive after this method has
        // finished.
        bookInfo();

        // A recreated activity gets its fragment back from the fragment manager (without the book
        // id and type, which are set here again), so only a new activity adds one.
        FictionAndComicDetailsFragment restored = (FictionAndComicDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        fictionDetailsFragment = restored != null ? restored : new FictionAndComicDetailsFragment().newInstance();
        fictionDetailsFragment.setBook_id(book_id);
        fictionDetailsFragment.setType(type);
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fictionDetailsFragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // flag_page starts at 1 and is set to 2 here. A resume with a non-empty login token
        // therefore refetches the details, including the collect state, at most once per activity
        // instance.
        if (BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken()) && flag_page == 1) {
            bookInfo();
            flag_page = 2;
        }
        //清除目录标记
        if (BaseApplication.getSharedHelper().getValue("is_mulu") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_mulu"))) {
            if (BaseApplication.getSharedHelper().getValue("is_mulu").equals("1")) {
                BaseApplication.getSharedHelper().setValue("is_mulu", "");
            } else if (BaseApplication.getSharedHelper().getValue("is_mulu").equals("2")) {
                BaseApplication.getSharedHelper().setValue("is_mulu", "");
            }
        }

        //打赏成功
        if (BaseApplication.getSharedHelper().getValue("wx_success") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("wx_success"))) {
            Log.e("FictionDetailsActivity", BaseApplication.getSharedHelper().getValue("wx_success"));
            if (BaseApplication.getSharedHelper().getValue("wx_success").equals("1")) {
                DialogUtils.showToastShort(this, "您已打赏成功");
                imagesComicReward.setImageResource(R.mipmap.icon_reward_select);
                textComicReward.setTextColor(getResources().getColor(R.color.font_color_ff6000));
                BaseApplication.getSharedHelper().setValue("wx_success", "2");

            }
        }
    }

    //获取详情
    public void bookInfo() {
        // Clearing first keeps keys from an earlier request out of this one.
        net_map.clear();
        net_map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetBookInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取书籍详情", response);
                infoData = JSON.parseObject(response, NewBookInfoData.class);
                // A response without data leaves the screen and the fragment untouched. is_collect
                // 2 means not collected and 1 means collected; any other value leaves the collect
                // button as it was.
                if (infoData.getData() != null) {

                    if (infoData.getData().getIs_collect() == 2) {
                        //未收藏
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_nor);
                        textComicCollect.setText("加入书架");
                        textComicCollect.setTextColor(getResources().getColor(R.color.font_color_2e));
                    } else if (infoData.getData().getIs_collect() == 1) {
                        //已收藏
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_select);
                        textComicCollect.setText("书架中");
                        textComicCollect.setTextColor(getResources().getColor(R.color.font_color_blue));
                    }

                    //标题
                    textMainTitleCenter.setText(infoData.getData().getName());

                    fictionDetailsFragment.bindUiData(infoData);


                }
            }
        });
    }


    @OnClick({R.id.linear_main_title_left, R.id.linear_comic_collect, R.id.linear_comic_reward, R.id.linear_comic_read})
    public void onViewClicked(View view) {
        // Each tap arrives here through the binding class's debounced listeners. The reward and
        // collect buttons first require a non-empty login token and otherwise offer login through
        // nologin.
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                //关闭页面
                finish();
                break;
            case R.id.linear_comic_reward:
                if (BaseApplication.getSharedHelper().getUsertoken() == null || TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                    nologin("您尚未登录，是否前往登录？");
                } else {
                    rewardList();
                }

                break;
            case R.id.linear_comic_collect:
                if (BaseApplication.getSharedHelper().getUsertoken() == null || TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                    nologin("您尚未登录，是否前往登录？");
                } else if (infoData != null && infoData.getData() != null) {
                    // Until the details have arrived with their data there is no collect state to
                    // toggle, so the tap does nothing.
                    //收藏操作
                    if (infoData.getData().getIs_collect() == 2) {
                        //未收藏，点击操作收藏
                        doCollect(1);
                    } else if (infoData.getData().getIs_collect() == 1) {
                        //已收藏，点击取消收藏
                        doCollect(2);
                    }
                }
                break;
            case R.id.linear_comic_read:
                //跳转到第一章
                if ("1".equals(type)) {

                    //===============防快速点击==============================
                    if (BookUtil.isFastDoubleClick2000()) {
                        // Only the fiction path guards against repeated taps: a tap that
                        // BookUtil.isFastDoubleClick2000 reports as too soon opens nothing.
                        return;
                    }

                    // Both readers open at number "1", using the inherited intent_map cleared of
                    // earlier entries.
                    intent_map.clear();
                    intent_map.put("book_id", book_id);
                    intent_map.put("number","1");
                    DialogUtils.switchTo(this, FictionReadContentActivity.class, intent_map);
                } else {
                    intent_map.clear();
                    intent_map.put("book_id", book_id);
                    intent_map.put("number","1");
                    DialogUtils.switchTo(this, ComicReadContentActivity.class, intent_map);


                }
                break;
        }
    }

    //打赏列表
    public void rewardList() {
        // The loading dialog is shown here but not closed in this method. A reward list that is
        // null or empty opens no dialog.
        LoadingManager.getInstance().loadingDialogshow(this);
        // The reward amounts request carries no parameters, only the emptied map.
        net_map.clear();
        RxRequestManager.getInstance().getBookGetRewordList(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("打赏列表", response);
                ReawordListData rewardListData = JSON.parseObject(response, ReawordListData.class);
                // This check is the precondition comicReward relies on, since it reads the first
                // amount.
                if (rewardListData.getData() != null && rewardListData.getData().size() >= 1) {
                    comicReward(rewardListData.getData());

                }
            }
        });
    }

    //用户收藏操作
    private void doCollect(int type) {
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("book_id", book_id);
        // Type 1 sends event "join" and type 2 sends "remove". The parameter shadows the
        // activity's type field, so inside this method type is this int, not the book type.
        net_map.put("event", (type == 1 ? "join" : "remove"));
        RxRequestManager.getInstance().getBookDoCollect(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("收藏结果", response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response, GeneralPurposeData.class);
                // Only code 1 with msg "ok" updates the button and infoData; code 3 hands over to
                // nologin, and any other reply changes nothing. Example: with is_collect 2, a tap
                // calls doCollect(1), which sends "join"; success sets is_collect to 1, so the
                // next tap sends "remove".
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    if (type == 2) {
                        DialogUtils.showToast(FictionAndComicDetailsActivity.this, "取消收藏成功");
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_nor);
                        textComicCollect.setText("加入书架");
                        textComicCollect.setTextColor(getResources().getColor(R.color.font_color_2e));
                        infoData.getData().setIs_collect(2);
                    } else if (type == 1) {
                        DialogUtils.showToast(FictionAndComicDetailsActivity.this, "收藏成功");
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_select);
                        textComicCollect.setText("书架中");
                        textComicCollect.setTextColor(getResources().getColor(R.color.font_color_blue));
                        infoData.getData().setIs_collect(1);
                    }
                } else if (generalPurposeData.getCode() == 3) {
                    nologin(null);
                }

            }
        });
    }

    /**
     * These hold dialog state from the latest comicReward call, and each call builds a new dialog
     * and holder that overwrite them. reward_money holds the chosen amount string that dochage
     * sends.
     */
    private Dialog comic_reward_dialog;
    private String reward_money;
    private ComicRewardAdapter rewardAdapter;
    private ComicRewardHolder rewardHolder;

    //动漫打赏弹窗
    private void comicReward(List<String> reword_data) {
        // The dialog layout is inflated without a parent and bound through ComicRewardHolder. Its
        // ids therefore resolve only under this view, even where they match ids in the activity
        // layout.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_comic_reward, null);
        rewardHolder = new ComicRewardHolder(v);
        //Dialog 实现
        comic_reward_dialog = new Dialog(this, R.style.RegisterSuccessDialog);
        comic_reward_dialog.setContentView(v);
        // Taps outside no longer close the dialog; the cancel and reward buttons below dismiss it
        // explicitly.
        comic_reward_dialog.setCanceledOnTouchOutside(false);
        //适配器加载
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(FictionAndComicDetailsActivity.this, 3);
        // Three columns with scrolling turned off lay the amounts out as a fixed grid.
        gridLayoutManager.setScrollEnabled(false);
        rewardHolder.recyclerComicReward.setLayoutManager(gridLayoutManager);
        rewardAdapter = new ComicRewardAdapter(FictionAndComicDetailsActivity.this);
        rewardHolder.recyclerComicReward.setAdapter(rewardAdapter);
        List<FictionData> fictionData = new ArrayList<>();
        // Each amount becomes a FictionData whose falg 2 marks the selected item and 1 marks the
        // rest, with the first amount selected. Example: ["1","5","10"] gives flags 2, 1, 1 and
        // reward_money "1".
        for (int i = 0; i < reword_data.size(); i++) {
            FictionData fc_data = new FictionData();
            fc_data.setName(reword_data.get(i));
            if (i == 0) {
                fc_data.setFalg(2);
            } else {
                fc_data.setFalg(1);
            }
            fictionData.add(fc_data);
        }

        rewardAdapter.addData(fictionData);
        //打赏金额值
        reward_money = fictionData.get(0).getName();
        //默认选中项点击事件
        rewardAdapter.setOnItemClickListener((int position, View converview) -> {
            // Tapping the already selected item does nothing. Otherwise every item with falg 2 is
            // reset and redrawn before the tapped one is marked, so exactly one stays selected.
            // Example: from flags 2, 1, 1, tapping position 2 gives 1, 1, 2 and reward_money "10".
            if (rewardAdapter.getDataList().get(position).getFalg() != 2) {

                for (int j = 0; j < rewardAdapter.getDataList().size(); j++) {
                    if (rewardAdapter.getDataList().get(j).getFalg() == 2) {
                        rewardAdapter.getDataList().get(j).setFalg(1);
                        rewardAdapter.notifyItemChanged(j);
                    }
                }
                rewardAdapter.getDataList().get(position).setFalg(2);
                rewardAdapter.notifyItemChanged(position);

                reward_money = rewardAdapter.getDataList().get(position).getName();
            }

        });

        rewardHolder.btnComicRewardCancel.setOnClickListener(v1 -> {
            comic_reward_dialog.dismiss();
        });
        rewardHolder.btnComicReward.setOnClickListener(v1 -> {
            // dochage reads reward_money when it is called, so it sends the amount selected at the
            // moment of the tap; the dialog closes without waiting for the request.
            dochage();
            comic_reward_dialog.dismiss();
        });
        comic_reward_dialog.show();
    }


    //打赏操作
    private void dochage() {
        // Sends the book and the selected amount. A response that parses to null shows a retry
        // toast; otherwise the raw text goes to netWx, which parses it again.
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("money", reward_money);
        RxRequestManager.getInstance().postChargeDoReward(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                WxAParamsBean wxAParamsBean = JSON.parseObject(response, WxAParamsBean.class);
                if (wxAParamsBean == null) {
                    DialogUtils.showToastShort(FictionAndComicDetailsActivity.this, "获取支付数据失败,请重试");
                    return;
                }
                //微信支付
                netWx(response);


            }
        });
    }

    //支付操作
    private void netWx(String params) {
        // Reads the payment fields from data.pay_msg of the response, so both levels must be
        // present.
        WxAParamsBean paramsBean = JSON.parseObject(params, WxAParamsBean.class);
        WxAParamsBean.DataBean.PayMsgBean params_data = paramsBean.getData().getPay_msg();
        PayReq request = new PayReq();
        request.appId = params_data.getAppid();
        request.partnerId = params_data.getPartnerid();
        request.prepayId = params_data.getPrepayid();
        request.packageValue = "Sign=WXPay";// 固定
        request.nonceStr = params_data.getNoncestr();
        // Appending an empty string turns the timestamp value into the string that PayReq's field
        // holds.
        request.timeStamp = params_data.getTimestamp() + "";
        request.sign = params_data.getSign();
        // sendReq hands the request to the WeChat app. Within this class the outcome is seen only
        // through the 'wx_success' value that onResume checks.
        BaseApplication.getWXapi().sendReq(request);
    }

    /**
     * Holds the reward dialog's views. ButterKnife.bind fills the fields from the given dialog
     * root through FictionAndComicDetailsActivity$ComicRewardHolder_ViewBinding.
     */
    class ComicRewardHolder {
        @BindView(R.id.images_comic_reward)
        ImageView imagesComicReward;
        @BindView(R.id.text_comic_reward)
        TextView textComicReward;
        @BindView(R.id.linear_comic_reward)
        LinearLayout linearComicReward;
        @BindView(R.id.recycler_comic_reward)
        MyRecyclerView recyclerComicReward;
        @BindView(R.id.btn_comic_reward_cancel)
        TextView btnComicRewardCancel;
        @BindView(R.id.btn_comic_reward)
        TextView btnComicReward;

        ComicRewardHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
