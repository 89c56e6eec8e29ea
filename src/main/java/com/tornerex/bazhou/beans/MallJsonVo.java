package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A call the points mall page sends through the "bridge" JavaScript interface.
 */
public class MallJsonVo implements Serializable {
    /** what the page asks for, e.g. "Login" */
    private String method;

    public String getMethod() {
        return method;
    }

    public String toAllString() {
        return "MallJsonVo{method='" + method + "'}";
    }
}
