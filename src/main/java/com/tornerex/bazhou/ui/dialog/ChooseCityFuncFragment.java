package com.tornerex.bazhou.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * 切换城市等功能提示框（首页、微平台只声明了它，没有创建和显示）
 */
public class ChooseCityFuncFragment extends DialogFragment {
}
