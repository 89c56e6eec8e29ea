/*
 * Finds each view field of TopicDetailCommentHolder in the item layout by id and hooks the reply
 * view's click to the holder's reply method. The constructor fills the fields, and unbind nulls
 * them and removes the click listener. unbind must come after construction and may run only once.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.bazhou.R;

/**
 * Binds TopicDetailCommentHolder's @BindView fields and its @OnClick reply handler, in the form
 * ButterKnife generates (the tree had the holder without its binding).
 */
public class TopicDetailCommentHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here means the bindings were already
   * cleared.
   */
  private TopicDetailCommentHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's fields are nulled.
   */
  private View replyView;

  @UiThread
  public TopicDetailCommentHolder_ViewBinding(final TopicDetailCommentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has a different type, so the layout and field types must stay in step.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_icon, "field 'img'", CustomEXImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_username, "field 'username'", CustomFontTextView.class);
    // The reply view is looked up once and serves both as a field and as the click source, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.item_topic_detail_comment_reply, "field 'reply' and method 'reply'");
    target.reply = Utils.castView(view, R.id.item_topic_detail_comment_reply, "field 'reply'", CustomFontTextView.class);
    replyView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so rapid taps reach reply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_time, "field 'time'", CustomFontTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_comment, "field 'content'", TextViewExpandableAnimation.class);
    target.divider = Utils.findRequiredView(source, R.id.item_topic_detail_comment_divider, "field 'divider'");
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", RelativeLayout.class);
    // answer_reply and answerDivider are bound as plain View with no type check, unlike the answer
    // text fields.
    target.answer_reply = Utils.findRequiredView(source, R.id.answer_item_topic_detail_comment_reply, "field 'answer_reply'");
    target.answer_username = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_username, "field 'answer_username'", CustomFontTextView.class);
    target.answer_time = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_time, "field 'answer_time'", CustomFontTextView.class);
    target.answer_content = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_comment, "field 'answer_content'", TextViewExpandableAnimation.class);
    target.answerDivider = Utils.findRequiredView(source, R.id.answer_item_topic_detail_comment_divider, "field 'answerDivider'");
    target.answer_img = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_icon, "field 'answer_img'", CustomEXImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailCommentHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.username = null;
    target.reply = null;
    target.time = null;
    target.content = null;
    target.divider = null;
    target.commentLayout = null;
    target.answerLayout = null;
    target.answer_reply = null;
    target.answer_username = null;
    target.answer_time = null;
    target.answer_content = null;
    target.answerDivider = null;
    target.answer_img = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
