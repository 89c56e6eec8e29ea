/*
 * Finds the nine views of a house row by id, stores them in HouseVH's fields and nulls them in
 * unbind. Each lookup checks both that the view exists and its class, and throws with the field
 * name in the message when the layout does not match. Renaming or retyping a view in the layout
 * therefore needs a matching change here. No listeners are attached, because HouseVH installs its
 * click handlers on every bind, so unbind only has fields to clear.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class HouseVH_ViewBinding implements Unbinder {
  private HouseVH target;

  @UiThread
  public HouseVH_ViewBinding(HouseVH target, View source) {
    this.target = target;

    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.llPush = Utils.findRequiredViewAsType(source, R.id.ll_push, "field 'llPush'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the nulling below run on the holder after the field is cleared, while a
    // repeated call hits the check and throws.
    HouseVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAds = null;
    target.tvName = null;
    target.tvLabel = null;
    target.tvPriceTotal = null;
    target.tvPrice = null;
    target.llOut = null;
    target.llPush = null;
    target.llEdit = null;
    target.llDelete = null;
  }
}
