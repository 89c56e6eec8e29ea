package com.tornerex.bazhou.beans;

import com.briberen.generalibrary.utils.IDataDate;

/**
 * One message of a live room's chat. The chat list sorts them by their date.
 */
public class ChatItem implements IDataDate {
    /** when it was sent, as the server sends it */
    private String createTime;

    @Override
    public String getDataDate() {
        return createTime;
    }
}
