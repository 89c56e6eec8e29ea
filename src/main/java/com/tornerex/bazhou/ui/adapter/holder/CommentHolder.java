package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.tornerex.bazhou.beans.FComment;

import java.util.List;

/**
 * 评论列表的一条评论，显示同专题详情的评论行；在主播动态下时还知道是哪位主播的动态。
 */
public class CommentHolder extends TopicDetailCommentHolder {
    /** the anchor whose dynamic the comments belong to, when shown under one */
    private String anchorId;

    public CommentHolder(Context context, View itemView, List<FComment> list) {
        super(context, null, itemView);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
