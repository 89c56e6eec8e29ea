/*
 * List item for the live page that carries a date and reports whether it is live now.
 */
package com.tornerex.bazhou.ui.datainf;

import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * 直播界面的fragment展示的对象，也是Item
 */
public interface ILiveHomeItem extends IListShowData, IDataDate {

    boolean isLiving();
}
