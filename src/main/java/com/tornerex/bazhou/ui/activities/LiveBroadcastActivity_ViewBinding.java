/*
 * Binds the views of LiveBroadcastActivity's layout to that activity and routes their clicks to
 * it. The constructor looks up three required text views and stores them in the activity's fields.
 * It also finds four tappable rows that all go to itemClick, plus a start button that goes to
 * startLivingClick. Each clicked view is kept in a private field so that unbind can detach its
 * listener later. Construct the binding once after the layout is set, and call unbind exactly once
 * when the activity is finished with its views.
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

public class LiveBroadcastActivity_ViewBinding implements Unbinder {
  private LiveBroadcastActivity target;

  private View view2131755307;

  private View view2131755309;

  private View view2131755311;

  private View view2131755313;

  private View view2131755315;

  @UiThread
  public LiveBroadcastActivity_ViewBinding(LiveBroadcastActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise every required lookup below fails and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBroadcastActivity_ViewBinding(final LiveBroadcastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
    // naming the quoted description in the message. A layout change that drops one of these ids
    // therefore fails here, not later at use.
    target.liveName = Utils.findRequiredViewAsType(source, R.id.live_choice_channel, "field 'liveName'", CustomFontTextView.class);
    target.liveRate = Utils.findRequiredViewAsType(source, R.id.live_choice_codeCheck, "field 'liveRate'", CustomFontTextView.class);
    target.liveWH = Utils.findRequiredViewAsType(source, R.id.live_choice_resolving_power, "field 'liveWH'", CustomFontTextView.class);
    // Four rows share itemClick, so the activity has to tell them apart by the clicked view's id.
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.live_channel, "method 'itemClick'");
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_ticket, "method 'itemClick'");
    view2131755309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_code_check, "method 'itemClick'");
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_resolving_power, "method 'itemClick'");
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    // Only the start button is routed to startLivingClick. It is stored like the rows so that its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.live_start_living, "method 'startLivingClick'");
    view2131755315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startLivingClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBroadcastActivity target = this.target;
    // A second unbind call reaches this check with target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveName = null;
    target.liveRate = null;
    target.liveWH = null;

    // The anonymous listeners capture the activity. Clearing them breaks the reference from each
    // view back to the activity, then the stored view reference is dropped too.
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
  }
}
