package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One service of the services page: its name and its H5 page.
 */
public class ServiceDataBean implements Serializable {
    private String commName;
    private String commH5Url;

    public String getCommName() {
        return commName;
    }

    public String getCommH5Url() {
        return commH5Url;
    }
}
