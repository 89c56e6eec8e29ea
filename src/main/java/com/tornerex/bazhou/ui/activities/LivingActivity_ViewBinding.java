/*
 * Binds LivingActivity's layout views into that activity's fields and connects click and
 * checked-change events to its handler methods. Some views are both stored in a field and given a
 * listener, so a single lookup feeds both. Every view that gets a listener is also kept in a
 * private field of this binding. unbind uses those fields to null out every activity field and
 * detach every listener, and it may run only once. As with the other bindings, the layout must be
 * inflated before construction, or the required lookups throw.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.bazhou.R;

public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;

  private View view2131755415;

  private View view2131755417;

  private View view2131755228;

  private View view2131755205;

  private View view2131755206;

  private View view2131755212;

  private View view2131755226;

  private View view2131755209;

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    // The decor view is the root searched by all lookups, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    // Each plain lookup throws if its id is missing from the layout or the found view is not the
    // requested class. The failure message includes the quoted field description, which is how a
    // broken layout is traced back here.
    target.container = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'container'", CustomFrameLayout.class);
    target.layTab = Utils.findRequiredViewAsType(source, R.id.living_lay_tab, "field 'layTab'", ViewGroup.class);
    target.layIntro = Utils.findRequiredViewAsType(source, R.id.living_lay_intro, "field 'layIntro'", ViewGroup.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.title_top_layout, "field 'layTitle'", ViewGroup.class);
    target.baseLay = Utils.findRequiredViewAsType(source, R.id.living_ac_base, "field 'baseLay'", ViewGroup.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.living_img_video, "field 'topImg'", CustomEXImageView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.living_tx_intro, "field 'intro'", CustomFontTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.living_sec_date, "field 'date'", CustomFontTextView.class);
    target.liveSource = Utils.findRequiredViewAsType(source, R.id.living_sec_source, "field 'liveSource'", CustomFontTextView.class);
    target.liveClickCount = Utils.findRequiredViewAsType(source, R.id.living_sec_click_count, "field 'liveClickCount'", CustomFontTextView.class);
    target.subscribeLiving = Utils.findRequiredViewAsType(source, R.id.living_sub, "field 'subscribeLiving'", Button.class);
    // When one view serves both a field and a handler, it is found once as an untyped View.
    // castView then checks its type before it is stored in the field, and the same View is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.living_tab_room_living, "field 'tabLive' and method 'tabClick'");
    // castView throws if the view at living_tab_room_living is not a CustomFontTextView, so
    // changing that widget's class in the layout breaks binding.
    target.tabLive = Utils.castView(view, R.id.living_tab_room_living, "field 'tabLive'", CustomFontTextView.class);
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabClick(clicked);
      }
    });
    // Both tabs call tabClick, which must branch on the clicked view's id to know which tab was
    // chosen.
    view = Utils.findRequiredView(source, R.id.living_tab_room_chat, "field 'tabChat' and method 'tabClick'");
    target.tabChat = Utils.castView(view, R.id.living_tab_room_chat, "field 'tabChat'", CustomFontTextView.class);
    view2131755206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabClick(clicked);
      }
    });
    target.livtTag = Utils.findRequiredViewAsType(source, R.id.living_top_mode, "field 'livtTag'", CustomFontTextView.class);
    // The toggle gets a checked-change listener rather than a click listener. It therefore needs a
    // CompoundButton, and castView enforces that by requiring a CustomCheckBox.
    view = Utils.findRequiredView(source, R.id.living_sec_toggle, "field 'introToggle' and method 'toggleChange'");
    target.introToggle = Utils.castView(view, R.id.living_sec_toggle, "field 'introToggle'", CustomCheckBox.class);
    // The toggle's listener reports both the button and its new checked state to toggleChange. No
    // debouncing applies here, so every state change is delivered.
    view2131755212 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.toggleChange(button, checked);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.living_scroll_child, "field 'linear'", LinearLayoutCompat.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.living_video_container, "field 'videoContainer'", AbsoluteLayout.class);
    // The play image is both stored as img and routed to click, so replacing it with a
    // non-ImageView fails in castView.
    view = Utils.findRequiredView(source, R.id.living_img_play, "field 'img' and method 'click'");
    target.img = Utils.castView(view, R.id.living_img_play, "field 'img'", ImageView.class);
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The title bar's edit view goes to shareClick. The back view further down calls the same
    // method, so shareClick must check the clicked id to choose between them.
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "field 'share' and method 'shareClick'");
    target.share = Utils.castView(view, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view2131755228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
    target.advanceLayout = Utils.findRequiredViewAsType(source, R.id.live_advance_layout, "field 'advanceLayout'", LinearLayout.class);
    target.countDownTime = Utils.findRequiredViewAsType(source, R.id.living_count_down, "field 'countDownTime'", CustomFontTextView.class);
    // The comment view and chat_room_comment both call commentClick, which receives whichever view
    // was tapped.
    view = Utils.findRequiredView(source, R.id.comment_layout_doup, "field 'commentDoup' and method 'commentClick'");
    target.commentDoup = Utils.castView(view, R.id.comment_layout_doup, "field 'commentDoup'", CustomFontTextView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentClick(clicked);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.chat_room_comment_layout, "field 'commentLayout'", LinearLayout.class);
    // This back view is not stored in any activity field, only in this binding, so unbind can
    // still remove its listener.
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'shareClick'");
    view2131755209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_comment, "method 'commentClick'");
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingActivity target = this.target;
    // Clearing target before the rest of unbind means a repeated call fails fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so any activity code that touches these views
    // after unbind must handle null.
    target.container = null;
    target.layTab = null;
    target.layIntro = null;
    target.layTitle = null;
    target.baseLay = null;
    target.topImg = null;
    target.intro = null;
    target.date = null;
    target.liveSource = null;
    target.liveClickCount = null;
    target.subscribeLiving = null;
    target.tabLive = null;
    target.tabChat = null;
    target.livtTag = null;
    target.introToggle = null;
    target.linear = null;
    target.videoContainer = null;
    target.img = null;
    target.share = null;
    target.advanceLayout = null;
    target.countDownTime = null;
    target.commentDoup = null;
    target.commentLayout = null;

    // Listeners are detached in the same pairing as they were attached, so each anonymous
    // listener's reference to the activity is released. The toggle needs the CompoundButton cast
    // to clear its checked-change listener.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131755206.setOnClickListener(null);
    view2131755206 = null;
    ((CompoundButton) view2131755212).setOnCheckedChangeListener(null);
    view2131755212 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755228.setOnClickListener(null);
    view2131755228 = null;
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
  }
}
