/*
 * Shows a two-choice dialog that reports NO_TAG or OK_TAG through callBack. It keeps an isShow
 * flag so callers can ask whether it is up. show sets the flag, and a button click or onDestroy
 * clears it.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class NetModeDiaFragment extends BaseDialogFragment implements View.OnClickListener {
    private CustomFontTextView ok_ct, no_ct;
    public static final int OK_TAG = 202;
    public static final int NO_TAG = 101;
    private boolean isShow = false;
    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        no_ct = dia.findViewById(R.id.net_mode_fragment_no);
        ok_ct = dia.findViewById(R.id.net_mode_fragment_ok);
        no_ct.setOnClickListener(this);
        ok_ct.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The Message is only sent if callBack is set, but the dialog is dismissed on every click.
        Message msg = new Message();
        if(v == no_ct) {
            if (callBack != null) {
                msg.what = NO_TAG;
                callBack.onCallBackMsg(this, msg);
            }
        } else if(v == ok_ct) {
            if (callBack != null) {
                msg.what = OK_TAG;
                callBack.onCallBackMsg(this, msg);
            }
        }
        // Cleared before dismissing, so isShow reads false as soon as a button is pressed, without
        // waiting for onDestroy.
        isShow = false;
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Set only after super.show returns, so the flag stays false if show throws.
        isShow = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears the flag when the fragment is destroyed without a button click.
        isShow = false;
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_net_mode_fragment;
    }

}
