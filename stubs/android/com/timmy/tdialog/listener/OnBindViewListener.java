// Stand-in for TDialog (com.timmy.tdialog), written from the app's calls: not the library.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

/**
 * Called once the dialog's view is created.
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
