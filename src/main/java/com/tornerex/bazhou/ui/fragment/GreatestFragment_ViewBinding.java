/*
 * Connects six of GreatestFragment's fields to views found by id in its layout and clears them
 * again on unbind. Five of them are looked up with a required type. allView is taken as a plain
 * View, so it only has to exist. As with the other binding, unbind may run only once.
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

public class GreatestFragment_ViewBinding implements Unbinder {
  private GreatestFragment target;

  @UiThread
  public GreatestFragment_ViewBinding(GreatestFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    // The can_content_view id is looked up only inside this fragment's own source view, so here it
    // must resolve to a RecyclerView, while GovStuffFragment's layout uses the same id for a
    // CustomLinearLayout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    target.adLayerLayout = Utils.findRequiredViewAsType(source, R.id.ad_layer_layout, "field 'adLayerLayout'", RelativeLayout.class);
    target.adLayer = Utils.findRequiredViewAsType(source, R.id.ad_layer, "field 'adLayer'", ImageView.class);
    target.adClose = Utils.findRequiredViewAsType(source, R.id.close_ad, "field 'adClose'", ImageView.class);
    target.allView = Utils.findRequiredView(source, R.id.allView, "field 'allView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GreatestFragment target = this.target;
    // The first unbind sets target to null, so a repeated call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.adLayerLayout = null;
    target.adLayer = null;
    target.adClose = null;
    target.allView = null;
  }
}
