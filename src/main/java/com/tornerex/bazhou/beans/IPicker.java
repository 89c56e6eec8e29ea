package com.tornerex.bazhou.beans;

/**
 * An option of the picker dialog: the text it shows and whether it is the chosen one.
 */
public interface IPicker {

    String getLabel();

    boolean isSelected();

    void setSelected(boolean selected);
}
