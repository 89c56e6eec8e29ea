/*
 * Looks up the two views that RvGrideVH declares with @BindView and assigns them to its fields.
 * unbind clears those fields, and it may run only once for each binding.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

/**
 * Holds the target holder between the constructor and unbind; a null target marks the bindings as
 * cleared.
 */
public class RvGrideVH_ViewBinding implements Unbinder {
  private RvGrideVH target;

  @UiThread
  public RvGrideVH_ViewBinding(RvGrideVH target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the source view or the view is not of the
    // expected class. The quoted field name is used in that error message.
    target.subscriptionNoImg = Utils.findRequiredViewAsType(source, R.id.subscription_no_img, "field 'subscriptionNoImg'", ImageView.class);
    target.subscriptionNoName = Utils.findRequiredViewAsType(source, R.id.subscription_no_name, "field 'subscriptionNoName'", CustomFontTextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    RvGrideVH target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionNoImg = null;
    target.subscriptionNoName = null;
  }
}
