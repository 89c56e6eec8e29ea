package com.tornerex.bazhou.ui.util;

import java.io.Serializable;

/**
 * 列表中展示的一项数据，由它决定自己的展示类型
 */
public interface IListShowData extends Serializable {

    /**
     * The adapter's view type for this item.
     */
    int getDataViewType();
}
