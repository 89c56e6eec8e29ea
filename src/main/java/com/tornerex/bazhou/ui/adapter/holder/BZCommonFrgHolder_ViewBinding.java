/*
 * Connects BZCommonFrgHolder's view fields to the views inside a row layout. The constructor looks
 * up thirteen ids under source and assigns each view to its field, and unbind sets the same
 * thirteen fields back to null. Every lookup uses findRequiredViewAsType, which throws an
 * IllegalStateException naming the field if the id is missing or the view cannot be cast. The
 * layout must therefore hold both the image views and the no-image views. The target reference is
 * held only from binding until unbind.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class BZCommonFrgHolder_ViewBinding implements Unbinder {
    private BZCommonFrgHolder target;

    /**
     * Runs on the main thread through ButterKnife.bind(this, itemView) in the holder's initInject.
     */
    @UiThread
    public BZCommonFrgHolder_ViewBinding(BZCommonFrgHolder target, View source) {
        this.target = target;

        target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_common_frg_title, "field 'title'", CustomFontTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.item_common_frg_time, "field 'time'", CustomFontTextView.class);
        target.lable = Utils.findRequiredViewAsType(source, R.id.item_common_frg_lable, "field 'lable'", CustomFontTextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.item_common_frg_img, "field 'img'", CustomEXImageView.class);
        target.news_type = Utils.findRequiredViewAsType(source, R.id.item_common_frg_type, "field 'news_type'", ImageView.class);
        target.play_length = Utils.findRequiredViewAsType(source, R.id.item_common_frg_play_length, "field 'play_length'", CustomFontTextView.class);
        target.clickcount = Utils.findRequiredViewAsType(source, R.id.newes_detail_click_count, "field 'clickcount'", CustomFontTextView.class);
        target.noImgLayout = Utils.findRequiredViewAsType(source, R.id.no_img_layout, "field 'noImgLayout'", RelativeLayout.class);
        target.noImgTitle = Utils.findRequiredViewAsType(source, R.id.item_no_img_title, "field 'noImgTitle'", CustomFontTextView.class);
        target.noImgTime = Utils.findRequiredViewAsType(source, R.id.item_no_img_time, "field 'noImgTime'", CustomFontTextView.class);
        target.noImgClick = Utils.findRequiredViewAsType(source, R.id.newes_no_img_click_count, "field 'noImgClick'", CustomFontTextView.class);
        target.noImgLab = Utils.findRequiredViewAsType(source, R.id.item_no_img_lable, "field 'noImgLab'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BZCommonFrgHolder target = this.target;
        // Unbinding twice throws. Clearing target first marks this binding as released before the
        // view fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.normalLayout = null;
        target.title = null;
        target.time = null;
        target.lable = null;
        target.img = null;
        target.news_type = null;
        target.play_length = null;
        target.clickcount = null;
        target.noImgLayout = null;
        target.noImgTitle = null;
        target.noImgTime = null;
        target.noImgClick = null;
        target.noImgLab = null;
    }
}
