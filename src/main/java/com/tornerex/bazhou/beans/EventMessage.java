package com.tornerex.bazhou.beans;

/**
 * An EventBus message: a key saying what it is (e.g. "ADS_SEARCH_KEY") and its content.
 */
public class EventMessage {
    private String key;
    private Object msg;

    public EventMessage(String key, Object msg) {
        this.key = key;
        this.msg = msg;
    }

    public String getKey() {
        return key;
    }

    public Object getMsg() {
        return msg;
    }
}
