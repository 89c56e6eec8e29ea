/*
 * Assigns the no-data text, the back button image, the refresh layout and the RecyclerView of a
 * ShortVideoPlayFragment from the inflated layout to its fields, and clears them in unbind. The
 * refresh layout is found under fm_live_refresh, not under the common refresh id used by the other
 * fragments here.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class ShortVideoPlayFragment_ViewBinding implements Unbinder {
  private ShortVideoPlayFragment target;

  @UiThread
  public ShortVideoPlayFragment_ViewBinding(ShortVideoPlayFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so every view the
    // layout contains must match the field's declared class.
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataView'", CustomFontTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fm_live_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoPlayFragment target = this.target;
    // A second unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataView = null;
    target.back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
