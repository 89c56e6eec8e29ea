/*
 * Callback that receives the total and current playback time as display text.
 */
package com.tornerex.bazhou.ui.widget;

/**
 * 描述：时间差更新回调监听</br>
 */
public interface IPlayerTimeListener {

    void setTotalTimeStr(CharSequence totalTime);

    void setCurrentTimeStr(CharSequence currentTime);



}
