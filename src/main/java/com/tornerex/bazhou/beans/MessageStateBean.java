package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Unread message count (getIfNews).
 */
public class MessageStateBean implements Serializable {
    /** unread messages */
    private int count;

    public int getCount() {
        return count;
    }
}
