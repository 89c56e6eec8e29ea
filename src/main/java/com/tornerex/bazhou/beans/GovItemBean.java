package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One government institution of the government affairs page.
 */
public class GovItemBean implements Serializable {
    private String institutionId;
    private String institutionName;
    /** true when the user subscribes to the institution */
    private boolean subscibe;
    /** 1 subscribed, 0 not; the list shows it */
    private int type;
    private String institutionLogo;
    /** the institution's latest news, the list shows two */
    private List<NewsItem> newsList;

    public String getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public boolean isSubscibe() {
        return subscibe;
    }

    public void setSubscibe(boolean subscibe) {
        this.subscibe = subscibe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInstitutionLogo() {
        return institutionLogo;
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
