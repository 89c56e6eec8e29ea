/*
 * Looks up the refresh layout and RecyclerView of a SpecialFragment in the inflated layout and
 * assigns them to its fields. unbind sets those fields to null again.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  @UiThread
  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    // Fails if either id is missing from the layout or names a view of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_frg_refreshlayout, "field 'mRefreshLayout'", CanRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFragment target = this.target;
    // unbind works only once, because it clears target before releasing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
