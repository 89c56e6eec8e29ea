/*
 * Binds LiveActivity's tab layout, pager, toolbar and title action view from a source view. Action
 * clicks go to the activity's onClick through a debouncing listener. The action view is kept here
 * so unbind can remove its listener. unbind clears the activity's four fields and may be called
 * only once.
 */
package com.tornerex.bazhou.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.bazhou.R;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View view7f09063a;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view, so the content layout must already be set; each required
    // lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.homeTabLay = Utils.findRequiredViewAsType(source, R.id.home_tab_lay, "field 'homeTabLay'", SlidingTabLayout.class);
    target.serviceContentVp = Utils.findRequiredViewAsType(source, R.id.service_content_vp, "field 'serviceContentVp'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.title_top_action, "field 'action' and method 'onClick'");
    target.action = Utils.castView(view, R.id.title_top_action, "field 'action'", TextView.class);
    // Held only so unbind can detach the listener.
    view7f09063a = view;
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
    LiveActivity target = this.target;
    // Guards against a second unbind; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabLay = null;
    target.serviceContentVp = null;
    target.toolbar = null;
    target.action = null;

    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
  }
}
