package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * The action shown at the right of a title bar ("activity_action" extra): its text and its kind
 * (1 save, 2 edit).
 */
public class ActionBean implements Serializable {
    private String name;
    private int type;

    public ActionBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
