/*
 * Connects BZBannerHolder's view fields to the views inside an item layout. The constructor looks
 * up each id under source and assigns the view to the matching field, and unbind sets those same
 * eleven fields back to null. Each lookup uses ButterKnife's findRequiredView helpers, which throw
 * an IllegalStateException naming the field when a view is absent or of the wrong type, so the
 * layout must contain every id. The instance holds its target only between binding and unbind.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class BZBannerHolder_ViewBinding implements Unbinder {
    private BZBannerHolder target;

    /**
     * Runs on the main thread, reached through ButterKnife.bind(this, itemView) in the holder's
     * initInject.
     */
    @UiThread
    public BZBannerHolder_ViewBinding(BZBannerHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.news_convenientBanner, "field 'banner'", ConvenientBanner.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivPic'", CustomEXImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvTitle'", CustomFontTextView.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // adsEntry and jobsEntry are bound as plain View, with no type check.
        target.adsEntry = Utils.findRequiredView(source, R.id.icon_view_1, "field 'adsEntry'");
        target.adsEntryIcon = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'adsEntryIcon'", ImageView.class);
        target.adsEntryName = Utils.findRequiredViewAsType(source, R.id.icon_name_1, "field 'adsEntryName'", TextView.class);
        target.jobsEntry = Utils.findRequiredView(source, R.id.icon_view_2, "field 'jobsEntry'");
        target.jobsEntryIcon = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'jobsEntryIcon'", ImageView.class);
        target.jobsEntryName = Utils.findRequiredViewAsType(source, R.id.icon_name_2, "field 'jobsEntryName'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BZBannerHolder target = this.target;
        // A second unbind throws instead of doing nothing. target is cleared before the fields, so
        // this binding counts as released from here on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.titleBg = null;
        target.recyclerView = null;
        target.adsEntry = null;
        target.adsEntryIcon = null;
        target.adsEntryName = null;
        target.jobsEntry = null;
        target.jobsEntryIcon = null;
        target.jobsEntryName = null;
    }
}
