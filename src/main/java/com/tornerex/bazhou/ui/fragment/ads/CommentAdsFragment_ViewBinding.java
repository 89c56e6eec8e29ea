/*
 * Binds the comment-ads fragment's refresh layout, list, slide bar and divider view from an
 * inflated layout into the fragment's fields, and clears them again on unbind.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.widget.SlideBar;

public class CommentAdsFragment_ViewBinding implements Unbinder {
  private CommentAdsFragment target;

  @UiThread
  public CommentAdsFragment_ViewBinding(CommentAdsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name goes into the error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_list_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
    target.slideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'slideBar'", SlideBar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once;
    // nulling the fields stops the fragment from holding views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.slideBar = null;
    target.line = null;
  }
}
