/*
 * Builds Glide load requests for images named by server paths, and opens the picture library's
 * full-screen preview for them. Most String paths go through UrlUtils.linkUrls with
 * Constances.HOST before loading, while the File overload loads the file as given. The
 * getGlid-style methods return unstarted builders so callers can chain more options. The
 * getGlideWith* methods add a fit mode plus a placeholder and error image for one aspect-ratio
 * default, and the loadImg* methods start those builders into an ImageView after a
 * destroyed-activity check. The remaining methods convert paths to and from host-prefixed form and
 * launch previews, and the class keeps no state.
 */
package com.tornerex.bazhou.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GlideUtil {
    /**
     * Returns the plain request for the host-joined path. Glide.with(context) ties the load to the
     * context's lifecycle, so with an Activity the request is paused and cleared along with it.
     * Most builders below chain their defaults onto this result.
     */
    public static DrawableTypeRequest<String> getGlid(@NonNull Context context, @NonNull String url) {
        String realUrl = UrlUtils.linkUrls(Constances.HOST, url);
        return Glide.with(context).load(realUrl);
    }

    public static DrawableTypeRequest<File> getGlid(@NonNull Context context, @NonNull File file) {
        return Glide.with(context).load(file);
    }


    /**
     * Builds the same request as getGlid(Context, String); the three-argument overload of this
     * name differs by also turning off disk caching.
     */
    public static DrawableTypeRequest<String> getDynamicGlid(@NonNull Context context, @NonNull String url) {
        return Glide.with(context).load(UrlUtils.linkUrls(Constances.HOST, url));
    }

    /**
     * asBitmap makes the request decode a still Bitmap instead of a GlideDrawable, so an animated
     * GIF yields a single frame.
     */
    public static BitmapTypeRequest<String> getGlidAsBitmap(@NonNull Context context, @NonNull String url) {
        return Glide.with(context).load(UrlUtils.linkUrls(Constances.HOST, url)).asBitmap();
    }

    public static BitmapTypeRequest<String> getDynamicGlidAsBitmap(@NonNull Context context, @NonNull String url) {
        return Glide.with(context).load(UrlUtils.linkUrls(Constances.HOST, url)).asBitmap();
    }


    /**
     * isSkip true keeps the result out of Glide's memory cache, while disk caching stays at
     * Glide's default.
     */
    public static DrawableRequestBuilder<String> getGlid(@NonNull Context context, @NonNull String url, boolean isSkip) {
        return Glide.with(context).load(UrlUtils.linkUrls(Constances.HOST, url))
                .skipMemoryCache(isSkip);
    }


    /**
     * Unlike the three-argument getGlid, this also disables the disk cache and shows the circular
     * avatar icon on failure. With isSkip true, every call fetches from the network.
     */
    public static DrawableRequestBuilder<String> getDynamicGlid(@NonNull Context context, @NonNull String url, boolean isSkip) {
        return Glide.with(context).load(UrlUtils.linkUrls(Constances.HOST, url))
                .skipMemoryCache(isSkip).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.icon_circle_avatar);
    }

    /**
     * Builds on getDynamicGlid with the memory cache skipped whatever isSkip holds, then crops the
     * image with GlideCircleTransform. The repeated DiskCacheStrategy.NONE keeps the setting
     * already made.
     */
    public static DrawableRequestBuilder<String> getAvatarGlid(@NonNull Context context, @NonNull String url, boolean isSkip) {
        return getDynamicGlid(context, url, true)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Sets only an error image: there is no placeholder while loading and no fit transform is
     * chosen here.
     */
    public static DrawableRequestBuilder<String> getGlideWithLarge169DefENotFit(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).error(R.mipmap.icon_def_16_9_l);
    }

    public static DrawableRequestBuilder<String> getGlideWithLarge169DefNotFit(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.mipmap.icon_def_16_9_l).error(R.mipmap.icon_def_16_9_l);
    }

    /**
     * The 16:9 defaults come as large (_l), mid (_m) and small (_s) images. fitCenter scales the
     * whole image inside the view, while the centerCrop variants fill the view and cut what
     * overflows.
     */
    public static DrawableRequestBuilder<?> getGlideWithLarge169Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_16_9_l).error(R.mipmap.icon_def_16_9_l);
    }

    public static DrawableRequestBuilder<?> getGlideWithLarge169DefCenterCrop(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_16_9_l).error(R.mipmap.icon_def_16_9_l);
    }

    public static DrawableRequestBuilder<?> getGlideWithSmall169DefCenterCrop(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_16_9_s).error(R.mipmap.icon_def_16_9_s);
    }

    public static DrawableRequestBuilder<?> getGlideWithMid169Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_16_9_m).error(R.mipmap.icon_def_16_9_m);
    }
    public static DrawableRequestBuilder<?> getGlideWithMid169DefNoFit(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).
        placeholder(R.mipmap.icon_def_16_9_m).error(R.mipmap.icon_def_16_9_m);
    }

    public static DrawableRequestBuilder<?> getGlideWithSmall169Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_16_9_s).error(R.mipmap.icon_def_16_9_s);
    }

    /**
     * Shared default for 8:3 images; loadImageAddBaseUrl and showTrendsImage fall back to the same
     * icon through their own chains.
     */
    public static DrawableRequestBuilder<?> getGlideWith83Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3);
    }

    public static DrawableRequestBuilder<?> getGlideWith34Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_3_4).error(R.mipmap.icon_def_3_4);
    }
    public static DrawableRequestBuilder<?> getGlideWith34DefCenterCrop(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_3_4).error(R.mipmap.icon_def_3_4);
    }
    /**
     * Chooses no fit transform, unlike getGlideWith34Def (fitCenter) and
     * getGlideWith34DefCenterCrop (centerCrop).
     */
    public static DrawableRequestBuilder<?> getGlideWith34DefNormal(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.mipmap.icon_def_3_4).error(R.mipmap.icon_def_3_4);
    }

    public static DrawableRequestBuilder<?> getGlideWith11DefNoFit(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.mipmap.icon_def_1_1).error(R.mipmap.icon_def_1_1);    }

    public static DrawableRequestBuilder<?> getGlideWithBlackBg(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.drawable.bg_black_dim).error(R.drawable.bg_black_dim);    }

    public static DrawableRequestBuilder<?> getGlideWith11Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_1_1).error(R.mipmap.icon_def_1_1);
    }
    /**
     * Falls back to the launcher icon rather than the 1:1 default, and fits rather than crops.
     */
    public static DrawableRequestBuilder<?> getGlideWith11DefTopImg(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
    }

    /**
     * Skips both the memory and disk caches, so a new image served at the same path shows on the
     * next load instead of a cached copy.
     */
    public static DrawableRequestBuilder<?> getGlideWithAvatorDef(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().
                skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).
                placeholder(R.mipmap.icon_circle_avatar).error(R.mipmap.icon_circle_avatar);
    }

    /**
     * Glide refuses to start a load for an Activity that is already destroyed, so this returns
     * without loading. Other contexts, such as the application context, skip the check. Each
     * loadImg* method below repeats this guard before calling into(view).
     */
    public static void loadImgWith83Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
         if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) {
            return;
        }
    }
        getGlideWith83Def(context, url).into(view);
    }
    public static void loadImgWith34Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWith34Def(context, url).into(view);
    }
    public static void loadImgWith34DefNormal(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWith34DefNormal(context, url).into(view);
    }
    public static void loadImgWith11Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWith11Def(context, url).into(view);
    }
    public static void loadImgWith11DefTopImg(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWith11DefTopImg(context, url).into(view);
    }

    public static void loadImgLarge169Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWithLarge169Def(context, url).into(view);
    }

    /**
     * dontTransform marks the transformation as set to none, so Glide does not pick a crop or fit
     * from the view's scale type and draws the image as decoded.
     */
    public static void loadImgLarge169DefNotFit(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWithLarge169DefNotFit(context, url).dontTransform().into(view);
    }

    public static void loadImgMid169Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view){
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWithMid169Def(context, url).into(view);
    }

    public static void loadImgSmall169Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view){
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWithSmall169Def(context, url).into(view);
    }

    /**
     * Fits the image without a circle crop; getAvatarGlid is the builder that rounds it.
     */
    public static void loadAvatorDef(@NonNull Context context, @NonNull String url, @NonNull ImageView view){
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        getGlideWithAvatorDef(context, url).into(view);
    }

    /**
     * Passes the host-joined url to PictureExternalPreviewActivity in the extras "type",
     * "previewSelectList" and "position". These keys and value types must match what that activity
     * reads.
     */
    public static void lookImg(Context context, String url) {
        String realUrl = UrlUtils.linkUrls(Constances.HOST, url);
        String fileType = "image";
        // Only the exact suffixes ".gif" and ".GIF" mark a GIF. For example, "a.GIF" gives
        // "image/gif", while "a.Gif" or a path with a query after ".gif" stays "image".
        if (realUrl.endsWith(".gif") || realUrl.endsWith(".GIF")) {
            fileType = "image/gif";
        }
        Intent picturePreviewIntent = new Intent(context, PictureExternalPreviewActivity.class);
        picturePreviewIntent.putExtra("type", 1);
        ArrayList<LocalMedia> imagePreviewList = new ArrayList<>();
        imagePreviewList.add(new LocalMedia(realUrl, "", fileType));
        picturePreviewIntent.putExtra("previewSelectList", imagePreviewList);
        // The preview opens at index 0, the only entry in the list.
        picturePreviewIntent.putExtra("position", 0);
        context.startActivity(picturePreviewIntent);
    }

    /**
     * Builds one LocalMedia per url in list order, each typed the same way as in lookImg, and
     * opens the preview at position. For urls ["a.jpg", "b.gif"] with position 1, the preview
     * starts on the GIF. An empty list still launches the screen, with no entries.
     */
    public static void lookImgs(Context context, List<String> urls, int position) {
        ArrayList<LocalMedia> imagePreviewList = new ArrayList<>();
        for (String url : urls) {
            String realUrl = UrlUtils.linkUrls(Constances.HOST, url);
            String fileType = "image";
            if (realUrl.endsWith(".gif") || realUrl.endsWith(".GIF")) {
                fileType = "image/gif";
            }
            imagePreviewList.add(new LocalMedia(realUrl, "", fileType));
        }
        Intent picturePreviewIntent = new Intent(context, PictureExternalPreviewActivity.class);
        picturePreviewIntent.putExtra("type", 1);
        picturePreviewIntent.putExtra("previewSelectList", imagePreviewList);
        picturePreviewIntent.putExtra("position", position);
        context.startActivity(picturePreviewIntent);
    }

    public static void lookImgs(Context context, List<String> urls) {
        // Opens the preview on the first image.
        lookImgs(context, urls, 0);
    }
    /**
     * 为所有的url添加基础url
     */
    public static List<String> addUrlPrefix(String urls) {
        // A null or empty string yields a new empty list. Otherwise ListUtils.stringToList splits
        // the string and each entry is replaced in place, so the list it returns must support set.
        if (!StringUtil.isEmpty(urls)) {
            List<String> url_arr = ListUtils.stringToList(urls);
            for (int i = 0; i < url_arr.size(); i++) {
                url_arr.set(i, UrlUtils.linkUrls(Constances.HOST, url_arr.get(i)));
            }
            return url_arr;
        }
        return new ArrayList<>();
    }

    public static String removeBaseUrl(String url) {
        // url must not be null. startsWith only decides whether anything changes; replace then
        // removes every occurrence of HOST, so HOST + "a/" + HOST + "b" becomes "a/b".
        if (url.startsWith(Constances.HOST)) {
            return url.replace(Constances.HOST, "");
        } else {
            return url;
        }
    }
    /**
     * 为url添加基础url
     */
    public static String addBaseUrl(String url) {
        return UrlUtils.linkUrls(Constances.HOST, url);
    }

    public static void loadImageAddBaseUrl(String url, ImageView imageView){
        // Takes its context from the view itself and has no destroyed-activity check, unlike the
        // loadImg* methods. It chains the 8:3 placeholder and error image directly onto Glide.
        Glide.with(imageView.getContext()).load(UrlUtils.linkUrls(Constances.HOST,url)).placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3).into(imageView);
    }

    /**
     * Loads url as given, with no host joined, into a SimpleTarget that sets the drawable by hand
     * instead of letting Glide drive the view.
     */
    public static void showTrendsImage(String url, final ImageView img) {

        // Resets the view first so it shows the default, not an earlier image, while the load
        // runs.
        img.setImageResource(R.mipmap.icon_def_8_3);//设置默认图片

        Glide.with(img.getContext())
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {

                        img.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // On failure the default icon is shown again, because no error image was
                        // set on the request for Glide to apply.
                        img.setImageResource(R.mipmap.icon_def_8_3);//设置默认图片
                    }
                });
    }

}
