package com.tornerex.bazhou.beans;

/**
 * Where a flat row of the city chooser sits: its group and its index inside the group.
 */
public class ItemStatus {
    /** 0 a province/city group row, 1 one of its counties */
    private int viewType;
    private int groupItemIndex;
    private int subItemIndex;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getGroupItemIndex() {
        return groupItemIndex;
    }

    public void setGroupItemIndex(int groupItemIndex) {
        this.groupItemIndex = groupItemIndex;
    }

    public int getSubItemIndex() {
        return subItemIndex;
    }

    public void setSubItemIndex(int subItemIndex) {
        this.subItemIndex = subItemIndex;
    }
}
