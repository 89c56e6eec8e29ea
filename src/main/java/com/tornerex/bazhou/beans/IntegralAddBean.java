package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Points granted by addIntegral.
 */
public class IntegralAddBean implements Serializable {
    /** 1 sign in .. 10 reading news, as sent to addIntegral */
    private int ruleType;
    /** points granted */
    private int integral;

    public int getRuleType() {
        return ruleType;
    }

    public int getIntegral() {
        return integral;
    }
}
