package com.fm.openinstall.listener;

// Stand-in for the OpenInstall SDK: copy of the installed apk (path, null on failure)
public interface GetUpdateApkListener {
    void onGetFinish(String apkPath);
}
