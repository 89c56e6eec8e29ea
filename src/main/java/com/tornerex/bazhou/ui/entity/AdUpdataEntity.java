/*
 * Pairs a change kind from the nested TYPE enum with the featured ad item it applies to. Both
 * fields stay mutable through setters, and the constructor stores its arguments unchecked, so
 * either may be null.
 */
package com.tornerex.bazhou.ui.entity;

import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;

public class AdUpdataEntity {

    private TYPE type;
    private FeaturedAdItem featuredAdItem;

    public AdUpdataEntity(TYPE type, FeaturedAdItem featuredAdItem) {
        this.type = type;
        this.featuredAdItem = featuredAdItem;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public FeaturedAdItem getFeaturedAdItem() {
        return featuredAdItem;
    }

    public void setFeaturedAdItem(FeaturedAdItem featuredAdItem) {
        this.featuredAdItem = featuredAdItem;
    }

    /**
     * Declared order fixes each ordinal, ADD being 0 and DELETE 3, so reordering changes ordinal()
     * and compareTo results.
     */
    public enum TYPE{
        ADD, //添加
        UPDATE, //更新
        UPDATE_STATUS, //更新状态
        DELETE //删除
    }
}
