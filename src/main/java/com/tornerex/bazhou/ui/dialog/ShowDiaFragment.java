package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

/**
 * Confirmation prompt; its type picks the question. Only confirm calls back, with the type's
 * code as Message.what; cancel just closes.
 */
public class ShowDiaFragment extends BaseDialogFragment implements View.OnClickListener {
    /** type 1: call the customer service line; type 4: call the given number */
    public static final int WHAT_CALL = 505;
    /** type 2: open the app's settings to allow notifications */
    public static final int WHAT_SETTING = 606;
    /** type 3: delete */
    public static final int WHAT_DELETE = 404;

    private CustomFontTextView cancel_cv, sure_cv, content_cv;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_delete_fragment;
    }

    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        cancel_cv = dia.findViewById(R.id.dia_show_cancel);
        sure_cv = dia.findViewById(R.id.dia_show_sure);
        content_cv = dia.findViewById(R.id.content_show);
        switch (type) {
            case 1:
                content_cv.setText(R.string.show_dia_call_service);
                break;
            case 2:
                content_cv.setText(R.string.show_dia_notification);
                break;
            case 3:
                content_cv.setText(R.string.show_dia_delete);
                break;
            case 4:
                content_cv.setText(R.string.show_dia_call);
                break;
        }
        cancel_cv.setOnClickListener(this);
        sure_cv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == sure_cv && callBack != null) {
            Message msg = Message.obtain();
            msg.what = type == 2 ? WHAT_SETTING : type == 3 ? WHAT_DELETE : WHAT_CALL;
            callBack.onCallBackMsg(this, msg);
        }
        dismissAllowingStateLoss();
    }
}
