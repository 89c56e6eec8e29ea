/*
 * Connects a LoginActivity to the views in its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches debounced click listeners. The three
 * image views send clicks to thirdLoginClick. The code button, login button and back image send
 * clicks to loginClick. Each clickable view is also kept in a field here so that unbind can later
 * detach its listener, and unbind may run only once.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131297293;

  private View view2131297294;

  private View view2131297295;

  private View view2131297286;

  private View view2131297287;

  private View view2131297290;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up in the whole
    // window. The activity's content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the type does not
    // match. The description string names the field and method, so the error says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.login_thir_qq, "field 'qq' and method 'thirdLoginClick'");
    target.qq = Utils.castView(view, R.id.login_thir_qq, "field 'qq'", ImageView.class);
    view2131297293 = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still pending,
    // so a quick double tap reaches thirdLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_thir_wb, "field 'wb' and method 'thirdLoginClick'");
    target.wb = Utils.castView(view, R.id.login_thir_wb, "field 'wb'", ImageView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_thir_wx, "field 'wx' and method 'thirdLoginClick'");
    target.wx = Utils.castView(view, R.id.login_thir_wx, "field 'wx'", ImageView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLoginClick(p0);
      }
    });
    // These two fields get no click handler, so no view reference is kept for them and unbind only
    // clears the fields.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", CustomFontEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'etCode'", CustomFontEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_code, "field 'btnCode' and method 'loginClick'");
    target.btnCode = Utils.castView(view, R.id.login_btn_code, "field 'btnCode'", CustomFontTextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'btnLogin' and method 'loginClick'");
    target.btnLogin = Utils.castView(view, R.id.login_btn_login, "field 'btnLogin'", CustomFontTextView.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agree_check, "field 'agreeCheck'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CustomFontTextView.class);
    // The back image has no field in the activity. Only its listener is bound, so the view is held
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.login_img_back, "method 'loginClick'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq = null;
    target.wb = null;
    target.wx = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnLogin = null;
    target.agreeCheck = null;
    target.content = null;

    // Removing each listener drops that view's reference to the anonymous class, which in turn
    // holds the activity.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
  }
}
