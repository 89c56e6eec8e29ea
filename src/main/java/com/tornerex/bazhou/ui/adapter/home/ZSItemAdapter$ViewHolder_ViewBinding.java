/*
 * Connects a ZSItemAdapter.ViewHolder to its item views. The constructor finds thirteen views by
 * id in the source view and stores each in the matching holder field. unbind clears target and
 * nulls all of them. The views form two alternative layouts, one with an image and one without.
 * The holder fills only one of them per item, but both sets are looked up here.
 */
package com.tornerex.bazhou.ui.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.tornerex.bazhou.R;

public class ZSItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZSItemAdapter.ViewHolder target;

  @UiThread
  public ZSItemAdapter$ViewHolder_ViewBinding(ZSItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested type, so every id here must exist in the item layout.
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_common_frg_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_common_frg_time, "field 'time'", TextView.class);
    target.lable = Utils.findRequiredViewAsType(source, R.id.item_common_frg_lable, "field 'lable'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_common_frg_img, "field 'img'", CustomEXImageView.class);
    target.news_type = Utils.findRequiredViewAsType(source, R.id.item_common_frg_type, "field 'news_type'", ImageView.class);
    target.play_length = Utils.findRequiredViewAsType(source, R.id.item_common_frg_play_length, "field 'play_length'", TextView.class);
    target.clickcount = Utils.findRequiredViewAsType(source, R.id.newes_detail_click_count, "field 'clickcount'", TextView.class);
    // The ids from here on belong to the layout without an image.
    target.noImgLayout = Utils.findRequiredViewAsType(source, R.id.no_img_layout, "field 'noImgLayout'", RelativeLayout.class);
    target.noImgTitle = Utils.findRequiredViewAsType(source, R.id.item_no_img_title, "field 'noImgTitle'", TextView.class);
    target.noImgTime = Utils.findRequiredViewAsType(source, R.id.item_no_img_time, "field 'noImgTime'", TextView.class);
    target.noImgClick = Utils.findRequiredViewAsType(source, R.id.newes_no_img_click_count, "field 'noImgClick'", TextView.class);
    target.noImgLab = Utils.findRequiredViewAsType(source, R.id.item_no_img_lable, "field 'noImgLab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder keeps no reference to any item view.
    target.normalLayout = null;
    target.title = null;
    target.time = null;
    target.lable = null;
    target.img = null;
    target.news_type = null;
    target.play_length = null;
    target.clickcount = null;
    target.noImgLayout = null;
    target.noImgTitle = null;
    target.noImgTime = null;
    target.noImgClick = null;
    target.noImgLab = null;
  }
}
