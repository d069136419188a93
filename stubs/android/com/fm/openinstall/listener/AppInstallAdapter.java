package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

// Stand-in for the OpenInstall SDK: install listener that only passes on the data
public abstract class AppInstallAdapter implements AppInstallListener {

    @Override
    public void onInstallFinish(AppData appData, Exception error) {
        onInstall(appData);
    }

    public abstract void onInstall(AppData appData);
}
