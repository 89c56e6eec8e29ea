package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The service city list of one dictionary id.
 */
public class ServiceCityListVo implements Serializable {
    private List<Object> listInfo;

    public List<Object> getListInfo() {
        return listInfo;
    }

    @Override
    public String toString() {
        return "ServiceCityListVo{listInfo=" + listInfo + "}";
    }
}
