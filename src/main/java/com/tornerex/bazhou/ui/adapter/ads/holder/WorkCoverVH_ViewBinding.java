/*
 * Finds WorkCoverVH's three views and assigns them to its fields. It also attaches debounced click
 * listeners to the image and the delete icon, which call onViewClicked with the tapped view.
 * unbind clears the fields and removes both listeners, and a second call throws.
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

public class WorkCoverVH_ViewBinding implements Unbinder {
  private WorkCoverVH target;

  /**
   * The views that got click listeners are kept separately, so unbind can detach the listeners
   * after the holder's fields are nulled.
   */
  private View imgClickTarget;

  private View imgDeleteClickTarget;

  @UiThread
  public WorkCoverVH_ViewBinding(final WorkCoverVH target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, because the id is needed for both the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickTarget = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. This prevents a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This lookup has no cast, because the holder declares the field as a plain View.
    target.imgView = Utils.findRequiredView(source, R.id.img_view, "field 'imgView'");
  }

  @Override
  @CallSuper public void unbind() {
    WorkCoverVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgDelete = null;
    target.imgView = null;

    // Removing the listeners breaks their reference to the holder through the final target
    // captured by the anonymous classes.
    imgClickTarget.setOnClickListener(null);
    imgClickTarget = null;
    imgDeleteClickTarget.setOnClickListener(null);
    imgDeleteClickTarget = null;
  }
}
