/*
 * Connects a PersonalInformationActivity to the views of its layout. The constructor looks up ten
 * views by id in a source view and stores them in the activity's fields. It also gives five of
 * them click listeners that forward to onViewClicked. unbind undoes this by clearing those fields,
 * removing the listeners and dropping the target. A second unbind call fails.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * The five clickable views are kept here, separate from the activity's fields, so unbind can
   * still remove their listeners after it nulls those fields.
   */
  private View linearMainTitleLeftView;

  private View simplePersonalInformationHeadView;

  private View linearSelectMaleView;

  private View linearSelectFemaleView;

  private View linearResigsterNextView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method that need this view and is used in the error
    // raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // A DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read, never clicked, are fetched and type-checked in one call, with no
    // listener attached.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.simple_personal_information_head, "field 'simplePersonalInformationHead' and method 'onViewClicked'");
    target.simplePersonalInformationHead = Utils.castView(view, R.id.simple_personal_information_head, "field 'simplePersonalInformationHead'", SimpleDraweeView.class);
    simplePersonalInformationHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editInputNickname = Utils.findRequiredViewAsType(source, R.id.edit_input_nickname, "field 'editInputNickname'", EditText.class);
    target.imagesSelectMale = Utils.findRequiredViewAsType(source, R.id.images_select_male, "field 'imagesSelectMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_male, "field 'linearSelectMale' and method 'onViewClicked'");
    target.linearSelectMale = Utils.castView(view, R.id.linear_select_male, "field 'linearSelectMale'", LinearLayout.class);
    linearSelectMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagesSelectFemale = Utils.findRequiredViewAsType(source, R.id.images_select_female, "field 'imagesSelectFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_female, "field 'linearSelectFemale' and method 'onViewClicked'");
    target.linearSelectFemale = Utils.castView(view, R.id.linear_select_female, "field 'linearSelectFemale'", LinearLayout.class);
    linearSelectFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearResigsterNext' and method 'onViewClicked'");
    target.linearResigsterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearResigsterNext'", TextView.class);
    linearResigsterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared so the activity no longer references the views after
    // unbinding.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.simplePersonalInformationHead = null;
    target.editInputNickname = null;
    target.imagesSelectMale = null;
    target.linearSelectMale = null;
    target.imagesSelectFemale = null;
    target.linearSelectFemale = null;
    target.linearResigsterNext = null;

    // Each listener is removed before its view reference is dropped, so a later click cannot reach
    // onViewClicked on an unbound activity.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    simplePersonalInformationHeadView.setOnClickListener(null);
    simplePersonalInformationHeadView = null;
    linearSelectMaleView.setOnClickListener(null);
    linearSelectMaleView = null;
    linearSelectFemaleView.setOnClickListener(null);
    linearSelectFemaleView = null;
    linearResigsterNextView.setOnClickListener(null);
    linearResigsterNextView = null;

    // Cleared last, which makes the null check above reject any further unbind call.
    this.target = null;
  }
}
