package com.tornerex.bazhou.beans;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * A comment. answerTo is empty for a comment on the item itself and holds the name of the answered
 * user for a reply. shrink keeps the collapsed state of its text in the list.
 */
public class FComment implements IListShowData, IDataDate {
    /** The comment row of TopicDeatilAdapter (VIEWTYPE_COMMENT); CommentDetailAdapter takes any type but 301. */
    private static final int VIEWTYPE_COMMENT = 3;

    private String nickName;
    private String avatar;
    private String comment;
    private String answerTo;
    /** when it was written, as the server sends it */
    private String commentTime;
    private transient boolean shrink = true;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getAnswerTo() {
        return answerTo;
    }

    @Override
    public String getDataDate() {
        return commentTime;
    }

    @Override
    public int getDataViewType() {
        return VIEWTYPE_COMMENT;
    }

    public boolean isShrink() {
        return shrink;
    }

    public void setShrink(boolean shrink) {
        this.shrink = shrink;
    }

    /**
     * "nickName 回复 answerTo" with both names in bold, the header of a reply row.
     */
    public CharSequence getNameSpanned() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendBold(builder, nickName);
        if (!TextUtils.isEmpty(answerTo)) {
            builder.append(" 回复 ");
            appendBold(builder, answerTo);
        }
        return builder;
    }

    private static void appendBold(SpannableStringBuilder builder, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
