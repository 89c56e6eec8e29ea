/*
 * Shows the date string of a Titles item as a section heading, in the item_title view that
 * initInject looks up.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.Titles;

/**
 * 专题列表里的小标题
 */
public class TopicDetailTitleHolder extends BaseAbsHolder<Titles> {
    protected CustomFontTextView title;

    public TopicDetailTitleHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        title = itemView.findViewById(R.id.item_title);
    }

    @Override
    public void setData(Titles data) {
        // The item is not null-checked, so the adapter must bind a non-null value.
        title.setText(data.getDateString());
    }
}
