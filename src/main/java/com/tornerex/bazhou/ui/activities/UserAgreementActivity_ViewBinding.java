/*
 * Binds the webView field of UserAgreementActivity to the WebView with id webView_h5, and clears
 * that field again when unbind is called.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    // The lookup fails if webView_h5 is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_h5, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
