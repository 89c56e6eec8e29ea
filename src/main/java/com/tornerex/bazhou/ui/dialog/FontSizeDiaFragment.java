/*
 * Lets the user pick one of three text sizes, 23, 21 or 20. The choice is saved under "font_key"
 * in shared preferences and applied to a preview text. initViews reads the saved size, defaulting
 * to 21, and checks the matching radio button. That fires onCheckedChanged and then choice. choice
 * restyles the three buttons, stores the size, and reports it to callBack as the Message what
 * value, except on its first call.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;

public class FontSizeDiaFragment extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private RadioGroup font_rg;
    private RadioButton big_rb, mid_rb, small_rb;
    private CustomFontTextView preview_cv;
    /**
     * Lets the first choice call skip the callback, so restoring the saved size during setup is
     * not reported as a change.
     */
    private boolean isIniting = true;
    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        font_rg = dia.findViewById(R.id.dia_font_choice_rg);
        big_rb = dia.findViewById(R.id.dia_font_big_rb);
        mid_rb = dia.findViewById(R.id.dia_font_mid_rb);
        small_rb = dia.findViewById(R.id.dia_font_small_rb);
        preview_cv = dia.findViewById(R.id.dia_font_font_preview);
        preview_cv.setOnClickListener(this);
        // The listener is attached before the saved size is applied, so the setChecked below runs
        // choice once to style the buttons and size the preview.
        font_rg.setOnCheckedChangeListener(this);
        // The stored value is cast to Integer, and 21 is used when nothing is saved. Any other
        // value checks no button, so no button is styled.
        int size = (Integer) SharedPreferencesUtil.getParam(getActivity(), "font_key", 21);
        if (23 == size) {
            big_rb.setChecked(true);
        } else if (21 == size) {
            mid_rb.setChecked(true);
        } else if (20 == size) {
            small_rb.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each case passes the picked button first, because choice styles its first argument as
        // selected and the other two as unselected.
        switch (checkedId) {
            case R.id.dia_font_big_rb:
                choice(big_rb, mid_rb, small_rb, 23);
                preview_cv.setTextSize(23.0F);
                break;
            case R.id.dia_font_mid_rb:
                choice(mid_rb, big_rb, small_rb, 21);
                preview_cv.setTextSize(21.0F);
                break;
            case R.id.dia_font_small_rb:
                choice(small_rb, big_rb, mid_rb, 20);
                preview_cv.setTextSize(20.0F);
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The parameter names only give positions: the first button is styled as selected and the
     * other two as unselected, whatever sizes they stand for. For example, picking small calls
     * choice(small_rb, big_rb, mid_rb, 20).
     */
    private void choice(RadioButton big, RadioButton mid, RadioButton small, int fontSize) {
        big.setBackgroundResource(R.drawable.font_size_circle_choice);
        big.setTextColor(getResources().getColor(R.color.white));
        mid.setBackgroundResource(R.drawable.font_size_circle_no_choice);
        mid.setTextColor(getResources().getColor(R.color.colorBlack22));
        small.setBackgroundResource(R.drawable.font_size_circle_no_choice);
        small.setTextColor(getResources().getColor(R.color.colorBlack22));
        // The size is saved on every call, including the restore during setup, before the callback
        // check.
        SharedPreferencesUtil.setParam(getActivity(), "font_key", fontSize);
        if(isIniting) {
            isIniting = false;
            return;
        }
        if(callBack != null) {
            Message msg = new Message();
            msg.what = fontSize;
            callBack.onCallBackMsg(this, msg);
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_font_size_fragment;
    }

}
