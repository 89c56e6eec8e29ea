/*
 * Binds WorkListFragment's two tab views and routes their clicks to its onClick. Each view is
 * looked up once and kept both in the fragment's field and here, so unbind can still detach its
 * listener after clearing the fields. A second unbind throws IllegalStateException.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class WorkListFragment_ViewBinding implements Unbinder {
  private WorkListFragment target;

  private View recruitView;
  private View jobhuntView;

  @UiThread
  public WorkListFragment_ViewBinding(final WorkListFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and the method if the id is missing; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.recruit, "field 'recruit' and method 'onClick'");
    target.recruit = Utils.castView(view, R.id.recruit, "field 'recruit'", TextView.class);
    recruitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes only one
    // on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobhunt, "field 'jobhunt' and method 'onClick'");
    target.jobhunt = Utils.castView(view, R.id.jobhunt, "field 'jobhunt'", TextView.class);
    jobhuntView = view;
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
    WorkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recruit = null;
    target.jobhunt = null;

    // Removing the listeners stops the views, which may outlive this binding, from keeping a
    // reference to the fragment.
    recruitView.setOnClickListener(null);
    recruitView = null;
    jobhuntView.setOnClickListener(null);
    jobhuntView = null;
  }
}
