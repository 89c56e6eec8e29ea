package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One entry of a getViewsList request.
 */
public class NewsIdBean implements Serializable {
    private String id;
    /** "0" news, "1" live, "10" other */
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
