/*
 * Fills an AnchorFragment's view fields from a source view and clears them again in unbind. Each
 * lookup throws if its id is absent or the view has the wrong class, and the quoted field name
 * appears in that error. unbind may run only once per binding.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.bazhou.R;

public class AnchorFragment_ViewBinding implements Unbinder {
  private AnchorFragment target;

  /**
   * Must be built on the UI thread, after the fragment's layout exists.
   */
  @UiThread
  public AnchorFragment_ViewBinding(AnchorFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_anchor_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
    target.anchor_list = Utils.findRequiredViewAsType(source, R.id.anchor_list, "field 'anchor_list'", RecyclerView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.anchor_video_container, "field 'videoContainer'", AbsoluteLayout.class);
    // Untyped lookup, so headView is assigned as a plain View.
    target.headView = Utils.findRequiredView(source, R.id.layout_title, "field 'headView'");
    target.ivHeadView = Utils.findRequiredViewAsType(source, R.id.iv_item_anchor_title, "field 'ivHeadView'", ImageView.class);
    target.tvHeadText = Utils.findRequiredViewAsType(source, R.id.tv_item_anchor_title_name, "field 'tvHeadText'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call hit the guard above.
    this.target = null;

    // Nulling every field leaves the fragment holding no references to the old view tree.
    target.refreshLayout = null;
    target.detail = null;
    target.anchor_list = null;
    target.videoContainer = null;
    target.headView = null;
    target.ivHeadView = null;
    target.tvHeadText = null;
  }
}
