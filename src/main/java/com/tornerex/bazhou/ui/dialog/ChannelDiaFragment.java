/*
 * Shows a single-choice list of channels, one radio item per LiveAdvanceInfo, with the item whose
 * name equals the selected name checked at the start. setDatas, setSelectedData and
 * setOnSelectedListener must be called before initViews builds the views. Checking an item reports
 * it to the listener, and clicking any item closes the dialog.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.LiveAdvanceInfo;

import java.util.ArrayList;

public class ChannelDiaFragment extends com.briberen.generalibrary.ui.dialog.BaseDialogFragment {

    private RadioGroup group;
    private LayoutInflater inflater;
    private ArrayList<LiveAdvanceInfo> liveAdvanceInfos;
    private OnSelectedListener listener;
    private String currentName;


    public void setOnSelectedListener(OnSelectedListener l) {
        this.listener = l;
    }

    public void setDatas(ArrayList<LiveAdvanceInfo> infos) {
        this.liveAdvanceInfos = infos;
    }

    public void setSelectedData(String currentName) {
        this.currentName = currentName;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        // When ListUtils.isListValued rejects the list, the dialog closes as soon as it is built.
        if(!ListUtils.isListValued(liveAdvanceInfos)){
            dismissAllowingStateLoss();
            return;
          }
        group = dialog.findViewById(R.id.dia_channel_choice_rg);
        inflater = LayoutInflater.from(getActivity());
        for (LiveAdvanceInfo info : liveAdvanceInfos) {
            View view = inflater.inflate(R.layout.item_dia_choice, null);
            RadioButton button = view.findViewById(R.id.dia_chocie_rb);
            // The checked state is set before the change listener is attached, so the channel
            // checked at the start does not fire onSelected.
            if (info.getName().equals(currentName)) {
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
            button.setText(info.getName());
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a change to checked is reported. Tapping the item that is already
                    // checked changes nothing and just closes the dialog through the click
                    // listener.
                    if (isChecked && listener != null)
                        listener.onSelected(info);
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click closes the dialog for every item, after the check change has been
                    // reported.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            group.addView(view);
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_channel_fragment;
    }

    public interface OnSelectedListener {
        void onSelected(LiveAdvanceInfo liveAdvanceInfo);
    }
}
