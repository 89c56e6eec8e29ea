/*
 * Wires PlatFormFragment's annotated view fields to the views of its inflated layout and routes
 * clicks on the add button and the no-data text to its OnClick method. The constructor does all
 * the lookups and listener setup at bind time, and unbind undoes them in one pass.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.widget.TabViewPager;

public class PlatFormFragment_ViewBinding implements Unbinder {
  private PlatFormFragment target;

  /**
   * Kept so unbind can detach the click listeners after the target's own fields have been cleared.
   */
  private View ivAddView;
  private View noDataView;

  @UiThread
  public PlatFormFragment_ViewBinding(PlatFormFragment target, View source) {
    this.target = target;

    target.home_content_vp = Utils.findRequiredViewAsType(source, R.id.home_content_vp, "field 'home_content_vp'", TabViewPager.class);
    target.tabLay = Utils.findRequiredViewAsType(source, R.id.home_top_lay_tab, "field 'tabLay'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'OnClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The debouncing listener filters rapid repeat clicks before calling the fragment's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_no_data_ct, "field 'no_data' and method 'OnClick'");
    target.no_data = Utils.castView(view, R.id.home_no_data_ct, "field 'no_data'", CustomFontTextView.class);
    noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.home_content_ll, "field 'content_ll'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'backImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatFormFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_content_vp = null;
    target.tabLay = null;
    target.iv_add = null;
    target.no_data = null;
    target.tvTitle = null;
    target.content_ll = null;
    target.backImg = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    noDataView.setOnClickListener(null);
    noDataView = null;
  }
}
