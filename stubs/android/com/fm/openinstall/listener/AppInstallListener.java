package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

// Stand-in for the OpenInstall SDK: install data callback (main thread; appData never null)
public interface AppInstallListener {
    void onInstallFinish(AppData appData, Exception error);
}
