package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Live configuration (liveurl): the channels an anchor can go live on.
 */
public class LiveAdvance implements Serializable {
    private ArrayList<LiveAdvanceInfo> liveList;

    public ArrayList<LiveAdvanceInfo> getLiveList() {
        return liveList;
    }
}
