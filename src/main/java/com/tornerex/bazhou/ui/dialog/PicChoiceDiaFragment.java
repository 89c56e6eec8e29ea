/*
 * Offers two options, the shot and pic views, and reports SHOT_TAG or PIC_TAG through callBack.
 * setType chooses which string the shot view shows. That label is applied in onResume, so it
 * follows whatever type is set when the dialog resumes.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class PicChoiceDiaFragment extends BaseDialogFragment implements View.OnClickListener {

    private CustomFontTextView shot_cv, pic_cv;
    /**
     * 上传类型：默认图片、视频
     */
    private int type = TYPE_PIC_AND_VIDEO;
    /**
     * 图片
     */
    public static final int TYPE_PIC = 1;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 2;
    /**
     * 图片、视频
     */
    public static final int TYPE_PIC_AND_VIDEO = 3;

    public static final int SHOT_TAG = 1;
    public static final int PIC_TAG = 2;

    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        shot_cv = dia.findViewById(R.id.dia_pic_choice_shot);
        pic_cv = dia.findViewById(R.id.dia_pic_choice_pic);
        shot_cv.setOnClickListener(this);
        pic_cv.setOnClickListener(this);
    }

    /**
     * Returns this for chaining. The label is not updated here but at the next onResume.
     */
    public PicChoiceDiaFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any unknown type falls through to the same label as TYPE_PIC_AND_VIDEO.
        switch (type) {
            case TYPE_PIC:
                shot_cv.setText(R.string.rebllion_phone1);
                break;
            case TYPE_VIDEO:
                shot_cv.setText(R.string.rebllion_phone2);
                break;
            case TYPE_PIC_AND_VIDEO:
            default:
                shot_cv.setText(R.string.rebllion_phone);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Without a callBack, clicks neither report nor dismiss.
        if (callBack != null) {
            Message msg = new Message();
            if (view.getId() == R.id.dia_pic_choice_shot) {
                msg.what = SHOT_TAG;
                // Dismiss is requested first, and the Message is still delivered to callBack
                // afterwards.
                dismissAllowingStateLoss();
            } else if (view.getId() == R.id.dia_pic_choice_pic) {
                msg.what = PIC_TAG;
                dismissAllowingStateLoss();
            }
            callBack.onCallBackMsg(this, msg);
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_pic_choice_fragment;
    }
}
