// Stand-in for Android-AlertView (com.bigkoo.alertview), written from the app's calls: not the library.
package com.bigkoo.alertview;

/**
 * Runs after every close of the AlertView, by a button or by a tap outside.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
