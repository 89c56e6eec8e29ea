/*
 * Fills four view fields of MySubscribeActivity from a view tree and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the tree. Each lookup fails with an
 * error naming the field when the id is missing or the view has another type. unbind may run only
 * once; a second call throws.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;

import com.tornerex.bazhou.R;

/**
 * Binds MySubscribeActivity's @BindView fields (ButterKnife finds this class by name).
 */
public class MySubscribeActivity_ViewBinding implements Unbinder {
  private MySubscribeActivity target;

  @UiThread
  public MySubscribeActivity_ViewBinding(MySubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubscribeActivity_ViewBinding(MySubscribeActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'back'", ImageView.class);
    target.no_subscribe = Utils.findRequiredViewAsType(source, R.id.my_subscribe_no, "field 'no_subscribe'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_subscribe_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    // The RecyclerView is found by the refresh layout's content id, can_content_view.
    target.subscribe_rv = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'subscribe_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the check above and throws.
    this.target = null;

    target.back = null;
    target.no_subscribe = null;
    target.refreshLayout = null;
    target.subscribe_rv = null;
  }
}
