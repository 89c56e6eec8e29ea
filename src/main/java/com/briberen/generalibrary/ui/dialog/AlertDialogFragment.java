/*
 * Builds a two-button message dialog on top of BaseDialogFragment. Setters called before showing
 * only store values, and initViews applies them when the dialog is created; setMsgStr,
 * setMsgGravity and setCancelOut also update a dialog that already exists. Both buttons go through
 * onButton, where the OnViewClick can keep the dialog open. onDismiss sends a message with what =
 * -2 to the ICallBack before the base class handles the dismissal.
 */
package com.briberen.generalibrary.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.R;

/**
 * A message with a cancel and an OK button. A button closes the dialog unless its OnViewClick
 * returns false; the ICallBack hears (what = -2) when the dialog goes.
 */
public class AlertDialogFragment extends BaseDialogFragment {
    /** passed as viewId to OnViewClick */
    public static final int VIEW_ITEM_CANCLE = 11;
    public static final int VIEW_ITEM_OK = 12;

    private TextView msg;
    private TextView cancle;
    private TextView ok;
    @LayoutRes
    private int layoutRes = R.layout.fragment_alert_dialog_new;
    /**
     * -1 keeps the layout's own button text; initViews sets a text only for a value that was
     * changed.
     */
    @StringRes
    private int cancleStrRes = -1;
    @StringRes
    private int okStrRes = -1;
    private String msgStr;
    /**
     * Integer so that null can mean the layout's gravity is left alone; only a value from
     * setMsgGravity is applied.
     */
    private Integer msgGravity;
    /**
     * Passed to setCanceledOnTouchOutside; true lets a tap outside the dialog close it.
     */
    private boolean cancelOut = true;
    /** free tag for the caller to tell the uses of one dialog apart */
    private int modeTag;
    private OnViewInit onViewInit;
    private OnViewClick onViewClick;

    @Override
    protected int getContentRes() {
        return layoutRes;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        // All three ids must exist in the layout from getContentRes, whether the default one or
        // one from setLayoutRes, because the calls below use these views without a null check.
        msg = dialog.findViewById(R.id.alert_msg);
        cancle = dialog.findViewById(R.id.alert_cancle);
        ok = dialog.findViewById(R.id.alert_ok);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(v, VIEW_ITEM_CANCLE);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(v, VIEW_ITEM_OK);
            }
        });
        if (cancleStrRes != -1) {
            cancle.setText(cancleStrRes);
        }
        if (okStrRes != -1) {
            ok.setText(okStrRes);
        }
        // msgStr is set even when null, which replaces any text the layout had with an empty one.
        msg.setText(msgStr);
        if (msgGravity != null) {
            msg.setGravity(msgGravity);
        }
        dialog.setCanceledOnTouchOutside(cancelOut);
        // Runs last, so the callback sees texts, gravity and outside-touch already applied and may
        // change them.
        if (onViewInit != null) {
            onViewInit.onViewInit(dialog, savedInstanceState);
        }
    }

    private void onButton(View v, int viewId) {
        // With no OnViewClick set, either button just closes the dialog; selectType is always 0
        // from here.
        if (onViewClick == null || onViewClick.onViewClick(v, viewId, 0)) {
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callBack != null) {
            Message message = Message.obtain();
            message.what = -2;
            callBack.onCallBackMsg(this, message);
        }
        super.onDismiss(dialog);
    }

    /** the layout to show instead of the default one; it holds alert_msg, alert_cancle and alert_ok */
    public AlertDialogFragment setLayoutRes(@LayoutRes int layoutRes) {
        // Read by getContentRes in onCreateDialog, so it takes effect only when set before the
        // dialog is created.
        this.layoutRes = layoutRes;
        return this;
    }

    /** valid once the dialog's views are set up (e.g. in OnViewInit) */
    public TextView getOkView() {
        return ok;
    }

    public AlertDialogFragment setMsgStr(String msgStr) {
        this.msgStr = msgStr;
        if (msg != null) {
            msg.setText(msgStr);
        }
        return this;
    }

    public AlertDialogFragment setMsgGravity(int msgGravity) {
        this.msgGravity = msgGravity;
        if (msg != null) {
            msg.setGravity(msgGravity);
        }
        return this;
    }

    public AlertDialogFragment setOkStrRes(@StringRes int okStrRes) {
        // Button texts are read only in initViews, so a change after the dialog is created shows
        // the next time it is created.
        this.okStrRes = okStrRes;
        return this;
    }

    public AlertDialogFragment setCancleStrRes(@StringRes int cancleStrRes) {
        this.cancleStrRes = cancleStrRes;
        return this;
    }

    public AlertDialogFragment setCancelOut(boolean cancelOut) {
        this.cancelOut = cancelOut;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOut);
        }
        return this;
    }

    public AlertDialogFragment setCallBackS(ICallBack callBack) {
        // Same as setCallBack, but returns this so it can be chained with the other setters.
        setCallBack(callBack);
        return this;
    }

    public AlertDialogFragment setOnViewInit(OnViewInit onViewInit) {
        this.onViewInit = onViewInit;
        return this;
    }

    public AlertDialogFragment setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
        return this;
    }

    public int getModeTag() {
        return modeTag;
    }

    public void setModeTag(int modeTag) {
        // Only stored here; the dialog itself never reads it.
        this.modeTag = modeTag;
    }

    /** Called once the dialog's views are set up. */
    public interface OnViewInit {
        void onViewInit(Dialog dialog, Bundle savedInstanceState);
    }

    /**
     * viewId is VIEW_ITEM_CANCLE or VIEW_ITEM_OK; return true to close the dialog.
     */
    public interface OnViewClick {
        boolean onViewClick(View v, int viewId, int selectType);
    }
}
