/*
 * Behaves as CoverAdapter; it only adds a constructor that passes the context on.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;

/**
 * 招聘/求职列表行里的图片横排：封面和图集的小图，点开大图浏览
 */
public class RecruitImgAdapter extends CoverAdapter {

    public RecruitImgAdapter(Context context) {
        super(context);
    }
}
