/*
 * Finds the seven views ScenicVH declares and assigns them to its fields, then nulls them all
 * again on unbind. Each lookup throws if the layout lacks the id or the view has another type.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

/**
 * The target is kept only so unbind can reach the holder; unbind may be called only once.
 */
public class ScenicVH_ViewBinding implements Unbinder {
  private ScenicVH target;

  @UiThread
  public ScenicVH_ViewBinding(ScenicVH target, View source) {
    this.target = target;

    // Each lookup is both checked and cast, so a layout change that renames or retypes one of
    // these views fails here at bind time.
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.tvAdsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ads_title, "field 'tvAdsTitle'", CustomFontTextView.class);
    target.tvAdsSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_ads_subtitle, "field 'tvAdsSubtitle'", CustomFontTextView.class);
    target.imgCreatorHeader = Utils.findRequiredViewAsType(source, R.id.img_creator_header, "field 'imgCreatorHeader'", ImageView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", CustomFontTextView.class);
    target.iconEye = Utils.findRequiredViewAsType(source, R.id.icon_eye, "field 'iconEye'", CustomEXImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", CustomFontTextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ScenicVH target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the view tree.
    target.imgAds = null;
    target.tvAdsTitle = null;
    target.tvAdsSubtitle = null;
    target.imgCreatorHeader = null;
    target.tvCreatorName = null;
    target.iconEye = null;
    target.tvReadCount = null;
  }
}
