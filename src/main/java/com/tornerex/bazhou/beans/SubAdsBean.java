package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A sub type of an ad or job form (e.g. 二手房, 烧烤, 本科): its label and the code sent as "type"
 * or "education".
 */
public class SubAdsBean implements IPicker, Serializable {
    private String label;
    private int type;
    private boolean selected;

    public SubAdsBean(String label, int type) {
        this.label = label;
        this.type = type;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
