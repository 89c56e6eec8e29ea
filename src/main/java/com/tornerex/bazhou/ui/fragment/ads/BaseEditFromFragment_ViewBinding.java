/*
 * Wires a fragment's layout to its fields and click handler: the constructor looks up each view by
 * id in the source view, stores it on the target fragment, and for six views attaches a listener
 * that forwards to target.OnClick. unbind reverses this by clearing the fragment's fields and
 * detaching the listeners. It may run only once after construction.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.tornerex.bazhou.R;

public class BaseEditFromFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null and so makes a second unbind
   * fail.
   */
  private BaseEditFromFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach each clickable view and remove
   * its listener.
   */
  private View outBtnView;
  private View pushBtnView;
  private View mapLocBtnView;
  private View coverImgBtnView;
  private View deleteBtnView;
  private View examineBtnView;

  @UiThread
  public BaseEditFromFragment_ViewBinding(final BaseEditFromFragment target, View source) {
    this.target = target;

    // One temporary reused for every view that needs both a field and a listener.
    View view;
    target.mapLoc = Utils.findRequiredViewAsType(source, R.id.map_loc, "field 'mapLoc'", MapView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RecyclerView.class);
    // The description string is only used in the exception message if this id is absent from the
    // layout or, when cast, has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'OnClick'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    outBtnView = view;
    // The debouncing listener drops a second click that arrives before the first one's frame ends,
    // so quick taps do not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btnPush' and method 'OnClick'");
    target.btnPush = Utils.castView(view, R.id.btn_push, "field 'btnPush'", Button.class);
    pushBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_loc, "field 'btnMapLoc' and method 'OnClick'");
    // Stored as a plain View with no cast, so any widget type can sit at this id.
    target.btnMapLoc = view;
    mapLocBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover_img, "field 'covrImg' and method 'OnClick'");
    target.covrImg = Utils.castView(view, R.id.tv_cover_img, "field 'covrImg'", ImageView.class);
    coverImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'OnClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvLocStr = Utils.findRequiredViewAsType(source, R.id.tv_loc_str, "field 'tvLocStr'", TextView.class);
    target.coverImgView = Utils.findRequiredView(source, R.id.tv_cover_img_view, "field 'coverImgView'");
    target.buttomView = Utils.findRequiredView(source, R.id.ll_bottom_btn, "field 'buttomView'");
    // Only a listener is bound here; the fragment gets no field, so examineBtnView is the sole
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.btn_examine, "method 'OnClick'");
    examineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEditFromFragment target = this.target;
    // Guards against a double unbind, which would otherwise reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so later calls hit the guard above.
    this.target = null;

    target.mapLoc = null;
    target.rlCover = null;
    target.btnOut = null;
    target.btnPush = null;
    target.btnMapLoc = null;
    target.covrImg = null;
    target.imgDelete = null;
    target.tvLocStr = null;
    target.coverImgView = null;
    target.buttomView = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    outBtnView.setOnClickListener(null);
    outBtnView = null;
    pushBtnView.setOnClickListener(null);
    pushBtnView = null;
    mapLocBtnView.setOnClickListener(null);
    mapLocBtnView = null;
    coverImgBtnView.setOnClickListener(null);
    coverImgBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    examineBtnView.setOnClickListener(null);
    examineBtnView = null;
  }
}
