/*
 * Looks up ZSNotesActivity's views by id inside a root view and assigns them to the activity's
 * fields. It also routes taps on the back view to target.onClick. The one-argument constructor
 * uses the window's decor view as the root. unbind nulls the fields and removes the click
 * listener, and a second call throws.
 */
package com.tornerex.bazhou.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;

/**
 * Binds ZSNotesActivity's views and its back button (onClick), and clears them again on unbind.
 */
public class ZSNotesActivity_ViewBinding implements Unbinder {
  private ZSNotesActivity target;

  private View view_title_top_back;

  @UiThread
  public ZSNotesActivity_ViewBinding(ZSNotesActivity target) {
    // The decor view holds the whole window, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZSNotesActivity_ViewBinding(final ZSNotesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rebllion_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.item_common_frg_head, "field 'head'", ImageView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.item_common_frg_job, "field 'job'", TextView.class);
    target.job2 = Utils.findRequiredViewAsType(source, R.id.item_common_frg_job2, "field 'job2'", TextView.class);
    target.job3 = Utils.findRequiredViewAsType(source, R.id.item_common_frg_job3, "field 'job3'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.title_red_base, "field 'topView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.item_common_frg_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The description string names the target method in the error thrown if the back view is
    // missing.
    view = Utils.findRequiredView(source, R.id.title_top_back, "method 'onClick'");
    view_title_top_back = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // calls onClick only once.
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
    ZSNotesActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind hits this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.head = null;
    target.job = null;
    target.job2 = null;
    target.job3 = null;
    target.topView = null;
    target.title = null;
    target.webView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view_title_top_back.setOnClickListener(null);
    view_title_top_back = null;
  }
}
