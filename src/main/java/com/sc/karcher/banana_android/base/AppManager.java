/*
 * getAppManager returns one process-wide instance whose list holds each activity from its add call
 * until its remove call. BaseActivity adds in onCreate and removes in onDestroy.
 */
package com.sc.karcher.banana_android.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈。
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // The loop runs over a copy, so the list can change while activities are being finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // The list is emptied at once, so each finished activity's later removeActivity finds
        // nothing to remove.
        activityStack.clear();
    }

    /**
     * 结束除 cls 以外的所有Activity
     */
    public void finishOthersActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Classes are compared exactly, so even a subclass of cls gets finished; finished
            // activities stay listed until their own onDestroy removes them.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }
}
