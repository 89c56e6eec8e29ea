package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Sign-in state of the user (getSignInfo).
 */
public class SignInfo implements Serializable {
    /** signed in today */
    private boolean signed;
    /** days signed in */
    private int signDays;
    /** points held */
    private int integral;

    public boolean isSigned() {
        return signed;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getIntegral() {
        return integral;
    }
}
