/*
 * Binds the label, divider and row container of PickerVH by id and nulls them on unbind; a second
 * unbind throws. The label lookup requires the library's CustomFontTextView and the container
 * requires a LinearLayout, so a layout using other classes fails when the binding is built.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class PickerVH_ViewBinding implements Unbinder {
  private PickerVH target;

  @UiThread
  public PickerVH_ViewBinding(PickerVH target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", CustomFontTextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.line = null;
    target.contentView = null;
  }
}
