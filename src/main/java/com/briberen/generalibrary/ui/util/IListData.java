package com.briberen.generalibrary.ui.util;

/**
 * A list item with a title to show.
 */
public interface IListData {
    String getDataTitle();
}
