package com.briberen.generalibrary.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.utils.GeneraLifeObser;

/**
 * A dialog built from a layout (getContentRes), whose views subclasses set up in initViews. It
 * reports its life to GeneraLifeObser under getOwnerName(), like the app's screens, so answers to
 * its requests are dropped once it is gone. Results go to the ICallBack set with setCallBack.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected ICallBack callBack;
    /** True: the dialog has no title bar; a subclass that shows a title sets it false in getContentRes. */
    protected boolean isNoDefTitle = true;

    protected abstract int getContentRes();

    protected abstract void initViews(Dialog dialog, Bundle savedInstanceState);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.DialogTheme_Base);
        int contentRes = getContentRes();
        if (isNoDefTitle) {
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(contentRes);
        initViews(dialog, savedInstanceState);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        GeneraLifeObser.changeLifeState(this, 9);
        GeneraLifeObser.removeLife(this);
        super.onDestroy();
    }

    /**
     * Used as the owner tag of the network requests made from this dialog.
     */
    public String getOwnerName() {
        return this + "";
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public void toast(String msg) {
        if (TextUtils.isEmpty(msg) || getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * What the dialog reports to the one who opened it; msg.what tells what happened.
     */
    public interface ICallBack {
        void onCallBackMsg(BaseDialogFragment fragment, Message msg);
    }
}
