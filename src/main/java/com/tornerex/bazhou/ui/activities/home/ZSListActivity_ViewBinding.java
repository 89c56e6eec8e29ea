/*
 * Binds ZSListActivity's refresh layout and RecyclerView from a source view. Clicks on the back
 * button, which has no field in the activity, go to its onClick through a debouncing listener.
 * unbind clears both fields and the back button's listener and may run only once.
 */
package com.tornerex.bazhou.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

public class ZSListActivity_ViewBinding implements Unbinder {
  private ZSListActivity target;

  private View view7f09063c;

  @UiThread
  public ZSListActivity_ViewBinding(ZSListActivity target) {
    // Binds against the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZSListActivity_ViewBinding(final ZSListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_top_back, "method 'onClick'");
    // Held only so unbind can detach the listener.
    view7f09063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSListActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
  }
}
