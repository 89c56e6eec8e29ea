/*
 * Renders one topic-detail comment in one of two layouts: a top-level comment when answerTo is
 * empty, otherwise an indented reply. setData reads the shared list passed to the constructor to
 * see whether the row above is also a reply, which decides the reply divider. A top-level
 * comment's expand/collapse state is written back into its FComment. When a recycled holder gets
 * that comment again, resetState restores the state. Taps on the reply button forward the comment
 * and its position to internalClick.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.List;

public class TopicDetailCommentHolder extends BaseAbsHolder<FComment>{
    @BindView(R.id.item_topic_detail_comment_icon)
    protected CustomEXImageView img;

    @BindView(R.id.item_topic_detail_comment_username)
    protected CustomFontTextView username;

    @BindView(R.id.item_topic_detail_comment_reply)
    protected CustomFontTextView reply;

    @BindView(R.id.item_topic_detail_comment_time)
    protected CustomFontTextView time;

    @BindView(R.id.item_topic_detail_comment_comment)
    protected TextViewExpandableAnimation content;

    @BindView(R.id.item_topic_detail_comment_divider)
    protected View  divider;


    @BindView(R.id.comment_layout)
    protected RelativeLayout  commentLayout;
    @BindView(R.id.answer_layout)
    protected RelativeLayout  answerLayout;


    @BindView(R.id.answer_item_topic_detail_comment_reply)
    protected View answer_reply;
    @BindView(R.id.answer_item_topic_detail_comment_username)
    protected CustomFontTextView answer_username;
    @BindView(R.id.answer_item_topic_detail_comment_time)
    protected CustomFontTextView answer_time;
    @BindView(R.id.answer_item_topic_detail_comment_comment)
    protected TextViewExpandableAnimation answer_content;
    @BindView(R.id.answer_item_topic_detail_comment_divider)
    protected View answerDivider;

    @BindView(R.id.answer_item_topic_detail_comment_icon)
    protected CustomEXImageView answer_img;

    private FComment comment;

    /**
     * The adapter's row list, read by position in setData. It is stored as passed, so it must be
     * the list the adapter indexes, or the previous-row check reads the wrong item.
     */
    private List<IListShowData> list;

    private boolean lastCommentIsReply=false;


    public TopicDetailCommentHolder(Context context, List<IListShowData> list, View itemView) {
        super(context, itemView);
        this.list=list;
        // content is used right after super(...), so the base constructor must already have bound
        // the views; otherwise this line throws NullPointerException.
        content.setOnStateChangeSetting(new TextViewExpandableAnimation.OnStateChangeSetting() {
            @Override
            public void reInitStateView(TextView text_view) {
                text_view.setText(R.string.newes_see_all);
            }

            @Override
            public void onStateChanged(TextView text_view, boolean is_shrink) {
                JLog.e(" is shrink="+is_shrink+"   "+this);
                // The state arrow sits at 90 degrees when collapsed and at -90 when expanded.
                content.getStateImg().setRotation(is_shrink?90:-90);
            }
        });
        content.setOnStateChangeListener(new TextViewExpandableAnimation.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean state) {
                // Stores the new state on whichever comment is bound now, so setData can replay it
                // after recycling. Only content registers this listener, so answer_content's state
                // is not saved.
                if(TopicDetailCommentHolder.this.comment!=null)
                    TopicDetailCommentHolder.this.comment.setShrink(state);
            }
        });
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FComment o) {
        this.comment=o;
        // getAdapterPosition can return -1 when the row has no adapter position. Then both index>0
        // and index==0 are false, so no previous row is checked and the top-level divider is
        // shown.
        int index=getAdapterPosition();
        int s=list!=null?list.size():0;
        // True when the previous row is a reply. For example, with index 3 and a list of size 5,
        // list.get(2) must be an FComment with a non-empty answerTo. index-1<s keeps the lookup in
        // range.
        lastCommentIsReply=index>0&&index-1<s&&list.get(index-1) instanceof FComment
                &&!TextUtils.isEmpty(((FComment)list.get(index-1)).getAnswerTo());
        if(TextUtils.isEmpty(comment.getAnswerTo())){
            if(index==0){
                divider.setVisibility(View.GONE);
            }else{
                divider.setVisibility(View.VISIBLE);
            }
            commentLayout.setVisibility(View.VISIBLE);
            answerLayout.setVisibility(View.GONE);
            reply.setVisibility(View.GONE);
            // reply was hidden just above and is shown again below, so it ends up visible.
            username.setText(comment.getNickName());

            reply.setVisibility(View.VISIBLE);
            time.setText(DateUtils.formatDate(DateUtils.getDataDate(comment),""));
            content.setText(comment.getComment());
            content.resetState(comment.isShrink());
            // An empty avatar URL skips loading and shows the default circle icon, which the load
            // also uses as its placeholder and error image.
            if(!TextUtils.isEmpty(comment.getAvatar())){
                GlideUtil.getGlideWithAvatorDef(context,comment.getAvatar()).error(R.mipmap.icon_circle_avatar)
                        .placeholder(R.mipmap.icon_circle_avatar)
                        .transform(new GlideCircleTransform(context)).into(img);
            }else{
                img.setImageResource(R.mipmap.icon_circle_avatar);
            }
        }else{
            commentLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.VISIBLE);
            answer_username.setText(comment.getNameSpanned());
            answer_reply.setVisibility(View.GONE);
            // Consecutive replies get a separator; a reply directly after a top-level comment does
            // not.
            if(lastCommentIsReply){
                answerDivider.setVisibility(View.VISIBLE);
            }else{
                answerDivider.setVisibility(View.GONE);
            }
            answer_time.setText(DateUtils.formatDate(DateUtils.getDataDate(comment),""));
            answer_content.setText(comment.getComment());
            answer_content.resetState(comment.isShrink());
            if(!TextUtils.isEmpty(comment.getAvatar())){
                GlideUtil.getGlideWithAvatorDef(context,comment.getAvatar()).error(R.mipmap.icon_circle_avatar)
                        .placeholder(R.mipmap.icon_circle_avatar)
                        .transform(new GlideCircleTransform(context)).into(answer_img);
            }else{
                answer_img.setImageResource(R.mipmap.icon_circle_avatar);
            }
        }
    }

    @OnClick(R.id.item_topic_detail_comment_reply)
    public void reply(View view){
        if(null!=internalClick){
            itemView.setTag(R.id.adapter_item_data_key,comment);
            internalClick.onItemInternalClick(itemView,view,getAdapterPosition());
        }
    }

    @Override
    public TopicDetailCommentHolder setInternalClick(OnItemInternalClick internalClick) {
        super.setInternalClick(internalClick);
        return this;
    }

    /**
     * split 0 shows the top divider and any other value hides it. This overrides setData's
     * position-based choice, so whichever of the two runs last decides.
     */
    @Override
    public void setItemMode(int split){
        super.setItemMode(split);
        if(split==0){
            divider.setVisibility(View.VISIBLE);
        }else{
            divider.setVisibility(View.GONE);
        }
    }
}
