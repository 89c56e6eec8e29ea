/*
 * Fills AdsHomeActivity's grid and refresh-layout fields by view id, looking them up from the
 * window's decor view or from a given root, and clears both fields again in unbind.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

public class AdsHomeActivity_ViewBinding implements Unbinder {
  private AdsHomeActivity target;

  @UiThread
  public AdsHomeActivity_ViewBinding(AdsHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsHomeActivity_ViewBinding(AdsHomeActivity target, View source) {
    this.target = target;

    target.adsCardList = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'adsCardList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsHomeActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws; bindings can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsCardList = null;
    target.refreshLayout = null;
  }
}
