/*
 * Bottom share sheet: initViews pins the window to the bottom edge at full width and sends every
 * entry, the report row and cancel to onClick. The four entry arrays are read by the same index,
 * so entry i uses ENTRY_IDS[i], ENTRY_PLATFORMS[i], ENTRY_LABELS[i] and ENTRY_CODES[i]. A share
 * entry first tells OnShareFragmentClickListener, then starts a ShareSDK web-page share built from
 * the IShares, and the sheet closes at once. ShareSDK's result callbacks are posted to the main
 * thread, where they show a toast and, after a successful share, call ShareSuccess.
 */
package com.briberen.generalibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.utils.IShares;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The share sheet at the bottom of the screen: shares the item set with setShares to WeChat, QQ or
 * Weibo through ShareSDK, or hands it to the OnReportClickListener to be reported. Picking an entry
 * closes the sheet; a finished share is reported to the ShareSuccess listener.
 */
public class ShareFragment extends BaseDialogFragment implements View.OnClickListener {
    /** the entries: view id, ShareSDK platform name, label, code reported with a finished share */
    private static final int[] ENTRY_IDS = {R.id.share_wechat, R.id.share_qq, R.id.share_weibo};
    /**
     * Must keep the order and length of ENTRY_IDS; a new entry needs a value in all four arrays.
     */
    private static final String[] ENTRY_PLATFORMS = {Wechat.NAME, QQ.NAME, SinaWeibo.NAME};
    private static final int[] ENTRY_LABELS = {R.string.genlib_share_wechat, R.string.genlib_share_qq, R.string.genlib_share_weibo};
    /**
     * Example: tapping share_qq (index 1) shares to QQ.NAME and, on success, reports the QQ label
     * with code 2.
     */
    private static final int[] ENTRY_CODES = {1, 2, 3};

    private IShares shares;
    private OnShareFragmentClickListener onShareFragmentClickListener;
    private ShareSuccess shareSuccessListener;
    private OnReportClickListener onReportClickListener;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Each id must exist in fragment_share, because the result of findViewById is used without
        // a null check.
        for (int id : ENTRY_IDS) {
            dialog.findViewById(id).setOnClickListener(this);
        }
        dialog.findViewById(R.id.tv_report).setOnClickListener(this);
        dialog.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The report row closes the sheet and then passes on the current shares, which is null
        // when setShares was never called.
        if (v.getId() == R.id.tv_report) {
            dismissAllowingStateLoss();
            if (onReportClickListener != null) {
                onReportClickListener.onClick(shares);
            }
            return;
        }
        // Searches the three entry ids; cancel matches none and goes straight to the dismiss
        // below.
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            if (v.getId() == ENTRY_IDS[i]) {
                String label = getString(ENTRY_LABELS[i]);
                if (onShareFragmentClickListener != null) {
                    onShareFragmentClickListener.onClick(new Pair<>(ENTRY_PLATFORMS[i], label));
                }
                share(ENTRY_PLATFORMS[i], label, ENTRY_CODES[i]);
                break;
            }
        }
        // Share entries and cancel both close the sheet here; only the report row returns earlier.
        dismissAllowingStateLoss();
    }

    private void share(String platformName, final String label, final int code) {
        // The application context is kept because the result toasts may come after this sheet is
        // gone.
        final Context context = getContext().getApplicationContext();
        // Without shares nothing is sent and a toast is shown, although the pick was already
        // passed to OnShareFragmentClickListener.
        if (shares == null) {
            Toast.makeText(context, R.string.share_data_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(shares.getShareTitle());
        // The share title is also used as the body text.
        params.setText(shares.getShareTitle());
        params.setTitleUrl(shares.getShareUrl());
        params.setUrl(shares.getShareUrl());
        params.setShareType(Platform.SHARE_WEBPAGE);
        // The listener and the handler are captured now, so a later setShareSuccessListener does
        // not change who hears about this share.
        final ShareSuccess success = shareSuccessListener;
        final Handler main = new Handler(Looper.getMainLooper());
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The result is posted to the main looper, so the toast and the ShareSuccess call
                // run on the UI thread whatever thread ShareSDK calls from.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.genlib_share_suc, Toast.LENGTH_SHORT).show();
                        if (success != null) {
                            success.OnShareSuccess(label, code);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.genlib_share_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.genlib_share_cancel, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // The outcome arrives only through the listener set above, after this call has started the
        // share.
        platform.share(params);
    }

    public void setShares(IShares shares) {
        this.shares = shares;
    }

    public void setOnShareFragmentClickListener(OnShareFragmentClickListener onShareFragmentClickListener) {
        this.onShareFragmentClickListener = onShareFragmentClickListener;
    }

    public void setShareSuccessListener(ShareSuccess shareSuccessListener) {
        this.shareSuccessListener = shareSuccessListener;
    }

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    /** A share entry was picked: (ShareSDK platform name, label). */
    public interface OnShareFragmentClickListener {
        void onClick(Pair<String, String> pair);
    }

    /** A share finished: the platform's label and its code. */
    public interface ShareSuccess {
        void OnShareSuccess(String platformLabel, int platformCode);
    }

    /** The report entry was picked for the item being shared. */
    public interface OnReportClickListener {
        void onClick(IShares shares);
    }
}
