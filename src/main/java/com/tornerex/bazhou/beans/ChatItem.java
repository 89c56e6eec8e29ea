package com.tornerex.bazhou.beans;

/**
 * One message of a live room's chat. The chat list sorts them by their date.
 */
public class ChatItem {
    /** when it was sent, as the server sends it */
    private String createTime;

    public String getDataDate() {
        return createTime;
    }
}
