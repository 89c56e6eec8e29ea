/*
 * Shows the sub-topic title of a TopicSubBean in the sub_item text view, which initInject looks
 * up.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.TopicSubBean;

/**
 * 专题列表里的子专题名
 */
public class TopicDetailSubHolder extends BaseAbsHolder<TopicSubBean> {
    protected CustomFontTextView title;

    public TopicDetailSubHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        title = itemView.findViewById(R.id.sub_item);
    }

    @Override
    public void setData(TopicSubBean data) {
        // The item is not null-checked, so the adapter must bind a non-null value.
        title.setText(data.getSubTopicTitle());
    }
}
