/*
 * Shows a dialog with an optional title, an optional message, an edit field and cancel and OK
 * buttons, configured through chained setters. Setter values are kept in fields and pushed into
 * the views in onResume. This happens once per resume, because isShowing is set there and cleared
 * in onPause. Gravity and the outside-tap flag set before the views exist are applied in
 * initViews. Clicks are reported through OnViewClick, and dismissal is sent to the inherited
 * callBack as a Message whose what is -2.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

/**
 * 带输入框的通用提示Dialog，展示时光标移到输入内容的末尾
 */
public class AlertEditDialogFragment extends com.briberen.generalibrary.ui.dialog.BaseDialogFragment {

    protected CustomFontTextView msg;
    protected CustomFontTextView cancle;
    protected CustomFontEditText edit;
    protected CustomFontTextView ok;
    private CustomFontTextView title;
    /**
     * True between onResume and onPause; only then do setTitleStr and setMsgStr write straight
     * into the views.
     */
    private boolean isShowing;
    @StringRes
    private int cancleStrRes = -1;
    @StringRes
    private int okStrRes = -1;
    @StringRes
    private int editHintStrRes = -1;
    /**
     * When true, the String fields win over the resource ids in setText, even if a resource id was
     * given.
     */
    private boolean useStr;
    private String  cancleStr;
    private String okStr;
    private String titleStr;
    private String msgStr;

    private int modeTag;
    private String editStr;
    private OnViewClick onViewClick;

    /**
     * 缓存的msg gravity
     */
    private Integer msgGravityTemp;
    private boolean cancelOut;
    public static final int VIEW_ITEM_CANCLE = 11;
    public static final int VIEW_ITEM_OK = 12;


    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        title = dialog.findViewById(R.id.alert_title);
        msg = dialog.findViewById(R.id.alert_msg);
        edit = dialog.findViewById(R.id.alert_edit);

        cancle = dialog.findViewById(R.id.alert_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener, cancel always dismisses. With a listener, the dialog closes
                // only when onViewClick returns true, so the listener can keep it open.
                if (onViewClick == null || onViewClick.onViewClick(v, VIEW_ITEM_CANCLE, 0)) {
                    dismissAllowingStateLoss();
                }
            }
        });
        ok = dialog.findViewById(R.id.alert_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK never dismisses here and the listener's return value is ignored, so the
                // listener must close the dialog itself.
                if (onViewClick != null){
                    onViewClick.onViewClick(v,VIEW_ITEM_OK,0);
                }
            }
        });
        //点击外部是不是要取消展示呀！
        dialog.setCanceledOnTouchOutside(cancelOut);

        // Gravity asked for through setMsgGravity before msg was found is applied once here, then
        // the cache is cleared so it is not applied again.
        if (msgGravityTemp != null) {
            msg.setGravity(msgGravityTemp);
            msgGravityTemp = null;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        JLog.e("isVisibleToUser=" + isVisibleToUser);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        JLog.e("hidden="+hidden);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Because onPause clears isShowing, every resume applies the stored strings again. Coming
        // back from the background therefore resets the field to editStr and drops any text typed
        // since.
        if (!isShowing) {
            isShowing = true;
            setText(cancle, cancleStrRes, cancleStr);
            setText(ok, okStrRes, okStr);
            setText(edit, editHintStrRes, editStr);
            if (TextUtils.isEmpty(titleStr)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(titleStr);
            }

            if (TextUtils.isEmpty(msgStr)) {
                msg.setVisibility(View.GONE);
            } else {
                msg.setText(msgStr);
                msg.setVisibility(View.VISIBLE);
            }
            // Passing -1 skips the resource branch, so the field always ends up holding editStr.
            // The cursor is then placed after its last character.
            setText(edit, -1, editStr);
            edit.setSelection(edit.getText().toString().length());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        JLog.e("call interface=" + dialog);
        if (callBack != null) {
            Message msg = Message.obtain();
            msg.what = -2;
            callBack.onCallBackMsg(this, msg);
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_alert_edit_dialog;
    }


    public AlertEditDialogFragment setMsgGravity(int msgGravity) {
        // msg is null until initViews runs, so the value is cached in msgGravityTemp and applied
        // there.
        if (msg != null) {
            msg.setGravity(msgGravity);
        } else {
            msgGravityTemp = msgGravity;
        }
        return this;
    }

    public AlertEditDialogFragment setCancelOut(boolean cancelOut) {
        this.cancelOut = cancelOut;
        // A non-null msg is taken as the sign that the dialog exists; otherwise the flag waits for
        // initViews.
        if (msg != null) {
            getDialog().setCanceledOnTouchOutside(cancelOut);
        }
        return this;
    }

    public AlertEditDialogFragment setCallBackS(ICallBack callBack) {
        setCallBack(callBack);
        return this;
    }

    /**
     * Picks between a string resource and a plain string. The resource is used when it is not -1
     * and useStr is false: okStrRes set with useStr false shows the resource, while useStr true
     * shows okStr. Returns false only when the plain string was used and is empty.
     */
    private boolean setText(TextView ok, @StringRes int okStrRes, String okStr) {
        if (okStrRes != -1 && !useStr) {
            ok.setText(okStrRes);
        } else {
            ok.setText(okStr);
            return !TextUtils.isEmpty(okStr);
        }
        return true;
    }

    public AlertEditDialogFragment setCancleStrRes(int cancleStrRes) {
        this.cancleStrRes = cancleStrRes;
        return this;
    }

    public AlertEditDialogFragment setOkStrRes(int okStrRes) {
        this.okStrRes = okStrRes;
        return this;
    }

    public AlertEditDialogFragment setEditHintStrRes(int editHintStrRes) {
        this.editHintStrRes = editHintStrRes;
        return this;
    }

    public AlertEditDialogFragment setCancleStr(String cancleStr) {
        this.cancleStr = cancleStr;
        if (this.cancleStr == null) {
            this.cancleStr = "";
        }
        return this;
    }

    public AlertEditDialogFragment setOkStr(String okStr) {
        this.okStr = okStr;
        if (this.okStr == null) {
            this.okStr = "";
        }
        return this;
    }

    public AlertEditDialogFragment setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        if (this.titleStr == null) {
            this.titleStr = "";
        }
        if (isShowing) {
            title.setText(this.titleStr);
            if (TextUtils.isEmpty(this.titleStr)) {
                title.setVisibility(View.GONE);
            } else if (title.getVisibility() == View.GONE) {
                title.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public AlertEditDialogFragment setMsgStr(String msgStr) {
        this.msgStr = msgStr;
        if (this.msgStr == null) {
            this.msgStr = "";
        }
        // Only the text is updated while showing. msg visibility stays as onResume set it, so a
        // message that was empty at resume stays hidden.
        if (isShowing) {
            msg.setText(this.msgStr);
        }
        return this;
    }

    public AlertEditDialogFragment setUseStr(boolean useStr) {
        this.useStr = useStr;
        return this;
    }

    public AlertEditDialogFragment setEditStr(String editStr) {
        this.editStr = editStr;
        if (this.editStr == null) {
            this.editStr = "";
        }
        return this;
    }

    public AlertEditDialogFragment setOnViewClick(OnViewClick onViewClick){
        this.onViewClick = onViewClick;
        return this;
    }

    /** 获取模式标记 */
    public int getModeTag() {
        return modeTag;
    }


    /**
     * 设置模式标记
     *
     * @param modeTag 模式标记
     */
    public void setModeTag(int modeTag) {
        this.modeTag = modeTag;
    }

    /** 获取Edit的内容 */
    public String getEditStr(){
        // Reads the view, not editStr, so it returns what the user typed; it needs initViews to
        // have run.
        return  edit.getText().toString();
    }

    public interface OnViewClick{
        /**
         * viewId is VIEW_ITEM_CANCLE or VIEW_ITEM_OK and selectType is always 0 here. The return
         * value matters only for cancel, where true dismisses.
         */
        boolean onViewClick(View v, int viewId, int selectType);
    }
}
