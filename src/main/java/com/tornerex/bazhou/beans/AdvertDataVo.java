/*
 * Wraps the advert list; getAdvertData hands back the stored list itself, not a copy.
 */
package com.tornerex.bazhou.beans;

import java.util.List;

/**
 * The adverts of advert.json.
 */
public class AdvertDataVo {
    private List<AdvertBean> advertData;

    public List<AdvertBean> getAdvertData() {
        return advertData;
    }
}
