/*
 * Static helpers for sending analytics events, building resource URIs, loading images with default
 * placeholders, hit-testing touches, opening the ad edit and detail screens, and greyscale
 * rendering. The three ad-opening methods share one static timestamp, so a call to any of them
 * within one second of another's accepted launch does nothing. reportBeanList is a static slot
 * written by setReportBeanList and read by getReportBeanList, null until set.
 */
package com.tornerex.bazhou.ui.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.beans.ReportBean;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.SiChuanFocusApplication;
import com.tornerex.bazhou.beans.ActionBean;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.ui.activities.ads.AdsHomeActivity;
import com.tornerex.bazhou.ui.activities.ads.DefAdsDetailActivity;
import com.tornerex.bazhou.ui.activities.ads.DefEditFormActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {
    /**
     * Time in milliseconds of the last accepted launch, shared by all three ad-opening methods.
     */
    private static long lastTime;

    private static List<ReportBean> reportBeanList;


    /**
     * Copies the vararg pairs into an ArrayList and delegates; with no pairs the list is empty.
     */
    public static void trackEvent(Object object,
                                  String eventName,
                                  Pair<String, String>... attributes){
        trackEvent(object,
                eventName,
                new ArrayList<Pair<String, String>>(Arrays.asList(attributes)));
    }

    public static void trackEvent(Object object,
                                  String eventName,
                                  List attributes) {
        // Only Activity and android.app.Fragment are handled; any other object, including a
        // support-library Fragment, sends no event. Both branches pass empty strings and the fixed
        // value 200 around the event name.
        if (object instanceof Activity) {
            GridsumWebDissector.getInstance().trackEvent(
                    (Activity) object,
                    "",
                    eventName,
                    "",
                    200,
                    attributes
            );
        } else if (object instanceof Fragment) {
            GridsumWebDissector.getInstance().trackEvent(
                    (Fragment) object,
                    "",
                    eventName,
                    "",
                    200,
                    attributes
            );
        }
    }

    /**
     * Builds an android.resource URI from the application's resources, so a drawable entry named
     * logo becomes the scheme, then the package name, then "drawable", then "logo".
     */
    public static Uri getResourceUri(@DrawableRes int id){
        Resources r = SiChuanFocusApplication.getInstance().getResources();
        return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + r.getResourcePackageName(id) + "/" +
                        r.getResourceTypeName(id) + "/" +
                        r.getResourceEntryName(id)
        );
    }

    /**
     * 通用Glide加载图片方法
     * @param context
     * @param url
     * @return
     */
    public static DrawableRequestBuilder<String> getGlide(Context context,String url){
        // The same default image serves as both placeholder and error image.
        return GlideUtil.getGlid(context,url)
                .placeholder(R.mipmap.icon_def_8_3)
                .error(R.mipmap.icon_def_8_3);
    }


    public static boolean isBound(MotionEvent event,View view){
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int w = view.getWidth();
        int h = view.getHeight();

        // Compares raw screen coordinates with the view's on-screen box, edges included: a view at
        // (100, 200) sized 50 by 40 accepts x from 100 to 150 and y from 200 to 240.
        boolean bound = event.getRawX() >= loc[0] && event.getRawX() <= (loc[0] + w) &&
                event.getRawY() >= loc[1] && event.getRawY() <= (loc[1] + h);
        return bound;
    }


    public static void openAdsEdit(Context context , Serializable info) {
        // Drops the call if any ad-opening method launched less than 1000 ms ago.
        if (System.currentTimeMillis() - lastTime < 1000) return;
        lastTime = System.currentTimeMillis();
        Intent intent = new Intent(context, DefEditFormActivity.class);
        intent.putExtra("ADS_INFO", info);
        // Both known item types get the same title; any other type gets no title extra.
        if (info instanceof FeaturedAdItem) {
            intent.putExtra("activity_tittle", "编辑");
        } else if (info instanceof JobBean) {
            intent.putExtra("activity_tittle", "编辑");
        }
        intent.putExtra("activity_action", new ActionBean("保存", 1));
        context.startActivity(intent);
    }

    public static void openAdsDetail(Context context , Serializable info) {
        if (System.currentTimeMillis() - lastTime < 1000) return;
        lastTime = System.currentTimeMillis();
        Intent intent = new Intent(context, DefAdsDetailActivity.class);
        intent.putExtra("ADS_INFO", info);
        if (info instanceof FeaturedAdItem) {
            // The detail title is the item's title plus "详情", and the action bean is ("编辑", 2),
            // where the edit screen uses ("保存", 1).
            intent.putExtra("activity_tittle", ((FeaturedAdItem) info).getTitle() + "详情");
        } else if (info instanceof JobBean) {
            intent.putExtra("activity_tittle", ((JobBean) info).getTitle() + "详情");
        }
        intent.putExtra("activity_action", new ActionBean("编辑", 2));
        context.startActivity(intent);
    }

    public static void openAdsDetailOverAdsHome(Context context , Serializable info) {
        if (System.currentTimeMillis() - lastTime < 1000) return;
        lastTime = System.currentTimeMillis();
        Intent intent2 = new Intent(context, AdsHomeActivity.class);
        Intent intent = new Intent(context, DefAdsDetailActivity.class);
        intent.putExtra("ADS_INFO", info);
        if (info instanceof FeaturedAdItem) {
            intent.putExtra("activity_tittle", ((FeaturedAdItem) info).getTitle() + "详情");
        } else if (info instanceof JobBean) {
            intent.putExtra("activity_tittle", ((JobBean) info).getTitle() + "详情");
        }
        intent.putExtra("activity_action", new ActionBean("编辑", 2));
        Intent[] intents = new Intent[]{intent2 , intent};
        // startActivities puts the last intent on top, so the detail screen opens with
        // AdsHomeActivity beneath it in the back stack.
        context.startActivities(intents);
    }

    public static void setGreyUI(boolean isGrey, View decorView){
        if(decorView == null){
            return;
        }
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 draws the whole view tree in greyscale through the hardware layer's paint;
        // 1 restores full colour but keeps the hardware layer.
        colorMatrix.setSaturation(isGrey?0:1);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
    public static List<ReportBean> getReportBeanList() {
        // Returns the stored list itself, null until setReportBeanList is called.
        return reportBeanList;
    }

    public static void setReportBeanList(List<ReportBean> reportBeanList) {
        Utils.reportBeanList = reportBeanList;
    }
}
