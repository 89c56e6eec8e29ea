/*
 * Loads one news item from baseUrl through getNewsInfo when the refresh layout auto-refreshes.
 * showNews then fills the header texts, loads the HTML body into a WebView made here, sets up
 * either the player or the top image, checks collection state, records history and requests
 * comment page 0. Comment pages go through requestComments, which records the page so
 * onCommentGetListSuc can tell replacing from appending. news stays null until the first reply,
 * and clicks that need it show a toast instead. The font size preference is mapped to WebView text
 * zoom, and the player and WebView are released in onDestroy.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.IShares;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.gridsum.videotracker.entity.VideoInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.base.BaseCanPlayActivity;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.beans.FNews;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.CommentAdapter;
import com.tornerex.bazhou.ui.dialog.FontSizeDiaFragment;
import com.tornerex.bazhou.ui.utils.CollectionUtils;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.UIUtils;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情：按 ex_url 取新闻（getNewsInfo），显示标题、来源、正文，有音视频时用播放器播放；
 * 下方是评论（可写评论、上拉加载更多），底部可分享、收藏，顶部可调字体大小。
 */
public class NewesDetailActivity extends BaseCanPlayActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {
    //新闻的评论类型
    public static final int COMMENT_TYPE_NEWS = 1;
    /**
     * Every comment request asks for this many items, and the load-more check compares the shown
     * count with the server total.
     */
    public static final int COMMENT_PAGE_SIZE = 20;
    /**
     * This preference holds the font size; this screen reads it with 21 as the default.
     */
    public static final String FONT_KEY = "font_key";
    public static final String FONT_TAG = "dia_font_size_fragment";

    /**
     * onCreate uses these views right after super.onCreate, so they must already be bound by then.
     */
    protected CanRefreshLayout refreshLayout;
    protected LinearLayout contentLay;
    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected ViewGroup titleLay;
    protected ViewGroup commentLay;
    protected ViewGroup topttLay;
    protected ViewGroup audioLay;
    protected AbsoluteLayout videoLay;
    protected AbsoluteLayout audioPlayLay;
    protected CustomEXImageView topImg;
    protected CustomFontTextView newes_title;
    protected CustomFontTextView newes_time;
    protected CustomFontTextView newes_clickCount;
    protected CustomFontTextView newes_source;
    protected CustomFontTextView voteTitle;
    protected ViewGroup webContainer;
    protected Toolbar toolbar;
    protected CustomFontTextView comment_et;
    protected LinearLayout opinion_ll;
    protected ViewGroup commentShowedLay;
    protected ViewGroup editorLay;
    protected CustomFontTextView editor;
    protected CustomFontTextView comment_number;
    protected CustomFontTextView comment_doup;
    protected CustomFontTextView voteBtn;
    protected ImageView audioPlayImg;
    protected TextView mBtnCollect;
    protected RecyclerView vote_list;
    protected RecyclerView comment_list;
    protected RecyclerView newes_list;
    protected CustomFontTextView relate_title;
    protected CustomFontTextView audioTime;
    protected NestedScrollView scrollView;
    protected BasePlayerView videoPlayer;
    protected Space bottomSpace;
    protected LinearLayout voicePlayLayout;
    protected ImageView voicePlayIcon;
    protected CustomFontTextView voicePlayText;

    /**
     * Stays null until the first getNewsInfo success; clicks and onLoadMore check it before use.
     */
    private FNews news;
    private WebView webView;
    private CommentAdapter commentAdapter;
    //已显示的评论页，和正在请求的页
    private int commentPage;
    /**
     * onCommentGetListSuc uses requestPage, which holds the page of the most recent request.
     */
    private int requestPage;
    /**
     * Mirrors the collect button's selected state and is updated only through
     * onCollectCheckResult.
     */
    private boolean isCollected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有的功能区不显示：投票、编辑、意见、相关新闻、点赞、语音播报、单独的音频条
        voteTitle.setVisibility(View.GONE);
        vote_list.setVisibility(View.GONE);
        voteBtn.setVisibility(View.GONE);
        editorLay.setVisibility(View.GONE);
        opinion_ll.setVisibility(View.GONE);
        relate_title.setVisibility(View.GONE);
        newes_list.setVisibility(View.GONE);
        comment_doup.setVisibility(View.GONE);
        voicePlayLayout.setVisibility(View.GONE);
        audioLay.setVisibility(View.GONE);
        // videoLay and topImg stay hidden until showNews decides which of them the news needs.
        videoLay.setVisibility(View.GONE);
        topImg.setVisibility(View.GONE);

        // The WebView is made in code and added to webContainer; onDestroy removes it and destroys
        // it.
        webView = new WebView(this);
        // With the default 21 the zoom is 100; a stored 18 gives 85.
        webView.getSettings().setTextZoom(getTextZoom((int) SharedPreferencesUtil.getParam(this, FONT_KEY, 21)));
        // WRAP_CONTENT height lets the page grow inside the outer scroll view instead of scrolling
        // on its own.
        webContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        commentAdapter = new CommentAdapter(this, new ArrayList<FComment>());
        comment_list.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the comments scroll together with the outer NestedScrollView.
        comment_list.setNestedScrollingEnabled(false);
        comment_list.setAdapter(commentAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until the first comment page shows that more comments exist.
        refreshLayout.setLoadMoreEnabled(false);
        // With no baseUrl there is nothing to load, so the screen shows a toast and never starts a
        // refresh.
        if (TextUtils.isEmpty(baseUrl)) {
            toast(getString(R.string.data_wrong));
            return;
        }
        // Starts the refresh, which reaches onRefresh through the listener set above.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_newes_detail);
    }

    @Override
    public void onRefresh() {
        // Each refresh reloads the news, and through showNews it resets the comments to page 0.
        NetUtils.getNetAdapter().getNewsInfo(getOwnerName(), baseUrl, new AbsNetCallBack<FNews>(FNews.class) {
            @Override
            public void onSuc(FNews result) {
                showNews(result);
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                toast(getString(R.string.data_wrong));
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The refresh indicator is stopped in onEnd rather than in onSuc or onError.
                refreshLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more is ended at once when no news has loaded or the base class did not start a
        // request. Otherwise onCommentNetFinish ends it.
        if (news == null || !requestComments(commentPage + 1)) {
            refreshLayout.loadMoreComplete();
        }
    }

    private void showNews(FNews result) {
        news = result;
        // The id and type are handed to the base class before its collection and comment calls
        // below.
        setNewsId(news.getNewsId());
        setModuleType(news.getNewsType());
        newes_title.setText(news.getNewsTitle());
        newes_time.setText(news.getPubTime());
        newes_source.setText(news.getNewsSource());
        newes_clickCount.setText(UIUtils.getReadingNumber(news.getReadCount()));
        // Relative links and images in the body resolve against Constances.HOST, and null content
        // loads an empty page.
        webView.loadDataWithBaseURL(Constances.HOST, news.getNewsContent() == null ? "" : news.getNewsContent(),
                "text/html", "utf-8", null);
        // A media address takes priority over the image, so a news item with both shows only the
        // player.
        if (!TextUtils.isEmpty(news.getNewsMediaUrl())) {
            // 音频、视频都在顶部播放器里播放
            videoLay.setVisibility(View.VISIBLE);
            topImg.setVisibility(View.GONE);
            VideoInfo videoInfo = new VideoInfo(news.getNewsId());
            videoInfo.VideoName = news.getNewsTitle();
            videoInfo.VideoUrl = UrlUtils.linkUrls(Constances.HOST, news.getNewsMediaUrl());
            initVideoPlayer(videoPlayer, videoInfo, false);
        } else if (!TextUtils.isEmpty(news.getNewsImage())) {
            topImg.setVisibility(View.VISIBLE);
            GlideUtil.getGlid(this, news.getNewsImage()).into(topImg);
        }
        checkCollect(news.getNewsId());
        // The whole news item is stored as JSON under its id, the form HistoriesActivity parses
        // back into FNews.
        CollectionUtils.getInstance().addHistory(news.getNewsId(), new Gson().toJson(news));
        // Page 0 replaces whatever comments were shown before.
        requestComments(0);
    }

    private boolean requestComments(int page) {
        requestPage = page;
        // Returns whether the base class started a request, and onLoadMore relies on that result.
        return getCommentNews(news.getNewsId(), COMMENT_TYPE_NEWS, COMMENT_PAGE_SIZE, page);
    }

    @Override
    protected void onCommentGetListSuc(int totalCount, List<FComment> result) {
        comment_number.setText(String.valueOf(totalCount));
        if (requestPage == 0) {
            commentAdapter.setData(result);
        } else {
            commentAdapter.addDatas(result);
        }
        // commentPage moves forward only on success, so a failed load-more asks for the same next
        // page again.
        commentPage = requestPage;
        // With a total of 45 and pages of 20, the shown count goes 20, then 40, then 45, and
        // load-more switches off after the third page.
        refreshLayout.setLoadMoreEnabled(commentAdapter.getItemCount() < totalCount);
    }

    @Override
    protected void onCommentNetFinish(int tag, boolean isSuc) {
        // This runs after each comment request, whether or not it succeeded, so the load-more
        // indicator always stops.
        refreshLayout.loadMoreComplete();
    }

    @Override
    protected void onCommentSendSuc(int tag) {
        // After sending, comments reload from page 0 so the new comment and the new total appear.
        requestComments(0);
    }

    @Override
    protected void onCollectCheckResult(int result) {
        // Only 1 counts as collected; any other value means not collected.
        isCollected = result == 1;
        mBtnCollect.setSelected(isCollected);
    }

    @Override
    protected void onLoginSuc() {
        // This follows the write-comment login path: after login the dialog opens, but only if
        // news has loaded.
        if (news != null) {
            showCommentDialog(news.getNewsId(), "", COMMENT_TYPE_NEWS);
        }
    }

    public void newesClick(View view) {
        if (news == null) {
            toast(getString(R.string.data_wrong));
            return;
        }
        switch (view.getId()) {
            case R.id.comment_layout_write_comment:
                // A logged-out user is sent to login, and onLoginSuc then opens the comment
                // dialog.
                if (UserManager.getInstance().getUser() == null) {
                    toLogin();
                } else {
                    showCommentDialog(news.getNewsId(), "", COMMENT_TYPE_NEWS);
                }
                break;
            case R.id.comment_layout_number:
                // Collapses the header, then scrolls to the top of the comment section.
                appBarLayout.setExpanded(false);
                scrollView.smoothScrollTo(0, commentShowedLay.getTop());
                break;
        }
    }

    public void topClick(View view) {
        switch (view.getId()) {
            case R.id.newes_detail_back:
                onBackPressed();
                break;
            case R.id.newes_detail_font_size:
                FontSizeDiaFragment fontSizeDiaFragment = new FontSizeDiaFragment();
                fontSizeDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
                    @Override
                    public void onCallBackMsg(BaseDialogFragment fragment, Message msg) {
                        // msg.what carries the chosen size, which changes only this page's zoom.
                        webView.getSettings().setTextZoom(getTextZoom(msg.what));
                    }
                });
                safeShowDialog(fontSizeDiaFragment, FONT_TAG);
                break;
            case R.id.comment_layout_share:
                // Sharing needs loaded news that has a share URL.
                if (news == null || TextUtils.isEmpty(news.getNewsShareUrl())) {
                    toast(getString(R.string.share_data_wrong));
                    return;
                }
                // Copied into final locals for the anonymous IShares.
                final String title = news.getNewsTitle();
                final String shareUrl = news.getNewsShareUrl();
                showShareFragment(new IShares() {
                    @Override
                    public String getShareTitle() {
                        return title;
                    }

                    @Override
                    public String getShareUrl() {
                        return shareUrl;
                    }
                }, null);
                break;
            case R.id.comment_layout_collection:
                if (news == null) {
                    toast(getString(R.string.data_wrong));
                    return;
                }
                // Collection is kept in the local store; the button is updated through the same
                // path the base class's check result uses.
                if (isCollected) {
                    CollectionUtils.getInstance().removeCollection(news.getNewsId());
                    toast(getString(R.string.skip_collect_cancel));
                } else {
                    CollectionUtils.getInstance().addCollection(news.getNewsId(), new Gson().toJson(news));
                    toast(getString(R.string.skip_collect_suc));
                }
                // isCollected still holds the old state here, so removing passes 0 and adding
                // passes 1.
                onCollectCheckResult(isCollected ? 0 : 1);
                break;
        }
    }

    /**
     * The audio bar is not shown (the player above plays audio too); a tap plays or pauses it.
     */
    public void audioPlayClick(View view) {
        if (videoPlayer.isPlaying()) {
            videoPlayer.onVideoPause();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * 语音播报 needs a speech engine, which the app does not have; its entry stays hidden.
     */
    public void OnClick(View view) {
    }

    /**
     * The collapsed bar's play entry: open the bar again and play.
     */
    public void topttClick(View view) {
        appBarLayout.setExpanded(true);
        // Playback starts only when the player area is shown, which means the news has media.
        if (videoLay.getVisibility() == View.VISIBLE) {
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onNetPromptCallBacked(boolean hasClickPlaying) {
        if (hasClickPlaying) {
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    protected StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * 21 is the middle size, shown at 100%.
     */
    private int getTextZoom(int fontSize) {
        // Integer division: 24 gives 114 and 18 gives 85.
        return fontSize * 100 / 21;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video pauses together with the screen.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        videoPlayer.release();
        // The WebView is taken out of its container before it is destroyed, and the player is
        // released before super.onDestroy.
        webContainer.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
