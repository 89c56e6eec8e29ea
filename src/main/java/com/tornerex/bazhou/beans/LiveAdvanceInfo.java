package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One live channel (LiveAdvance's liveList), as the channel picker (ChannelDiaFragment) lists it.
 */
public class LiveAdvanceInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
