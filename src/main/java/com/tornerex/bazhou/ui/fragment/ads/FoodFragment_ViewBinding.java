/*
 * Binds FoodFragment's nine views from the source view into its fields when constructed, and
 * clears those fields again in unbind. The constructor must run on the UI thread after the layout
 * holding every listed id is inflated, since each lookup is required and fails when the id is
 * missing or the view has another type.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  @UiThread
  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    target.coverImg = Utils.findRequiredViewAsType(source, R.id.tv_cover_img, "field 'coverImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'recyclerView'", RecyclerView.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'detailsTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'price'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'details'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodFragment target = this.target;
    // A second unbind call throws instead of silently succeeding, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are cleared, so the binding holds no reference to the
    // fragment afterwards.
    this.target = null;

    target.coverImg = null;
    target.recyclerView = null;
    target.detailsTitle = null;
    target.price = null;
    target.type = null;
    target.address = null;
    target.phone = null;
    target.details = null;
    target.webView = null;
  }
}
