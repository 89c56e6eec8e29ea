/*
 * Connects an AdsHomeSGVH to the views of its inflated item layout and later disconnects them. The
 * constructor looks up each id under the given root and assigns the matching field; unbind clears
 * those fields and may run only once.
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

public class AdsHomeSGVH_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private AdsHomeSGVH target;

  @UiThread
  public AdsHomeSGVH_ViewBinding(AdsHomeSGVH target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent from the layout or
    // the view has another type.
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.tvAdsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ads_title, "field 'tvAdsTitle'", CustomFontTextView.class);
    target.tvAdsSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_ads_subtitle, "field 'tvAdsSubtitle'", CustomFontTextView.class);
    target.imgCreatorHeader = Utils.findRequiredViewAsType(source, R.id.img_creator_header, "field 'imgCreatorHeader'", CustomEXImageView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", CustomFontTextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsHomeSGVH target = this.target;
    // A second unbind call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to every bound view.
    target.imgAds = null;
    target.tvAdsTitle = null;
    target.tvAdsSubtitle = null;
    target.imgCreatorHeader = null;
    target.tvCreatorName = null;
    target.tvReadCount = null;
  }
}
