/*
 * Base fragment that reports each life step to GeneraLifeObser. It reports after super when the
 * fragment is created, started and resumed, and before super when it is paused, stopped and
 * destroyed; in onDestroy it also removes itself from GeneraLifeObser. It keeps at most one
 * ProgressDialog, which showProgress reuses and closeProgress and onDestroy release.
 */
package com.briberen.generalibrary.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.briberen.generalibrary.utils.GeneraLifeObser;

/**
 * The base of the app's fragments: reports its life to GeneraLifeObser under getOwnerName() (the
 * owner tag of its network requests), and shows toasts and a progress dialog.
 */
public class BaseGeneraFragment extends Fragment {
    /** false while the fragment holding this one is hidden */
    protected boolean isParentShowing = true;
    /**
     * Null until showProgress first runs, and null again after closeProgress.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeneraLifeObser.changeLifeState(this, 2);
    }

    @Override
    public void onStart() {
        super.onStart();
        GeneraLifeObser.changeLifeState(this, 4);
    }

    @Override
    public void onResume() {
        super.onResume();
        GeneraLifeObser.changeLifeState(this, 5);
    }

    @Override
    public void onPause() {
        GeneraLifeObser.changeLifeState(this, 6);
        super.onPause();
    }

    @Override
    public void onStop() {
        GeneraLifeObser.changeLifeState(this, 7);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Closes any progress dialog first, so it does not stay on screen after the fragment is
        // gone.
        closeProgress();
        GeneraLifeObser.changeLifeState(this, 9);
        // Removed only after the last state has been reported.
        GeneraLifeObser.removeLife(this);
        super.onDestroy();
    }

    public String getOwnerName() {
        // Object.toString gives the class name and hash code, so two instances get different tags.
        return this + "";
    }

    public void setParentShowing(boolean isParentShowing) {
        this.isParentShowing = isParentShowing;
    }

    /**
     * @return true when the fragment used the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    public void toast(String msg) {
        if (TextUtils.isEmpty(msg) || getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int resId) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void showProgress(String msg) {
        // No dialog is made while the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        // A null message shows as empty text; a dialog already showing only gets its text changed.
        progressDialog.setMessage(msg == null ? "" : msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void closeProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Set to null so the next showProgress builds a new dialog.
            progressDialog = null;
        }
    }
}
