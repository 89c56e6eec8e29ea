/*
 * Binds HouseEditFragment's thirteen form and caption views, after super(target, source) has bound
 * the views of BaseEditFromFragment. unbind clears these fields and then calls super.unbind, so
 * the base class fields are cleared too. A second unbind throws, because target is nulled on the
 * first call. Each lookup is required, so the layout must contain every listed id with a view of
 * the matching type.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.widget.RichEditText;

public class HouseEditFragment_ViewBinding extends BaseEditFromFragment_ViewBinding {
  private HouseEditFragment target;

  @UiThread
  public HouseEditFragment_ViewBinding(HouseEditFragment target, View source) {
    // The base binding runs first, so base fields such as the map views are set before this
    // class's fields.
    super(target, source);

    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_house_type, "field 'radioGroup'", RadioGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_food_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", EditText.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'room'", EditText.class);
    target.board = Utils.findRequiredViewAsType(source, R.id.et_board, "field 'board'", EditText.class);
    target.toilet = Utils.findRequiredViewAsType(source, R.id.et_toilet, "field 'toilet'", EditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'area'", EditText.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'totalPrice'", EditText.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'unitPrice'", EditText.class);
    target.direction = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'direction'", EditText.class);
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_specialty, "field 'etSpecialty'", RichEditText.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.name = null;
    target.phone = null;
    target.room = null;
    target.board = null;
    target.toilet = null;
    target.area = null;
    target.totalPrice = null;
    target.unitPrice = null;
    target.direction = null;
    target.etSpecialty = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;

    // Called last, after this class's own fields are nulled, so the base binding clears its own
    // fields and target reference as well.
    super.unbind();
  }
}
