/*
 * Live channels from getTvLivingList, split into a TV list and a radio list of the same FChannel
 * type, each read separately.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * TV live list (getTvLivingList).
 */
public class TvLivingList implements Serializable {
    private ArrayList<FChannel> tvList;
    private ArrayList<FChannel> radioList;

    public ArrayList<FChannel> getTvList() {
        return tvList;
    }

    public ArrayList<FChannel> getRadioList() {
        return radioList;
    }
}
