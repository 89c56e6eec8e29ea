/*
 * Binds AuthorHolder's avatar image and name text to their views under source, throwing if either
 * id is missing or of another type, and nulls both in unbind.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class AuthorHolder_ViewBinding implements Unbinder {
  private AuthorHolder target;

  @UiThread
  public AuthorHolder_ViewBinding(AuthorHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvName'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeat unbind throw IllegalStateException.
    AuthorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
  }
}
