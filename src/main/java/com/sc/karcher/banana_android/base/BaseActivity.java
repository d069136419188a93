/*
 * Every screen extending this class is registered with AppManager while alive and gets fresh
 * net_map and intent_map per instance. Its views are bound before initData runs and unbound in
 * onDestroy. onCreate fixes the order: getContentViewResId, setContentView, bind, title bar, then
 * initData. Permission requests share one listener field and one request code, so a new request
 * replaces the listener of one still pending. Results arrive in onRequestPermissionsResult.
 */
package com.sc.karcher.banana_android.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.SoftKeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base activity: sets the layout, binds ButterKnife, fills the shared title bar, then calls
 * initData. Subclasses may set mCustomTitle / mShowTitleHomeIcon inside getContentViewResId.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Marks results that belong to requestRuntimePermison; onRequestPermissionsResult ignores
     * every other code.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * getClass runs on the actual object, so this is the subclass's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Null until onCreate creates it empty.
     */
    public Map<String, String> net_map;
    public Map<String, Object> intent_map;
    /**
     * 不为null时设为标题栏中间的文字
     */
    protected String mCustomTitle;
    /**
     * 是否显示标题栏的首页按钮
     */
    protected boolean mShowTitleHomeIcon;
    private Unbinder unbinder;
    /**
     * Holds one listener at a time; each requestRuntimePermison call overwrites it.
     */
    private PermissonListener mPermissonListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        net_map = new ArrayMap<>();
        intent_map = new HashMap<>();
        // getContentViewResId runs here, before the title code below reads mCustomTitle and
        // mShowTitleHomeIcon.
        setContentView(getContentViewResId());
        // initData 前绑定，子类在 initData 里就能用绑定的控件
        unbinder = ButterKnife.bind(this);
        // When a title is set, the layout must contain text_main_title_center as a TextView; if it
        // does not, findViewById returns null and the next line throws.
        if (mCustomTitle != null) {
            ((TextView) findViewById(R.id.text_main_title_center)).setText(mCustomTitle);
        }
        // Layouts without the home icon return null here and skip the block.
        View home_icon = findViewById(R.id.ic_title_home);
        if (home_icon != null) {
            // 首页按钮：回到MainActivity
            home_icon.setVisibility(mShowTitleHomeIcon ? View.VISIBLE : View.GONE);
            home_icon.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        }
        // Runs last, so subclasses find content, bindings and title already in place.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first, then clears the views bound in onCreate.
        AppManager.getAppManager().removeActivity(this);
        unbinder.unbind();
    }

    protected abstract int getContentViewResId();

    /**
     * 网络请求或获取数据
     */
    protected abstract void initData();

    /*
     * 判断当前网络是否可用
     */
    protected boolean isNetWork() {
        // getSystemService may return null, hence the check.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns true only when there is an active network that reports itself available;
            // with no active network, the method returns false.
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 登录过期提示
     */
    public void nologin(String tip_str) {
        // A null or empty tip falls back to the default text.
        if (TextUtils.isEmpty(tip_str)) {
            tip_str = "登录已过期,请重新登录,是否前往重新登录?";
        }
        new AlertView("提示", tip_str, "取消",
                new String[]{"确定"}, null,
                this, AlertView.Style.Alert, (o, position) -> {
            // 0 是唯一的“确定”
            if (0 == position) {
                DialogUtils.switchTo(this, LoginActivity.class);
            }
        }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
    }

    public void closeKeyboard() {
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    /**
     * 申请运行时权限：全部已授予时直接 onGranted，否则弹系统申请框，结果在 onRequestPermissionsResult
     */
    public void requestRuntimePermison(String[] permissions, PermissonListener listener) {
        // Stored before the check, so a later result reaches this listener.
        mPermissonListener = listener;
        List<String> needList = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are collected, so granted ones are not asked for again.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needList.add(permission);
            }
        }
        // An empty permissions array also arrives here and gets onGranted at once.
        if (needList.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, needList.toArray(new String[0]), REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are ignored when their code differs or when mPermissonListener is null, for
        // instance in a new instance of the activity where the field starts null.
        if (requestCode != REQUEST_PERMISSION_CODE || mPermissonListener == null) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        // 申请被打断时 grantResults 为空，按拒绝处理
        for (int i = 0; i < permissions.length; i++) {
            // With permissions [CAMERA, STORAGE] and grantResults [GRANTED], STORAGE counts as
            // denied because index 1 lies beyond grantResults.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i]);
            }
        }
        // Exactly one of the two listener methods runs per result.
        if (deniedList.isEmpty()) {
            mPermissonListener.onGranted();
        } else {
            mPermissonListener.onDenide(deniedList);
        }
    }
}
