/*
 * Connects an AdsHomeTopVH to the views of its header layout and later disconnects them. The
 * constructor assigns each bound field from the given root: plain views are looked up without a
 * type check, the rest are cast to their declared type. unbind clears every field and may run only
 * once.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class AdsHomeTopVH_ViewBinding implements Unbinder {
  private AdsHomeTopVH target;

  @UiThread
  public AdsHomeTopVH_ViewBinding(AdsHomeTopVH target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.can_content_view, "field 'contentView'");
    // The banner is looked up by its raw class, so the generic item type of the field is not
    // checked here.
    target.newsConvenientBanner = Utils.findRequiredViewAsType(source, R.id.news_convenientBanner, "field 'newsConvenientBanner'", ConvenientBanner.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", CustomEXImageView.class);
    target.adsClassList = Utils.findRequiredViewAsType(source, R.id.ads_class_list, "field 'adsClassList'", RecyclerView.class);
    target.topView = Utils.findRequiredView(source, R.id.ads_top_banner, "field 'topView'");
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsHomeTopVH target = this.target;
    // A second call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the holder with no references to the header views.
    target.contentView = null;
    target.newsConvenientBanner = null;
    target.ivBanner = null;
    target.adsClassList = null;
    target.topView = null;
    target.titleBg = null;
    target.tvBannerTitle = null;
  }
}
