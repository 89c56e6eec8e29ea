/*
 * Fetches one image through Glide from Constances.HOST plus the URL, encodes it as bytes, and
 * writes it into the ad folder under the URL's last path segment. run strips a single leading
 * slash before the URL is appended to HOST. Only exceptions thrown before Glide takes over reach
 * onDownLoadFailed; failures in the load or the write are only logged.
 */
package com.tornerex.bazhou.ui.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jiongbull.jlog.JLog;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.utils.LocalUtils;

import java.io.File;
import java.io.FileOutputStream;

public class DownLoadImage implements Runnable {

    private String url;
    private ImageDownLoadCallBack callBack;
    private File currentFile;
    private Context context;

    public DownLoadImage(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (url.startsWith("/")) {
                url = url.substring(1, url.length());
            }
            savePicture(url);
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown synchronously by run or savePicture reach this point.
            callBack.onDownLoadFailed();
        }
    }

    private void savePicture(final String url) {
        Glide.with(context).load(Constances.HOST + url)
                .asBitmap()
                .toBytes()
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] data, GlideAnimation<? super byte[]> arg1) {
                        try {
                            JLog.e("DownLoadImage", "---onResourceReady   success  ");
                            savaFileToSD(DownLoadImage.getPicName(url), data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    private void savaFileToSD(String filename, byte[] data) throws Exception {
        // The file is written only when external storage is mounted; otherwise the bytes are
        // dropped with a log line.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = LocalUtils.getSDPath() + "/" + AdPictureManager.AD_IMG_PATH;
            File dirPath = new File(filePath);
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }
            filePath = filePath + "/" + filename;
            // An existing file with the same name is overwritten.
            FileOutputStream fout = new FileOutputStream(filePath);
            fout.write(data);
            fout.close();
            JLog.e("DownLoadImage", "---savaFileToSD success     ");
        } else {
            JLog.e("DownLoadImage", " savaFileToSD  无权限   ");
        }

    }

    /**
     * Takes the text after the last slash: "a/b/c.jpg" gives "c.jpg", and "a/b/" gives "b" because
     * split drops trailing empty parts; a null or empty URL gives "".
     */
    public static String getPicName(String url) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(url)) {
            String[] str = url.split("/");
            if (null != str && str.length > 0) {
                imageUrl = str[str.length - 1];
            }
        }
        return imageUrl;
    }
}
