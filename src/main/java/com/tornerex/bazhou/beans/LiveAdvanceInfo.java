package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One channel of a live programme preview.
 */
public class LiveAdvanceInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
