package com.tornerex.bazhou.ui.entity;

import com.tornerex.bazhou.beans.NewsItem;
import java.io.Serializable;
import java.util.List;

/**
 * One person of the politics circle (politics/page, politics/getOne).
 */
public class ZSBean implements Serializable {
    private int id;
    private int nodeId;
    private String name;
    /** head picture, path relative to the image host */
    private String img;
    /** comma separated posts */
    private String jobName;
    /** HTML profile */
    private String remark;
    /** work news */
    private List<NewsItem> infoDetailList1;
    /** meeting news */
    private List<NewsItem> infoDetailList2;
    /** talk news */
    private List<NewsItem> infoDetailList3;

    public int getId() {
        return id;
    }

    public int getNodeId() {
        return nodeId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getJobName() {
        return jobName;
    }

    public String getRemark() {
        return remark;
    }

    public List<NewsItem> getInfoDetailList1() {
        return infoDetailList1;
    }

    public List<NewsItem> getInfoDetailList2() {
        return infoDetailList2;
    }

    public List<NewsItem> getInfoDetailList3() {
        return infoDetailList3;
    }
}
