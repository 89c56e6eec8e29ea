/*
 * Binds WorkHomeActivity to its layout. The constructor finds the toolbar, action text, container
 * and three tab TextViews in the source view and stores them in the activity's fields. Clicks on
 * each tab go to the activity's single onViewClicked handler through a debouncing listener. The
 * three tab views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind clears the activity's fields and those listeners and may run only once.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class WorkHomeActivity_ViewBinding implements Unbinder {
  private WorkHomeActivity target;

  private View view7f09060d;

  private View view7f09060e;

  private View view7f09060f;

  @UiThread
  public WorkHomeActivity_ViewBinding(WorkHomeActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set;
    // each required lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkHomeActivity_ViewBinding(final WorkHomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.title_top_action, "field 'action'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    view7f09060d = view;
    // All three tabs share onViewClicked, so the handler has to tell them apart by the clicked
    // view passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    view7f09060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab3' and method 'onViewClicked'");
    target.tab3 = Utils.castView(view, R.id.tab_3, "field 'tab3'", TextView.class);
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkHomeActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.action = null;
    target.container = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;

    // Each listener is detached before its reference is dropped, so the tab views no longer hold a
    // listener that captures the activity.
    view7f09060d.setOnClickListener(null);
    view7f09060d = null;
    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
  }
}
