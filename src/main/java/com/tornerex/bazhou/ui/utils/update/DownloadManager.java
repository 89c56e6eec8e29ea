/*
 * Runs an app update in steps: checkUpdate compares version codes and, when the server's is
 * higher, shows a prompt; its OK button only calls OnDialogAction.onPositiveButtonClick, and
 * onUpdateAction starts the download. OkHttp writes the package to update.apk off the main thread,
 * while progress and the result are posted to the main thread through the handler. finish closes
 * the progress dialog and reports either onDownloadSuccess or onUploadFailed. checkUpdateFinish
 * records whether anything is still pending and also stops showNoticeDialog.
 */
package com.tornerex.bazhou.ui.utils.update;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.AlertDialogFragment;
import com.briberen.generalibrary.utils.UrlUtils;
import com.jiongbull.jlog.JLog;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FVersionInfo;
import com.tornerex.bazhou.ui.dialog.DownLoadDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新：新版本比本机新时提示更新，用户同意后下载安装包并显示进度。
 */
public class DownloadManager {

    /** The new package has been saved to apk. */
    public interface OnDownloadSuccess {
        void onDownloadSuccess(File apk);
    }

    /** What the user did with the update prompt, and a failed download. */
    public interface OnDialogAction {
        void onPositiveButtonClick();

        void OnNegativeButtonClick();

        void onUploadFailed();
    }

    private static final String NOTICE_TAG = "dia_update_notice";
    private static final String PROGRESS_TAG = "dia_update_progress";

    private final FragmentActivity activity;
    private final FVersionInfo versionInfo;
    /**
     * OkHttp callbacks run off the main thread, so dialog updates and listener calls are posted
     * through this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDownloadSuccess downloadListener;
    private OnDialogAction action;
    private boolean hasSDPermission;
    private boolean isForce;
    private String description;
    /** no update waits for the user or a download any more */
    private boolean checkUpdateFinish;
    private DownLoadDialogFragment progressDialog;
    /**
     * Non-null while a download runs; this makes a repeated onUpdateAction return without doing
     * anything.
     */
    private Call downloadCall;

    public DownloadManager(FragmentActivity activity, FVersionInfo versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    /**
     * Whether the package may be saved on external storage; otherwise it goes to the app's own files.
     */
    public void notifyPermission(boolean hasSDPermission) {
        this.hasSDPermission = hasSDPermission;
    }

    public void setDownloadListener(OnDownloadSuccess downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setAction(OnDialogAction action) {
        this.action = action;
    }

    /**
     * Offers the update (the prompt is shown) when serverVersion is newer than nativeVersion and
     * returns true; returns false when there is nothing to update.
     */
    public boolean checkUpdate(int nativeVersion, int serverVersion, boolean isForce, String description, FragmentManager fm) {
        this.isForce = isForce;
        this.description = description;
        // Equal versions count as up to date: 5 against 5 returns false and shows no prompt.
        if (serverVersion <= nativeVersion) {
            checkUpdateFinish = true;
            return false;
        }
        // This is cleared before the prompt is shown, because showNoticeDialog returns early while
        // it is true.
        checkUpdateFinish = false;
        showNoticeDialog(fm);
        return true;
    }

    public boolean hasCheckUpdateFinish() {
        return checkUpdateFinish;
    }

    /**
     * The prompt with the version's description. A forced update can't be put off: its cancel
     * button leaves the app's screen.
     */
    public void showNoticeDialog(FragmentManager fm) {
        // No prompt is shown once the update is settled, without a fragment manager, or while a
        // prompt with the same tag is already showing, as after a repeated call.
        if (checkUpdateFinish || fm == null || fm.findFragmentByTag(NOTICE_TAG) != null) {
            return;
        }
        AlertDialogFragment notice = new AlertDialogFragment()
                .setOkStrRes(R.string.update_now)
                .setCancleStrRes(isForce ? R.string.soft_update_exit : R.string.update_later)
                .setCancelOut(false)
                .setMsgStr(activity.getString(R.string.update_found) + "\n" + (description == null ? "" : description))
                .setOnViewClick(new AlertDialogFragment.OnViewClick() {
                    @Override
                    public boolean onViewClick(View v, int viewId, int selectType) {
                        // OK leaves checkUpdateFinish false, because the download is still to
                        // come.
                        if (viewId == AlertDialogFragment.VIEW_ITEM_OK) {
                            if (action != null) {
                                action.onPositiveButtonClick();
                            }
                        } else {
                            // Any other button settles the update; for a forced update, the
                            // activity is finished instead of calling OnNegativeButtonClick.
                            checkUpdateFinish = true;
                            if (isForce) {
                                activity.finish();
                            } else if (action != null) {
                                action.OnNegativeButtonClick();
                            }
                        }
                        return true;
                    }
                });
        // The prompt is not cancelable, so back cannot dismiss it without a choice being made.
        notice.setCancelable(false);
        notice.show(fm, NOTICE_TAG);
    }

    /**
     * Downloads the package, showing its progress.
     */
    public void onUpdateAction(FragmentManager fm) {
        if (downloadCall != null) {
            return;
        }
        progressDialog = new DownLoadDialogFragment();
        // Only an optional update gets a cancel action; cancelling the call ends in finish(null),
        // through onFailure or through a failed read.
        if (!isForce) {
            progressDialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadCall != null) {
                        downloadCall.cancel();
                    }
                }
            });
        }
        progressDialog.show(fm, PROGRESS_TAG);
        // External app storage is used only with permission; getExternalFilesDir can return null,
        // so the internal files dir is the fallback.
        File dir = hasSDPermission ? activity.getExternalFilesDir(null) : null;
        final File apk = new File(dir != null ? dir : activity.getFilesDir(), "update.apk");
        String url = UrlUtils.linkUrls(Constances.HOST, versionInfo.getDownloadUrl());
        // The call is kept in a field so that it can be cancelled and so that repeated calls to
        // onUpdateAction are ignored.
        downloadCall = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JLog.e("DownloadManager", "download failed " + e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                File saved = null;
                // The body is closed in every case; a non-2xx response or a missing body leaves
                // saved null, which is reported as a failure.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        save(body, apk);
                        saved = apk;
                    }
                } catch (IOException e) {
                    JLog.e("DownloadManager", "saving failed " + e);
                }
                final File result = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(result);
                    }
                });
            }
        });
    }

    private void save(ResponseBody body, File apk) throws IOException {
        // contentLength is -1 when the size is unknown; then no progress is posted, but the file
        // is still written.
        long total = body.contentLength();
        long read = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                if (total > 0) {
                    // The percentage comes from the bytes read: 4,096,000 of 8,192,000 gives 50.
                    // Because read is a long, read * 100 does not overflow for large files.
                    final int progress = (int) (read * 100 / total);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.setProgress(progress, progress + "%");
                            }
                        }
                    });
                }
            }
        }
    }

    private void finish(File apk) {
        // Clearing the call lets onUpdateAction start a new download, for example to retry after a
        // failure.
        downloadCall = null;
        checkUpdateFinish = true;
        if (progressDialog != null) {
            // dismissAllowingStateLoss avoids an exception if the activity has already saved its
            // state when the result arrives.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
        // A null file means the request, the response or the saving failed, and this includes a
        // cancelled download.
        if (apk == null) {
            if (action != null) {
                action.onUploadFailed();
            }
        } else if (downloadListener != null) {
            downloadListener.onDownloadSuccess(apk);
        }
    }
}
