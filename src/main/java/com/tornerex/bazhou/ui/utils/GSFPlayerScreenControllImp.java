package com.tornerex.bazhou.ui.utils;

/**
 * 播放器全屏控制（回看页面只声明了它，全屏切换由 BaseCanPlayActivity 完成）
 */
public class GSFPlayerScreenControllImp {
}
