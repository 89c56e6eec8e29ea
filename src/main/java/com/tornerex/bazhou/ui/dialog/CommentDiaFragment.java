/*
 * Dialog where the user types a comment on an item, or a reply to another comment, and posts it
 * through the net adapter under the "sendComment" method. The host page sets the item, column and
 * request types through the setters before the dialog opens. It listens through SendComment: the
 * listener may veto each send, is told on success, and is told again in onEnd with the outcome.
 * Whether commentId is empty decides between comment and reply, and it also sets the hint. The
 * isSending flag and the disabled send button keep just one request in flight.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.utils.UserManager;

/**
 * 写评论：输入内容后发送到服务器（POST sendComment），结果通过 SendComment 告诉所在页面
 */
public class CommentDiaFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Told about every send. actionType is ACTION_COMMENT for a comment on the item, ACTION_REPLY
     * for an answer to another comment.
     */
    public interface SendComment {
        /** false stops the send */
        boolean onCommentSendPrepare(int actionType);

        /**
         * Called from onSuc before the dialog checks isAdded, so the host hears of a posted
         * comment even when the dialog has already been closed.
         */
        void onCommentSendSuccess(int actionType);

        /**
         * Called from the request's onEnd, after success or error; isSucess is true only when
         * onSuc ran for that request.
         */
        void onCommentSendFinish(int actionType, boolean isSucess);
    }

    /**
     * Passed to every SendComment call; send picks ACTION_COMMENT when commentId is empty and
     * ACTION_REPLY otherwise.
     */
    public static final int ACTION_COMMENT = 1;
    public static final int ACTION_REPLY = 2;
    /**
     * Method name handed to postGetSingle together with the parameter map.
     */
    public static final String SEND_METHOD = "sendComment";

    /**
     * May stay null; every call to it in send and in the callback checks for null first.
     */
    private SendComment sendComment;
    /** the column the item sits in */
    private int commentType;
    /** the request type of the item's comments, as getCommentList takes it */
    private int types;
    /**
     * Sent as "sourceId" in every request.
     */
    private String sourceId;
    /**
     * Non-empty means a reply: it switches the hint in initViews, picks ACTION_REPLY and is sent
     * as "commentId".
     */
    private String commentId;
    /**
     * Sent as "newsId" only when non-empty; the two-argument setInfo leaves an earlier value in
     * place.
     */
    private String newsId;
    private boolean luzhow;
    private EditText editText;
    private TextView sendView;
    /**
     * Set just before the request is posted and cleared in onEnd, so taps on send in between
     * return at once.
     */
    private boolean isSending;

    public void setSendComment(SendComment sendComment) {
        this.sendComment = sendComment;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * @param sourceId  the item commented on
     * @param commentId the comment answered; empty for a comment on the item
     */
    public void setInfo(String sourceId, String commentId) {
        this.sourceId = sourceId;
        this.commentId = commentId;
    }

    /**
     * Same as the two-argument form, and also records newsId for the request.
     */
    public void setInfo(String sourceId, String commentId, String newsId) {
        setInfo(sourceId, commentId);
        this.newsId = newsId;
    }

    /**
     * The item comes from the city station's own list.
     */
    public void setLuzhow(boolean luzhow) {
        this.luzhow = luzhow;
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_comment_fragment;
    }

    @Override
    protected void initViews(Dialog dia, Bundle savedInstanceState) {
        // initViews reads commentId, so setInfo has to be called before the dialog builds its
        // views for the reply hint to show.
        editText = dia.findViewById(R.id.dia_comment_edit);
        sendView = dia.findViewById(R.id.dia_comment_send);
        dia.findViewById(R.id.dia_comment_cancel).setOnClickListener(this);
        sendView.setOnClickListener(this);
        if (!TextUtils.isEmpty(commentId)) {
            editText.setHint(R.string.comment_reply_hint);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel is matched by id and send by the stored view; any other click does nothing.
        if (v.getId() == R.id.dia_comment_cancel) {
            dismissAllowingStateLoss();
        } else if (v == sendView) {
            send();
        }
    }

    private void send() {
        // A request is still running, so this tap is dropped.
        if (isSending) {
            return;
        }
        // Trimmed, so input made only of spaces counts as empty and only gets the empty-input
        // toast.
        final String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(getString(R.string.comment_input_empty));
            return;
        }
        // No logged-in user: the login toast is shown and nothing is sent, because userId and
        // token come from this user.
        final FUsers user = UserManager.getInstance().getUser();
        if (user == null) {
            toast(getString(R.string.please_login_first));
            return;
        }
        // Example: commentId "" gives ACTION_COMMENT (1); commentId "c7" gives ACTION_REPLY (2).
        final int actionType = TextUtils.isEmpty(commentId) ? ACTION_COMMENT : ACTION_REPLY;
        // A listener that returns false cancels the send silently: no toast, isSending stays false
        // and the button stays enabled.
        if (sendComment != null && !sendComment.onCommentSendPrepare(actionType)) {
            return;
        }
        // userId is the user's phone number, and token is sent next to it.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("sourceId", sourceId);
        params.put("requestType", types);
        params.put("columnType", commentType);
        params.put("comment", content);
        params.put("userId", user.getPhoneNumber());
        params.put("token", user.getToken());
        if (!TextUtils.isEmpty(commentId)) {
            params.put("commentId", commentId);
        }
        if (!TextUtils.isEmpty(newsId)) {
            params.put("newsId", newsId);
        }
        // The flag and the disabled button are set before posting, so a second tap while the
        // request runs cannot post twice.
        isSending = true;
        sendView.setEnabled(false);
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), SEND_METHOD, params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            // Set only in onSuc and read in onEnd, to tell the listener how the request ended.
            private boolean isSuc;

            @Override
            public void onSuc(SingleResult result) {
                isSuc = true;
                if (sendComment != null) {
                    sendComment.onCommentSendSuccess(actionType);
                }
                // The dialog may have been closed while the comment was on its way.
                if (isAdded()) {
                    toast(getString(R.string.comment_send_suc));
                    editText.setText("");
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                // Shows the server's message only when it is non-empty and no throwable came with
                // it. Example: a throwable with the message "timeout" still shows the generic
                // failure text.
                super.onError(throwable, errorMsg);
                if (!isAdded()) {
                    return;
                }
                toast(TextUtils.isEmpty(errorMsg) || throwable != null
                        ? getString(R.string.comment_send_failed) : errorMsg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Runs after success and error alike; it lets send work again and re-enables the
                // button if the view is still there.
                isSending = false;
                if (sendView != null) {
                    sendView.setEnabled(true);
                }
                if (sendComment != null) {
                    sendComment.onCommentSendFinish(actionType, isSuc);
                }
            }
        });
    }
}
