package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * The announcement text of the home page.
 */
public class SpecialInfo implements Serializable {
    private String specialInfo;

    public String getSpecialInfo() {
        return specialInfo;
    }
}
