/*
 * Connects a DefAdsDetailActivity's toolbar, title and title-bar action to its fields and sends
 * action clicks to its OnClick. The action view is kept here so that unbind can remove its
 * listener.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class DefAdsDetailActivity_ViewBinding implements Unbinder {
  private DefAdsDetailActivity target;

  private View view2131297850;

  @UiThread
  public DefAdsDetailActivity_ViewBinding(DefAdsDetailActivity target) {
    // Builds from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefAdsDetailActivity_ViewBinding(final DefAdsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A layout without title_top_action makes this lookup fail with the given description.
    view = Utils.findRequiredView(source, R.id.title_top_action, "field 'action' and method 'OnClick'");
    target.action = Utils.castView(view, R.id.title_top_action, "field 'action'", TextView.class);
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefAdsDetailActivity target = this.target;
    // unbind may run once; the null check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.action = null;
    target.title = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
  }
}
