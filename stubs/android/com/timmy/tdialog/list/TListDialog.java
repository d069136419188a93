// Stand-in for TDialog (com.timmy.tdialog), written from the app's calls: not the library.
package com.timmy.tdialog.list;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

/**
 * TDialog whose Builder returns TListDialog types; the app binds its own list in bindView.
 */
public class TListDialog extends TDialog {

    public static class Builder extends TDialog.Builder {

        public Builder(FragmentManager fragmentManager) {
            super(fragmentManager, new TListDialog());
        }

        @Override
        public Builder setLayoutRes(int layoutRes) {
            super.setLayoutRes(layoutRes);
            return this;
        }

        @Override
        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            super.setScreenWidthAspect(context, widthAspect);
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            super.setGravity(gravity);
            return this;
        }

        @Override
        public Builder addOnClickListener(int... ids) {
            super.addOnClickListener(ids);
            return this;
        }

        @Override
        public Builder setOnBindViewListener(OnBindViewListener listener) {
            super.setOnBindViewListener(listener);
            return this;
        }

        @Override
        public Builder setOnViewClickListener(OnViewClickListener listener) {
            super.setOnViewClickListener(listener);
            return this;
        }

        @Override
        public TListDialog create() {
            return (TListDialog) super.create();
        }
    }
}
