/*
 * Shows a download progress dialog that neither the back key nor an outside touch can close. Its
 * cancel view runs a listener that the caller supplies through setCancelClick. setProgress moves
 * the bar and its label, but only once initViews has found the views.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class DownLoadDialogFragment extends BaseDialogFragment {
    private ProgressBar mProgress;
    private CustomFontTextView cvProgress;
    private CustomFontTextView cv_cancel;
    private View.OnClickListener cancelClick;

    @Override
    protected int getContentRes() {
        // Set to false before the layout id is returned; initViews then gives the dialog a title.
        isNoDefTitle = false;
        return R.layout.soft_update_progress;
    }

    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        dia.setTitle(R.string.soft_updating);
        dia.setCanceledOnTouchOutside(false);
        dia.setCancelable(false);
        mProgress = dia.findViewById(R.id.update_progress);
        cvProgress = dia.findViewById(R.id.cv_progress);
        cv_cancel = dia.findViewById(R.id.cv_cancel);
        // A listener passed to setCancelClick after the dialog is set up is stored but never
        // attached, so it must be set before showing.
        if (cancelClick != null) {
            cv_cancel.setOnClickListener(cancelClick);
        }
        JLog.e("mprogress=" + mProgress);
    }

    public DownLoadDialogFragment setCancelClick(View.OnClickListener cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }

    public void setProgress(int progress, String msg) {
        // Calls made before initViews are dropped, not queued.
        if (null != mProgress) {
            mProgress.setProgress(progress);
            cvProgress.setText(msg);
        }
    }

}
