/*
 * Binds a RewardActivity's views in the ButterKnife style. The constructor finds the 'share' text
 * view and the back view under a source view, and stores the first on the activity. It sends
 * debounced clicks on the back view to itemClick. Unbind clears both and throws if called a second
 * time.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View backView;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's layout can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    target.share = Utils.findRequiredViewAsType(source, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'itemClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.itemClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // Nulling target before clearing the rest makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
