/*
 * Fills ZSFragment's refresh layout and list fields with the views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.tornerex.bazhou.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

public class ZSFragment_ViewBinding implements Unbinder {
  private ZSFragment target;

  @UiThread
  public ZSFragment_ViewBinding(ZSFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSFragment target = this.target;
    // Unbinding works once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
