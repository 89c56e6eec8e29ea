/*
 * Only passes context and view to News24Holder; all binding and clicks are inherited.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;


/**
 * 区县台的一条新闻：和24小时新闻同样的一行，点击交给适配器
 */
public class CityStaNewsHolder extends News24Holder {

    public CityStaNewsHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
