/*
 * Wires a CoverVH to its inflated layout. The constructor finds three views by id, stores them in
 * the holder's fields, and sends clicks on two image views to one shared handler; unbind undoes
 * all of this. The two click views are also kept here so unbind can detach their listeners. Each
 * required lookup throws if the id is missing or the view has the wrong class. Unbind can run only
 * once.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class CoverVH_ViewBinding implements Unbinder {
  private CoverVH target;

  private View imgClickView;

  private View imgDeleteClickView;

  @UiThread
  public CoverVH_ViewBinding(final CoverVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    // ButterKnife's debouncing listener ignores a click posted before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClickView = view;
    // Both images call the same onViewClicked, so the handler must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgView gets no listener and no class check, so it stays a plain View.
    target.imgView = Utils.findRequiredView(source, R.id.img_view, "field 'imgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverVH target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgDelete = null;
    target.imgView = null;

    imgClickView.setOnClickListener(null);
    imgClickView = null;
    imgDeleteClickView.setOnClickListener(null);
    imgDeleteClickView = null;
  }
}
