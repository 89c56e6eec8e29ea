package com.tornerex.bazhou.beans;

/**
 * A county under a city of the city chooser.
 */
public class CountryBean {
    private String childCityName;

    public String getChildCityName() {
        return childCityName;
    }
}
