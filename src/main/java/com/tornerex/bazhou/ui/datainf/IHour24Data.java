package com.tornerex.bazhou.ui.datainf;

import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * 24小时的列表的接口
 */
public interface IHour24Data extends IListShowData, IDataDate {
    /**
     * Mode values returned by getItemMode(); compare against these constants rather than literal
     * numbers.
     */
    int NEWSMODE_NORMAL = 0;
    int NEWSMODE_VIDEO = 1;
    int NEWSMODE_AUDIO = 2;
    /**
     * Used for live items; see also isLiving().
     */
    int NEWSMODE_LIVE = 3;

    /**
     * 当前是否为直播状态
     *
     * @return true
     * @see #getItemMode()
     */
    boolean isLiving();

    /**
     * @see IHour24Data#NEWSMODE_LIVE
     * @see IHour24Data#NEWSMODE_AUDIO
     * @see IHour24Data#NEWSMODE_NORMAL
     * @see IHour24Data#isLiving()
     */
    int getItemMode();

    /**
     * 当前的数据的媒体时长
     */
    String getDataMediaLength();

    /**
     * 当前的数据是否应该展示媒体的长度了
     */
    boolean shouldShowMedia();
}
