package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A commodity of the points mall (getCommodityInfo).
 */
public class GoodsBeanInfo implements Serializable {
    private String goodsName;
    /** the points it costs */
    private int goodsIntegral;
    private String goodsImage;
    /** the description, as HTML */
    private String goodsDetail;

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsIntegral() {
        return goodsIntegral;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }
}
