package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The institutions of one node (getOrgInfoList).
 */
public class GovBean implements Serializable {
    private List<GovItemBean> dataList;

    public List<GovItemBean> getDataList() {
        return dataList;
    }
}
