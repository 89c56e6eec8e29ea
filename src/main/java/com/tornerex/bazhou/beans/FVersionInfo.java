package com.tornerex.bazhou.beans;

/**
 * The newest app version from appVersion.json: its versionCode, whether the update is forced and
 * what it brings; downloadUrl is where its apk lies.
 */
public class FVersionInfo {
    private int versionCode;
    private boolean force;
    private String description;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isforce() {
        return force;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
