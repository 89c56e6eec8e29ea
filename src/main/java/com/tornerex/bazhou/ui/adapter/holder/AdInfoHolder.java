/*
 * Renders one ConvenientBanner page. createView inflates adinfo_page and keeps its image and
 * countdown text views, and UpdateUI then fills the image from the page data, so createView must
 * run before UpdateUI. The image source depends on the runtime type of the data, and any other
 * type leaves the image view as it was. The SimpleTarget field offers another way to put a Glide
 * result into the same image view.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.SplashLocalAd;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.io.File;

public class AdInfoHolder implements Holder<Object> {
    protected AppCompatImageView imageView;
    protected CustomFontTextView time_cv;
    protected Handler handler = new Handler();

    @Override
    public View createView(final Context context) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container; the banner attaches the returned view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adinfo_page, null);

        imageView = inflate.findViewById(R.id.ad_av);
        time_cv = inflate.findViewById(R.id.time_cv);
        // FIT_XY stretches each image to fill the view exactly and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return inflate;
    }


    @Override
    public void UpdateUI(final Context context, int position, Object data) {
        // data may be a drawable resource id, an image URL or a locally cached splash ad
        if (data instanceof Integer) {
            // An Integer is set directly as a drawable resource, without going through Glide.
            imageView.setImageResource((Integer) data);
        } else if (data instanceof String) {
            GlideUtil.getGlid(context, (String) data).into(imageView);
        } else if (data instanceof SplashLocalAd) {
            // The locally cached splash ad is loaded from the file at its stored path rather than
            // from the network.
            GlideUtil.getGlid(context, new File(((SplashLocalAd) data).getFilepath())).into(imageView);
        }
    }

    /**
     * Puts the drawable Glide delivers into imageView, so it relies on createView having set that
     * field.
     */
    private SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
        @Override
        public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            imageView.setImageDrawable(resource);
        }
    };


}
