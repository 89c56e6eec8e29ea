/*
 * Binds one staggered-grid ad card: cover image, circular creator avatar, title, optional
 * plain-text subtitle, creator name and click count. setData compares the item's remembered last
 * URL with its current image URL to decide whether the cover must be fetched again. A fresh fetch
 * goes through downLoadImage, whose callback hands the drawable to resetImage. resetImage sizes
 * the view to the column width and stores that size back on the item. Later bindings of the same
 * unchanged item reuse the stored size at once, and the adType field ties each async callback to
 * the item currently bound.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jiongbull.jlog.JLog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdType;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

public class AdsHomeSGVH extends BaseAdsVH<FeaturedAdType> {

    @BindView(R.id.img_ads)
    ImageView imgAds;
    @BindView(R.id.tv_ads_title)
    CustomFontTextView tvAdsTitle;
    @BindView(R.id.tv_ads_subtitle)
    CustomFontTextView tvAdsSubtitle;
    @BindView(R.id.tv_creator_name)
    CustomFontTextView tvCreatorName;
    @BindView(R.id.img_creator_header)
    CustomEXImageView imgCreatorHeader;
    @BindView(R.id.tv_read_count)
    CustomFontTextView tvReadCount;
    /**
     * Item bound most recently; download callbacks compare against it to detect that the holder
     * was rebound to another item before the image arrived.
     */
    private FeaturedAdType adType;

    public AdsHomeSGVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ads_home);
        // Column width in pixels: screen width minus 52dp of margins, split over two columns. For
        // a 1080px screen at density 3, (1080 - 156) / 2 = 462.
        imgWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 52)) / 2f;
    }

    /**
     * Field initializers run before the constructor body, so the value computed in the constructor
     * is the one that stays.
     */
    private float imgWidth = 0f;

    @Override
    public void setData(FeaturedAdType t) {
        adType = t;
        FeaturedAdItem adsItem = t.getItem();
        JLog.e(String.format("%s  %s", adsItem.getTitle(), getLayoutPosition()));
        // Placeholder first, so a recycled view never keeps the previous item's cover while the
        // new one loads.
        imgAds.setImageResource(R.mipmap.icon_def_8_3);
        // First binding of this item: no size is known yet, so download to measure it, and
        // remember which URL was used.
        if(StringUtil.isEmpty(adsItem.getLastUrl())){
            downLoadImage(UrlUtils.linkUrls(Constances.HOST, adsItem.getImg()));
            adsItem.setLastUrl(adsItem.getImg());
        }else if (!adsItem.getLastUrl().equals(adsItem.getImg())) {//重新下载
            downLoadImage(UrlUtils.linkUrls(Constances.HOST, adsItem.getImg()));
            adsItem.setLastUrl(adsItem.getImg());
        } else {
            // Same image as last time: reuse the width and height resetImage saved on the item and
            // let GlideUtil load straight into the view.
            ViewGroup.LayoutParams layoutParams = imgAds.getLayoutParams();
            layoutParams.width = adsItem.getWidth();
            layoutParams.height = adsItem.getHeight();
            GlideUtil.showTrendsImage(UrlUtils.linkUrls(Constances.HOST, adsItem.getImg()), imgAds);
        }
        // Avatar is cropped to a circle, with the round default icon both while loading and on
        // failure.
        GlideUtil.getGlid(context, UrlUtils.linkUrls(Constances.HOST, adsItem.getAvater()))
                .error(R.mipmap.icon_circle_avatar)
                .placeholder(R.mipmap.icon_circle_avatar)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})//圆形
                .into(imgCreatorHeader);

        tvReadCount.setText(adsItem.getClickNum() + "");
        tvAdsTitle.setText(adsItem.getTitle());
        boolean isShowSub=!TextUtils.isEmpty(adsItem.getRemark());
        tvAdsSubtitle.setVisibility(isShowSub?View.VISIBLE:View.GONE);
        // Html.fromHtml renders an image tag as the object replacement character U+FFFC; those are
        // removed so only text remains.
        tvAdsSubtitle.setText(isShowSub ? Html.fromHtml(adsItem.getRemark()).toString().replace("\uFFFC", "").trim() : "");
        tvCreatorName.setText(adsItem.getNickName());
    }


    private void downLoadImage(String url) {
        // Captured at request time so the callback can tell whether this holder still shows the
        // same item.
        final FeaturedAdType requested = adType;
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Holder was rebound meanwhile: leave the views alone and clear the old
                        // item's last URL, so its next binding downloads and measures again
                        // instead of reusing a size that was never stored.
                        if (requested != adType) {
                            requested.getItem().setLastUrl("");
                            return;
                        }
                        resetImage(resource);
                    }


                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        if (requested != adType) {
                            requested.getItem().setLastUrl("");
                            return;
                        }
                        // A failed load still sizes the card, as a square with the default image.
                        resetImage(null);
                    }
                });
    }

    /**
     * Scales the cover to the column width keeping the image's aspect ratio, caps the height,
     * falls back to a square when no size is known, saves the result on the bound item for setData
     * to reuse, then sets the drawable or the default image.
     */
    private void resetImage(Drawable resource) {
        try {
            int imgh = 0;
            int imgw = 0;
            if (resource != null) {// 获取原始图片宽高
                imgh = resource.getIntrinsicHeight();
                imgw = resource.getIntrinsicWidth();
            }
            ViewGroup.LayoutParams layoutParams = imgAds.getLayoutParams();


            layoutParams.width = (int) (imgWidth);// 按图片宽高比缩放到列宽
            // With a 462px column, an 800x600 image gives 462 * 0.75 = 346; a 400x1000 image gives
            // 1155, cut to 508 by the cap below. A zero width makes the ratio NaN or infinite,
            // which the square rule below overrides.
            layoutParams.height = (int) (imgWidth * (imgh * 1.0f / imgw));

            double rate = 1.1;//最大高宽比

            if (layoutParams.height > layoutParams.width * rate) {
                layoutParams.height = (int) (layoutParams.width * rate);
            }

            // Runs after the cap so a missing size always ends as width by width.
            if (imgh == 0 || imgw == 0) {
                layoutParams.height = layoutParams.width;// 无图片尺寸时显示为正方形
            }

            // Stored on the item so the next binding of it can restore this size without a
            // download.
            adType.getItem().setWidth(layoutParams.width);
            adType.getItem().setHeight(layoutParams.height);

            imgAds.setLayoutParams(layoutParams);

            if (resource != null) {// 设置imageview的显示图片
                imgAds.setImageDrawable(resource);
            } else {
                imgAds.setImageResource(R.mipmap.icon_def_8_3);
            }

        } catch (Throwable e) {

        }

    }


}
