/*
 * Collects the runtime permissions an activity needs, finds which are still denied and requests
 * only those. Permissions must be added with addPermission before checking or requesting, because
 * both work from that list.
 */
package com.tornerex.bazhou.ui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：收集要用的权限，检查是否都已授予，未授予的再向系统申请
 */
public class PermissionUtils {
    public static final int REQUEST_CODE_PERMISSIONS = 0x102;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void addPermission(String permission) {
        // Duplicates are skipped, so each permission appears once in a request.
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    /**
     * True when every added permission is granted. Asks nothing of the user.
     */
    public boolean checkPermissions() {
        return getDenied().isEmpty();
    }

    /**
     * Asks the system for the permissions still denied; the answer reaches the activity's
     * onRequestPermissionsResult with REQUEST_CODE_PERMISSIONS.
     */
    public void recheckPermissions() {
        List<String> denied = getDenied();
        // With nothing denied, no request is made, so the activity gets no result callback.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]),
                    REQUEST_CODE_PERMISSIONS);
        }
    }

    private List<String> getDenied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Each call checks the current grant state, so permissions granted or revoked since
            // the last check are reflected.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
