/*
 * Connects a BZIconAdapter.ViewHolder to its item views. The constructor finds the image and title
 * views by id inside the source view and stores them in the holder's icon and title fields. unbind
 * later sets both fields back to null.
 */
package com.tornerex.bazhou.ui.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class BZIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BZIconAdapter.ViewHolder target;

  @UiThread
  public BZIconAdapter$ViewHolder_ViewBinding(BZIconAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.subscription_no_img, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.subscription_no_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BZIconAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
