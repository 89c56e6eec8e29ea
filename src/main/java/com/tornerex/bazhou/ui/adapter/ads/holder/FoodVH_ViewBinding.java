/*
 * Binds the seven views of a FoodVH row by id into the holder's fields and nulls them again on
 * unbind. Each typed lookup throws if the id is missing from the layout or the view is not of the
 * expected class. A layout change that drops or retypes one of these views therefore fails when
 * the binding is built. No listeners are attached here; FoodVH sets its edit listener itself on
 * each bind.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class FoodVH_ViewBinding implements Unbinder {
  private FoodVH target;

  @UiThread
  public FoodVH_ViewBinding(FoodVH target, View source) {
    this.target = target;

    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'tvLabelType'", TextView.class);
    target.tvLabelAddress = Utils.findRequiredViewAsType(source, R.id.tv_label_address, "field 'tvLabelAddress'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodVH target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAds = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvLabelType = null;
    target.tvLabelAddress = null;
    target.imgEdit = null;
    target.line = null;
  }
}
