package com.briberen.generalibrary.ui.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows a screen's dialogs. A dialog asked for while the screen is paused or has saved its state
 * (when showing it would fail) waits and is shown when the screen resumes.
 */
public class FragmentDialogShowHelper {
    private final Map<String, DialogFragment> waiting = new LinkedHashMap<>();
    private boolean isPaused;
    private boolean isStateSaved;

    public void showDialog(FragmentManager manager, DialogFragment dialog, String tag) {
        if (isPaused || isStateSaved || manager.isStateSaved()) {
            waiting.put(tag, dialog);
        } else {
            dialog.show(manager, tag);
        }
    }

    public void onResume(FragmentManager manager) {
        isPaused = false;
        isStateSaved = false;
        for (Map.Entry<String, DialogFragment> entry : waiting.entrySet()) {
            if (!entry.getValue().isAdded()) {
                entry.getValue().show(manager, entry.getKey());
            }
        }
        waiting.clear();
    }

    public void onPause() {
        isPaused = true;
    }

    public void onSaveStation() {
        isStateSaved = true;
    }

    public void onDestory() {
        waiting.clear();
    }
}
