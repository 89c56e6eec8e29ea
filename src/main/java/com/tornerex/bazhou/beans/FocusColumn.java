package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A column (channel) of the app: its id, name, type and the url of its content. subChannelType and
 * subChannelName pick a sub page inside the column; choice tells whether the user keeps the column
 * on the home tabs.
 */
public class FocusColumn implements Serializable, Cloneable {
    private int channelId;
    private String channelName;
    private String channelType;
    private String channelUrl;
    private String iconUrl;
    private int subChannelType;
    private String subChannelName;
    private boolean choice;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSubChannelType() {
        return subChannelType;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }

    public String getSubChannelName() {
        return subChannelName;
    }

    public void setSubChannelName(String subChannelName) {
        this.subChannelName = subChannelName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    /**
     * A copy whose fields can be changed without touching this column.
     */
    @Override
    public FocusColumn clone() {
        try {
            return (FocusColumn) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
