package com.tornerex.bazhou.beans;

import java.util.List;

/**
 * The anchor-file block: the sctv anchors and the other anchors, each with a flag telling whether
 * more can be loaded. A null list means that tab is not loaded yet.
 */
public class AuthorFileItem {
    private List<AFileItem> sctvFileItem;
    private List<AFileItem> otherFileItem;
    private boolean sctvMore;
    private boolean otherMore;

    public List<AFileItem> getSctvFileItem() {
        return sctvFileItem;
    }

    public List<AFileItem> getOtherFileItem() {
        return otherFileItem;
    }

    public boolean isSctvMore() {
        return sctvMore;
    }

    public boolean isOtherMore() {
        return otherMore;
    }
}
