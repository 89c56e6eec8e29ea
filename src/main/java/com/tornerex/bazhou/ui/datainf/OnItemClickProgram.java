/*
 * Callback that receives the FProgram picked when a list item is clicked.
 */
package com.tornerex.bazhou.ui.datainf;

import com.tornerex.bazhou.beans.FProgram;

/**
 * 用来处理回看节目的点击回调接口
 */
public interface OnItemClickProgram {
    void getProgram(FProgram  program);

}
