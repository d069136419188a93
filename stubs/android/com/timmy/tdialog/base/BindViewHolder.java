// Stand-in for TDialog (com.timmy.tdialog), written from the app's calls: not the library.
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the dialog's root view.
 */
public class BindViewHolder {
    public View itemView;

    public BindViewHolder(View view) {
        itemView = view;
    }

    public BindViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }
}
