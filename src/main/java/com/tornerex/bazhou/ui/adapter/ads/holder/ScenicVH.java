/*
 * Renders a featured-ad card. It shows the ad image, title, creator avatar, creator name and click
 * count. The ad image is loaded into a SimpleTarget instead of straight into the view, so the
 * image's own aspect ratio can size the view before the drawable is set. The last target is kept,
 * and it is cleared before each new load, so a recycled holder does not receive an older image.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.tools.ScreenUtils;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.io.Serializable;

/**
 * Typed on Serializable, so setData must check the concrete item type and ignores anything that is
 * not a FeaturedAdItem.
 */
public class ScenicVH extends BaseAdsVH<Serializable> {


    @BindView(R.id.img_ads)
    ImageView imgAds;
    @BindView(R.id.tv_ads_title)
    CustomFontTextView tvAdsTitle;
    @BindView(R.id.tv_ads_subtitle)
    CustomFontTextView tvAdsSubtitle;
    @BindView(R.id.img_creator_header)
    ImageView imgCreatorHeader;
    @BindView(R.id.tv_creator_name)
    CustomFontTextView tvCreatorName;
    @BindView(R.id.icon_eye)
    CustomEXImageView iconEye;
    @BindView(R.id.tv_read_count)
    CustomFontTextView tvReadCount;

    /**
     * Column width in pixels, fixed at construction and used as the ad image width for every bind.
     */
    private float imgWidth = 0;

    private SimpleTarget<GlideDrawable> imgTarget;

    public ScenicVH(ViewGroup root) {
        super(root.getContext(), root, R.layout.item_ads_scenic);

        // Two columns share the screen minus 52dp of spacing. For example, on a 1080px screen at
        // density 3, dip2px gives 156, so the width is (1080 - 156) / 2 = 462.0.
        imgWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 52)) / 2.0f;
    }

    @Override
    public void setData(Serializable item) {
        if (item instanceof FeaturedAdItem) {
            FeaturedAdItem featuredAdItem = (FeaturedAdItem) item;

            // Both the image path and the avatar path are server-relative and get joined to
            // Constances.HOST.
            downLoadImage(UrlUtils.linkUrls(Constances.HOST, featuredAdItem.getImg()));
            tvAdsTitle.setText(featuredAdItem.getTitle());
            // The avatar shows the same circle icon while loading and on error, and it is cropped
            // to a circle by GlideCircleTransform.
            GlideUtil.getGlid(context, UrlUtils.linkUrls(Constances.HOST, featuredAdItem.getAvater())).error(R.mipmap.icon_circle_avatar).placeholder(R.mipmap.icon_circle_avatar).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(imgCreatorHeader);
            tvCreatorName.setText(featuredAdItem.getNickName());
            // Concatenating with an empty string turns the number into text.
            tvReadCount.setText(featuredAdItem.getClickNum() + "");
        }
    }

    /**
     * Sizes imgAds from the drawable's intrinsic ratio, then sets the image. A null drawable means
     * the load failed, and the default image is shown instead.
     */
    private void resetImage(Drawable drawable) {
        try {
            int h = 0, w = 0;
            if (drawable != null) {
                h = drawable.getIntrinsicHeight();
                w = drawable.getIntrinsicWidth();
            }
            ViewGroup.LayoutParams layoutParams = imgAds.getLayoutParams();
            layoutParams.width = (int) imgWidth;
            // Height keeps the source ratio. For example, with a 400x600 source and a width of
            // 462, the height becomes 462 * 1.5 = 693, and the cap below cuts it to (int)(1.1 *
            // 462) = 508.
            layoutParams.height = (int) (imgWidth * (h * 1.0f / w));
            double height = layoutParams.height;
            double width = layoutParams.width;
            // 高度最多比宽度超出10%
            if (height > 1.1 * width) {
                layoutParams.height = (int) (1.1 * layoutParams.width);
            }
            // When the size is unknown (a null drawable or a zero dimension), the ratio above
            // means nothing, so the view falls back to a square.
            if (h == 0 || w == 0)
                layoutParams.height = layoutParams.width;

            imgAds.setLayoutParams(layoutParams);
            if (drawable == null)
                imgAds.setImageResource(R.mipmap.icon_def_8_3);
            else
                imgAds.setImageDrawable(drawable);
        } catch (Throwable e) {
        }
    }

    private void downLoadImage(String path) {
        // Clearing the previous target cancels its request, so its callback cannot resize this
        // view after the holder has been rebound.
        if (imgTarget != null)
            Glide.clear(imgTarget);
        imgTarget = Glide.with(context).load(path).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                resetImage(drawable);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Failure still resizes the view and puts the default image in place.
                super.onLoadFailed(e, errorDrawable);
                resetImage(null);
            }
        });

    }
}
