/*
 * Wires the main activity's layout views into fields of a MyMainActivity and sends clicks on the
 * five tabs and the short-video button to its single tabClick method. The constructor looks up
 * each view in the given root and casts it where a typed field is wanted. It also keeps a private
 * reference to every clickable view. unbind reverses this: it nulls the activity's fields and
 * detaches the six listeners, and it may be called only once per binding.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.bazhou.R;

public class MyMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private MyMainActivity target;

  /**
   * This and the five View fields after it exist only so unbind can remove the click listeners
   * installed in the constructor.
   */
  private View view7f09060d;

  private View view7f09060e;

  private View view7f09060f;

  private View view7f090610;

  private View view7f090611;

  private View view7f0905b5;

  @UiThread
  public MyMainActivity_ViewBinding(MyMainActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be found somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainActivity_ViewBinding(final MyMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type; the quoted
    // text only words that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'tabClick'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    view7f09060d = view;
    // All six clickable views share tabClick, which must tell them apart from the view it
    // receives. The debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'tabClick'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    view7f09060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab3' and method 'tabClick'");
    // tab3 and shortVideoBtn are stored as plain View with no cast, unlike the other tabs.
    target.tab3 = view;
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_4, "field 'tab4' and method 'tabClick'");
    target.tab4 = Utils.castView(view, R.id.tab_4, "field 'tab4'", TextView.class);
    view7f090610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_5, "field 'tab5' and method 'tabClick'");
    target.tab5 = Utils.castView(view, R.id.tab_5, "field 'tab5'", TextView.class);
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_btn, "field 'shortVideoBtn' and method 'tabClick'");
    target.shortVideoBtn = view;
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    target.shortVideoBtnIcon = Utils.findRequiredViewAsType(source, R.id.short_icon, "field 'shortVideoBtnIcon'", ImageView.class);
    target.shortVideoBtnName = Utils.findRequiredViewAsType(source, R.id.short_name, "field 'shortVideoBtnName'", ImageView.class);
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on its views.
    target.container = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.shortVideoBtn = null;
    target.shortVideoBtnIcon = null;
    target.shortVideoBtnName = null;
    target.bottom_layout = null;

    // Detaching each listener removes that listener's reference to target, so the views no longer
    // reach the activity through it.
    view7f09060d.setOnClickListener(null);
    view7f09060d = null;
    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
  }
}
