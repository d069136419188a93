/*
 * Process-wide holder for at most one loading popup. loadingDialogshow always dismisses and drops
 * the previous LoadingDialogdefine before creating and showing a new one for the given activity.
 * loadingDialogDismiss closes it and clears the reference.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;

public class LoadingManager {
    private LoadingDialogdefine loaddialog;
    private static LoadingManager m_loadmanager;
    /**
     * Double-checked locking: the class lock is taken only while the instance is still null.
     */
    public static LoadingManager getInstance() {
        if (m_loadmanager == null) {
            synchronized (LoadingManager.class) {
                if (m_loadmanager==null) {
                    m_loadmanager = new LoadingManager();
                }
            }
        }
        return m_loadmanager;
    }

    public void setLoaddingCanCancel(boolean flag) {
        if (loaddialog != null) {
            loaddialog.setCanCancel(flag);
        }
    }
    public void loadingDialogshow(Activity activity)
    {
         if(loaddialog != null)
         {
             loaddialog.dismissDialog();
             loaddialog = null;
         }
         // Each show is tied to the activity passed in this time, not to the previous one.
         loaddialog = new LoadingDialogdefine(activity);
         loaddialog.show();
         // Must come after show(), because setCanCancel does nothing while the inner dialog is
         // still null.
         loaddialog.setCanCancel(false);
    }
    public void loadingDialogDismiss()
    {
        if(loaddialog != null)
        {
            loaddialog.dismissDialog();
            loaddialog = null;
        }
    }

}
