package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

// Stand-in for the OpenInstall SDK: wake-up data callback
public interface AppWakeUpListener {
    void onWakeUpFinish(AppData appData, Exception error);
}
