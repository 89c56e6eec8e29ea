/*
 * Connects WorkTypeListFragment's three view fields and its search button from an inflated layout,
 * and clears them again. The constructor looks up each view by id and fails if a view is missing
 * or has the wrong type. It routes clicks on search_action to target.onClick through a listener
 * that drops rapid repeat taps.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

public class WorkTypeListFragment_ViewBinding implements Unbinder {
  private WorkTypeListFragment target;

  /**
   * Held so that unbind can detach the click listener it installed.
   */
  private View view2131297667;

  @UiThread
  public WorkTypeListFragment_ViewBinding(final WorkTypeListFragment target, View source) {
    this.target = target;

    View view;
    target.searchKeyCt = Utils.findRequiredViewAsType(source, R.id.search_key_ct, "field 'searchKeyCt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_list_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_action, "method 'onClick'");
    view2131297667 = view;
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
    WorkTypeListFragment target = this.target;
    // unbind works only once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchKeyCt = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297667.setOnClickListener(null);
    view2131297667 = null;
  }
}
