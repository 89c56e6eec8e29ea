/*
 * Connects MyWorkFragment's view fields to the views of its layout and clears them again. The
 * constructor looks up each id in the given root view and stores the cast view on the fragment,
 * and unbind nulls the same nine fields.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class MyWorkFragment_ViewBinding implements Unbinder {
  private MyWorkFragment target;

  @UiThread
  public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type, so
    // the layout must contain all nine views.
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'userHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'age'", TextView.class);
    target.expectedSalary = Utils.findRequiredViewAsType(source, R.id.tv_expected_salary, "field 'expectedSalary'", TextView.class);
    target.workAge = Utils.findRequiredViewAsType(source, R.id.tv_work_age, "field 'workAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.applyPosition = Utils.findRequiredViewAsType(source, R.id.tv_apply_position, "field 'applyPosition'", TextView.class);
    target.educationTitle = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'educationTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkFragment target = this.target;
    // Because target is nulled before the fields, a second unbind fails with this exception
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeader = null;
    target.tvName = null;
    target.age = null;
    target.expectedSalary = null;
    target.workAge = null;
    target.tvPhone = null;
    target.applyPosition = null;
    target.educationTitle = null;
    target.webView = null;
  }
}
