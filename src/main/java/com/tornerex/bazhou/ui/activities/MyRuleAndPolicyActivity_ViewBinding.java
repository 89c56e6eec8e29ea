/*
 * Attaches debouncing click listeners to the user agreement and privacy policy views, both
 * forwarding to MyRuleAndPolicyActivity.OnClick, and removes them again on unbind. No fields of
 * the activity are assigned; only the two clicked views are held so unbind can detach their
 * listeners.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class MyRuleAndPolicyActivity_ViewBinding implements Unbinder {
  private MyRuleAndPolicyActivity target;

  private View viewA73;

  private View view5bb;

  @UiThread
  public MyRuleAndPolicyActivity_ViewBinding(MyRuleAndPolicyActivity target) {
    // The decor view is the lookup root, so both views must exist in the content already set, or
    // findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRuleAndPolicyActivity_ViewBinding(final MyRuleAndPolicyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_user_agreement, "method 'OnClick'");
    viewA73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_privacy_policy, "method 'OnClick'");
    view5bb = view;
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
    MyRuleAndPolicyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewA73.setOnClickListener(null);
    viewA73 = null;
    view5bb.setOnClickListener(null);
    view5bb = null;
  }
}
