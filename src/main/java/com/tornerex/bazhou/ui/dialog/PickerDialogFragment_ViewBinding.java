/*
 * Wires PickerDialogFragment's annotated fields and its click handler to the views of an inflated
 * layout, in ButterKnife's Unbinder form. The constructor looks up each required view and fails if
 * one is missing or of the wrong type. It routes clicks on both buttons to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.tornerex.bazhou.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class PickerDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PickerDialogFragment target;

  /**
   * Kept so unbind can detach the click listeners from the same views.
   */
  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public PickerDialogFragment_ViewBinding(final PickerDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlOptions = Utils.findRequiredViewAsType(source, R.id.rl_options, "field 'rlOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvTitle = null;
    target.btnConfirm = null;
    target.rlOptions = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
