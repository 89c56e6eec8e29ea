/*
 * Drives the topic detail list, whose rows mix IListShowData items: a header, video articles,
 * section titles, comments and sub-topics. Each item's getDataViewType value picks one of the
 * VIEWTYPE constants, and onCreateViewHolder builds the matching layout and holder. Binding is
 * left to BaseHolderAbsAdapter; after it, the last row is given a different item mode from the
 * others.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.bazhou.ui.adapter.holder.TopicDetailCommentHolder;
import com.tornerex.bazhou.ui.adapter.holder.TopicDetailSubHolder;
import com.tornerex.bazhou.ui.adapter.holder.TopicDetailTitleHolder;
import com.tornerex.bazhou.ui.adapter.holder.TopicDetailTopHolder;
import com.tornerex.bazhou.ui.adapter.holder.TopicDetailVideoHolder;
import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.List;

public class TopicDeatilAdapter extends BaseHolderAbsAdapter<IListShowData, BaseAbsHolder<IListShowData>> {
    /**
     * These must match what items return from getDataViewType, because getItemViewType passes that
     * value straight through.
     */
    public static final int VIEWTYPE_TOP = 0;
    public static final int VIEWTYPE_VIDEO = 1;
    public static final int VIEWTYPE_TITLE = 2;
    public static final int VIEWTYPE_COMMENT = 3;
    public static final int VIEWTYPE_SUB_TOPIC = 4;

    private TopicDetailVideoHolder.OnNewsItemClickListener listener;

    public TopicDeatilAdapter(Context context, List<IListShowData> data,
                              TopicDetailVideoHolder.OnNewsItemClickListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public BaseAbsHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAbsHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            // Comment holders get the whole data list and use this adapter as their internal-click
            // target.
            case VIEWTYPE_COMMENT:
                View commentView = inflater.inflate(R.layout.item_topic_detail_comment, parent, false);
                holder = new TopicDetailCommentHolder(context, data, commentView);
                holder.setInternalClick(this);
                break;
            case VIEWTYPE_SUB_TOPIC:
                View subTopicView = inflater.inflate(R.layout.item_topic_detail_sub, parent, false);
                holder = new TopicDetailSubHolder(context, subTopicView);
                break;
            case VIEWTYPE_TITLE:
                View titleView = inflater.inflate(R.layout.item_topic_detail_title, parent, false);
                holder = new TopicDetailTitleHolder(context, titleView);
                break;
            case VIEWTYPE_TOP:
                View topView = inflater.inflate(R.layout.item_topic_detail_top, parent, false);
                holder = new TopicDetailTopHolder(context, topView);
                break;
            // Video rows reuse the search-result article layout and report clicks to the listener
            // passed to the constructor.
            case VIEWTYPE_VIDEO:
                View videoView = inflater.inflate(R.layout.item_search_result_article_content, parent, false);
                holder = new TopicDetailVideoHolder(context, videoView, listener);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getDataViewType();
    }

    @Override
    public void onBindViewHolder(BaseAbsHolder<IListShowData> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The last row gets mode -11 and every other row 0; with 6 items, only position 5 gets
        // -11.
        holder.setItemMode(position == getItemCount() - 1 ? -11 : 0);
    }

    @Override
    public TopicDeatilAdapter setItemInternalClick(OnItemInternalClick internalClick) {
        super.setItemInternalClick(internalClick);
        return this;
    }
}
