/*
 * Feeds an ExpandableListView with one group per FProgram and that group's programme list as its
 * children. A group row shows the name and a date control that reports the group position and URL
 * through ChoiceDateCallBack. A child row shows its title, coloured by isSelect. setData swaps the
 * list and redraws, and ids are plain positions that are not stable across changes.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FProgram;

import java.util.List;

/**
 * 节目回看：每组一个频道（可选日期），组下是当天的节目，正在播的高亮
 */
public class LookBackAdapter extends BaseExpandableListAdapter {

    public interface ChoiceDateCallBack {
        /**
         * 点了组的日期，url 为该组的节目单地址
         */
        void getDateCallBack(int groupPos, String url);

        void getItemClick(int groupPosition, int childPosition);
    }

    private List<FProgram> programList;
    private Context context;
    private ChoiceDateCallBack choiceDateCallBack;

    public LookBackAdapter(List<FProgram> programList, Context context) {
        this.programList = programList;
        this.context = context;
    }

    public LookBackAdapter setChoiceDateCallBack(ChoiceDateCallBack choiceDateCallBack) {
        this.choiceDateCallBack = choiceDateCallBack;
        return this;
    }

    public void setData(List<FProgram> programList) {
        this.programList = programList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the list never asks the other methods about a group.
        return programList == null ? 0 : programList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose programme list is null shows no children.
        List<FProgram> children = programList.get(groupPosition).getProgrammeList();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return programList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<FProgram> children = programList.get(groupPosition).getProgrammeList();
        // Returns null out of range, but getChildView uses the result directly, so it relies on
        // being asked only below getChildrenCount.
        return children == null || childPosition >= children.size() ? null : children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so after setData rows are matched by
        // position, not by programme.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is rebound fully below, so it keeps no text or listener from the
        // group it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_look_back_group, parent, false);
        }
        final FProgram group = programList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.look_back_group_name)).setText(group.getProgrammeName());
        // A new listener is set on every bind and captures this group's position and item, so a
        // recycled row reports the group it shows now.
        convertView.findViewById(R.id.look_back_group_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, taps on the date are ignored.
                if (choiceDateCallBack != null) {
                    choiceDateCallBack.getDateCallBack(groupPosition, group.getProgrammeUrl());
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_look_back_child, parent, false);
        }
        FProgram program = (FProgram) getChild(groupPosition, childPosition);
        TextView title = convertView.findViewById(R.id.look_back_child_title);
        title.setText(program.getProgrammeTitle());
        // The colour is set on every bind, video_select when selected and video_text otherwise, so
        // a recycled row never keeps an old highlight.
        title.setTextColor(context.getResources().getColor(program.isSelect() ? R.color.video_select : R.color.video_text));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable so that the list delivers taps on them.
        return true;
    }
}
