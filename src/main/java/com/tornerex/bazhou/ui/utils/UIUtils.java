/*
 * Static helpers for display metrics and unit conversion, click throttling, count formatting, URL
 * and storage paths, the app's task state, video cover capture and the version name. density,
 * screenWidth and screenHeight keep their defaults (1, 0, 0) until initDisplayMetrics runs, so
 * their getters depend on that call coming first. fastClick keeps one static timestamp shared by
 * every caller. The other methods read only their arguments and the given Context.
 */
package com.tornerex.bazhou.ui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.xutils.common.util.LogUtil;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class UIUtils {

    private static float density = 1;
    /**
     * Time in milliseconds of the last click that fastClick accepted, shared across all callers.
     */
    private static long lastClick;
    private static int screenWidth;
    private static int screenHeight;
    /**
     * dp转换为px
     *
     * @param r
     * @param dp
     * @return
     */
    public static int dpToPx(Resources r, int dp) {
        // The float result is truncated, not rounded: at density 1.5, 3 dp gives 4.5 and returns
        // 4, where dip2px returns 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics());
    }

    public static float getDensity() {
        return density;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Reads the default display of the WindowManager and stores density and pixel size for the
     * static getters.
     */
    public static void initDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        screenWidth     = metrics.widthPixels;//得到宽度
        screenHeight    = metrics.heightPixels;//得到高度
    }

    /**
     * 防止快速点击
     * @return
     */
    public static boolean fastClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not move lastClick, so the 500 ms window counts from the last
        // accepted one: clicks at 0, 300 and 600 ms are accepted, rejected and accepted.
        if ( time - lastClick < 500) {
            return true;
        }
        lastClick = time;
        return false;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, int dip) {
        double px = dip * context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: density 2.75
        // and 3 dp give 8.25, then 8.75, then 8.
        return (int) (px + 0.5);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, int px) {
        // scaledDensity includes the user's font-size setting, so sp results can differ from the
        // dp methods on the same device.
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }
    /**
     * 根据手机的分辨率从 sp(像素) 的单位 转成为 px
     */
    public static int sp2px(Context context, int sp) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * 获取sd卡路径
     * @return
     */
    public static String getSDPath(){
        String sdDir;
        String sdCardDir = null;
        // Tries the EXTERNAL_STORAGE variable, then the Environment directory, then
        // SECONDARY_STORAGE; null is returned only when all three are empty.
        sdCardDir = System.getenv("EXTERNAL_STORAGE");
        if(TextUtils.isEmpty(sdCardDir)){
            sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            if(TextUtils.isEmpty(sdCardDir)){
                sdCardDir = System.getenv("SECONDARY_STORAGE");
                if(TextUtils.isEmpty(sdCardDir)){
                    return null;
                }
            }
        }
        sdDir = sdCardDir;
        return sdDir;
    }

    public static String getNumber(long n){
        // Only counts strictly above 10000 are shown in units of 万 with two decimals, 12345 giving
        // "1.23万"; exactly 10000 is returned as "10000".
        if(n > 10000){
            return new DecimalFormat("0.00").format(n / 10000.0) + "万";
        }else {
            return "" + n;
        }
    }

    /**
     * 阅读数
     * @param n
     * @return
     */
    public static String getReadingNumber(long n){
        // Order matters: above 1000000 gives "100万+阅读", exactly 1000000 gives "100万阅读", and counts
        // from 10001 to 999999 are shifted four places and truncated to one decimal, 123456 giving
        // "12.3万阅读".
        if(n > 1000000){
            return "100万+阅读";
        }else if(n == 1000000){
            return "100万阅读";
        }else if(n > 10000){
            return  new BigDecimal(n).movePointLeft(4).setScale(1, BigDecimal.ROUND_DOWN).toString() + "万阅读";
        }else if(n > 0){
            return n + "阅读";
        }else if(n == -1){
            return "";
        }else {
            return "0阅读";
        }
    }

    /**
     * 获取url的域名
     * @return
     */
    public static String getDomain(String str){
        String domain = "";
        if(!TextUtils.isEmpty(str)){
            int first = 0;
            int domainC = 0;
            // Counts slashes and records the index of the third one.
            for(int i=0; i<str.length(); i++){
                if('/' == str.charAt(i)){
                    if(++domainC == 2){

                    }else if(domainC == 3){
                        first = i;
                    }
                }
            }
            domain = str.substring(0, domainC == 2 ? str.length() : first);
        }
        return domain;
    }

    /**
     * 是否在运行 不启动
     * @param context
     * @return
     */
    public static int isBackground(Context context){
        // Looks only at the first task returned: 2 if its base activity is SplashActivity, checked
        // first, 1 if its top activity is in this package, otherwise 0; any exception, such as an
        // empty list, also gives 0.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(20);
            String runningActivity = runningTasks.get(0).baseActivity.getClassName();
            if (runningActivity.equals("com.tornerex.bazhou.ui.activities.SplashActivity")) {
                LogUtil.d("isBackground--正在运行 前台2");
                return 2;
            }
            if (runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                LogUtil.d("isBackground--正在运行 前台1");
                return 1;
            }
            LogUtil.d("isBackground--未运行");
            return 0;
        }catch (Exception e){
            LogUtil.d("isBackground--未运行");
            return 0;
        }
    }

    /**
     * 获取视频封面
     * @param videoPath
     * @return
     */
    public static String getFirstFrameFromVideo(String videoPath) {
        Bitmap bitmap = null;
        try{
            // The platform thumbnail is tried first; the FFmpeg retriever is used only when it
            // returns null.
            bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
            if(bitmap == null){
                FFmpegMediaMetadataRetriever fmmr = new FFmpegMediaMetadataRetriever();
                try {
                    fmmr.setDataSource(videoPath);
                    bitmap = fmmr.getFrameAtTime(100, FFmpegMediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } finally {
                    // Releasing in finally frees the retriever even when setDataSource or
                    // getFrameAtTime throws.
                    fmmr.release();
                }
                if(bitmap == null){
                    return null;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        try{
            //保存图片
            String destDir =  Environment.getExternalStorageDirectory().getPath() + "/SichuanFocus2/Camera/Image/";
            File mCaptureFile = new File(destDir);
            if (!mCaptureFile.exists()) {
                mCaptureFile.mkdirs();
            }
            // The millisecond timestamp in the name gives each call its own file unless two calls
            // fall in the same millisecond.
            mCaptureFile = new File(mCaptureFile, "CoverCut_" + System.currentTimeMillis() + ".jpeg");
            if (!mCaptureFile.exists()) {
                mCaptureFile.createNewFile();
            }
            FileOutputStream mOutputStream = new FileOutputStream(mCaptureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, mOutputStream);
            mOutputStream.flush();
            mOutputStream.close();

            return mCaptureFile.getAbsolutePath();
        }catch (Exception e){
            e.printStackTrace();

            return null;
        }

    }

    /**获取AppVersionName
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Stays null and the exception is logged if the package lookup fails.
        String versionName= null;
        try {
            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
