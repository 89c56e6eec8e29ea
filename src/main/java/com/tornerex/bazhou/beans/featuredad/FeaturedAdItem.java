package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;

/**
 * One classified ad (house, food, scenic spot) of the advertisement service.
 */
public class FeaturedAdItem implements Serializable {
    private int id;
    /** publisher; 0 for an item not yet saved */
    private long userId;
    /** 1 house, 2 food, 3 scenic spot, 4 shop roster */
    private int advertType;
    /** sub type inside the advert type (see the editors' SubAdsBean lists) */
    private int type;
    private String title;
    /** cover, path relative to the image host */
    private String img;
    /** JSON array string of relative picture paths */
    private String imgList;
    private double price;
    private String totalMoney;
    private String area;
    private int bedroomNum;
    private int livingroomNum;
    private int toiletNum;
    private String toward;
    private String phone;
    private String remark;
    private String address;
    private String latitude;
    private String longitude;
    /** 1 published, 0 withdrawn */
    private int releaseStatus;
    private int isTop;
    private int clickNum;
    private String nickName;
    private String avater;
    /** cover url the list cell last downloaded (kept on the client only) */
    private String lastUrl;
    /** cell size the list measured for the cover (client only) */
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public String getImgList() {
        return imgList;
    }

    public double getPrice() {
        return price;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getArea() {
        return area;
    }

    public int getBedroomNum() {
        return bedroomNum;
    }

    public int getLivingroomNum() {
        return livingroomNum;
    }

    public int getToiletNum() {
        return toiletNum;
    }

    public String getToward() {
        return toward;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvater() {
        return avater;
    }

    public String getLastUrl() {
        return lastUrl;
    }

    public void setLastUrl(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
