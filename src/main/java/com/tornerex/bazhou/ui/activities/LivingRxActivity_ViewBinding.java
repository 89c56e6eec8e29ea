/*
 * Assigns LivingRxActivity's fields from its view tree and clears them again. It sets up no event
 * listeners, so unbind only has to null the fields. The constructor fills fourteen fields by id
 * and type. unbind nulls the same fourteen and may be called only once. Construction must follow
 * setContentView, or the first missing id throws.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.bazhou.R;

public class LivingRxActivity_ViewBinding implements Unbinder {
  private LivingRxActivity target;

  @UiThread
  public LivingRxActivity_ViewBinding(LivingRxActivity target) {
    // Searches from the window's decor view, so this form works only after the activity's content
    // view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingRxActivity_ViewBinding(LivingRxActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the requested class. A
    // mismatch throws with the quoted field name, so the fields' declared types and the layout's
    // widget classes must stay in step.
    target.container = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'container'", CustomFrameLayout.class);
    target.layTab = Utils.findRequiredViewAsType(source, R.id.living_lay_tab, "field 'layTab'", ViewGroup.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.title_red_base, "field 'layTitle'", ViewGroup.class);
    target.baseLay = Utils.findRequiredViewAsType(source, R.id.living_ac_base, "field 'baseLay'", ViewGroup.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.living_img_video, "field 'topImg'", CustomEXImageView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.living_tx_intro, "field 'intro'", CustomFontTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.living_sec_date, "field 'date'", CustomFontTextView.class);
    target.liveSource = Utils.findRequiredViewAsType(source, R.id.living_sec_source, "field 'liveSource'", CustomFontTextView.class);
    target.tabLive = Utils.findRequiredViewAsType(source, R.id.living_tab_room_living, "field 'tabLive'", CustomFontTextView.class);
    target.tabChat = Utils.findRequiredViewAsType(source, R.id.living_tab_room_chat, "field 'tabChat'", CustomFontTextView.class);
    target.livtTag = Utils.findRequiredViewAsType(source, R.id.living_top_mode, "field 'livtTag'", CustomFontTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.living_scroll_child, "field 'linear'", LinearLayoutCompat.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.living_video_container, "field 'videoContainer'", AbsoluteLayout.class);
    // videoRoomContainer has no counterpart in the LivingActivity binding. It is the one id here
    // that LivingActivity's layout lookups do not require.
    target.videoRoomContainer = Utils.findRequiredViewAsType(source, R.id.living_lay_video_room, "field 'videoRoomContainer'", AbsoluteLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRxActivity target = this.target;
    // target is read and cleared first, so a second unbind throws here rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null. Code that runs after unbind must
    // not use them without a null check.
    target.container = null;
    target.layTab = null;
    target.layTitle = null;
    target.baseLay = null;
    target.topImg = null;
    target.intro = null;
    target.date = null;
    target.liveSource = null;
    target.tabLive = null;
    target.tabChat = null;
    target.livtTag = null;
    target.linear = null;
    target.videoContainer = null;
    target.videoRoomContainer = null;
  }
}
