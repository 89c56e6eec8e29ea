/*
 * Asks the user to confirm a delete. Cancel dismisses the dialog. Confirm passes the stored
 * position as the Message what value to callBack and then dismisses. If no callBack is set,
 * confirm leaves the dialog open.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class DeleteDiaFragment extends BaseDialogFragment implements View.OnClickListener {
    private CustomFontTextView cancel_cv, sure_cv, content_cv;
    /**
     * Holds -1 until setPosition is called, and it is sent as is, so a receiver gets -1 when no
     * position was set.
     */
    private int position = -1;

    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        cancel_cv = dia.findViewById(R.id.dia_show_cancel);
        sure_cv = dia.findViewById(R.id.dia_show_sure);
        content_cv = dia.findViewById(R.id.content_show);
        cancel_cv.setOnClickListener(this);
        sure_cv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == cancel_cv) {
            dismissAllowingStateLoss();
        } else if (view == sure_cv) {
            if (callBack != null) {
                // Message.obtain takes a Message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = position;
                callBack.onCallBackMsg(this, msg);
                dismissAllowingStateLoss();
            }
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_delete_fragment;
    }

}
