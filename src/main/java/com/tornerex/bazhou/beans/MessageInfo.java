/*
 * Holds one message of the centre as parsed; status is its only field with a setter.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One message of the message centre.
 */
public class MessageInfo implements Serializable {
    private String msgId;
    private String content;
    private String date;
    /** 1 read, 0 unread */
    private int status;

    public String getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Writing 1 marks the message read, and the change stays on this object only.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
