/*
 * Binds the five RelateHolder view fields by resource id in the constructor and clears them in
 * unbind. No click listeners are attached in this binding.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class RelateHolder_ViewBinding implements Unbinder {
  private RelateHolder target;

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class throws while
   * binding. Must be called on the UI thread.
   */
  @UiThread
  public RelateHolder_ViewBinding(RelateHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_relate_img, "field 'img'", CustomEXImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_relate_title, "field 'title'", CustomFontTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.item_relate_state, "field 'state'", CustomFontTextView.class);
    target.play_length = Utils.findRequiredViewAsType(source, R.id.item_relate_time, "field 'play_length'", CustomFontTextView.class);
    target.news_type = Utils.findRequiredViewAsType(source, R.id.item_reate_img_media, "field 'news_type'", ImageView.class);
  }

  /**
   * Nulls target before the fields, so a second call fails with IllegalStateException instead of
   * clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RelateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.state = null;
    target.play_length = null;
    target.news_type = null;
  }
}
