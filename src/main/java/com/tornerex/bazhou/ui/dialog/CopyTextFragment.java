/*
 * Shows an optional message and two buttons, and their texts can be set before or after the dialog
 * views exist. Once initViews has looked the views up, the setters write straight to them. Before
 * that, the setters store the values in fields, and initViews applies them later. A click on
 * either button reports NO_TAG or OK_TAG through callBack if one is set, and every click dismisses
 * the dialog.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class CopyTextFragment extends BaseDialogFragment implements View.OnClickListener {

    private CustomFontTextView messageTxt, btnOk, btnCancel;
    public static final int OK_TAG = 202;
    public static final int NO_TAG = 101;
    private String message;
    private String noTxt, okTxt;

    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        messageTxt = dia.findViewById(R.id.message_txt);
        btnCancel = dia.findViewById(R.id.btn_cancel);
        btnOk = dia.findViewById(R.id.btn_ok);
        // These are default labels, and a stored non-empty text replaces them below.
        btnOk.setText("切换");
        btnCancel.setText("暂不切换");
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        // An empty or null stored message hides the text view instead of showing a blank line.
        if (TextUtils.isEmpty(message)) {
            messageTxt.setVisibility(View.GONE);
        } else {
            messageTxt.setVisibility(View.VISIBLE);
            messageTxt.setText(message);
        }
        if (!TextUtils.isEmpty(noTxt)) {
            btnCancel.setText(noTxt);
        }
        if (!TextUtils.isEmpty(okTxt)) {
            btnOk.setText(okTxt);
        }
    }

    /**
     * Before initViews the views are null, so the text is only stored. After initViews it is
     * shown, or hidden if empty, at once, and the field is left unchanged.
     */
    public void setDialogText(String message) {
        if (null != messageTxt) {
            if (TextUtils.isEmpty(message)) {
                messageTxt.setVisibility(View.GONE);
            } else {
                messageTxt.setVisibility(View.VISIBLE);
                messageTxt.setText(message);
            }
        } else {
            this.message = message;
        }
    }

    /**
     * Once the views exist, an empty text hides that button. Before then the texts are only
     * stored, and initViews keeps the default label for an empty one instead of hiding the button.
     * For example, setDialogBtnText("", "OK") called before showing leaves the cancel button
     * visible with its default label.
     */
    public void setDialogBtnText(String noTxt, String okTxt) {
        if (null != btnCancel && null != btnOk) {
            if (TextUtils.isEmpty(noTxt)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(noTxt);
            }
            if (TextUtils.isEmpty(okTxt)) {
                btnOk.setVisibility(View.GONE);
            } else {
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(okTxt);
            }
        } else {
            this.noTxt = noTxt;
            this.okTxt = okTxt;
        }
    }

    @Override
    public void onClick(View v) {
        // One Message is created for the click; it is only sent when the click hit one of the two
        // buttons.
        Message msg = new Message();
        if (v == btnCancel) {
            if (callBack != null) {
                msg.what = NO_TAG;
                callBack.onCallBackMsg(this, msg);
            }
        } else if (v == btnOk) {
            if (callBack != null) {
                msg.what = OK_TAG;
                callBack.onCallBackMsg(this, msg);
            }
        }
        // This runs for every click, even when callBack is null, so the dialog always closes.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_copy_text_fragment;
    }

}
