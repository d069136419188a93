/*
 * Base for fragments that inflate their own layout and then follow a fixed setup order.
 * onCreateView asks the subclass for its root view, binds ButterKnife fields to it and creates a
 * loading dialog. onViewCreated creates fresh request and intent maps and wires the optional home
 * icon, and only then calls initView and initData, so both can use the bound views and the maps.
 * onDestroyView releases the bindings, and helpers cover login state, an expired-login prompt and
 * a network check.
 */
package com.sc.karcher.banana_android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    protected View m_rootview;
    public Dialog mLoading;
    public Map<String,String> net_map;
    public Map<String,Object> intent_map;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it, and after that
     * the bound view fields are null.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        m_rootview = CreateViewByInflate(inflater,container,savedInstanceState);
        unbinder= ButterKnife.bind(this,m_rootview);
        mLoading= DialogUtils.createLoadingDialog(getActivity());
        return m_rootview;
    }
    public abstract View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // New maps are made each time the view is created, so values put in by an earlier view of
        // this fragment do not carry over.
        net_map=new ArrayMap<>();
        intent_map=new HashMap<>();
        View home_icon = view.findViewById(R.id.ic_title_home);
        if (home_icon!=null){
            // 下面是首页的那个home按钮的效果
            home_icon.setVisibility(View.VISIBLE);
            home_icon.setOnClickListener(v -> startActivity(new Intent(getActivity(),MainActivity.class)));
        }
        initView();
        initData();
        Log.i("startFragment",getClass().getSimpleName());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * @param isVisibleToUser
     *            判断fragment所处的fragment栈是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible mirrors the hint just passed to the superclass, so subclasses can check a
        // field instead of calling getUserVisibleHint.
        if (this.getUserVisibleHint()) { // 判断fragment所在的fragment栈是否可见
            isVisible = true;
        } else {
            isVisible = false;
        }
    }
    /**
     * 初始化控件
     */
    public abstract void initView();
    /**
     * 网络请求或获取数据
     */
    public abstract void initData();
    public boolean isLogin(){
        // TextUtils.isEmpty is also true for null, so the result is true only for a stored token
        // with at least one character.
        if(BaseApplication.getSharedHelper().getUsertoken()!=null&&!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())){
            return true;
        }else {
            return false;
        }
    }
    /**
     * 登录过期提示
     */
    public void nologin(String tip_str){
        // A null or empty tip falls back to the default expired-login message.
        if (TextUtils.isEmpty(tip_str)){
            tip_str="登录已过期,请重新登录,是否前往重新登录?";
        }
        new AlertView("提示", tip_str, "取消",
                new String[]{"确定"}, null,
                getActivity(), AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o, int position) {
                // Index 0 is the only entry of the button array, the confirm button, and only that
                // button opens LoginActivity.
                if (0 == position) {
                    DialogUtils.switchTo(getActivity(), LoginActivity.class);
                }
            }
        }).setCancelable(true).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                Log.e("cancle","取消");

            }
        }).show();
    }
    /*
    * 判断当前网络是否可用
     */
    protected boolean isNetWork() {
        // getActivity must be non-null here, so call this only while the fragment is attached. The
        // result is false when there is no active network or the active one reports itself
        // unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
