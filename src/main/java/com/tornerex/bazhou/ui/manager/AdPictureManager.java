/*
 * Keeps a local folder of ad pictures matched to a server list, and drives a periodic tick.
 * startAdService schedules a daemon timer that posts a message with the given key to the caller's
 * handler at once and then every five minutes; stopAdService cancels it. requestAdPic lists the
 * folder, fetches the ad list, deletes local files whose name matches no ad URL's last path
 * segment, downloads ads whose name is not on disk, and saves the show time in shared preferences.
 * Names are compared case-insensitively.
 */
package com.tornerex.bazhou.ui.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.beans.AdPicItem;
import com.tornerex.bazhou.beans.ImageUr;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.utils.LocalUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdPictureManager {

    /**
     * Shared-preferences key under which the ad show time is stored.
     */
    public final static String AD_IMG_SHOW_TIME = "ad_img_show_time";
    public final static String AD_IMG_PATH = "SCAdPic";
    private final static String IMG_URL = "sctv/startPage.json";
    /**
     * 5 * 60 * 1000 = 300000 ms, the five-minute interval between ticks.
     */
    private final static long PERIOD = 5 * 60 * 1000;

    private int msgKey;
    private Timer readyTimer;
    private Context context;

    /**
     * Image URLs from the latest response, held as Object and compared through toString.
     */
    private ArrayList<Object> adImgs;
    private int time;

    private DownLoadImage downLoadImage;
    private List<String> localFiles = new ArrayList<String>();

    public AdPictureManager(Context context) {
        this.context = context;
    }

    public void startAdService(final Handler mHandler, final int key) {
        try {
            this.msgKey = key;
            // A daemon timer thread does not keep the process alive on its own.
            readyTimer = new Timer(true);
            Date date = new Date();
            readyTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // The task runs on the timer thread; sending through the handler moves the
                    // work to the handler's thread.
                    Message message = new Message();
                    message.what = msgKey;
                    mHandler.sendMessage(message);
                }
            }, date, PERIOD);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAdService() {
        if (readyTimer != null) {
            readyTimer.cancel();
        }
    }

    public void requestAdPic(String ipStr) {
        final String imgPath = LocalUtils.getSDPath() + "/" + AD_IMG_PATH;
        try {
            // The folder snapshot is taken before the request; if listing throws, the previous
            // list is kept.
            localFiles = getFileList(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetUtils.getNetAdapter().getAdList(ipStr, IMG_URL, new AbsNetCallBack<AdPicItem>(AdPicItem.class) {
            @Override
            public void onError(Throwable t, String errStr) {
                super.onError(t, errStr);
            }

            @Override
            public void onSuc(AdPicItem adPicItem) {
                if (null != adPicItem && ListUtils.isListValued(adPicItem.getChannel())) {
                    // Only the first channel entry is used, and it is cast to ImageListItem.
                    AdPicItem.ImageListItem imageListItem = (AdPicItem.ImageListItem) adPicItem.getChannel().get(0);
                    if (ListUtils.isListValued(imageListItem.getImageList())) {
                        adImgs = new ArrayList<>();
                        for (ImageUr ur : imageListItem.getImageList()) {
                            adImgs.add(ur.getImageUrl());
                        }
                        // delete local pictures that are no longer in the ad list
                        if (null != localFiles && localFiles.size() > 0) {
                            // A local file is kept as soon as any ad name matches it, and is
                            // deleted only when the scan reaches the last ad without a match; with
                            // ads a.jpg and b.jpg, a local c.jpg is deleted at index 1.
                            for (int i = 0; i < localFiles.size(); i++) {
                                String name = localFiles.get(i);
                                File file = new File(imgPath + "/" + name);
                                if (file.exists()) {
                                    if (null == adImgs || adImgs.size() == 0) {
                                        file.delete();
                                    } else {
                                        for (int b = 0; b < adImgs.size(); b++) {
                                            if (DownLoadImage.getPicName(adImgs.get(b).toString()).equalsIgnoreCase(name)) {
                                                break;
                                            } else if (b == adImgs.size() - 1) {
                                                file.delete();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // download ad pictures that are not stored locally yet
                        if (null != adImgs && adImgs.size() > 0) {
                            // A mirror of the deletion scan: an ad is downloaded only after it
                            // fails to match the last local name, and every ad is downloaded when
                            // the folder is empty.
                            for (int i = 0; i < adImgs.size(); i++) {
                                String imgName = DownLoadImage.getPicName(adImgs.get(i).toString());
                                if (null != localFiles && localFiles.size() > 0) {
                                    for (int u = 0; u < localFiles.size(); u++) {
                                        if (imgName.equalsIgnoreCase(localFiles.get(u))) {
                                            break;
                                        } else if (u == localFiles.size() - 1) {
                                            downLoadAd(adImgs.get(i).toString());
                                        }
                                    }
                                } else {
                                    downLoadAd(adImgs.get(i).toString());
                                }
                            }
                        }
                    }
                    // The show time is saved whenever a channel exists, even if its image list is
                    // empty.
                    time = imageListItem.getShowTime();
                    SharedPreferencesUtil.setParam(context, AD_IMG_SHOW_TIME, time);
                }
            }
        });
    }

    /**
     * DownLoadImage.run is called directly on the calling thread, and all three callbacks are
     * empty, so the outcome is not reported back.
     */
    private void downLoadAd(String url) {
        if (!TextUtils.isEmpty(url)) {
            new DownLoadImage(context, url, new ImageDownLoadCallBack() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {

                }

                @Override
                public void onDownLoadFailed() {

                }

                @Override
                public void onDownLoadSuccess(String url) {

                }
            }).run();
        }
    }

    //取SD卡中影像列表
    public synchronized List<String> getFileList(final String strPath) throws Exception {
        // Returns bare file names, not paths, and an empty list when listFiles returns null, for
        // example when the folder does not exist.
        List<String> filelist = new ArrayList<String>();
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        if (files != null && files.length >= 0) {
            for (int i = 0; i < files.length; i++) {
                filelist.add(files[i].getName());
            }
            System.out.println("服务器文件数" + files.length);
        }
        return filelist;
    }
}
