/*
 * One page of the message centre: comparing pageIndex with pageAll, for example 2 of 3, tells
 * whether another page follows, while 3 of 3 is the last.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the message centre (getMsgList).
 */
public class MessageListVo implements Serializable {
    private int pageAll;
    /** 1-based */
    private int pageIndex;
    private List<MessageInfo> msgList;

    public int getPageAll() {
        return pageAll;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<MessageInfo> getMsgList() {
        return msgList;
    }
}
