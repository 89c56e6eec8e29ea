package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.List;

/**
 * 一条评论：头像、昵称（回复时为“昵称 回复 谁”）、时间和可展开的内容。点“回复”把评论交给列表的点击监听。
 */
public class CommentHolder extends BaseAbsHolder<FComment> implements View.OnClickListener {
    protected CustomEXImageView img;
    protected CustomFontTextView username;
    protected CustomFontTextView reply;
    protected CustomFontTextView time;
    protected TextViewExpandableAnimation content;
    protected View divider;

    private FComment comment;
    /** the anchor whose dynamic the comments belong to, when shown under one */
    private String anchorId;

    public CommentHolder(Context context, View itemView, List<FComment> list) {
        super(context, itemView);
        content.setOnStateChangeListener(new TextViewExpandableAnimation.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean state) {
                if (comment != null) {
                    comment.setShrink(state);
                }
            }
        });
        reply.setOnClickListener(this);
        // 只用普通评论的样式，回复在昵称里写明
        itemView.findViewById(R.id.answer_layout).setVisibility(View.GONE);
    }

    @Override
    protected void initInject() {
        img = (CustomEXImageView) itemView.findViewById(R.id.item_topic_detail_comment_icon);
        username = (CustomFontTextView) itemView.findViewById(R.id.item_topic_detail_comment_username);
        reply = (CustomFontTextView) itemView.findViewById(R.id.item_topic_detail_comment_reply);
        time = (CustomFontTextView) itemView.findViewById(R.id.item_topic_detail_comment_time);
        content = (TextViewExpandableAnimation) itemView.findViewById(R.id.item_topic_detail_comment_comment);
        divider = itemView.findViewById(R.id.item_topic_detail_comment_divider);
    }

    @Override
    public void setData(FComment data) {
        comment = data;
        divider.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        username.setText(TextUtils.isEmpty(data.getAnswerTo()) ? data.getNickName() : data.getNameSpanned());
        time.setText(TextUtils.isEmpty(data.getDataDate()) ? "" : DateUtils.formatDate(DateUtils.getDataDate(data), ""));
        content.setText(data.getComment());
        content.resetState(data.isShrink());
        if (!TextUtils.isEmpty(data.getAvatar())) {
            GlideUtil.getGlideWithAvatorDef(context, data.getAvatar()).error(R.mipmap.icon_circle_avatar)
                    .placeholder(R.mipmap.icon_circle_avatar)
                    .transform(new GlideCircleTransform(context)).into(img);
        } else {
            img.setImageResource(R.mipmap.icon_circle_avatar);
        }
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public void onClick(View v) {
        if (internalClick != null) {
            itemView.setTag(R.id.adapter_item_data_key, comment);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
