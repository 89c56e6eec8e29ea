/*
 * Adds commenting, sharing, reporting and favourite checks to detail screens built on
 * BaseActivity. Each comment, share or report dialog is built new on every call and shown at once.
 * Their success callbacks log a user operation through SkipUtil and ask for reward points through
 * addInvitation, and share callbacks also record the share with StatisticsMainInit. The private
 * newsId and moduleType fields are shared by these callbacks, so whichever of showCommentDialog or
 * setNewsId ran last decides which item is logged or reported. Network and lookup outcomes are
 * handed to empty protected hooks that subclasses override.
 */
package com.tornerex.bazhou.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.Unbinder;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.beans.ReportBean;
import com.briberen.generalibrary.ui.dialog.ReportDialog;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.utils.IShares;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.ResultAsyncTask;
import com.briberen.generalibrary.utils.TimeObserve;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.beans.CommentTemp;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.ListObjects;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.dialog.CommentDiaFragment;
import com.tornerex.bazhou.ui.utils.CollectionUtils;
import com.tornerex.bazhou.ui.utils.KeyBoardUtils;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseDetailActivity extends BaseActivity {
    /**
     * Sent as the module argument of every operation log here; it stays 0 until setModuleType is
     * called.
     */
    private int moduleType = 0;
    /**
     * Item id that the field-based share callbacks log and that pushReport(String) reports;
     * showCommentDialog and setNewsId are the only writers in this class.
     */
    private String newsId;
    protected String baseUrl;
    protected Unbinder butterUnbinder;
    protected Handler mHandler;
    protected ReportDialog reportDialog;
    protected CommentDiaFragment commentDiaFragment;
    protected ShareFragment shareFragment;
    protected FocusColumn commentColumn;
    protected int commentType;
    /**
     * Read and cleared only in onLoginUnSuc in this class.
     */
    private CommentTemp commentTemp;
    /**
     * One listener instance is handed to every comment dialog this activity opens, so all of them
     * report to the same hooks and fields.
     */
    private CommentDiaFragment.SendComment sendComment = new CommentDiaFragment.SendComment() {
        @Override
        public boolean onCommentSendPrepare(int actionType) {
            // The subclass's onCommentNetPrepare result goes straight back to the dialog, the same
            // hook that gates getCommentNews with tag 223.
            return onCommentNetPrepare(actionType);
        }

        @Override
        public void onCommentSendSuccess(int actionType) {

            // moduleType and newsId are read when the send succeeds, not when the dialog opened. A
            // setNewsId or another showCommentDialog in between changes what is logged.
            SkipUtil.skipToAddUserOperate(BaseDetailActivity.this, getOwnerName(), 12, moduleType, "提交评论成功", newsId, Cache.getInstance().getCurrentChannelId());
            // Rule type 2 is the reward asked for after a comment; the share callbacks ask for
            // rule type 3.
            addInvitation(2, false);

            // The subclass hook runs only after the operation log and the reward request have been
            // issued.
            onCommentSendSuc(actionType);
        }

        @Override
        public void onCommentSendFinish(int actionType, boolean isSucess) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the starting intent carries no "ex_url" extra, so
        // subclasses must allow a null baseUrl.
        baseUrl = getIntent().getStringExtra("ex_url");
        // The no-argument Handler binds to the looper of the thread running onCreate, so messages
        // reach parseHanldeMsg on the main thread; mHandler is null before this point.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Null messages are dropped here so parseHanldeMsg can declare its parameter
                // @NonNull.
                if (msg == null) {
                    return;
                }
                parseHanldeMsg(msg);
            }
        };
        // Prefetches report reasons so showReportFragment has a list; once a list is cached, later
        // screens skip the request.
        getReportList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLoginSuc() {

    }

    @Override
    protected void onLoginUnSuc() {
        // Only when a pending comment is held does the user get the please-login toast; the
        // pending comment is then discarded.
        if (commentTemp != null) {
            toast(R.string.please_login_first);
            commentTemp = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Views bound by ButterKnife are released before the base class tears the activity down.
        if (butterUnbinder != null) {
            butterUnbinder.unbind();
        }
        super.onDestroy();
        // Observer keys are the owner name with a tag appended, e.g. owner "Detail" gives
        // "Detailshare_fragment" and "Detaildia_comment_fragment".
        TimeObserve.removeObserS(getOwnerName() + SHARE_TAG, getOwnerName() + COMMENT_TAG);
    }

    /**
     * 获取评论回应
     *
     * @param resultText
     */
    protected void getConmmentSendBackMsg(String resultText) {
        // The keyboard closes whether or not there is text; the toast appears only for a non-empty
        // result.
        KeyBoardUtils.closeKeyboard(this);

        if (!TextUtils.isEmpty(resultText)) {
            toast("发送评论" + resultText);
        }
    }


    /**
     * 分享弹窗
     */
    public static final String SHARE_TAG = "share_fragment";

    /**
     * This variant reads the newsId field when a share succeeds or report is tapped, not when the
     * dialog opens, and takes the logged title from shares.
     */
    protected synchronized void showShareFragment(IShares shares, ShareFragment.OnShareFragmentClickListener listener) {
        // A new fragment is built on every call; the field keeps only the most recent one.
        shareFragment = new ShareFragment();
        shareFragment.setShares(shares);
        shareFragment.setOnShareFragmentClickListener(listener);
        shareFragment.setShareSuccessListener(new ShareFragment.ShareSuccess() {
            @Override
            public void OnShareSuccess(String platformLabel, int platformCode) {
                addInvitation(3, false);

                // Operation code 14 logs a share, with the platform label in place of the comment
                // text used by code 12.
                SkipUtil.skipToAddUserOperate(BaseDetailActivity.this, getOwnerName(), 14, moduleType, platformLabel, newsId, Cache.getInstance().getCurrentChannelId());
                // A logged-in user is identified by phone number; otherwise an empty string is
                // sent as the user.
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.shareLog(UserManager.getInstance().getUser().getPhoneNumber(), newsId, shares.getShareTitle(), platformCode);
                } else {
                    StatisticsMainInit.shareLog("", newsId, shares.getShareTitle(), platformCode);
                }


            }
        });
        shareFragment.setOnReportClickListener(new ShareFragment.OnReportClickListener() {
            @Override
            public void onClick(IShares shares) {
                showReportFragment(newsId);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        shareFragment.show(fm, SHARE_TAG);
        // Running pending transactions makes the dialog added before this method returns instead
        // of on a later main-loop pass.
        fm.executePendingTransactions();
    }

    /**
     * Same flow as the other overload, but the id and title captured from the arguments replace
     * the newsId field and shares.getShareTitle.
     */
    protected synchronized void showShareFragment(IShares shares, ShareFragment.OnShareFragmentClickListener listener, String id, String title) {
        shareFragment = new ShareFragment();
        shareFragment.setShares(shares);
        shareFragment.setOnShareFragmentClickListener(listener);
        shareFragment.setShareSuccessListener(new ShareFragment.ShareSuccess() {
            @Override
            public void OnShareSuccess(String platformLabel, int platformCode) {
                addInvitation(3, false);

                SkipUtil.skipToAddUserOperate(BaseDetailActivity.this, getOwnerName(), 14, moduleType, platformLabel, id, Cache.getInstance().getCurrentChannelId());
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.shareLog(UserManager.getInstance().getUser().getPhoneNumber(), id, title, platformCode);
                } else {
                    StatisticsMainInit.shareLog("", id, title, platformCode);
                }

            }
        });

        shareFragment.setOnReportClickListener(new ShareFragment.OnReportClickListener() {
            @Override
            public void onClick(IShares shares) {
                showReportFragment(id);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        shareFragment.show(fm, SHARE_TAG);
        fm.executePendingTransactions();
    }

    /**
     * The parameter shadows the field, so the id chosen by the caller is the one reported.
     */
    protected synchronized void showReportFragment(String newsId) {
        // Reasons come only from the list cached by getReportList; without one, a toast appears
        // and no dialog opens.
        if (!ListUtils.isListValued(Utils.getReportBeanList())) {
            Toast.makeText(this, "未获取到举报理由", Toast.LENGTH_SHORT).show();
            return;
        }
        reportDialog = new ReportDialog();
        reportDialog.setDatas(Utils.getReportBeanList());
        reportDialog.setOnReportClickListener(new ReportDialog.OnReportClickListener() {
            @Override
            public void onClick(String reportTitle) {
                pushReport(reportTitle, newsId);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        // The report dialog reuses SHARE_TAG as its fragment tag.
        reportDialog.show(fm, SHARE_TAG);
        fm.executePendingTransactions();
    }

    /**
     * Reports whatever item id the newsId field holds at call time.
     */
    protected void pushReport(String reportTitle) {
        pushReport(reportTitle, newsId);
    }

    private void pushReport(String reportTitle, String newsId) {
        // An empty id stops here with a toast and no request.
        if (StringUtil.isEmpty(newsId)) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        // Logged-in users add nickName and userId; an anonymous report carries only infoId and
        // reportManageClassTitle.
        if (null != UserManager.getInstance().getUser()) {
            map.put("nickName", UserManager.getInstance().getUser().getNickName());
            map.put("userId", UserManager.getInstance().getUser().getUserId());
        }
        map.put("infoId", newsId);
        map.put("reportManageClassTitle", reportTitle);
        // Gson writes the map as one flat JSON object, e.g.
        // {"infoId":"42","reportManageClassTitle":"..."}; HashMap gives no key order.
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , json);
        NetUtils.getNetAdapter().report(getOwnerName(), body, new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object o) {
                Toast.makeText(BaseDetailActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e, String msg) {
                Toast.makeText(BaseDetailActivity.this, "举报失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void getReportList() {
        if (ListUtils.isListValued(Utils.getReportBeanList())) {
            return;
        }
        // Only success stores the list; after an error the cache stays empty, so the next call
        // requests again.
        NetUtils.getNetAdapter().getReportList(getOwnerName(), new AbsNetCallBack<ListObjects<ReportBean>>(ListObjects.class) {
            @Override
            public void onSuc(ListObjects<ReportBean> reportBeanListObjects) {
                Utils.setReportBeanList(reportBeanListObjects.getData());
            }
        });
    }

    /**
     * 新闻评论
     *
     * @param newsId
     * @param type
     * @return
     */

    protected boolean getCommentNews(String newsId, int commentCount, int type, int sort) {
        // Tag 223 marks the list fetch in both the prepare and finish hooks; a false prepare means
        // no request and a false return, while true means a request was started.
        if (!onCommentNetPrepare(223)) {
            return false;
        }

        NetUtils.getNetAdapter().getCommentList(getOwnerName(), newsId, commentCount, type, sort, new AbsListNetCallback<FComment>(ListTypeUtils.FProgramme()) {
            // Starts false and is set only in onSuc, so after an error onEnd passes false to the
            // finish hook.
            boolean isSuc;

            @Override
            public void onSuc(List<FComment> fComments) {
                JLog.e("get comment suc\n  " + fComments);
                // The total comes from the page response, not the list size, e.g. a 20-item page
                // of 135 comments passes 135.
                onCommentGetListSuc(getPageResponse().getData().getCommentCount(), fComments);
                isSuc = true;
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                JLog.e("===error==" + msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The finish hook is called from onEnd after the base handling, with the success
                // flag gathered above.
                onCommentNetFinish(223, isSuc);
            }
        });
        return true;
    }

    protected boolean getCommentNews(String newsId, String tag, int commentCount, int type, int sort) {
        if (!onCommentNetPrepare(223)) {
            return false;
        }

        // The request tag is the caller's tag with "getCommentList" appended, e.g. "video" gives
        // "videogetCommentList".
        NetUtils.getNetAdapter().getCommentList(getOwnerName(), tag + "getCommentList", newsId, commentCount, type, sort, new AbsListNetCallback<FComment>(ListTypeUtils.FProgramme()) {
            boolean isSuc;

            @Override
            public void onSuc(List<FComment> fComments) {
                JLog.e("get comment suc\n  " + fComments);
                onCommentGetListSuc(getPageResponse().getData().getCommentCount(), fComments);
                isSuc = true;
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                JLog.e("===error==" + msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onCommentNetFinish(223, isSuc);
            }
        });
        return true;
    }

    /**
     * Used both as the dialog's fragment tag and as the suffix of the observer key removed in
     * onDestroy.
     */
    public static final String COMMENT_TAG = "dia_comment_fragment";


    /**
     * 评论弹窗
     */
    protected synchronized void showCommentDialog(String itemId, String newsName, int pageNumber) {
        JLog.e("newsId =" + itemId + "   commentId=" + newsName);
        // An empty id shows a toast and opens nothing, leaving the newsId field unchanged.
        if (TextUtils.isEmpty(itemId)) {
            toast(R.string.data_wrong);
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        commentDiaFragment = new CommentDiaFragment();
        commentDiaFragment.setSendComment(sendComment);
        commentDiaFragment.setCommentType(pageNumber);//所在栏目
        // The field is set before the dialog shows, so the success log names this item.
        newsId = itemId;
        commentDiaFragment.setInfo(itemId, newsName);//父评论参数
        // pageNumber is passed both as the comment type and as the types value.
        commentDiaFragment.setTypes(pageNumber);
        commentDiaFragment.show(manager, COMMENT_TAG);
        manager.executePendingTransactions();
    }

    protected synchronized void showCommentDialog(String itemId, String newsId, String newsName, int pageNumber) {
        JLog.e("newsId =" + itemId + "   commentId=" + newsName);
        if (TextUtils.isEmpty(itemId)) {
            toast(R.string.data_wrong);
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        commentDiaFragment = new CommentDiaFragment();
        commentDiaFragment.setSendComment(sendComment);
        commentDiaFragment.setCommentType(pageNumber);//所在栏目
        // The newsId parameter shadows the field: the field receives itemId, and the parameter
        // goes only to setInfo as its third argument.
        this.newsId = itemId;
        commentDiaFragment.setInfo(itemId, newsName, newsId);//父评论参数
        commentDiaFragment.setTypes(pageNumber);
        commentDiaFragment.show(manager, COMMENT_TAG);
        manager.executePendingTransactions();
    }

    protected synchronized void showCommentDialog(String itemId, boolean luzhow, String newsId, String newsName, int pageNumber) {
        JLog.e("newsId =" + itemId + "   commentId=" + newsName);
        if (TextUtils.isEmpty(itemId)) {
            toast(R.string.data_wrong);
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        commentDiaFragment = new CommentDiaFragment();
        commentDiaFragment.setSendComment(sendComment);
        // Same as the overload above, plus the luzhow flag passed to the dialog before the rest of
        // the setup.
        commentDiaFragment.setLuzhow(luzhow);
        commentDiaFragment.setCommentType(pageNumber);//所在栏目
        this.newsId = itemId;
        commentDiaFragment.setInfo(itemId, newsName, newsId);//父评论参数
        commentDiaFragment.setTypes(pageNumber);
        commentDiaFragment.show(manager, COMMENT_TAG);
        manager.executePendingTransactions();
    }

    /**
     * 评论网络开头
     *
     * @param tag
     * @return
     */
    protected boolean onCommentNetPrepare(int tag) {

        // Returns true by default, so without an override every comment send and list fetch goes
        // ahead.
        return true;
    }

    /**
     * 获取评论网络回调
     *
     * @param result
     */
    protected void onCommentGetListSuc(int totalCount, List<FComment> result) {

    }

    /**
     * 灌水成功回调
     *
     * @param tag
     */
    protected void onCommentSendSuc(int tag) {

    }

    /**
     * 网络结束
     *
     * @param tag
     * @param isSuc
     */
    protected void onCommentNetFinish(int tag, boolean isSuc) {

    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * 子类控制
     *
     * @param msg
     */
    protected void parseHanldeMsg(@NonNull Message msg) {

    }


    /**
     * Reports -1 for an empty id, otherwise 1 if the item is collected and 0 if not.
     */
    protected void checkCollect(final String newsId) {
        if (TextUtils.isEmpty(newsId)) {
            onCollectCheckResult(-1);
            return;
        }
        // The lookup runs in doInBackground, and its result reaches onCollectCheckResult through
        // onPostExecute.
        new ResultAsyncTask<Integer>(newsId) {
            @Override
            protected Integer doInBackground(Void... params) {
                return CollectionUtils.getInstance().isCollected(newsId) ? 1 : 0;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                onCollectCheckResult(integer);
            }


        }.ex();
    }

    protected void onCollectCheckResult(int result) {

    }
}
