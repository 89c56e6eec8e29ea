package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the services page: its name and its services.
 */
public class ServiceBean implements Serializable {
    private String serviceName;
    private List<ServiceDataBean> commList;

    public String getServiceName() {
        return serviceName;
    }

    public List<ServiceDataBean> getCommList() {
        return commList;
    }
}
