/*
 * Binds the title bar views and the bridge web view of the web content screen into the activity's
 * fields, and sends taps on the back area to the activity's no-argument onViewClicked. Only that
 * one view gets a listener, so it is the only view kept here for unbind to detach.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.view.webviewjs.BridgeWebView;

public class ContentWebActivity_ViewBinding<T extends ContentWebActivity> implements Unbinder {
  protected T target;

  private View linearMainTitleLeftView;

  @UiThread
  public ContentWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the tapped view is not passed on. This listener serves
        // only this one view.
        target.onViewClicked();
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // Bound as the app's BridgeWebView type, so the layout's view with this id must be that class
    // or a subclass of it.
    target.detailsWebView = Utils.findRequiredViewAsType(source, R.id.details_web_view, "field 'detailsWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.detailsWebView = null;

    // Detached after the fields are nulled, using the private copy, which the field clearing above
    // does not touch.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    this.target = null;
  }
}
