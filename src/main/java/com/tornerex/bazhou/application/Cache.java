/*
 * Holds process-wide state in one lazily created instance reached through getInstance: the home
 * page's channel list, single columns stored on their own, the chosen city's title, icon and
 * addresses, the user's info, video addresses and lists, and flags for this run. Nothing here is
 * written to storage, so every value starts over with the process; the Application seeds onlyRead
 * from stored settings at start. The fields are plain, so a reader sees whatever a setter last
 * stored, or null, false or 0 before that.
 */
package com.tornerex.bazhou.application;

import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.UserInfoBean;

import java.util.List;

/**
 * What the program holds in memory while it runs: the channels of the home page and the special columns
 * taken out of them, the chosen city, the user's info, and a few flags of this run.
 */
public class Cache {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static Cache instance;

    /**
     * Starts as "", so it is not null before setCurrentChannelId is called, unless null is passed
     * there.
     */
    private String currentChannelId = "";
    /**
     * The home channels that getCurrentColumnId searches; until setfChannels is called, that
     * lookup returns "".
     */
    private List<FocusColumn> fChannels;
    private String livingUrl;
    private String url;
    private String playBackUrl;
    private FocusColumn country;
    private FocusColumn issue;
    private FocusColumn hi;
    private FocusColumn industry;
    private FocusColumn home;
    private FocusColumn weather;
    private FocusColumn ds;
    private boolean cityShow;
    private String choosedCityNewsUrl;
    private String choosedCityStUrl;
    private String choosedCityTitle;
    private int choosedCityIcon;
    /**
     * Set true by BaseCanPlayActivity once the user accepts playing video on mobile data; from
     * then on players start without asking again in this run.
     */
    private boolean checkNet;
    private boolean homeGreateAdClosed;
    private boolean startAdClicked;
    /** Read-only mode until the user consents; the start sets it from LocalSPUtils "onlyRead". */
    private boolean onlyRead = true;
    private UserInfoBean userInfo;
    private List<?> serviceCityList;
    private List<NewsItem> shortVideonList;

    /**
     * Synchronized, so two threads asking at once cannot create two instances.
     */
    public static synchronized Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
        }
        return instance;
    }

    public String getCurrentChannelId() {
        return currentChannelId;
    }

    public void setCurrentChannelId(String currentChannelId) {
        this.currentChannelId = currentChannelId;
    }

    /**
     * The id of the home channel named name, else of the one named parentName (the tab it sits in), else "".
     */
    public String getCurrentColumnId(String parentName, String name) {
        if (fChannels == null) {
            return "";
        }
        FocusColumn parent = null;
        for (FocusColumn column : fChannels) {
            // A channel named name returns at once, even when a channel named parentName came
            // earlier; name and parentName must not be null, as equals is called on them.
            if (name.equals(column.getChannelName())) {
                return String.valueOf(column.getChannelId());
            }
            // Only the first channel named parentName is kept as the fallback.
            if (parent == null && parentName.equals(column.getChannelName())) {
                parent = column;
            }
        }
        // Example: channels A (id 1) and B (id 2), parentName "A", name "C": no name matches and
        // the parent is A, so the result is "1"; with name "B" the result is "2".
        return parent == null ? "" : String.valueOf(parent.getChannelId());
    }

    public void setfChannels(List<FocusColumn> fChannels) {
        this.fChannels = fChannels;
    }

    public String getLivingUrl() {
        return livingUrl;
    }

    public void setLivingUrl(String livingUrl) {
        this.livingUrl = livingUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public FocusColumn getCountry() {
        return country;
    }

    public void setCountry(FocusColumn country) {
        this.country = country;
    }

    public void setIssue(FocusColumn issue) {
        this.issue = issue;
    }

    public void setHi(FocusColumn hi) {
        this.hi = hi;
    }

    public void setIndustry(FocusColumn industry) {
        this.industry = industry;
    }

    public void setHome(FocusColumn home) {
        this.home = home;
    }

    public void setWeather(FocusColumn weather) {
        this.weather = weather;
    }

    public void setDs(FocusColumn ds) {
        this.ds = ds;
    }

    public boolean isCityShow() {
        return cityShow;
    }

    public void setCityShow(boolean cityShow) {
        this.cityShow = cityShow;
    }

    public String getChoosedCityNewsUrl() {
        return choosedCityNewsUrl;
    }

    public void setChoosedCityNewsUrl(String choosedCityNewsUrl) {
        this.choosedCityNewsUrl = choosedCityNewsUrl;
    }

    public String getChoosedCityStUrl() {
        return choosedCityStUrl;
    }

    public void setChoosedCityStUrl(String choosedCityStUrl) {
        this.choosedCityStUrl = choosedCityStUrl;
    }

    public String getChoosedCityTitle() {
        return choosedCityTitle;
    }

    public void setChoosedCityTitle(String choosedCityTitle) {
        this.choosedCityTitle = choosedCityTitle;
    }

    public int getChoosedCityIcon() {
        return choosedCityIcon;
    }

    public void setChoosedCityIcon(int choosedCityIcon) {
        this.choosedCityIcon = choosedCityIcon;
    }

    public boolean isCheckNet() {
        return checkNet;
    }

    public void setCheckNet(boolean checkNet) {
        this.checkNet = checkNet;
    }

    public boolean isHomeGreateAdClosed() {
        return homeGreateAdClosed;
    }

    public void setHomeGreateAdClosed(boolean homeGreateAdClosed) {
        this.homeGreateAdClosed = homeGreateAdClosed;
    }

    public boolean isStartAdClicked() {
        return startAdClicked;
    }

    public boolean isOnlyRead() {
        return onlyRead;
    }

    public void setOnlyRead(boolean onlyRead) {
        this.onlyRead = onlyRead;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setServiceCityList(List<?> serviceCityList) {
        this.serviceCityList = serviceCityList;
    }

    public void setShortVideonList(List<NewsItem> shortVideonList) {
        this.shortVideonList = shortVideonList;
    }

    /**
     * Returns the stored list itself, so a change made by one caller shows up for every other
     * reader.
     */
    public List<NewsItem> getShortVideonList() {
        return shortVideonList;
    }
}
