/*
 * Wires a ShareHolder to its item layout. The constructor looks up each view by id inside source
 * and stores it in the holder's fields. It also attaches click listeners that forward to the
 * holder's onlyImgClick, itemClick or imgClick methods. Views that carry a listener are also kept
 * in this object's own fields so that unbind can detach them later. That includes two views,
 * li_doup and the single-image view, which the holder never receives as fields. The constructor
 * runs on the UI thread before the holder uses its fields, and unbind may be called only once: a
 * second call throws IllegalStateException.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class ShareHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private ShareHolder target;

  /**
   * Views that hold a click listener, kept so unbind can clear each one. img3 and img6 get no
   * listener, so they have no entry here.
   */
  private View videoImgClick;
  private View playClick;
  private View img1Click;
  private View img2Click;
  private View img4Click;
  private View img5Click;
  private View tvAnchorCommentClick;
  private View tvReportClick;
  private View liDoupClick;
  private View imgSingleClick;

  /**
   * Every lookup is required. If the layout lacks an id, Utils throws IllegalStateException with
   * the description string naming the field or method. A view of the wrong class fails the cast
   * the same way, so the layout and the holder's field types must match.
   */
  @UiThread
  public ShareHolder_ViewBinding(final ShareHolder target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the listener is
    // attached after the cast.
    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_rebllion_avatar, "field 'avatar'", CustomEXImageView.class);
    target.userName = Utils
        .findRequiredViewAsType(source, R.id.item_rebllion_username, "field 'userName'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_rebllion_time, "field 'time'", CustomFontTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_rebllion_type, "field 'type'", CustomFontTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_title, "field 'content'", TextView.class);
    target.address = Utils
        .findRequiredViewAsType(source, R.id.item_rebllion_pic_address, "field 'address'", CustomFontTextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_list, "field 'pic_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_img, "field 'video_img' and method 'onlyImgClick'");
    target.video_img = Utils.castView(view, R.id.item_rebllion_video_img, "field 'video_img'", ImageView.class);
    videoImgClick = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. A quick double tap therefore normally reaches
    // onlyImgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    // The play button and the comment, report and li_doup views all call the same itemClick, so
    // the holder has to tell them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_play, "field 'play' and method 'itemClick'");
    target.play = Utils.castView(view, R.id.item_rebllion_video_play, "field 'play'", ImageView.class);
    playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_fl, "field 'video_rl'", ViewGroup.class);
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_ll_four, "field 'four_ll'", ViewGroup.class);
    // img1, img2, img4 and img5 share imgClick. img3 and img6 are bound as plain fields with no
    // click handling.
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img1, "field 'img1' and method 'imgClick'");
    target.img1 = Utils.castView(view, R.id.item_rebllion_pic_img1, "field 'img1'", CustomEXImageView.class);
    img1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img2, "field 'img2' and method 'imgClick'");
    target.img2 = Utils.castView(view, R.id.item_rebllion_pic_img2, "field 'img2'", CustomEXImageView.class);
    img2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img3, "field 'img3'", CustomEXImageView.class);
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img4, "field 'img4' and method 'imgClick'");
    target.img4 = Utils.castView(view, R.id.item_rebllion_pic_img4, "field 'img4'", CustomEXImageView.class);
    img4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img5, "field 'img5' and method 'imgClick'");
    target.img5 = Utils.castView(view, R.id.item_rebllion_pic_img5, "field 'img5'", CustomEXImageView.class);
    img5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img6, "field 'img6'", CustomEXImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_anchor_comment, "field 'tv_anchor_comment' and method 'itemClick'");
    target.tv_anchor_comment = Utils.castView(view, R.id.tv_anchor_comment, "field 'tv_anchor_comment'", CustomFontTextView.class);
    tvAnchorCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_anchor_up = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up_share, "field 'tv_anchor_up'", CustomFontTextView.class);
    target.tv_comments_type_new = Utils.findRequiredViewAsType(source, R.id.tv_comments_type_new, "field 'tv_comments_type_new'", CustomFontTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'itemClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", CustomFontTextView.class);
    tvReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.re_tougao = Utils.findRequiredViewAsType(source, R.id.re_tougao, "field 're_tougao'", RelativeLayout.class);
    target.div_view = Utils.findRequiredView(source, R.id.div_view, "field 'div_view'");
    target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);
    // Bound only for its click. The description names a method but no field, so the holder gets no
    // reference to this view and only liDoupClick keeps it.
    view = Utils.findRequiredView(source, R.id.li_doup, "method 'itemClick'");
    liDoupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Handled like li_doup, but routed to onlyImgClick in the same way as video_img.
    view = Utils.findRequiredView(source, R.id.item_rebllion_img_single, "method 'onlyImgClick'");
    imgSingleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHolder target = this.target;
    // this.target is cleared before anything else, so a second unbind fails here instead of
    // running the nulling twice. The local copy lets the nulling below proceed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references into the layout.
    target.avatar = null;
    target.userName = null;
    target.time = null;
    target.type = null;
    target.content = null;
    target.address = null;
    target.pic_list = null;
    target.video_img = null;
    target.play = null;
    target.singleTemp = null;
    target.video_rl = null;
    target.four_ll = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.tv_anchor_comment = null;
    target.tv_anchor_up = null;
    target.tv_comments_type_new = null;
    target.llComment = null;
    target.tv_report = null;
    target.re_tougao = null;
    target.div_view = null;
    target.iv_reward = null;

    // Each listener is an anonymous class holding the final target. Removing the listeners stops
    // the views from keeping the holder reachable.
    videoImgClick.setOnClickListener(null);
    videoImgClick = null;
    playClick.setOnClickListener(null);
    playClick = null;
    img1Click.setOnClickListener(null);
    img1Click = null;
    img2Click.setOnClickListener(null);
    img2Click = null;
    img4Click.setOnClickListener(null);
    img4Click = null;
    img5Click.setOnClickListener(null);
    img5Click = null;
    tvAnchorCommentClick.setOnClickListener(null);
    tvAnchorCommentClick = null;
    tvReportClick.setOnClickListener(null);
    tvReportClick = null;
    liDoupClick.setOnClickListener(null);
    liDoupClick = null;
    imgSingleClick.setOnClickListener(null);
    imgSingleClick = null;
  }
}
