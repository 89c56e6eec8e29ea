package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;
import java.util.List;

/**
 * One page of ads from advertisement/list.
 */
public class FeaturedAdBean implements Serializable {
    private List<FeaturedAdItem> records;

    public List<FeaturedAdItem> getRecords() {
        return records;
    }
}
