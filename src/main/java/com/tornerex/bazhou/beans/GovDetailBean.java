package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one institution (getOrgInfos).
 */
public class GovDetailBean implements Serializable {
    private String institutionIntro;
    /** the institution's latest news */
    private List<NewsItem> newsList;

    public String getInstitutionIntro() {
        return institutionIntro;
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
