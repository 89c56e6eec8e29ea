/*
 * Connects ServiceH5Activity's layout views to its fields and sends clicks on the share and back
 * title views to its itemClick method; unbind undoes both. The constructor finds each view by id
 * under a root view. It keeps each clickable view in its own field so unbind can detach that
 * view's listener, including the back view, which the activity never stores. Create the binding
 * after the layout is set, and unbind it once.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class ServiceH5Activity_ViewBinding implements Unbinder {
  private ServiceH5Activity target;

  private View view2131297857;

  private View view2131297856;

  @UiThread
  public ServiceH5Activity_ViewBinding(ServiceH5Activity target) {
    // The root is the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceH5Activity_ViewBinding(final ServiceH5Activity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_h5, "field 'webView'", WebView.class);
    target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.webView_video_full_contain, "field 'videoFullContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "field 'share' and method 'itemClick'");
    target.share = Utils.castView(view, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'itemClick'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceH5Activity target = this.target;
    // Nulling target first makes a second unbind fail here rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.videoFullContainer = null;
    target.share = null;

    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
  }
}
