/*
 * Connects a MyPlatFormFragment to its layout: the constructor finds the tab strip, pager, header
 * group, empty-state text and content layout under source and stores them in the fragment's
 * fields. Only the empty-state text gets a debouncing listener, which calls OnClick. unbind may
 * run once; it nulls those fields and removes that listener, and a second call throws
 * IllegalStateException.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class MyPlatFormFragment_ViewBinding implements Unbinder {
  private MyPlatFormFragment target;

  /**
   * Holds the empty-state text so that unbind can detach its click listener.
   */
  private View view2131296450;

  @UiThread
  public MyPlatFormFragment_ViewBinding(final MyPlatFormFragment target, View source) {
    this.target = target;

    View view;
    target.home_tablay = Utils.findRequiredViewAsType(source, R.id.home_tablay, "field 'home_tablay'", SlidingTabLayout.class);
    target.home_content_vp = Utils.findRequiredViewAsType(source, R.id.home_content_vp, "field 'home_content_vp'", ViewPager.class);
    target.tabLay = Utils.findRequiredViewAsType(source, R.id.home_top_lay_tab, "field 'tabLay'", ViewGroup.class);
    // This view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.home_no_data_ct, "field 'no_data' and method 'OnClick'");
    target.no_data = Utils.castView(view, R.id.home_no_data_ct, "field 'no_data'", CustomFontTextView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.home_content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlatFormFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_tablay = null;
    target.home_content_vp = null;
    target.tabLay = null;
    target.no_data = null;
    target.content_ll = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
