/*
 * Fills the four view fields of an AnchorFilesHolder from its item view and clears them again on
 * unbind. No listeners are attached here because the holder registers its own click handler on the
 * item view.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class AnchorFilesHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AnchorFilesHolder target;

  @UiThread
  public AnchorFilesHolder_ViewBinding(AnchorFilesHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from source
    // or the view is not of the stated class.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_avatar, "field 'avatar'", CustomEXImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_name, "field 'name'", CustomFontTextView.class);
    target.columnName = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_column, "field 'columnName'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_file_intro, "field 'intro'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind fail at the null check instead of
    // repeating the cleanup.
    AnchorFilesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.columnName = null;
    target.intro = null;
  }
}
