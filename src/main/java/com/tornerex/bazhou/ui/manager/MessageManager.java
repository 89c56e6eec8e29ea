/*
 * Posts a message with a caller-chosen key to a handler at once and then every five minutes, using
 * a daemon timer. Starting again cancels the previous timer first, so repeated starts leave a
 * single schedule running. Stopping cancels the current timer.
 */
package com.tornerex.bazhou.ui.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MessageManager {

    /**
     * 5 * 60 * 1000 = 300000 ms between messages.
     */
    private final static long PERIOD = 5 * 60 * 1000;

    private int msgKey;
    private Timer readyTimer;
    private Context context;

    private ArrayList<Object> adImgs;
    private int time;

    private DownLoadImage downLoadImage;
    private List<String> localFiles = new ArrayList<String>();

    public MessageManager(Context context) {
        this.context = context;
    }

    public void startMessageService(final Handler mHandler, final int key) {
        try {
            this.msgKey = key;
            // A cancelled Timer cannot be rescheduled, so a new one is created after cancelling
            // the old one.
            stopMessageService();
            readyTimer = new Timer(true);
            Date date = new Date();
            readyTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Runs on the timer thread; the handler processes the message on its own
                    // thread.
                    Message message = new Message();
                    message.what = msgKey;
                    mHandler.sendMessage(message);
                }
            }, date, PERIOD);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMessageService() {
        if (readyTimer != null) {
            // Cancelling stops future ticks, and startMessageService must be called again to
            // resume them.
            readyTimer.cancel();
        }
    }
}
