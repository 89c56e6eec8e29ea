package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One home-page advert from advert.json. position 1 is the floating start ad, 2 the bottom ad.
 * adType 1 opens the first news url; adType 2 opens a product (productType "1" commodity page,
 * "2" H5 page). showCount limits how often the start ad shows for its versionCode.
 */
public class AdvertBean implements Serializable {
    private int position;
    private int adType;
    private String imageUrl;
    private List<NewsUrl> newsUrlList;
    private String productType;
    private String productUrl;
    private String productJson;
    private int versionCode;
    private int showCount;

    public int getPosition() {
        return position;
    }

    public int getAdType() {
        return adType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<NewsUrl> getNewsUrlList() {
        return newsUrlList;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getProductJson() {
        return productJson;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getShowCount() {
        return showCount;
    }

    public static class NewsUrl implements Serializable {
        private String newsUrl;

        public String getNewsUrl() {
            return newsUrl;
        }
    }
}
