/*
 * Connects BindPhoneActivity to its layout. The constructor looks up the two inputs and the two
 * buttons by id and stores them in the activity's fields. It also sets a debouncing click listener
 * on both buttons and on the back image, and each listener routes the click to loginClick. unbind
 * undoes this once by clearing the fields and listeners, and a second call throws.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View btnCodeView;
  private View btnLoginView;
  private View backView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", CustomFontEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'etCode'", CustomFontEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_code, "field 'btnCode' and method 'loginClick'");
    target.btnCode = Utils.castView(view, R.id.login_btn_code, "field 'btnCode'", CustomFontTextView.class);
    // Kept so unbind can remove the listener later.
    btnCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls loginClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'btnLogin' and method 'loginClick'");
    target.btnLogin = Utils.castView(view, R.id.login_btn_login, "field 'btnLogin'", CustomFontTextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginClick(clicked);
      }
    });
    // The back image is wired only for clicks, and no field keeps it.
    view = Utils.findRequiredView(source, R.id.login_img_back, "method 'loginClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared just below, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnLogin = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
