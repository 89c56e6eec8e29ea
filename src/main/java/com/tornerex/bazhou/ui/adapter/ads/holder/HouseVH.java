/*
 * Shows one housing listing as a card: an image half the screen wide, a title, a label with rooms,
 * area and facing, the total and per-area prices, and owner-only actions. When the item's image
 * URL is unchanged, setData reuses the width and height stored on the item. Otherwise it starts a
 * Glide download whose callback, resetImage, sizes the view, stores the size on the item and shows
 * the image. The pending request is kept in imageTarget and cleared on the next bind. Out, push
 * and delete go to IHolderClick; edit opens the editor directly.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.tools.ScreenUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.adapter.ads.CommentAdsAdapter;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.ui.widget.CornerTransform;
import com.tornerex.bazhou.utils.UserManager;

import java.io.Serializable;

/**
 * 房屋
 */
public class HouseVH extends BaseAdsVH<Serializable> {


    @BindView(R.id.img_ads)
    ImageView imgAds;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.ll_push)
    LinearLayout llPush;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    /**
     * Set in both constructors to half of the screen width minus 46 + 6 dp. For example, a 1080 px
     * screen at density 3 gives (1080 - 156) / 2 = 462 px.
     */
    private float imgWidth = 0f;
    /**
     * Field initializers run after the super constructor, so context already holds the value
     * BaseAdsVH gives it. The corner radius is 10 dp.
     */
    private final CornerTransform cornerTransform = new CornerTransform(context, ScreenUtils.dip2px(context, 10));

    /**
     * Receives out, push and delete clicks. It stays null with the one-argument constructor, and
     * then those clicks do nothing.
     */
    CommentAdsAdapter.IHolderClick iHolderClick;

    public HouseVH(ViewGroup container) {
        super(container.getContext(), container, R.layout.item_ads_house);
        // Both constructors repeat the same setup, so a change to corners or width must be made in
        // each.
        cornerTransform.setNeedCorner(true,true,false,false);
        imgWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 46 + 6));
        imgWidth /= 2;
    }

    public HouseVH(ViewGroup container, CommentAdsAdapter.IHolderClick iHolderClick) {
        super(container.getContext(), container, R.layout.item_ads_house);
        cornerTransform.setNeedCorner(true,true,false,false);
        imgWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 46 + 6));
        imgWidth /= 2;
        this.iHolderClick = iHolderClick;
    }

    /**
     * The item of the latest bind. resetImage writes the computed width and height into it.
     */
    FeaturedAdItem adItem;

    /**
     * The pending download for the last bound item, cleared when the holder is bound again.
     */
    private SimpleTarget<GlideDrawable> imageTarget;

    @Override
    public void setData(Serializable o) {
        if (o instanceof FeaturedAdItem) {
            FeaturedAdItem adsBean = (FeaturedAdItem) o;
            adItem = adsBean;
            if (imageTarget != null) {
                // Cancels the previous item's download, so its result is not applied to this row
                // after recycling.
                Glide.clear(imageTarget);
                imageTarget = null;
            }
            // 图片地址未变时沿用已记录的尺寸，变化时重新下载并计算尺寸
            if (StringUtil.isEmpty(adsBean.getLastUrl())) {
                downLoadImage(UrlUtils.linkUrls(Constances.HOST, adsBean.getImg()));
                // The URL is recorded before the download finishes. Until resetImage stores a
                // size, later binds fail the width and height test below and download again.
                adsBean.setLastUrl(adsBean.getImg());
            } else {
                // Example: lastUrl and img both "a.jpg" with width 462 and height 508 take the
                // else branch and skip the download. A new img, or a zero size, downloads again.
                if (!adsBean.getLastUrl().equals(adsBean.getImg()) || adsBean.getWidth() <= 0 || adsBean.getHeight() <= 0) {
                    downLoadImage(UrlUtils.linkUrls(Constances.HOST, adsBean.getImg()));
                    adsBean.setLastUrl(adsBean.getImg());
                } else {
                    // Changes the existing params object in place, without the setLayoutParams
                    // call that resetImage makes.
                    ViewGroup.LayoutParams params = imgAds.getLayoutParams();
                    params.width = adsBean.getWidth();
                    params.height = adsBean.getHeight();
                    GlideUtil.showTrendsImage(UrlUtils.linkUrls(Constances.HOST, adsBean.getImg()), imgAds);
                }
            }


            // Bedrooms are always shown, while zero living rooms or toilets are left out. For
            // example, 3 bedrooms, 0 living rooms and 1 toilet give a label of 3 then the bedroom
            // unit, then 1 and the toilet unit.
            String label = adsBean.getBedroomNum() + "室";
            if (adsBean.getLivingroomNum() != 0) {
                label += adsBean.getLivingroomNum() + "厅";
            }
            if (adsBean.getToiletNum() != 0) {
                label += adsBean.getToiletNum() + "卫";
            }

            // name takes the label before the area is appended, so the area appears only in
            // tvLabel. A non-empty orientation is added to both.
            String name = adsBean.getTitle() + " " + label;

            label += " | " + adsBean.getArea() + "m";
            if (!StringUtil.isEmpty(adsBean.getToward())) {
                name += " " + adsBean.getToward();
                label += " | " + adsBean.getToward();
            }
            tvName.setText(name);
            tvLabel.setText(label);

            // Type 3 shows the total with the first unit and every other type with the second.
            if (adsBean.getType() == 3) {
                tvPriceTotal.setText(adsBean.getTotalMoney() + "元");
            } else {
                tvPriceTotal.setText(adsBean.getTotalMoney() + "万");
            }

            // A zero or negative per-area price hides the view with INVISIBLE, so it keeps its
            // space in the layout.
            if (adsBean.getPrice() > 0) {
                tvPrice.setText(adsBean.getPrice() + "元/平");
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.INVISIBLE);
            }

            if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUserId().equals(String.valueOf(adsBean.getUserId()))) {
                // Release status 1 shows the out action and 0 shows the push action; any other
                // value shows neither.
                llOut.setVisibility(adsBean.getReleaseStatus() == 1 ? View.VISIBLE : View.GONE);
                llPush.setVisibility(adsBean.getReleaseStatus() == 0 ? View.VISIBLE : View.GONE);

                llEdit.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llOut.setVisibility(View.GONE);
                llPush.setVisibility(View.GONE);

                llEdit.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on each bind and capture this bind's adsBean. The position is
            // read at click time, so it reflects moves made after the bind.
            llOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iHolderClick != null) iHolderClick.onOut(adsBean, getAdapterPosition());
                }
            });

            llPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iHolderClick != null) iHolderClick.onPush(adsBean, getAdapterPosition());
                }
            });
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.openAdsEdit(context, adsBean);
                }
            });
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iHolderClick != null) iHolderClick.onDelete(adsBean, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Sets the width to imgWidth and derives the height from the drawable's aspect ratio, capped
     * at 1.1 times the width. For example, with imgWidth 462, an 800x600 image gives 346, and
     * 600x1200 gives 924, which is capped to 508. A null drawable or a zero dimension gives a
     * square view with the placeholder image.
     */
    private void resetImage(Drawable resource) {
        // Any Throwable thrown here is caught and dropped without a log, so a failure can leave
        // the view partly updated.
        try {
            int width = 0;
            int height = 0;
            if (resource != null) {
                width = resource.getIntrinsicWidth();
                height = resource.getIntrinsicHeight();
            }

            ViewGroup.LayoutParams params = imgAds.getLayoutParams();

            params.width = (int) imgWidth;
            // A zero width makes this float division yield NaN or infinity rather than throw. For
            // a null drawable, 0/0 is NaN and casts to 0; the zero check below then replaces the
            // height.
            params.height = (int) (imgWidth * (1f * height / width));
            if (params.height > params.width * 1.1) {
                params.height = (int) (params.width * 1.1);
            }

            if (width == 0 || height == 0) {
                params.height = params.width;
            }

            // Storing the size on the item lets the next bind with the same URL skip the download.
            adItem.setWidth(params.width);
            adItem.setHeight(params.height);

            imgAds.setLayoutParams(params);
            if (resource == null) {
                imgAds.setImageResource(R.mipmap.icon_def_8_3);
            } else {
                imgAds.setImageDrawable(resource);
            }
        } catch (Throwable e) {
        }
    }


    /**
     * Loads into a SimpleTarget instead of the view so the drawable's intrinsic size is known
     * before the view is sized. A failed load calls resetImage(null), which shows the square
     * placeholder. The returned target is kept so the next bind can cancel it.
     */
    private void downLoadImage(String url) {
        imageTarget = Glide.with(context)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        resetImage(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        resetImage(null);
                    }
                });

    }
}
