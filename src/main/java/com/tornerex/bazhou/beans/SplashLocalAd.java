package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A start-page ad picture kept on the device.
 */
public class SplashLocalAd implements Serializable {
    /** local file of the downloaded start-page picture */
    private String filepath;

    public String getFilepath() {
        return filepath;
    }
}
