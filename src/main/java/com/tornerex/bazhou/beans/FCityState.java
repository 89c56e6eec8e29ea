/*
 * Read-only holder for one subscribed institution's id, name and logo, with getters only and no
 * setters.
 */
package com.tornerex.bazhou.beans;

/**
 * An institution the user subscribes to (getAccountInstitutions).
 */
public class FCityState {
    /**
     * Identifies the institution; the name and logo are for display.
     */
    private String institutionId;

    private String institutionName;
    private String institutionLogo;

    public String getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getInstitutionLogo() {
        return institutionLogo;
    }
}
