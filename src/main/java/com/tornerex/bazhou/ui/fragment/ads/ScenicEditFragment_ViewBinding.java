/*
 * Connects ScenicEditFragment's form fields to the views in its layout and sends clicks on the
 * type field to onViewClicked, adding to the bindings made by BaseEditFromFragment_ViewBinding.
 * unbind undoes all of this and may run only once.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.widget.RichEditText;

public class ScenicEditFragment_ViewBinding extends BaseEditFromFragment_ViewBinding {
  private ScenicEditFragment target;

  private View scenicTypeView;

  @UiThread
  public ScenicEditFragment_ViewBinding(final ScenicEditFragment target, View source) {
    super(target, source);

    this.target = target;

    target.evName = Utils.findRequiredViewAsType(source, R.id.et_scenic_name, "field 'evName'", EditText.class);
    View view;
    // The type view is kept in scenicTypeView so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.et_scenic_type, "field 'evType' and method 'onViewClicked'");
    target.evType = Utils.castView(view, R.id.et_scenic_type, "field 'evType'", TextView.class);
    scenicTypeView = view;
    // The debouncing listener drops a click that comes too soon after another, so one burst of
    // taps does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'evPhone'", EditText.class);
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_specialty, "field 'etSpecialty'", RichEditText.class);
    target.evPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'evPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    ScenicEditFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evName = null;
    target.evType = null;
    target.evPhone = null;
    target.etSpecialty = null;
    target.evPrice = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    scenicTypeView.setOnClickListener(null);
    scenicTypeView = null;

    // Bindings of the parent class are cleared last.
    super.unbind();
  }
}
