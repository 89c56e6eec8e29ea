/*
 * Binds AddColumnHolder's isSelect field to the item_add_column_cb view, and unbind clears that
 * field again.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.tornerex.bazhou.R;

public class AddColumnHolder_ViewBinding implements Unbinder {
  private AddColumnHolder target;

  @UiThread
  public AddColumnHolder_ViewBinding(AddColumnHolder target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout or is not a CustomCheckBox.
    target.isSelect = Utils.findRequiredViewAsType(source, R.id.item_add_column_cb, "field 'isSelect'", CustomCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddColumnHolder target = this.target;
    // target is cleared before the field is reset, so calling unbind a second time throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isSelect = null;
  }
}
