/*
 * Binds LookBackActivity's six annotated fields to views in its layout. Clicks on the title back
 * and edit views go to topClick through debounced listeners. The two clickable views are kept here
 * only so that unbind can remove their listeners. unbind clears the activity's fields and these
 * references, and a second call throws.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

public class LookBackActivity_ViewBinding implements Unbinder {
  private LookBackActivity target;

  private View view2131297856;

  private View view2131297857;

  @UiThread
  public LookBackActivity_ViewBinding(LookBackActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBackActivity_ViewBinding(final LookBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the description
    // string names the field that failed.
    target.title_lay = Utils.findRequiredViewAsType(source, R.id.title_top_layout, "field 'title_lay'", ViewGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.look_back_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.look_back_player, "field 'playerView'", BasePlayerView.class);
    target.look_back_list = Utils.findRequiredViewAsType(source, R.id.look_back_list, "field 'look_back_list'", ExpandableListView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", AbsoluteLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
    // The back and edit views have no fields in the activity and only get listeners, so both
    // clicks arrive at topClick and are told apart by view id.
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'topClick'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "method 'topClick'");
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBackActivity target = this.target;
    // target is cleared first so that a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_lay = null;
    target.refreshLayout = null;
    target.playerView = null;
    target.look_back_list = null;
    target.videoContainer = null;
    target.detail = null;

    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
  }
}
