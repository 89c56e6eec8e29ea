package com.tornerex.bazhou.beans;

import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * One anchor dynamic (timeline entry) from getTimelineList. dynamics, sticky and viewType are set
 * by the list that shows it (CountryGreatFragment marks the first one sticky, view type 13).
 */
public class ADynamicsItem implements IListShowData {
    private boolean dynamics;
    private boolean sticky;
    private int viewType;

    public void setDynamics(boolean dynamics) {
        this.dynamics = dynamics;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
