/*
 * Binds HomeFragment's seventeen view fields by id and wires eight views' clicks to target.OnClick
 * through debounced listeners. Four of the clicked views are also fields; the other four are used
 * for their clicks only. The eight clicked views are kept here so unbind can remove their
 * listeners after clearing the fields.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.bazhou.R;

/**
 * Binds HomeFragment's views (@BindView) and its click handler OnClick (@OnClick) from the inflated
 * view, and clears them again on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private HomeFragment target;
  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view_home_search_iv;
  private View view_home_look_back_tv;
  private View view_home_add_iv;
  private View view_lz_home_search_iv;
  private View view_lz_home_look_back_tv;
  private View view_home_no_data_ct;
  private View view_home_change_country;
  private View view_home_calendar_iv;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source.
    View view;
    target.tabLay = Utils.findRequiredViewAsType(source, R.id.home_top_lay_tab, "field 'tabLay'", ViewGroup.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.home_top, "field 'topLay'", ViewGroup.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // Found once and then cast, so the same view both fills the field and gets the listener; the
    // message names both uses in case it is missing.
    view = Utils.findRequiredView(source, R.id.home_calendar_iv, "field 'home_calendar_iv' and method 'OnClick'");
    target.home_calendar_iv = Utils.castView(view, R.id.home_calendar_iv, "field 'home_calendar_iv'", ImageView.class);
    view_home_calendar_iv = view;
    // Butterknife's debouncing listener drops a click that comes right after one it has just
    // handled, then passes the clicked view to target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_add_iv, "field 'add_column' and method 'OnClick'");
    target.add_column = Utils.castView(view, R.id.home_add_iv, "field 'add_column'", ImageView.class);
    view_home_add_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_no_data_ct, "field 'no_data' and method 'OnClick'");
    target.no_data = Utils.castView(view, R.id.home_no_data_ct, "field 'no_data'", CustomFontTextView.class);
    view_home_no_data_ct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.home_content_ll, "field 'content_ll'", LinearLayout.class);
    target.home_tablay = Utils.findRequiredViewAsType(source, R.id.home_tablay, "field 'home_tablay'", SlidingTabLayout.class);
    target.home_content_vp = Utils.findRequiredViewAsType(source, R.id.home_content_vp, "field 'home_content_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_change_country, "field 'home_change_country' and method 'OnClick'");
    target.home_change_country = Utils.castView(view, R.id.home_change_country, "field 'home_change_country'", CustomFontTextView.class);
    view_home_change_country = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.lzLeftLogo = Utils.findRequiredViewAsType(source, R.id.lz_title_left_logo, "field 'lzLeftLogo'", ImageView.class);
    target.lzTitle = Utils.findRequiredViewAsType(source, R.id.lz_home_top, "field 'lzTitle'", RelativeLayout.class);
    target.lzhomeLog = Utils.findRequiredViewAsType(source, R.id.lz_title_top_logo, "field 'lzhomeLog'", ImageView.class);
    target.normalTitle = Utils.findRequiredViewAsType(source, R.id.normal_home_top, "field 'normalTitle'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", CustomFontTextView.class);
    target.homeLog = Utils.findRequiredViewAsType(source, R.id.title_top_logo, "field 'homeLog'", ImageView.class);
    target.homeLogD = Utils.findRequiredViewAsType(source, R.id.title_top_logo_dingwei, "field 'homeLogD'", ImageView.class);
    // Only the click is bound here; HomeFragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.home_search_iv, "method 'OnClick'");
    view_home_search_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_look_back_tv, "method 'OnClick'");
    view_home_look_back_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lz_home_search_iv, "method 'OnClick'");
    view_lz_home_search_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lz_home_look_back_tv, "method 'OnClick'");
    view_lz_home_look_back_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLay = null;
    target.topLay = null;
    target.llParent = null;
    target.home_calendar_iv = null;
    target.add_column = null;
    target.no_data = null;
    target.content_ll = null;
    target.home_tablay = null;
    target.home_content_vp = null;
    target.home_change_country = null;
    target.lzLeftLogo = null;
    target.lzTitle = null;
    target.lzhomeLog = null;
    target.normalTitle = null;
    target.titleTxt = null;
    target.homeLog = null;
    target.homeLogD = null;

    // Each listener holds the fragment, so removing it lets the views drop their hold on the
    // fragment.
    view_home_search_iv.setOnClickListener(null);
    view_home_search_iv = null;
    view_home_look_back_tv.setOnClickListener(null);
    view_home_look_back_tv = null;
    view_home_add_iv.setOnClickListener(null);
    view_home_add_iv = null;
    view_lz_home_search_iv.setOnClickListener(null);
    view_lz_home_search_iv = null;
    view_lz_home_look_back_tv.setOnClickListener(null);
    view_lz_home_look_back_tv = null;
    view_home_no_data_ct.setOnClickListener(null);
    view_home_no_data_ct = null;
    view_home_change_country.setOnClickListener(null);
    view_home_change_country = null;
    view_home_calendar_iv.setOnClickListener(null);
    view_home_calendar_iv = null;
  }
}
