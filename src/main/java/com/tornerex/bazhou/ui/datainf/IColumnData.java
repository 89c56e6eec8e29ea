/*
 * List item for a column that also reports whether the user has subscribed to it.
 */
package com.tornerex.bazhou.ui.datainf;

import com.briberen.generalibrary.ui.util.IListData;

public interface IColumnData extends IListData {
    boolean isSubscribe();
}
