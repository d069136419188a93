package com.sc.karcher.banana_android.base;

import java.util.List;

/**
 * 运行时权限申请结果回调。
 */
public interface PermissonListener {
    /**
     * 全部权限已授予
     */
    void onGranted();

    /**
     * 被拒绝的权限
     */
    void onDenide(List<String> denidePression);
}
