/*
 * Holds one city of the chooser. Its name and logo are what is shown. The institution id, name and
 * url, with the domain name, say where that city station's news come from. It also keeps a sync
 * flag and the city's list of counties. Every getter and setter reads or writes its field directly
 * with no checks, so null or empty values pass through unchanged.
 */
package com.tornerex.bazhou.beans;

import java.util.List;

/**
 * A city of the city chooser with its counties (childs). institution* and domainName say where the
 * city station's news come from; cityImage is the logo drawable shown in city mode.
 */
public class ChooseCityBean {
    private String cityName;
    /**
     * An int drawable resource id, not an image url, so it is shown from the app's own resources.
     */
    private int cityImage;
    private String institutionId;
    private String institutionName;
    private String institutionUrl;
    private String domainName;
    private boolean syncData;
    /**
     * getChilds returns this list itself, so changes made through it change the bean; it is null
     * until something fills it.
     */
    private List<CountryBean> childs;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityImage() {
        return cityImage;
    }

    public void setCityImage(int cityImage) {
        this.cityImage = cityImage;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionUrl() {
        return institutionUrl;
    }

    public void setInstitutionUrl(String institutionUrl) {
        this.institutionUrl = institutionUrl;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setSyncData(boolean syncData) {
        this.syncData = syncData;
    }

    public List<CountryBean> getChilds() {
        return childs;
    }
}
