/*
 * Hosts the app's five bottom tabs and routes the user between them, and also asks the server
 * whether the comic tab should show and whether a newer app version exists. initData binds views,
 * registers on the EventBus and sends two network requests whose callbacks toggle the comic tab
 * and may show an update dialog, then builds the tabs and selects tab 1. Tabs that need a sign-in
 * open LoginActivity and set the shared "login_loagt" value, which onResume reads and clears to
 * pick a tab on return. Intents carrying "tabIndex" or "flag", a ToCharge event and a double back
 * press also steer the tabs or exit the app.
 */
package com.sc.karcher.banana_android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.base.AppManager;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.CheckCartoonData;
import com.sc.karcher.banana_android.entitty.UpdateInfoData;
import com.sc.karcher.banana_android.event.ToCharge;
import com.sc.karcher.banana_android.fragment.AccountHomeFragment;
import com.sc.karcher.banana_android.fragment.BookShelfHomeFragment;
import com.sc.karcher.banana_android.fragment.HostHomeFragment;
import com.sc.karcher.banana_android.fragment.ReChargeFragment;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.PackageInfoUtil;
import com.lannerio.sent.basic.CustomView.TabFragmentHost;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    /**
     * Static flag that initData sets and onDestroy clears, so other code can tell whether this
     * activity exists.
     */
    public static boolean isalive=false;
    @BindView(android.R.id.tabhost)
    TabFragmentHost mTabHost;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.framelayout_mian)
    FrameLayout framelayoutMian;
    @BindView(R.id.main_content)
    RelativeLayout mainContent;
    private LayoutInflater layoutInflater;
    /**
     * fragmentArray, mTabTextArray and mImageViewArray are matched by index, and the tab text also
     * serves as the tab id the change listener sees. HostHomeFragment appears twice, and the
     * "type" argument set in initTabHost tells the two instances apart.
     */
    private Class fragmentArray[] = { BookShelfHomeFragment.class,
            HostHomeFragment.class,HostHomeFragment.class,ReChargeFragment.class,AccountHomeFragment.class};
    private String mTabTextArray[] = { "书架", "书屋", "漫画", "充值", "我的"};
    /**
     * Indicator view of tab index 2, captured in getTabItemView so that the cartoon check can hide
     * or show it.
     */
    private View mTabCartoon;

    private int mImageViewArray[] = {R.drawable.tab_shelf_icon, R.drawable.tab_host_icon, R.drawable.tab_cartoon_icon, R.drawable.tab_recharge_icon, R.drawable.tab_account_icon };
    private int mCurrentItem = 0;
    private String flag="2";
    /**
     * selection_tab records the last tab a signed-in user chose, and selection_no_tab records the
     * tapped tab that required a sign-in, which onResume can return to.
     */
    private int selection_tab=1;
    private int selection_no_tab=1;
    /**
     * Set by onEvent(ToCharge) and consumed once in onResume.
     */
    boolean mReturnTOCharge = false;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_main;
    }

    /**
     * Callback for the account tab being chosen by a signed-in user; the listener below always
     * passes 1.
     */
    public interface OnTabSelected {
        public void onTabSelected(int index);
    }

    private OnTabSelected mOnTabSelected;

    public void setOnTabSelected(OnTabSelected listener) {
        mOnTabSelected = listener;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //上报用户注册量和登录量
        OpenInstall.reportRegister();
        isalive=true;

        RxRequestManager.getInstance().postCheckCartoon(this,net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String rspData) {
                DebugModel.eLog("是否开启漫画",rspData);
                CheckCartoonData checkCartoonData = JSON.parseObject(rspData, CheckCartoonData.class);
                // Only a code of 1 with the message "ok" changes the tab. The callback uses
                // mTabCartoon, which initTabHost sets later in this method, so it relies on the
                // reply arriving after that.
                if(checkCartoonData.getCode()==1 && checkCartoonData.getMsg()
                        .equals("ok")){
                    if(checkCartoonData.getData().getFlag().equals("on")){
                        mTabCartoon.setVisibility(View.VISIBLE);
                    }else{
                        mTabCartoon.setVisibility(View.GONE);
                    }
                }
            }
        });

        Map<String, String> net_map = new HashMap<>();
        net_map.put("device_type", "1");
        // Asks for the latest version info with device_type 1.
        RxRequestManager.getInstance().getVersion(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String rspData) {
                DebugModel.eLog("版本信息：", rspData);
                UpdateInfoData updateInformData = JSON.parseObject(rspData, UpdateInfoData.class);
                if (updateInformData.getCode() == 1) {
                    try {
                        final UpdateInfoData.DataBean dataBean = updateInformData.getData();
                        String remote_version = dataBean.getCode();
                        String local_version = PackageInfoUtil.getVersionName(MainActivity.this);
                        // Compares the dotted versions part by part from the left. For example,
                        // remote 1.3.0 against local 1.2.9 finds 3 > 2 at the second part and
                        // shows the dialog, while remote 1.2.0 against local 1.3.0 stops at 2 < 3
                        // without a dialog. Equal parts move on to the next part. A non-numeric
                        // part, or a local version with fewer parts, throws and lands in the catch
                        // below.
                        String[] remoteVersions = remote_version.split("\\.");
                        String[] localVersions = local_version.split("\\.");
                        for (int i = 0; i < remoteVersions.length; i++) {
                            if (Integer.parseInt(remoteVersions[i]) > Integer.parseInt(localVersions[i])) {
                                //exists new version
                                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                                        .setTitle("检测到新版本")
                                        .setMessage(dataBean.getSummary())
                                        .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                            // Dismisses the dialog without doing anything else.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Hands the download address to whatever app handles
                                                // ACTION_VIEW for it.
                                                Uri uri = Uri.parse(dataBean.getDownload_url());
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(intent);
                                            }
                                        }).create();
                                alertDialog.show();
                                // Stops after the first higher part, so each check shows at most
                                // one dialog.
                                break;
                            }
                            // 本地版本更高时不再比较后续位
                            if (Integer.parseInt(remoteVersions[i]) < Integer.parseInt(localVersions[i])) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("UpdateIfo", "获取更新信息失败");
                    }
                }
            }
        });
        initTabHost();
        currTabhost(1);
    }

    private void initTabHost() {
        layoutInflater = LayoutInflater.from(this);
        //实例化TabHost对象，得到TabHost
        mTabHost.setup(this, getSupportFragmentManager(), R.id.framelayout_mian);
        mTabHost.getTabWidget().setDividerDrawable(null);

        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            //为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost
                    .newTabSpec(mTabTextArray[i]).setIndicator(
                            getTabItemView(i));
            //将Tab按钮添加进Tab选项卡中

            if (i==1){
                Bundle argument = new Bundle();
                argument.putString("type", "1");
                mTabHost.addTab(tabSpec, fragmentArray[i], argument);
            }else if(i==2){
                Bundle argument = new Bundle();
                argument.putString("type", "2");
                mTabHost.addTab(tabSpec, fragmentArray[i], argument);
            }else{
                mTabHost.addTab(tabSpec, fragmentArray[i], null);
            }
        }

        // The switch keys on the tab text. For the shelf, recharge and account tabs without a user
        // token, it opens LoginActivity, sets "login_loagt" to "1" and stores 0, 2 or 3 in
        // selection_no_tab. With a token, it records selection_tab instead. The comic tab has no
        // case, so choosing it never asks for a sign-in.
        mTabHost.setOnTabChangedListener(tabId -> {
            DebugModel.eLog("tabId", tabId);
            switch (tabId) {
                case "书架":
                    //判断用户是否已经登录
                    if(TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())){
                        DialogUtils.switchTo(MainActivity.this,LoginActivity.class);
                        BaseApplication.getSharedHelper().setValue("login_loagt","1");
                        selection_no_tab=0;
                    }else{
                        //登陆后记录已选
                        selection_tab=0;
                    }
                    break;
                case "首页":
                    selection_tab=1;
                    break;
                case "充值":
                    if(TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())){
                        DialogUtils.switchTo(MainActivity.this,LoginActivity.class);
                        BaseApplication.getSharedHelper().setValue("login_loagt","1");
                        selection_no_tab=2;
                    }else{
                        //登陆后记录已选
                        selection_tab=2;
                    }
                    break;
                case "我的":
                    if(TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())){
                        DialogUtils.switchTo(MainActivity.this,LoginActivity.class);
                        BaseApplication.getSharedHelper().setValue("login_loagt","1");
                        selection_no_tab=3;
                    }else{
                        //登陆后记录已选
                        selection_tab=3;
                        if (mOnTabSelected != null) {
                            mOnTabSelected.onTabSelected(1);
                        }
                    }
                    break;
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by a ToCharge event posted while this activity is registered on the EventBus, and
        // cleared once used, so later resumes keep the tab the user is on.
        if(mReturnTOCharge){
            mReturnTOCharge = false;
            chooseRechargeTab();
        }


        //获取登录标识
        String login_loagt=BaseApplication.getSharedHelper().getValue("login_loagt");

        if(login_loagt !=null && !TextUtils.isEmpty(login_loagt)){
            if(BaseApplication.getSharedHelper().getValue("login_loagt").equals("1")){
                currTabhost(1);
                BaseApplication.getSharedHelper().setValue("login_loagt", "");
            }else{
                currTabhost(selection_no_tab);
                BaseApplication.getSharedHelper().setValue("login_loagt", "");
            }
        }
    }
    /**
     * Index follows fragmentArray order: 0 shelf, 1 book house, 2 comics, 3 recharge, 4 account.
     */
    public void currTabhost(int postion){
        mTabHost.setCurrentTab(postion);
    }
    public void chooseShelfTab(){
        currTabhost(0);
    }
    /**
     * Switches to the shelf first so its fragment exists before selectSec runs. The lookup is cast
     * to BookShelfHomeFragment, so index 0 must stay that class.
     */
    public void chooseShelfTabHistory(){
        currTabhost(0);
        ((BookShelfHomeFragment)mTabHost.getTabInfoByIndex(0)).selectSec();
    }
    public void chooseShelfTabShelf(){
        currTabhost(0);

    }
    public void chooseHostTab(){
        currTabhost(1);
    }
    public void chooseComicTab(){
        currTabhost(2);
    }
    public void chooseRechargeTab(){
        currTabhost(3);
    }
    public void chooseAccountTab(){
        currTabhost(4);
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.main_tab_item_view, null);

        ImageView imageView = view.findViewById(R.id.image_tab);
        TextView textView = view.findViewById(R.id.text_tab);

        imageView.setImageResource(mImageViewArray[index]);
        textView.setText(mTabTextArray[index]);
        // Index 2 is the comic tab whose visibility the cartoon check toggles.
        if(index == 2){
            mTabCartoon = view;
        }

        return view;
    }


    /**
     * True during the two seconds after a first back press; a second press within that window
     * exits the app.
     */
    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.KEYCODE_BACK == keyCode) {
            // The first back press only shows a hint and starts the timer, and the second press
            // exits.
            exitByDoubleClick();
        }
        return false;
    }

    private void exitByDoubleClick() {


        if (!isExit) {


            isExit = true;
            DialogUtils.showToastShort(MainActivity.this, "再点击一次退出程序");
            // The timer resets the flag on its own background thread, then ends that thread.
            Timer exitTimer = new Timer();
            exitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    exitTimer.cancel();
                }
            }, 2000); // 2秒后重置退出标记
        } else {
            // Finishes every activity tracked by AppManager, then ends the process.
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop arriving once the activity is
        // gone.
        EventBus.getDefault().unregister(this);
        isalive=false;
    }

    /**
     * 消息响应
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTabHost.post(() -> getNotificationMsg(getIntent())); // tab 挂到窗口后才建 Fragment（书架页要用）
    }

    private void getNotificationMsg(Intent intent){
        // A missing or empty "tabIndex" keeps the current tab, and values outside "-1" to "4"
        // match no case and also do nothing.
        String tabIndex=intent.getStringExtra("tabIndex");
        if(TextUtils.isEmpty(tabIndex)) return;
        switch (tabIndex){
            case "-1"://默认
                chooseShelfTabShelf();
                break;
            case "0":
                chooseShelfTabHistory();
                break;
            case "1":
                chooseHostTab();
                break;
            case "2":
                chooseComicTab();
                break;
            case "3":
                chooseRechargeTab();
                break;
            case "4"://个人中心
                chooseAccountTab();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored with setIntent before getIntent is read below, so "flag" comes
        // from this intent rather than the launch one.
        getNotificationMsg(intent);
        setIntent(intent);
        try {
            flag = getIntent().getStringExtra("flag");
            if (!TextUtils.isEmpty(flag) && flag != null){
                // A flag of "4" closes every other activity and returns to tab 1, then resets flag
                // to "2". Any exception here is swallowed.
                if (flag.equals("4")){
                    AppManager.getAppManager().finishOthersActivity(MainActivity.class);
                    currTabhost(1);
                    flag="2";
                }
            }
        }catch (Exception e){
        }
    }

    @Subscribe
    public void onEvent(ToCharge event){
        mReturnTOCharge = true;
    }
}
