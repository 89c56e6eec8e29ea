/*
 * Binds LookBackNewsActivity's refresh layout, recycler view and share view from its layout, and
 * sends clicks on the title back view to topClick through a debounced listener. unbind clears
 * these fields and the listener, and throws if it is called again.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class LookBackNewsActivity_ViewBinding implements Unbinder {
  private LookBackNewsActivity target;

  private View view2131297856;

  @UiThread
  public LookBackNewsActivity_ViewBinding(LookBackNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBackNewsActivity_ViewBinding(final LookBackNewsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fm_live_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    // The recycler view is bound under the can_content_view id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    // The edit view is bound only as the share field, with no listener here, so clicks on it are
    // not routed by this class.
    target.share = Utils.findRequiredViewAsType(source, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'topClick'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBackNewsActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.share = null;

    view2131297856.setOnClickListener(null);
    view2131297856 = null;
  }
}
