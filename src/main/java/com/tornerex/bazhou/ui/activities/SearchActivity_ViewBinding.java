/*
 * Binds a SearchActivity's views in the ButterKnife style. The two-argument constructor finds
 * eleven views under a source view and stores them in the activity's fields. It also wires four
 * clickable views so that each debounced click calls speakClick with the view that was clicked.
 * Those four views are kept in this object's fields only so unbind can detach their listeners.
 * Unbind drops the target reference first, then nulls every field it set, then removes those
 * listeners, and throws if called twice.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View selectView;

  private View speakLayout;

  private View speakIcon;

  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view has a
    // different class; the quoted text names the field in that error.
    target.search_ct = Utils.findRequiredViewAsType(source, R.id.search_key_ct, "field 'search_ct'", CustomFontEditText.class);
    target.view_ll = Utils.findRequiredViewAsType(source, R.id.search_view_ll, "field 'view_ll'", LinearLayout.class);
    target.histories_rl = Utils.findRequiredViewAsType(source, R.id.search_history_rl, "field 'histories_rl'", RelativeLayout.class);
    target.no_result_tv = Utils.findRequiredViewAsType(source, R.id.search_noresult_cv, "field 'no_result_tv'", CustomFontTextView.class);
    target.search_history_list = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'search_history_list'", RecyclerView.class);
    target.result_ll = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'result_ll'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.search_result_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'search_result_list'", RecyclerView.class);
    target.hot_list = Utils.findRequiredViewAsType(source, R.id.search_hot_gl, "field 'hot_list'", RecyclerView.class);
    target.no_result = Utils.findRequiredViewAsType(source, R.id.search_result_no_result, "field 'no_result'", CustomFontTextView.class);
    // The tv_type_menu view is both the mSelectTv field and a click source, so it is found once
    // and then cast, with the description naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_type_menu, "field 'mSelectTv' and method 'speakClick'");
    target.mSelectTv = Utils.castView(view, R.id.tv_type_menu, "field 'mSelectTv'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.speakClick(clickedView);
      }
    });
    // The speak layout, speak icon and cancel view all share speakClick, which can tell them apart
    // only by the clickedView it receives.
    view = Utils.findRequiredView(source, R.id.search_speak_ll, "method 'speakClick'");
    speakLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.speakClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_speak_iv, "method 'speakClick'");
    speakIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.speakClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'speakClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.speakClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Reading target into a local and nulling the field first means a repeated unbind throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_ct = null;
    target.view_ll = null;
    target.histories_rl = null;
    target.no_result_tv = null;
    target.search_history_list = null;
    target.result_ll = null;
    target.refreshLayout = null;
    target.search_result_list = null;
    target.hot_list = null;
    target.no_result = null;
    target.mSelectTv = null;

    // Each anonymous listener holds the final target, so removing it stops the views from keeping
    // the activity reachable.
    selectView.setOnClickListener(null);
    selectView = null;
    speakLayout.setOnClickListener(null);
    speakLayout = null;
    speakIcon.setOnClickListener(null);
    speakIcon = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
