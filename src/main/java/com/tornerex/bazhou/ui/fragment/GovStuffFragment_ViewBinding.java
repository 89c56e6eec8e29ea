/*
 * Connects GovStuffFragment's three view fields to views found by id in the inflated layout and
 * clears them again on unbind. The lookup requires each view to exist with the expected type, and
 * unbind may run only once per binding.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.bazhou.R;

public class GovStuffFragment_ViewBinding implements Unbinder {
  private GovStuffFragment target;

  @UiThread
  public GovStuffFragment_ViewBinding(GovStuffFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout change shows up when binding, not later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.city_state_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.news_list = Utils.findRequiredViewAsType(source, R.id.city_news_list, "field 'news_list'", RecyclerView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovStuffFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.news_list = null;
    target.detail = null;
  }
}
