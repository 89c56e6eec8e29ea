/*
 * Binds AddressSelectHolder's four view fields to their layout ids and nulls them again on unbind.
 * Each lookup is required, so a layout used with this holder must contain all four ids with
 * matching view types.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class AddressSelectHolder_ViewBinding implements Unbinder {
  private AddressSelectHolder target;

  @UiThread
  public AddressSelectHolder_ViewBinding(AddressSelectHolder target, View source) {
    this.target = target;

    // Throws at once if the id is absent or is not an ImageView; the three TextView lookups below
    // follow the same rule.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.item_addr_sele, "field 'ivSelect'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_addr_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.item_addr_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.item_addr_addr, "field 'tvAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectHolder target = this.target;
    // A repeated unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views after unbinding.
    target.ivSelect = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAddr = null;
  }
}
