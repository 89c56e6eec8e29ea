package com.tornerex.bazhou.beans;

/**
 * A TV channel: its name and the url of its programme list.
 */
public class FChannel {
    private String channelName;
    private String liveProgrammeList;

    public String getChannelName() {
        return channelName;
    }

    public String getLiveProgrammeList() {
        return liveProgrammeList;
    }
}
