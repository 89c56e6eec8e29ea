/*
 * Event holding one int type, which is fixed when it is created.
 */
package com.tornerex.bazhou.beans;

public class ObjEvent {
    private int type;

    public ObjEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
