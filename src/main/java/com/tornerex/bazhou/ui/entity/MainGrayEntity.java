/*
 * Wraps one mutable boolean read by isGray and written by setGray.
 */
package com.tornerex.bazhou.ui.entity;

public class MainGrayEntity {

    /**
     * The constructor always overwrites this false initializer.
     */
    private boolean isGray = false;//默认不变灰

    public MainGrayEntity(boolean isGray) {
        this.isGray = isGray;
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }
}
