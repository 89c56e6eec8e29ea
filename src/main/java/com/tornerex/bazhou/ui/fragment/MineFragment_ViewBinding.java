/*
 * Binds the views of a MineFragment's layout into the fragment's fields and routes their clicks to
 * its handler methods, then undoes this in unbind. The constructor finds each view by id under the
 * given root view, casts the ones that back a field, and keeps each clickable view in its own
 * field here. Each clickable view gets a debouncing listener that calls userLoginClick, itemClick,
 * mineClick or loginClick on the target. unbind may run once, after the constructor: it nulls the
 * target's fields and detaches all 17 listeners, and a second call throws IllegalStateException.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click calls; unbind sets it to null, which is also how a
   * repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each view field below holds one clicked view so that unbind can remove its listener;
   * constructor, declarations and unbind all use the same order.
   */
  private View view2131296952;

  private View view2131296955;

  private View view2131296957;

  private View view2131296956;

  private View view2131296959;

  private View view2131297073;

  private View view2131296966;

  private View view2131296965;

  private View view2131296963;

  private View view2131296962;

  private View view2131296960;

  private View view2131296961;

  private View view2131296964;

  private View view2131296953;

  private View view2131296954;

  private View view2131296958;

  private View view2131296967;

  /**
   * Every lookup throws if the id is absent under source, and its message uses the description
   * string; castView also throws if the view is not of the requested class.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar icon and the user name both lead to userLoginClick, so either one starts the same
    // login action.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mine_icon' and method 'userLoginClick'");
    target.mine_icon = Utils.castView(view, R.id.mine_icon, "field 'mine_icon'", ImageView.class);
    view2131296952 = view;
    // A debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_username, "field 'mine_userName' and method 'userLoginClick'");
    target.mine_userName = Utils.castView(view, R.id.mine_username, "field 'mine_userName'", CustomFontTextView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginClick(p0);
      }
    });
    // anchorLay gets no listener, so it is not kept here and unbind only nulls the fragment's
    // field.
    target.anchorLay = Utils.findRequiredViewAsType(source, R.id.mine_anchor_lay, "field 'anchorLay'", LinearLayout.class);
    // Share, edit and living all call itemClick, which has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.mine_share_anchor, "field 'shareSchorLay' and method 'itemClick'");
    target.shareSchorLay = Utils.castView(view, R.id.mine_share_anchor, "field 'shareSchorLay'", LinearLayout.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_anchor_edit, "field 'anchorEditLay' and method 'itemClick'");
    target.anchorEditLay = Utils.castView(view, R.id.mine_anchor_edit, "field 'anchorEditLay'", LinearLayout.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_living, "field 'sendLiving' and method 'itemClick'");
    target.sendLiving = Utils.castView(view, R.id.mine_living, "field 'sendLiving'", LinearLayout.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // login, messageCenter and divider are field-only bindings without listeners.
    target.login = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_sign_in, "field 'signIn' and method 'mineClick'");
    target.signIn = Utils.castView(view, R.id.to_sign_in, "field 'signIn'", CustomFontTextView.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    target.messageCenter = Utils.findRequiredViewAsType(source, R.id.message_center, "field 'messageCenter'", ImageView.class);
    // divider is stored as a plain View, so no cast check is made.
    target.divider = Utils.findRequiredView(source, R.id.mine_deivider, "field 'divider'");
    // Each click on the points layout calls itemClick first and then mineClick, in that order.
    view = Utils.findRequiredView(source, R.id.mine_points_layout, "method 'itemClick' and method 'mineClick'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
        target.mineClick(p0);
      }
    });
    // From here on, views have no field on the fragment and are held only by this class for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mine_integral_mall, "method 'mineClick'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'mineClick'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_center, "method 'mineClick'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_telephone_ll, "method 'mineClick'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_layout, "method 'mineClick'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_apply, "method 'mineClick'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    // The subscribe, collection, invitation-number and history entries all share loginClick.
    view = Utils.findRequiredView(source, R.id.mine_login_subscribe, "method 'loginClick'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_collection, "method 'loginClick'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_invitation_number, "method 'loginClick'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_history, "method 'loginClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second call fails the null check instead of
   * touching nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields leaves it holding no views after unbind.
    target.mine_icon = null;
    target.mine_userName = null;
    target.anchorLay = null;
    target.shareSchorLay = null;
    target.anchorEditLay = null;
    target.sendLiving = null;
    target.login = null;
    target.signIn = null;
    target.messageCenter = null;
    target.divider = null;

    // Removing each listener stops the views calling back into the fragment; the view fields are
    // then dropped.
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
