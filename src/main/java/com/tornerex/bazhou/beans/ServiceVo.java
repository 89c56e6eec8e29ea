/*
 * Top of the services page: each ServiceBean is a named group that holds its ServiceDataBean
 * entries.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The services page (getThirdServiceList).
 */
public class ServiceVo implements Serializable {
    private List<ServiceBean> serviceList;

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }
}
