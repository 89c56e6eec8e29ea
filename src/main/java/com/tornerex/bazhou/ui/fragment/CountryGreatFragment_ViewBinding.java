/*
 * Finds CountryGreatFragment's five view fields in the inflated view by id and assigns them.
 * Butterknife's findRequiredViewAsType throws when a view is missing or of the wrong type, naming
 * the field in the message. unbind nulls the same fields, and a second unbind throws.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

/**
 * Binds CountryGreatFragment's view fields from the inflated view and clears them again on unbind.
 */
public class CountryGreatFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a second unbind is detected.
   */
  private CountryGreatFragment target;

  @UiThread
  public CountryGreatFragment_ViewBinding(CountryGreatFragment target, View source) {
    this.target = target;

    target.adLayer = Utils.findRequiredViewAsType(source, R.id.ad_layer, "field 'adLayer'", ImageView.class);
    target.adClose = Utils.findRequiredViewAsType(source, R.id.close_ad, "field 'adClose'", ImageView.class);
    target.adLayerLayout = Utils.findRequiredViewAsType(source, R.id.ad_layer_layout, "field 'adLayerLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryGreatFragment target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adLayer = null;
    target.adClose = null;
    target.adLayerLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
