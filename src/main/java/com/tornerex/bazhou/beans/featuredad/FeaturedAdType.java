package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the ads home grid: the top block (type 0) or one ad cell (type 1).
 */
public class FeaturedAdType implements Serializable {
    /** 0 the top block holding items, 1 one grid cell holding item */
    private int type;
    private FeaturedAdItem item;
    private List<FeaturedAdItem> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FeaturedAdItem getItem() {
        return item;
    }

    public void setItem(FeaturedAdItem item) {
        this.item = item;
    }

    public List<FeaturedAdItem> getItems() {
        return items;
    }

    public void setItems(List<FeaturedAdItem> items) {
        this.items = items;
    }
}
