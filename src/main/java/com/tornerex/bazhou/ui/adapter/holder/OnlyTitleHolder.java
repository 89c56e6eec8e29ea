/*
 * Shows the date string of a Titles item in a single text view. Any other data type leaves the
 * text unchanged.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * 只有一行标题的条目（如日期标题）
 */
public class OnlyTitleHolder extends BaseAbsHolder<IListShowData> {
    private TextView title;

    public OnlyTitleHolder(Context context, View itemView) {
        super(context, itemView);
        title = itemView.findViewById(R.id.only_title);
    }

    @Override
    public void setData(IListShowData data) {
        if (data instanceof Titles) {
            title.setText(((Titles) data).getDateString());
        }
    }
}
