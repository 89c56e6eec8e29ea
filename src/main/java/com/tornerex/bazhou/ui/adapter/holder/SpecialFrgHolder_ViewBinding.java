/*
 * Fills a SpecialFrgHolder's title and img fields from the views with matching ids in source,
 * throwing if either view is missing or of another class. unbind nulls both fields again; it works
 * once, and a second call throws IllegalStateException.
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

public class SpecialFrgHolder_ViewBinding implements Unbinder {
  private SpecialFrgHolder target;

  @UiThread
  public SpecialFrgHolder_ViewBinding(SpecialFrgHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_special, "field 'title'", CustomFontTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_item_special, "field 'img'", CustomEXImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFrgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the next unbind sees null and fails.
    this.target = null;

    target.title = null;
    target.img = null;
  }
}
