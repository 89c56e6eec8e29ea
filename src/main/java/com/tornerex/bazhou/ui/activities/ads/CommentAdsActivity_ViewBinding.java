/*
 * Connects a CommentAdsActivity's views to its fields and sends clicks on the add icon and on the
 * search action to its onViewClicked. The constructor looks up each view by id under the given
 * root and casts it to the field's type. It also keeps the two clickable views in its own fields
 * so that unbind can later detach their listeners. unbind clears all of this and may run only
 * once, because a second call throws.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class CommentAdsActivity_ViewBinding implements Unbinder {
    private CommentAdsActivity target;

    private View view2131297679;
    private View view2131297667;

    @UiThread
    public CommentAdsActivity_ViewBinding(CommentAdsActivity target) {
        // This form searches from the activity window's decor view. The activity's content must
        // already be in place, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentAdsActivity_ViewBinding(final CommentAdsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string when the id is absent. A layout
        // without search_icon_add therefore stops construction here instead of leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.search_icon_add, "field 'searchIconAdd' and method 'onViewClicked'");
        target.searchIconAdd = Utils.castView(view, R.id.search_icon_add, "field 'searchIconAdd'", ImageView.class);
        view2131297679 = view;
        // The debouncing listener lets the library drop quick repeat taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchKeyCt = Utils.findRequiredViewAsType(source, R.id.search_key_ct, "field 'searchKeyCt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_action, "field 'searchAction' and method 'onViewClicked'");
        // Both clickable views call the same onViewClicked, so the activity has to tell them apart
        // by the view's id.
        target.searchAction = Utils.castView(view, R.id.search_action, "field 'searchAction'", CustomFontTextView.class);
        view2131297667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeTabLay = Utils.findRequiredViewAsType(source, R.id.home_tab_lay, "field 'homeTabLay'", SlidingTabLayout.class);
        target.serviceContentVp = Utils.findRequiredViewAsType(source, R.id.service_content_vp, "field 'serviceContentVp'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run. The local copy is still needed to clear the
        // fields after this.target is nulled.
        CommentAdsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchIconAdd = null;
        target.searchKeyCt = null;
        target.searchAction = null;
        target.homeTabLay = null;
        target.serviceContentVp = null;
        target.toolbar = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable.
        view2131297679.setOnClickListener(null);
        view2131297679 = null;
        view2131297667.setOnClickListener(null);
        view2131297667 = null;
    }
}
