package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Live configuration (liveurl): the channels an anchor can go live on.
 */
public class LiveAdvance implements Serializable {
    private List<Channel> liveList;

    public List<Channel> getLiveList() {
        return liveList;
    }

    /**
     * One live channel.
     */
    public static class Channel implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
