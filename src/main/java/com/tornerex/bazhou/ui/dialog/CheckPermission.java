/*
 * Drives the startup check of the host activity: storage permission, enabled notifications, then a
 * server version lookup that may start an update through DownloadManager. updateVersion checks
 * permissions first and requests them or shows a settings dialog. onRequestPermissionsResult
 * fetches the version once everything is granted. The activity must forward onSaveInstance,
 * onResume or onRestoreInstance, onRequestPermissionsResult and onActivityResult. While state is
 * saved, dialog text is held in msgTemp and shown on the next resume. The end of the flow is
 * reported to the activity as a WHAT_FINISH message, and hasCheckFinish combines the flags.
 */
package com.tornerex.bazhou.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.AlertDialogFragment;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FVersionInfo;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.utils.update.DownloadManager;
import com.tornerex.bazhou.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckPermission implements AlertDialogFragment.OnViewClick {
    /**
     * hasEnoughPermisson is set by checkPersimissons and onRequestPermissionsResult;
     * hasGettedVersion becomes true after a successful version response. hasCheckFinish needs
     * both.
     */
    private boolean hasEnoughPermisson, hasGettedVersion;
    /**
     * When 1, an "already up to date" toast is shown if no update is offered.
     */
    public int show_type;
    private boolean isGettingVersionInfo;
    /**
     * Once true, checkPersimisson treats a denied permission with no rationale as denied for good
     * and reports it instead of requesting again; cleared when a result grants everything.
     */
    private boolean requestPersimissoning;
    private BaseActivity activity;
    public static final int SETTING_REQUEST = 110;
    public static final int WHAT_FINISH = 210;
    private final String TAG_F_SETTING="tag_f_setting";
    /**
     * isSaveInstanceCalled is true between onSaveInstance and the next resume or restore. While it
     * is set, messages wait in msgTemp, because showing a DialogFragment after state is saved
     * throws IllegalStateException. isAlertPosiCalled marks a positive-button click so the alert
     * callback does not exit the process.
     */
    private boolean isSaveInstanceCalled,isAlertPosiCalled;
    private DownloadManager.OnDownloadSuccess downloadListener;
    /**
     * Whether storage permission is granted; passed on to DownloadManager.notifyPermission.
     */
    private boolean hasSDVersion;
    private String msgTemp;
    /**
     * Lock for isSaveInstanceCalled and msgTemp, which the lifecycle methods and the permission
     * checks share.
     */
    private Object saveInstanceSync = new Object();
    DownloadManager manager = null;
    private Dialog updateDialog = null;
    private AlertDialogFragment alertDialogFragment;
    private boolean isUpdate = false;
    private boolean isForce = false;

    private void onFinish() {
        Message msg = Message.obtain();
        msg.what = WHAT_FINISH;
        activity.onOtherCallback(msg);
    }

    public CheckPermission(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    /**
     * Skips the permission and notification checks and goes straight to the version request,
     * remembering the listener for the DownloadManager built there.
     */
    public void updateVersionSkippingPermissionChecks(DownloadManager.OnDownloadSuccess downloadListener) {
        this.downloadListener = downloadListener;
        getVersion();
    }

    public void updateVersion() {
        // A false result means a request was issued or a settings dialog was shown.
        // requestPersimissoning is then set, so the next check treats a silent denial as denied
        // for good.
        hasEnoughPermisson=checkPersimissons();
        if (hasEnoughPermisson) {
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                getVersion();
            }else {
                synchronized (saveInstanceSync) {
                    if (isSaveInstanceCalled) {
                        msgTemp = "本app需要获取到\"通知\"权限才能提供服务";
                    } else {
                        showToastFragment("本app需要获取到\"通知\"权限才能提供服务",2);
                    }
                }
            }
        }else {
            requestPersimissoning=true;
        }
    }

    /**
     * Returns true when the permission is denied, a request was already made, and the platform
     * reports no rationale to show. Adds it to the list and returns false when no request was made
     * yet or a rationale should be shown. Also returns false when the permission is granted.
     */
    private boolean checkPersimisson(List<String> listPermissions, String permisson) {
        if (ContextCompat.checkSelfPermission(activity, permisson) != PackageManager.PERMISSION_GRANTED) {
            if (!requestPersimissoning || ActivityCompat.shouldShowRequestPermissionRationale(activity, permisson))
                listPermissions.add(permisson);
            else
                return true;
        }
        return false;
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked here. On a first run without it, the permission goes
     * into the list, request 8001 is issued and false is returned. After a denial with no
     * rationale and requestPersimissoning set, the message dialog is shown instead and false is
     * returned. True comes back only when nothing needs requesting or reporting; hasSDVersion is
     * true when the list stays empty.
     */
    private boolean checkPersimissons() {
        List<String> listPermissions = new ArrayList<String>();
        boolean needShowPermissionMsg = false;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(activity.getString(R.string.should_get_permission_msg)+"\n\n");
        if (checkPersimisson(listPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            needShowPermissionMsg = true;
            stringBuffer.append("SD卡读取权限\n");
        }else {
            hasSDVersion=listPermissions.size()==0;
        }

        if (listPermissions != null && listPermissions.size() > 0) {
            ActivityCompat.requestPermissions(
                    activity,
                    listPermissions.toArray(new String[listPermissions.size()]),
                    8001);
        }else if(needShowPermissionMsg) {
            // Missing notification access is only added to the message text; it does not by itself
            // trigger this branch.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                stringBuffer.append("通知权限             \n");
            }
            synchronized (saveInstanceSync) {
                if (isSaveInstanceCalled) {
                    msgTemp = stringBuffer.toString();
                } else {
                    showToastFragment(stringBuffer.toString(),0);
                }
                return false;
            }
        }else {
            return true;
        }
        return false;
    }

    private void showToastFragment(String msg,final int modeTag) {
        // Only one alert is shown at a time; a later message is dropped while one is attached.
        if (alertDialogFragment != null && alertDialogFragment.isAdded()) return;
        alertDialogFragment = new AlertDialogFragment()
                .setOkStrRes(R.string.go_setting)
                .setCancleStrRes(R.string.soft_update_exit)
                .setMsgGravity(Gravity.LEFT)
                .setOnViewClick(CheckPermission.this).setCancelOut(false);
        // When the alert reports back, the process exits unless onViewClick flagged the positive
        // button just before; the flag is reset, so the next report exits.
        alertDialogFragment.setCallBackS(new com.briberen.generalibrary.ui.dialog.BaseDialogFragment.ICallBack() {
            @Override
            public void onCallBackMsg(com.briberen.generalibrary.ui.dialog.BaseDialogFragment fragment, Message msg) {
                if (isAlertPosiCalled) {
                    isAlertPosiCalled = false;
                } else {
                    JLog.e("will exit");
                    System.exit(0);
                }
            }
        });
        alertDialogFragment.setMsgStr(msg);
        alertDialogFragment.setModeTag(modeTag);
        if (alertDialogFragment.isResumed()) return;
        alertDialogFragment.show(activity.getSupportFragmentManager(), TAG_F_SETTING);
    }

    /**
     * Opens this app's system details screen; the result comes back under SETTING_REQUEST.
     */
    private void toSetting(boolean isSettingMode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, SETTING_REQUEST);
    }

    public void onSaveInstance() {
        synchronized (saveInstanceSync) {
            isSaveInstanceCalled=true;
        }
    }

    /**
     * Clears the saved-state flag and shows any deferred message. It always uses mode tag 0, even
     * for text that was first meant for mode 2.
     */
    public void onResume() {
        synchronized (saveInstanceSync) {
            isSaveInstanceCalled = false;
            if (!TextUtils.isEmpty(msgTemp)) {
                showToastFragment(msgTemp,0);
                msgTemp = null;
            }
        }
    }

    /**
     * Same handling as onResume, for a restore from saved state.
     */
    public void onRestoreInstance() {
        synchronized (saveInstanceSync) {
            isSaveInstanceCalled = false;
            if (!TextUtils.isEmpty(msgTemp)) {
                showToastFragment(msgTemp,0);
                msgTemp = null;
            }
        }
    }

    /**
     * A call while a version request is on its way returns at once. The flag is cleared when the
     * answer, or the error, has been handled.
     */
    private synchronized void getVersion() {
        if(isGettingVersionInfo) return;
        isGettingVersionInfo=true;
        // On success, builds a DownloadManager with the storage state, the listener and the button
        // actions, then compares the local version code with the server's. When checkUpdate
        // returns false, the flow finishes at once, with a toast if show_type is 1.
        NetUtils.getNetAdapter().getVersion(activity.getOwnerName(), "sctv/appVersion.json", new AbsNetCallBack<FVersionInfo>(FVersionInfo.class) {
            @Override
            public void onSuc(final FVersionInfo fVersionInfo) {
                hasGettedVersion = true;
                manager = new DownloadManager(activity, fVersionInfo);
                manager.notifyPermission(hasSDVersion);
                manager.setDownloadListener(downloadListener);
                manager.setAction(new DownloadManager.OnDialogAction() {

                    @Override
                    public void onPositiveButtonClick() {
                        // The update starts only if permissions are still present and
                        // notifications are on; otherwise the notification dialog is shown or
                        // deferred.
                        hasEnoughPermisson = checkPersimissons();
                        if (hasEnoughPermisson) {
                            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                                manager.notifyPermission(true);
                                manager.onUpdateAction(activity.getSupportFragmentManager());
                                isUpdate = true;
                            }else {
                                synchronized (saveInstanceSync) {
                                    if (isSaveInstanceCalled) {
                                        msgTemp = "本app需要获取到\"通知\"权限才能提供服务";
                                    } else {
                                        showToastFragment("本app需要获取到\"通知\"权限才能提供服务" ,2);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void OnNegativeButtonClick() {
                        isUpdate = false;
                        onFinish();
                    }

                    @Override
                    public void onUploadFailed() {
                        // When the update is forced, a failed upload closes the activity;
                        // otherwise the flow just finishes.
                        if (isForce) activity.finish();
                        else onFinish();
                    }
                });
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
                int nativeVersionInfo = VersionUtil.getVersionCode(activity);
                isForce = fVersionInfo.isforce();
                if (!manager.checkUpdate(nativeVersionInfo, fVersionInfo.getVersionCode(), isForce,
                        fVersionInfo.getDescription(), activity.getSupportFragmentManager())) {
                    if (show_type == 1) {
                        activity.toast("已经更新到最新版本啦！");
                    }
                    onFinish();
                }
            }

            @Override
            public void onError(Throwable e, String errorInfo) {
                super.onError(e, errorInfo);
                // A failed lookup still reports WHAT_FINISH, so the activity is not left waiting.
                onFinish();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                isGettingVersionInfo = false;
            }

        });
    }

    /**
     * On return from the settings screen, the update notice is shown again if a version was
     * already fetched.
     */
    public void onActivityResult() {
        if (manager != null && activity != null) {
            manager.showNoticeDialog(activity.getSupportFragmentManager());
        }
    }

    /**
     * Handles request 8001. A granted storage permission sets hasSDVersion, and denied storage or
     * location permissions each add a line. Disabled notifications also count as missing. If
     * nothing is missing, the version is fetched; otherwise the listed items are shown in the
     * settings dialog, or deferred while state is saved.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 8001) {
            boolean needShowPermissionMsg = false;
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(activity.getString(R.string.should_get_permission_msg)+"\n\n");
            for (int count = 0; count < permissions.length; count++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[count])) {
                    if (grantResults[count] == PackageManager.PERMISSION_GRANTED) {
                        hasSDVersion=true;
                    } else {
                        needShowPermissionMsg = true;
                        stringBuffer.append("SD卡存储权限           \n");
                    }
                }else if(Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[count]) ||
                        Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[count])){
                    if (grantResults[count] != PackageManager.PERMISSION_GRANTED) {
                        needShowPermissionMsg = true;
                        stringBuffer.append("位置/定位权限           \n");
                    }
                }
            }
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                stringBuffer.append("通知权限             \n");
                needShowPermissionMsg = true;
            }
            // Recomputed from this result alone, so a grant here makes hasCheckFinish able to
            // pass.
            hasEnoughPermisson=!needShowPermissionMsg;
            if (manager!=null) {
                manager.notifyPermission(hasSDVersion);
            }
            if (!needShowPermissionMsg) {
                requestPersimissoning=false;
                getVersion();
            } else {
                synchronized (saveInstanceSync) {
                    if (isSaveInstanceCalled) {
                        msgTemp = stringBuffer.toString();
                    } else {
                        showToastFragment(stringBuffer.toString(),0);
                    }
                }
            }
        }
    }

    /**
     * Consumes every click by returning true; only the positive button flags isAlertPosiCalled and
     * opens settings.
     */
    @Override
    public boolean onViewClick(View view, int viewId, int selectType) {
        // 12: the dialog's positive (go to settings) button
        if (viewId == AlertDialogFragment.VIEW_ITEM_OK) {
            isAlertPosiCalled=true;
            toSetting(alertDialogFragment.getModeTag()==2);
        }
        return true;
    }

    /**
     * True only when permissions are satisfied, a version was fetched, no alert is resumed, and
     * either no DownloadManager exists or it reports its check finished.
     */
    public boolean hasCheckFinish() {
        return hasEnoughPermisson&&hasGettedVersion&&
                (alertDialogFragment==null||!alertDialogFragment.isResumed())
                &&(manager==null||manager.hasCheckUpdateFinish());
    }

}
