/*
 * Shows a two-button confirmation dialog. Cancel only dismisses it. Confirm sends a Message whose
 * what is 404 to the inherited callBack, then dismisses. The position field is held for callers
 * through its getter and setter, and the click handling never reads it.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class ConfirmUnregFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Defaults to 0 and is not put into the Message that confirm sends.
     */
    private int position = 0;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private CustomFontTextView cancel_cv, sure_cv;

    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        cancel_cv = dia.findViewById(R.id.dia_show_cancel);
        sure_cv = dia.findViewById(R.id.dia_show_sure);
        cancel_cv.setOnClickListener(this);
        sure_cv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == cancel_cv) {
            dismissAllowingStateLoss();
        } else if (v == sure_cv) {
            // With no callBack set, confirm does nothing at all, and the dialog also stays open.
            if (callBack != null) {
                Message msg = new Message();
                msg.what = 404;
                callBack.onCallBackMsg(this, msg);
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.confirm_unreg_fragment;
    }

}
