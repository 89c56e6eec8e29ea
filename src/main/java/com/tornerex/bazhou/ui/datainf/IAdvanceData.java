package com.tornerex.bazhou.ui.datainf;

import com.briberen.generalibrary.ui.util.IListData;

/**
 * 预约数据了
 */
public interface IAdvanceData extends IListData {
    /** 获取预约时间 */
    String getTime();
    /** 
     * 是否预约过 
     * @return true 预约过
     */
    boolean isSubscribe();
}
