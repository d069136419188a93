package com.sc.karcher.banana_android.inteface;

import android.view.View;

/**
 * Callback that hands a view (e.g. a dialog's content view) back to the caller.
 */
public interface CallbackView {
    void callBack(View v);
}
