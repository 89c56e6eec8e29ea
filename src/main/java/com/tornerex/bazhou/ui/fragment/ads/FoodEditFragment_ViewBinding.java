/*
 * Looks up each form view of FoodEditFragment by id into its fields, chaining to the base binding
 * for the views its parent declares. It also wires the type field's click to onViewClicked through
 * a debouncing listener.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.widget.RichEditText;

public class FoodEditFragment_ViewBinding extends BaseEditFromFragment_ViewBinding {
  private FoodEditFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f09018b;

  @UiThread
  public FoodEditFragment_ViewBinding(final FoodEditFragment target, View source) {
    // The base binding runs first and fills the fields the parent fragment declares.
    super(target, source);

    this.target = target;

    target.tvReqFood = Utils.findRequiredViewAsType(source, R.id.tv_req_food, "field 'tvReqFood'", TextView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.etFoodName = Utils.findRequiredViewAsType(source, R.id.et_food_name, "field 'etFoodName'", EditText.class);
    target.tvReqUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_req_unit_price, "field 'tvReqUnitPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'etUnitPrice'", EditText.class);
    target.tvReqFoodType = Utils.findRequiredViewAsType(source, R.id.tv_req_food_type, "field 'tvReqFoodType'", TextView.class);
    target.tvFoodType = Utils.findRequiredViewAsType(source, R.id.tv_food_type, "field 'tvFoodType'", TextView.class);
    // The view is found once and serves both as the field, after a cast that checks it is a
    // TextView, and as the click source.
    View view = Utils.findRequiredView(source, R.id.et_food_type, "field 'etFoodType' and method 'onViewClicked'");
    target.etFoodType = Utils.castView(view, R.id.et_food_type, "field 'etFoodType'", TextView.class);
    view7f09018b = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMoreFoodType = Utils.findRequiredViewAsType(source, R.id.img_more_food_type, "field 'imgMoreFoodType'", ImageView.class);
    target.tvBusinessPhone = Utils.findRequiredViewAsType(source, R.id.tv_business_phone, "field 'tvBusinessPhone'", TextView.class);
    target.etBusinessPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'etBusinessPhone'", EditText.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_specialty, "field 'etSpecialty'", RichEditText.class);
  }

  @Override
  public void unbind() {
    FoodEditFragment target = this.target;
    // A second unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReqFood = null;
    target.tvFoodName = null;
    target.etFoodName = null;
    target.tvReqUnitPrice = null;
    target.tvUnitPrice = null;
    target.etUnitPrice = null;
    target.tvReqFoodType = null;
    target.tvFoodType = null;
    target.etFoodType = null;
    target.imgMoreFoodType = null;
    target.tvBusinessPhone = null;
    target.etBusinessPhone = null;
    target.tvSpecialty = null;
    target.etSpecialty = null;

    // Removing the listener keeps the view from holding this binding and the fragment after
    // unbind.
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;

    // The base unbind runs last, after this subclass's own fields are cleared.
    super.unbind();
  }
}
