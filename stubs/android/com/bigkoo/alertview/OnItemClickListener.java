// Stand-in for Android-AlertView (com.bigkoo.alertview), written from the app's calls: not the library.
package com.bigkoo.alertview;

/**
 * Button tap: position 0 is the first destructive button, then the others in order; -1 is cancel.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
