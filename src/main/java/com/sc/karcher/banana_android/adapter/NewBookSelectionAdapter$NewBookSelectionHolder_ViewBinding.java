/*
 * Looks up the eleven views of a ranked book row and stores them in the holder. They are the rank
 * image and rank number, the cover, title and summary, the tag, category and read-count texts, and
 * the chapter text and its container. unbind sets every one back to null and then drops the
 * holder, so a later unbind throws. Every id must be present with the stated class, or the
 * constructor throws before the remaining fields are set.
 */
package com.sc.karcher.banana_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class NewBookSelectionAdapter$NewBookSelectionHolder_ViewBinding<T extends NewBookSelectionAdapter.NewBookSelectionHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewBookSelectionAdapter$NewBookSelectionHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The rank image and the rank text share one role. The adapter makes one visible and hides the
    // other, depending on the row position.
    target.itemFictionHotChampion = Utils.findRequiredViewAsType(source, R.id.item_fiction_hot_champion, "field 'itemFictionHotChampion'", ImageView.class);
    target.textFictionHotChampion = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_champion, "field 'textFictionHotChampion'", TextView.class);
    target.relativeLeft = Utils.findRequiredViewAsType(source, R.id.relative_left, "field 'relativeLeft'", RelativeLayout.class);
    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    target.textHotBoutiqueTagsType = Utils.findRequiredViewAsType(source, R.id.text_hot_boutique_tags_type, "field 'textHotBoutiqueTagsType'", TextView.class);
    target.textHotBoutiqueBooksType = Utils.findRequiredViewAsType(source, R.id.text_hot_boutique_books_type, "field 'textHotBoutiqueBooksType'", TextView.class);
    target.textHotBoutiqueBooksRead = Utils.findRequiredViewAsType(source, R.id.text_hot_boutique_books_read, "field 'textHotBoutiqueBooksRead'", TextView.class);
    // The adapter sets the chapter text and the visibility of linearDetailsNum together, based on
    // whether a chapter count exists.
    target.textComicDetailsSetNum = Utils.findRequiredViewAsType(source, R.id.text_comic_details_set_num, "field 'textComicDetailsSetNum'", TextView.class);
    target.linearDetailsNum = Utils.findRequiredViewAsType(source, R.id.linear_details_num, "field 'linearDetailsNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFictionHotChampion = null;
    target.textFictionHotChampion = null;
    target.relativeLeft = null;
    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.textHotBoutiqueTagsType = null;
    target.textHotBoutiqueBooksType = null;
    target.textHotBoutiqueBooksRead = null;
    target.textComicDetailsSetNum = null;
    target.linearDetailsNum = null;

    // Clearing target last makes a repeat call fail at the null check above.
    this.target = null;
  }
}
