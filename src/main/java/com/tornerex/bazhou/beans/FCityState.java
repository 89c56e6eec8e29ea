package com.tornerex.bazhou.beans;

/**
 * An institution the user subscribes to (getAccountInstitutions).
 */
public class FCityState {
    private String institutionId;

    public String getInstitutionId() {
        return institutionId;
    }
}
