/*
 * Binds ApplyFragment's views from an inflated layout and later releases them. The constructor
 * looks up each view by id and casts it into the fragment's fields. It also attaches a debounced
 * click listener to the add icon that forwards taps to the fragment's onClick. unbind clears those
 * fields and the listener, and may be called only once.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.bazhou.R;

public class ApplyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as already cleared.
     */
    private ApplyFragment target;

    /**
     * The add icon view is kept here so unbind can detach its click listener after the fragment's
     * own field has been nulled.
     */
    private View view7f080121;

    @UiThread
    public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rebllion_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
        target.rebllion_list = Utils.findRequiredViewAsType(source, R.id.rebllion_list, "field 'rebllion_list'", RecyclerView.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", AbsoluteLayout.class);
        View view;
        // One lookup serves both the field and the click handler, so the same view instance that
        // is stored also receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
        target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        view7f080121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.contentnoLayout = Utils.findRequiredViewAsType(source, R.id.my_content_no, "field 'contentnoLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.detail = null;
        target.rebllion_list = null;
        target.videoContainer = null;
        target.iv_add = null;
        target.contentnoLayout = null;

        view7f080121.setOnClickListener(null);
        view7f080121 = null;
    }
}
