/*
 * Binds the topic detail screen's views to fields of a TopicDetailActivity, and routes clicks on
 * six of those views to its writeComment, commentClick and itemClick methods. The constructor
 * looks up each view by id under a root view, casts it, and stores it on the activity. Each view
 * that gets a click listener is also kept in a view2131… field here, so that unbind can detach the
 * listeners later. unbind must run at most once: it clears every field set here, on both the
 * activity and this object.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.bazhou.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Views that get click listeners are kept here only so unbind can call setOnClickListener(null)
   * on each of them.
   */
  private View view2131296534;

  private View view2131296532;

  private View view2131296529;

  private View view2131297857;

  private View view2131297856;

  private View view2131296533;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // With no root view given, the lookups search the activity's whole window, starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'subLayout'", RelativeLayout.class);
    target.topImag = Utils.findRequiredViewAsType(source, R.id.item_top_detail_top_img, "field 'topImag'", CustomEXImageView.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.item_top_detail_top_title, "field 'topicTitle'", CustomFontTextView.class);
    target.subTopicTab = Utils.findRequiredViewAsType(source, R.id.topic_tablay, "field 'subTopicTab'", SlidingTabLayout.class);
    target.topicContentViewPager = Utils.findRequiredViewAsType(source, R.id.topic_content_vp, "field 'topicContentViewPager'", ViewPager.class);
    // The view is found once and then used twice: it is cast into the comment_ct field, and it
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.comment_layout_write_comment, "field 'comment_ct' and method 'writeComment'");
    target.comment_ct = Utils.castView(view, R.id.comment_layout_write_comment, "field 'comment_ct'", CustomFontTextView.class);
    view2131296534 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards the click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_number, "field 'comment_number' and method 'commentClick'");
    target.comment_number = Utils.castView(view, R.id.comment_layout_number, "field 'comment_number'", CustomFontTextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // The collection, share-edit, back and comment-share views all call the same itemClick method,
    // so that method has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.comment_layout_collection, "field 'mBtnCollect' and method 'itemClick'");
    target.mBtnCollect = Utils.castView(view, R.id.comment_layout_collection, "field 'mBtnCollect'", CustomFontTextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "field 'share' and method 'itemClick'");
    target.share = Utils.castView(view, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_detail_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
    target.topic_list = Utils.findRequiredViewAsType(source, R.id.topic_newes_list, "field 'topic_list'", RecyclerView.class);
    // The back and comment-share views are bound only for their click handlers, so the activity
    // has no field that holds them.
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'itemClick'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_share, "method 'itemClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second call to unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field on the activity is set to null, so the activity no longer holds references
    // to the views.
    target.subLayout = null;
    target.topImag = null;
    target.topicTitle = null;
    target.subTopicTab = null;
    target.topicContentViewPager = null;
    target.comment_ct = null;
    target.comment_number = null;
    target.mBtnCollect = null;
    target.share = null;
    target.refreshLayout = null;
    target.detail = null;
    target.topic_list = null;

    // The anonymous listeners hold a reference to target, so each listener is detached before its
    // view reference is dropped.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
