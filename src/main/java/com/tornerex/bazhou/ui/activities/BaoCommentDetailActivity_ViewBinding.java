/*
 * Binds BaoCommentDetailActivity's view fields by id under a root view, and wires seven click
 * listeners that forward to the activity's commentClick, onlyImgClick and imgClick methods. Unlike
 * the apply detail binding, the video cover, play button and numbered images here are fields only.
 * The clicks are attached to separate views whose ids are never stored as activity fields. The
 * constructor resolves every id at once and fails on the first one that is missing. unbind then
 * clears the fields and listeners, and may be called only once.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.other.CanRecyclerViewHeaderFooter;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.bazhou.R;

public class BaoCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is rejected.
   */
  private BaoCommentDetailActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove it again.
   */
  private View commentWriteClickTarget;

  private View singleImgClickTarget;

  private View videoImgClickTarget;

  private View picImg1ClickTarget;

  private View picImg2ClickTarget;

  private View picImg4ClickTarget;

  private View picImg5ClickTarget;

  @UiThread
  public BaoCommentDetailActivity_ViewBinding(BaoCommentDetailActivity target) {
    // Searches from the window's decor view, so the activity's content has to be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoCommentDetailActivity_ViewBinding(final BaoCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is not present
    // under source. It also casts to the requested class, so the layout's view types must match
    // these classes.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'comment_list'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.comment_footer, "field 'footer'", CanRecyclerViewHeaderFooter.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.comment_foot_pb, "field 'pb'", ProgressBar.class);
    target.allLoaded = Utils.findRequiredView(source, R.id.comment_foot_loadmore, "field 'allLoaded'");
    target.layFootNormal = Utils.findRequiredViewAsType(source, R.id.comment_foot_lay_normal, "field 'layFootNormal'", ViewGroup.class);
    target.layFootEmpty = Utils.findRequiredView(source, R.id.comment_foot_lay_empty, "field 'layFootEmpty'");
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_name, "field 'name'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_time, "field 'time'", CustomFontTextView.class);
    // intro is cast to TextViewExpandableAnimation here, so the view with this id must be of that
    // type, unlike the plain TextView expected in the apply detail layout.
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_intro, "field 'intro'", TextViewExpandableAnimation.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamic_home_pic, "field 'pic_list'", RecyclerView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_rl, "field 'video_rl'", ViewGroup.class);
    // coverImage, play and img1 to img6 are bound without listeners in this class. Their clicks
    // are handled on the rebllion ids further down.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage'", ImageView.class);
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    target.play = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_play, "field 'play'", ImageView.class);
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_ll_four, "field 'four_ll'", ViewGroup.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img1, "field 'img1'", CustomEXImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img2, "field 'img2'", CustomEXImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img3, "field 'img3'", CustomEXImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img4, "field 'img4'", CustomEXImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img5, "field 'img5'", CustomEXImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img6, "field 'img6'", CustomEXImageView.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_rl, "field 'rl_type'", ViewGroup.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up, "field 'tvUp'", CustomFontTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_anchor_comment, "field 'tvComment'", CustomFontTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
    // tv_comment_count and bao_title are fields this activity has that the apply detail binding
    // does not look up.
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", CustomFontTextView.class);
    target.bao_title = Utils.findRequiredViewAsType(source, R.id.bao_title, "field 'bao_title'", CustomFontTextView.class);
    target.address_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_address_title, "field 'address_cv'", CustomFontTextView.class);
    // Bound only for its click: the activity gets no field for comment_write_comment, and the
    // reference lives only in commentWriteClickTarget.
    view = Utils.findRequiredView(source, R.id.comment_write_comment, "method 'commentClick'");
    commentWriteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // Both the single image view and the video image view forward to onlyImgClick, so that handler
    // receives either view as its argument.
    view = Utils.findRequiredView(source, R.id.item_rebllion_img_single, "method 'onlyImgClick'");
    singleImgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_img, "method 'onlyImgClick'");
    videoImgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    // Pic images 1, 2, 4 and 5 forward to imgClick, and the handler must distinguish them by the
    // view passed in. No listener is attached for images 3 and 6.
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img1, "method 'imgClick'");
    picImg1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img2, "method 'imgClick'");
    picImg2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img4, "method 'imgClick'");
    picImg4ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img5, "method 'imgClick'");
    picImg5ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, because the field is cleared before the activity's
    // views are nulled through it.
    BaoCommentDetailActivity target = this.target;
    // Guards against a second unbind: the first call leaves this.target null, so repeating it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these run, every view field the constructor filled reads as null on the activity.
    target.refreshLayout = null;
    target.comment_list = null;
    target.footer = null;
    target.pb = null;
    target.allLoaded = null;
    target.layFootNormal = null;
    target.layFootEmpty = null;
    target.img = null;
    target.name = null;
    target.time = null;
    target.intro = null;
    target.pic_list = null;
    target.video_rl = null;
    target.coverImage = null;
    target.singleTemp = null;
    target.play = null;
    target.four_ll = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.rl_type = null;
    target.tvUp = null;
    target.tvComment = null;
    target.llComment = null;
    target.tv_comment_count = null;
    target.bao_title = null;
    target.address_cv = null;

    // Removes each listener before dropping the view reference, so none of these views keeps
    // forwarding clicks to the activity captured by the listener.
    commentWriteClickTarget.setOnClickListener(null);
    commentWriteClickTarget = null;
    singleImgClickTarget.setOnClickListener(null);
    singleImgClickTarget = null;
    videoImgClickTarget.setOnClickListener(null);
    videoImgClickTarget = null;
    picImg1ClickTarget.setOnClickListener(null);
    picImg1ClickTarget = null;
    picImg2ClickTarget.setOnClickListener(null);
    picImg2ClickTarget = null;
    picImg4ClickTarget.setOnClickListener(null);
    picImg4ClickTarget = null;
    picImg5ClickTarget.setOnClickListener(null);
    picImg5ClickTarget = null;
  }
}
