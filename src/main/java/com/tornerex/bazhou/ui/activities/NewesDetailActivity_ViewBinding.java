/*
 * Looks up the news detail screen's widgets under a root view, stores them in the activity's
 * fields, and routes taps on twelve views to the activity's handlers newesClick, audioPlayClick,
 * topClick, topttClick and OnClick. Each view that gets a listener is also kept in a private field
 * so unbind can remove the listener later. The views must already exist when the constructor runs,
 * because every lookup is required and fails with an exception rather than leaving a field null.
 * unbind is meant to run once: it nulls every field on the activity, detaches the listeners and
 * then marks the binding as cleared.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

public class NewesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here as its "already cleared"
   * marker.
   */
  private NewesDetailActivity target;

  /**
   * This field and the eleven like it hold the views that were given click listeners, including
   * ones the activity has no field for, so unbind can reach them.
   */
  private View view2131296534;

  private View view2131296532;

  private View view2131296531;

  private View view2131297440;

  private View view2131297445;

  private View view2131296529;

  private View view2131297480;

  private View view2131297459;

  private View view2131297460;

  private View view2131297428;

  private View view2131296533;

  private View view2131297432;

  @UiThread
  public NewesDetailActivity_ViewBinding(NewesDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewesDetailActivity_ViewBinding(final NewesDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it; the quoted text names the
    // field in the exception thrown if the view is missing or of the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.newes_detail_content, "field 'contentLay'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_base_lay, "field 'titleLay'", ViewGroup.class);
    target.commentLay = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_lay, "field 'commentLay'", ViewGroup.class);
    target.topttLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_ttlay, "field 'topttLay'", ViewGroup.class);
    target.audioLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_audio_lay, "field 'audioLay'", ViewGroup.class);
    target.videoLay = Utils.findRequiredViewAsType(source, R.id.news_detail_video_container, "field 'videoLay'", AbsoluteLayout.class);
    target.audioPlayLay = Utils.findRequiredViewAsType(source, R.id.news_detail_audio_player_lay, "field 'audioPlayLay'", AbsoluteLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.news_detail_top_img, "field 'topImg'", CustomEXImageView.class);
    target.newes_title = Utils.findRequiredViewAsType(source, R.id.newes_detail_title, "field 'newes_title'", CustomFontTextView.class);
    target.newes_time = Utils.findRequiredViewAsType(source, R.id.newes_detail_time, "field 'newes_time'", CustomFontTextView.class);
    target.newes_clickCount = Utils.findRequiredViewAsType(source, R.id.newes_detail_click_count, "field 'newes_clickCount'", CustomFontTextView.class);
    target.newes_source = Utils.findRequiredViewAsType(source, R.id.newes_detail_source, "field 'newes_source'", CustomFontTextView.class);
    target.voteTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_vote_title, "field 'voteTitle'", CustomFontTextView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.news_detail_web_container, "field 'webContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.news_detail_top_toolbar, "field 'toolbar'", Toolbar.class);
    // For views that are both a field and a click target, the view is found once and then cast, so
    // the raw View can be kept for unbind and the cast is checked separately.
    view = Utils.findRequiredView(source, R.id.comment_layout_write_comment, "field 'comment_et' and method 'newesClick'");
    target.comment_et = Utils.castView(view, R.id.comment_layout_write_comment, "field 'comment_et'", CustomFontTextView.class);
    view2131296534 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // newesClick is shared by comment_et, comment_number, comment_doup and voteBtn; each one
        // passes its own view as p0.
        target.newesClick(p0);
      }
    });
    target.opinion_ll = Utils.findRequiredViewAsType(source, R.id.newes_detail_opinion_ll, "field 'opinion_ll'", LinearLayout.class);
    // The layout id here is just ll, but it is bound to commentShowedLay.
    target.commentShowedLay = Utils.findRequiredViewAsType(source, R.id.ll, "field 'commentShowedLay'", ViewGroup.class);
    target.editorLay = Utils.findRequiredViewAsType(source, R.id.news_detail_lay_editor, "field 'editorLay'", ViewGroup.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.news_detail_editor, "field 'editor'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout_number, "field 'comment_number' and method 'newesClick'");
    target.comment_number = Utils.castView(view, R.id.comment_layout_number, "field 'comment_number'", CustomFontTextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_doup, "field 'comment_doup' and method 'newesClick'");
    target.comment_doup = Utils.castView(view, R.id.comment_layout_doup, "field 'comment_doup'", CustomFontTextView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newes_detail_vote, "field 'voteBtn' and method 'newesClick'");
    target.voteBtn = Utils.castView(view, R.id.newes_detail_vote, "field 'voteBtn'", CustomFontTextView.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    // audioPlayImg is the only view wired to audioPlayClick.
    view = Utils.findRequiredView(source, R.id.news_detail_audio_play, "field 'audioPlayImg' and method 'audioPlayClick'");
    target.audioPlayImg = Utils.castView(view, R.id.news_detail_audio_play, "field 'audioPlayImg'", ImageView.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioPlayClick(p0);
      }
    });
    // mBtnCollect is typed as a plain TextView and goes to topClick, the same handler used by the
    // back, share and font-size views further down.
    view = Utils.findRequiredView(source, R.id.comment_layout_collection, "field 'mBtnCollect' and method 'topClick'");
    target.mBtnCollect = Utils.castView(view, R.id.comment_layout_collection, "field 'mBtnCollect'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    target.vote_list = Utils.findRequiredViewAsType(source, R.id.news_detail_vote_list, "field 'vote_list'", RecyclerView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.newes_detail_comment_list, "field 'comment_list'", RecyclerView.class);
    target.newes_list = Utils.findRequiredViewAsType(source, R.id.newes_detail_relate_list, "field 'newes_list'", RecyclerView.class);
    target.relate_title = Utils.findRequiredViewAsType(source, R.id.news_detail_news_title, "field 'relate_title'", CustomFontTextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.news_detail_audio_time_played, "field 'audioTime'", CustomFontTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.can_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.news_detail_player, "field 'videoPlayer'", BasePlayerView.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.news_detail_bottom_space, "field 'bottomSpace'", Space.class);
    // voicePlayLayout is the only view routed to OnClick; the icon and text inside it are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.news_voice_play_layout, "field 'voicePlayLayout' and method 'OnClick'");
    target.voicePlayLayout = Utils.castView(view, R.id.news_voice_play_layout, "field 'voicePlayLayout'", LinearLayout.class);
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.voicePlayIcon = Utils.findRequiredViewAsType(source, R.id.news_voice_play_icon, "field 'voicePlayIcon'", ImageView.class);
    target.voicePlayText = Utils.findRequiredViewAsType(source, R.id.news_voice_play, "field 'voicePlayText'", CustomFontTextView.class);
    // This view and the next two have a method binding but no field, so the private view field is
    // the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.news_detail_top_shrink_play, "method 'topttClick'");
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topttClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_detail_top_shrink_tx, "method 'topttClick'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topttClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newes_detail_back, "method 'topClick'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_share, "method 'topClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newes_detail_font_size, "method 'topClick'");
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewesDetailActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call finds the binding already released.
    this.target = null;

    // Dropping the activity's references lets the view hierarchy be freed even if the activity
    // object itself stays reachable.
    target.refreshLayout = null;
    target.contentLay = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.titleLay = null;
    target.commentLay = null;
    target.topttLay = null;
    target.audioLay = null;
    target.videoLay = null;
    target.audioPlayLay = null;
    target.topImg = null;
    target.newes_title = null;
    target.newes_time = null;
    target.newes_clickCount = null;
    target.newes_source = null;
    target.voteTitle = null;
    target.webContainer = null;
    target.toolbar = null;
    target.comment_et = null;
    target.opinion_ll = null;
    target.commentShowedLay = null;
    target.editorLay = null;
    target.editor = null;
    target.comment_number = null;
    target.comment_doup = null;
    target.voteBtn = null;
    target.audioPlayImg = null;
    target.mBtnCollect = null;
    target.vote_list = null;
    target.comment_list = null;
    target.newes_list = null;
    target.relate_title = null;
    target.audioTime = null;
    target.scrollView = null;
    target.videoPlayer = null;
    target.bottomSpace = null;
    target.voicePlayLayout = null;
    target.voicePlayIcon = null;
    target.voicePlayText = null;

    // Each listener captures target, so it is detached first; otherwise a view kept alive
    // elsewhere would still reach the activity through its listener.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
  }
}
