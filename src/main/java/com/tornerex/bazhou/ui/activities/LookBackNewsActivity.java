/*
 * Shows a paged, pull-to-refresh list of replay programmes fetched from a URL passed in the
 * launching intent, and plays each row's video inline. onCreate wires the list, adapter and
 * refresh listeners, then auto-refreshes; the refresh reaches getData through onRefresh, which
 * fills lookBackList and hands it to the adapter. A scroll listener picks a row to treat as
 * current once scrolling settles, and pauses the playing row when it leaves view. Taps start or
 * toggle playback through OnItemClick, or through the network prompt's callback. Shared fields
 * such as lastPlayIndex, willHolder, index and liveItem carry the current row across these paths,
 * and lifecycle methods pause or release it and send visit statistics.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.videotracker.entity.VideoInfo;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseCanPlayActivity;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.beans.LookBackBean;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.LookBackNewsAdapter;
import com.tornerex.bazhou.ui.adapter.holder.LookBackNewsHolder;
import com.tornerex.bazhou.ui.adapter.holder.OnlyTitleHolder;
import com.tornerex.bazhou.ui.dialog.NetModeDiaFragment;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more, row-click, column-click and fullscreen listener, so the
 * adapter and holders call straight back into this activity.
 */
public class LookBackNewsActivity extends BaseCanPlayActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener,
        LookBackNewsHolder.OnColumnItemClickListener,
        LookBackNewsHolder.OnColumnClickListener,
        BaseCanPlayActivity.OnPlayerFullClickListener {

    /**
     * Rows received so far across pages. initPlayer indexes into it by the position it is given
     * and returns early when that position is past the end.
     */
    private List<LookBackBean> lookBackList = new ArrayList<>();

    @BindView(R.id.fm_live_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.title_top_layout_edit)
    protected CustomFontTextView share;

    /**
     * Created in onCreate on the main thread. It runs the delayed pauses, the deferred back press,
     * the reset of the scroll-suppression flags and the repeating statistics runnable.
     */
    private Handler handler;
    private LookBackNewsAdapter adapter;
    private String playBackUrl;
    /**
     * The player most recently passed to initPlayer. onColumnClick pauses it, and onBackPressed
     * pauses and releases it.
     */
    private BasePlayerView playPlayer = null;
    /**
     * Adapter position of the row treated as playing. It starts at 0, so a first tap on position 0
     * takes the toggle branch in OnItemClick. It becomes -1 after a scroll-out pause, so the next
     * tap on any row takes the start branch.
     */
    private int lastPlayIndex = 0;
    private LookBackNewsHolder playHolder = null;
    /**
     * Candidate position chosen by the idle-scroll logic, or -1 when no playable row was found.
     */
    private int playTemp = -1;
    private int topPosition;
    private int bottomPosition;

    /**
     * Set by OnItemClick for 500 ms so that its own programmatic scroll neither pauses the new row
     * nor re-picks a row.
     */
    private boolean isNotScrolled = false;
    private boolean isNotScrollStateChanged = false;

    private int recyclerViewBottom = 0;

    /**
     * Zero-based page requested by getData. Page 0 replaces the list; a failed or rejected request
     * steps it back.
     */
    private int currentPage = 0;
    private int pageAll = 0;

    /**
     * Reset to true by both holderStartPlay and holderPause; the statistics runnable clears it on
     * its first run.
     */
    private boolean isFirst = true;

    @Override
    protected void initInject() {
        // The @BindView fields stay null until ButterKnife.bind runs here, so this must run before
        // onCreate touches share, refreshLayout or recyclerView.
        setContentView(R.layout.activity_lookback_new);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before fetching; getData and onError undo the increment on failure, so
        // the next load-more asks for the same page again.
        currentPage++;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void OnItemInit(BasePlayerView holderVideoPlayer, int index) {
        // Called when a row's player view is set up, so each row's player is configured with that
        // row's programme data.
        JLog.e("Log", "OnItemInit   position = " + index);
        initPlayer(holderVideoPlayer, index);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleUtils titleUtils = new TitleUtils(this);

        share.setVisibility(View.GONE);

        // When this extra is missing or empty, every getData call shows an error toast and returns
        // without a request.
        playBackUrl = getIntent().getStringExtra("ex_url");

        handler = new Handler();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts with no data; rows appear only after getData's first success calls
        // setData.
        adapter = new LookBackNewsAdapter(this, null, this, this);
        recyclerView.setAdapter(adapter);
        adapter.setActivity(this);

        // Starts the initial load, which goes through onRefresh and so requests page 0.
        refreshLayout.autoRefresh();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isUp = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Second half of smoothMoveToPosition's far-target case. The first smooth scroll
                // only brings the target row on screen; once idle, this call aligns its top with
                // the list top.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }

                // Skipped during a click-driven scroll so the handler does not replace the holder
                // OnItemClick just started.
                if (isNotScrollStateChanged) {
                    return;
                }

                // Row choice only happens once scrolling has stopped, not on every frame.
                if (recyclerView.getLayoutManager() == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                topPosition = layoutManager.findFirstVisibleItemPosition();

                bottomPosition = layoutManager.findLastVisibleItemPosition();

                // Cleared before choosing, so it stays -1 when no LookBackNewsHolder is found
                // below.
                playTemp = -1;

                RecyclerView.LayoutManager litener = recyclerView.getLayoutManager();

                View firstItemView = null;

                firstItemView = layoutManager.findViewByPosition(topPosition);
                if (firstItemView == null) {
                    return;
                }
                // first view bottom and height
                int firstItemViewBottom = firstItemView.getBottom();
                int firstItemViewHeight = firstItemView.getHeight();

                // 为头布局
                if (recyclerView.getChildViewHolder(firstItemView) instanceof OnlyTitleHolder) {
                    // play second item
                    firstItemView = layoutManager.findViewByPosition(topPosition + 1);
                    // The top row is a title row, so the choice moves to the rows beneath it. If
                    // the next row has more than half its height above the top edge, the search
                    // goes one row further. For example, a height of 400 and a bottom of 150 gives
                    // 150 < 200, so the row two below the title is checked.
                    if (firstItemView.getBottom() < firstItemView.getHeight() / 2) {
                        firstItemView = litener.findViewByPosition(topPosition + 2);
                        if (firstItemView != null) {
                            if (recyclerView.getChildViewHolder(firstItemView) instanceof LookBackNewsHolder) {

                                playHolder = (LookBackNewsHolder) recyclerView.getChildViewHolder(firstItemView);
                                playTemp = topPosition + 1;
                            }
                        }
                    } else {
                        firstItemView = litener.findViewByPosition(topPosition + 1);
                        if (firstItemView != null) {
                            if (recyclerView.getChildViewHolder(firstItemView) instanceof LookBackNewsHolder) {
                                playHolder = (LookBackNewsHolder) recyclerView.getChildViewHolder(firstItemView);
                                playTemp = topPosition + 1;
                            }
                        }
                    }

                } else {
                    // play first item
                    if (firstItemViewBottom < firstItemViewHeight / 2) {

                        firstItemView = litener.findViewByPosition(topPosition + 1);
                        if (firstItemView != null) {
                            if (recyclerView.getChildViewHolder(firstItemView) instanceof LookBackNewsHolder) {
                                playHolder = (LookBackNewsHolder) recyclerView.getChildViewHolder(firstItemView);

                                playTemp = topPosition + 1;
                            }
                        }
                    } else {
                        firstItemView = litener.findViewByPosition(topPosition);
                        if (firstItemView != null) {
                            if (recyclerView.getChildViewHolder(firstItemView) instanceof LookBackNewsHolder) {
                                playHolder = (LookBackNewsHolder) recyclerView.getChildViewHolder(firstItemView);

                                playTemp = topPosition;
                            }
                        }
                    }
                }
                if (playTemp != lastPlayIndex) {
                    if (playHolder != null) {
                        litener.findViewByPosition(lastPlayIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ignored while OnItemClick's programmatic scroll runs, so the newly started row
                // is not paused by that scroll.
                if (isNotScrolled) {
                    return;
                }
                RecyclerView.LayoutManager litener = recyclerView.getLayoutManager();
                // Only the row at lastPlayIndex is checked. If it is not laid out, nothing
                // happens.
                View lastItemView = litener.findViewByPosition(lastPlayIndex);
                if (lastItemView == null) {
                    return;
                }
                if (recyclerView.getChildViewHolder(lastItemView) instanceof LookBackNewsHolder) {
                    recyclerViewBottom = recyclerView.getBottom();
                    int itemViewTop = lastItemView.getTop();
                    int itemViewBottom = lastItemView.getBottom();
                    int itemViewHeight = lastItemView.getHeight();

                    boolean condition = false;

                    // The threshold depends on direction. When dy > 0 the row leaves at the top
                    // and pauses once less than half is visible: height 400 and bottom 190 gives
                    // 190 < 200. Otherwise it leaves at the bottom and pauses once less than a
                    // third is visible: list bottom 1800 and row top 1700 gives 100 < 133.
                    if (dy > 0) {
                        condition = itemViewBottom < itemViewHeight / 2;
                    } else {
                        condition = recyclerViewBottom - itemViewTop < itemViewHeight / 3;
                    }

                    if (condition) {
                        LookBackNewsHolder holder = (LookBackNewsHolder) recyclerView.getChildViewHolder(lastItemView);
                        holderPause(holder);
                        // Marks that no row is playing, so later scrolls skip the check and the
                        // next tap goes down the start path.
                        lastPlayIndex = -1;
                    }
                }
            }
        });

        // Visit event sent with "0" here and "1" in onDestroy. The phone number is included only
        // when a user is logged in.
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "回放", "", "0");
        } else {
            StatisticsMainInit.newsInfoVisit("", "", "回放", "", "0");
        }

    }

    @Override
    public void onRefresh() {
        // The list is about to be reloaded, so the last chosen row is paused first.
        if (willHolder != null) {
            holderPause(willHolder);
        }
        // Page 0 makes onSuc clear lookBackList before adding the fresh rows.
        currentPage = 0;
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the row at lastPlayIndex is paused, and only if its view is still laid out.
        View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);
        if (view != null) {
            if (recyclerView.getChildViewHolder(view) instanceof LookBackNewsHolder) {
                LookBackNewsHolder lastHolder = null;
                lastHolder = (LookBackNewsHolder) recyclerView.getChildViewHolder(view);
                holderPause(lastHolder);
            }
        }

    }

    private void initPlayer(BasePlayerView videoPlayer, int currentIndex) {
        // Guards against a row being initialised before its data has arrived, or after a refresh
        // has shrunk the list.
        if (lookBackList.size() <= currentIndex)
            return;
        playPlayer = videoPlayer;
        VideoInfo videoInfo = new VideoInfo("");
        videoInfo.Cdn = "cdn"; //点播：cdn
        videoInfo.VideoOriginalName = lookBackList.get(currentIndex).getProgrammeName(); //日志中的video_original_name字段
        videoInfo.VideoName = lookBackList.get(currentIndex).getProgrammeName(); //视频名
        // The video address is the app host joined with the programme's relative URL. getData
        // keeps only beans with a non-null program, so this dereference has data behind it.
        videoInfo.VideoUrl = com.tornerex.bazhou.application.Constances.HOST + lookBackList.get(currentIndex).getProgram().getProgrammeUrl(); //视频地址
        videoInfo.extendProperty1 = "大美巴州APP_Android";
        videoInfo.extendProperty1 = "";

        // This last assignment is the value extendProperty1 keeps.
        videoInfo.extendProperty1 = NetUtils.GetNetName(this);

        videoInfo.setVideoWebChannel("///");
        if (videoPlayer != null) {
            // Passes whether the URL ends in m3u8 as the third argument to initVideoPlayer.
            initVideoPlayer(videoPlayer, videoInfo, videoInfo.VideoUrl.endsWith("m3u8"), this);
        }
    }

    private void getData() {
        if (TextUtils.isEmpty(playBackUrl)) {
            toast("数据错误");
            // Undoes a load-more increment, so currentPage still names the last page actually
            // loaded.
            if (currentPage > 0) {
                currentPage --;
            }
            return;
        }
        NetUtils.getNetAdapter().getLookBackNewsProgramList(getOwnerName(), playBackUrl, currentPage,
                new AbsListNetCallback<LookBackBean>(null) {
                    @Override
                    public void onSuc(List<LookBackBean> tList) {
                        // A null or empty response leaves the current list and adapter untouched.
                        if (ListUtils.isListValued(tList)) {
                            if (currentPage == 0) {
                                lookBackList.clear();
                            }
                            // Beans without a program are dropped, since initPlayer reads
                            // getProgram() for the video URL.
                            for (int i = 0; i < tList.size(); i ++) {
                                if (tList.get(i).getProgram() != null) {
                                    lookBackList.add(tList.get(i));
                                }
                            }
                            adapter.setData(lookBackList);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        // Rolls back the page advanced by onLoadMore, so a retry asks for the same
                        // page.
                        if (currentPage > 0) {
                            currentPage --;
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Both indicators are stopped because this callback ends both refresh and
                        // load-more requests.
                        refreshLayout.refreshComplete();
                        refreshLayout.loadMoreComplete();
                    }
                });
    }

    private boolean isNormalScreenShow = true;

    @Override
    public void onFullClick(boolean isNormalScreen) {
        // Stored for onBackPressed, which only does its delayed teardown when the player is not in
        // fullscreen.
        isNormalScreenShow = isNormalScreen;
    }

    @Override
    public void onColumnClick(LookBackBean bean) {

        // The pause is posted 200 ms later, not done at once. The null check covers the activity
        // having been torn down by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null)
                    return;
                View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);
                if (null != view) {
                    LookBackNewsHolder holder = (LookBackNewsHolder) recyclerView.getChildViewHolder(view);
                    holderPause(holder);
                }

                if (playPlayer != null) {
                    playPlayer.onVideoPause();
                }
            }
        }, 200);

        Intent intent = new Intent(this, LookBackNewsDetailActivity.class);
        // The detail screen receives the programme id, the name, and the programme date under the
        // "lookback_column_url" key.
        intent.putExtra("lookback_column_id", bean.getProgrammeId());
        intent.putExtra("lookback_column_name", bean.getProgrammeName());
        intent.putExtra("lookback_column_url", bean.getProgrammeDate());
        startActivity(intent);
    }

    /**
     * Holder most recently chosen for playback. onNetPromptCallBacked starts it after the user
     * accepts the network prompt, and onRefresh and onDestroy pause it.
     */
    private LookBackNewsHolder willHolder;

    @Override
    public void OnItemClick(FProgram liveItem, int index) {
        // Kept for startVideo and the statistics runnable, which report this programme's id and
        // name.
        this.liveItem = liveItem;
        // Tapping the row already marked current toggles it: a playing video pauses, a stopped one
        // starts after the network check.
        if (lastPlayIndex == index) {
            View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);
            if (view != null) {
                if (recyclerView.getChildViewHolder(view) instanceof LookBackNewsHolder) {
                    LookBackNewsHolder holder = (LookBackNewsHolder) recyclerView.getChildViewHolder(view);
                    willHolder = holder;
                    // willHolder and index are set before checkNet, so a later accept in the
                    // network dialog can start this same row.
                    this.index = index;
                    if (holder.videoPlayer.isPlaying()) {
                        holderPause(holder);
                    } else {
                        if(checkNet()) {
                            String operateInfo = holderStartPlay(holder);
                            lastPlayIndex = index;
                            if (!TextUtils.isEmpty(operateInfo)) {
                                initViewClickData(operateInfo);
                            }
                        }
                    }
                }
            }
            return;
        }

        // Both scroll callbacks are muted until the runnable posted at the end of this method
        // clears the flags 500 ms later.
        isNotScrolled = true;
        isNotScrollStateChanged = true;


        RecyclerView.LayoutManager litener = recyclerView.getLayoutManager();
        // The previously current row is paused before any scroll, so two rows never play at once.
        View lastItemView = litener.findViewByPosition(lastPlayIndex);
        if (lastItemView != null) {
            if (recyclerView.getChildViewHolder(lastItemView) instanceof LookBackNewsHolder) {
                LookBackNewsHolder lastHolder = null;
                lastHolder = (LookBackNewsHolder) recyclerView.getChildViewHolder(lastItemView);
                holderPause(lastHolder);
            }
        }
        // Scrolls only to positions the adapter has; an index of -1 is redirected to position 0.
        if (index < adapter.getItemCount()) {
            if (index != -1) {
                smoothMoveToPosition(recyclerView, index);
            } else {
                smoothMoveToPosition(recyclerView, index + 1);
            }
        }
        // The row is started only if its view is already laid out. If it is still off screen, the
        // scroll happens but nothing plays.
        View view = litener.findViewByPosition(index);
        if (view != null) {
            if (recyclerView.getChildViewHolder(view) instanceof LookBackNewsHolder) {
                LookBackNewsHolder holder = (LookBackNewsHolder) recyclerView.getChildViewHolder(view);
                willHolder = holder;
                this.index = index;
                // When checkNet fails, the prompt is shown and playback starts later from
                // onNetPromptCallBacked.
                if(checkNet()) {
                    String operateInfo = holderStartPlay(holder);
                    lastPlayIndex = index;
                    if (!TextUtils.isEmpty(operateInfo)) {
                        initViewClickData(operateInfo);
                    }
                }
            }
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isNotScrolled = false;
                isNotScrollStateChanged = false;
            }
        }, 500);
    }

    /**
     * Target kept for the idle-state handler when a smooth scroll has to finish in two steps.
     */
    private int mToPosition;

    private boolean mShouldScroll;

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {

        JLog.e("OnItemClick---", "smoothMoveToPosition  position = " + position);
        // Layout positions of the first and last attached children bound the visible range used
        // below.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Three cases, with visible rows 5 to 9 as an example. A target of 3 is above, so a plain
        // smooth scroll is used. A target of 7 is visible, so movePosition is 2 and the list
        // scrolls by that child's top to bring it to the top edge. A target of 12 is below and
        // takes two steps.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // target is below the visible items; finish the scroll once it becomes idle
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @OnClick(R.id.title_top_layout_back)
    public void topClick(View view) {
        switch (view.getId()) {
            case R.id.title_top_layout_back:
                finish();
                break;
        }
    }

    private boolean checkNet() {
        // Passes when the user has already accepted in Cache or GetNetype returns 1. Otherwise it
        // shows the prompt and returns false.
        if (Cache.getInstance().isCheckNet() || NetModeUtil.GetNetype(getApplicationContext()) == 1) {
            return true;
        }
        JLog.i("Log", "isCheckNet" + Cache.getInstance().isCheckNet());
        showNetProt();
        return false;
    }

    @Override
    public void showNetProt() {
        // If acceptance is already stored, the pending row starts right away instead of showing
        // the dialog.
        if (Cache.getInstance().isCheckNet()) {
            onNetPromptCallBacked(true);
        } else {
            // One dialog instance is reused, and the isAdded and isShow checks stop it being shown
            // twice.
            if (null == netModeDiaFragment) {
                netModeDiaFragment = new NetModeDiaFragment();
            }
            if (!netModeDiaFragment.isAdded() && !netModeDiaFragment.isShow()) {
                netModeDiaFragment.setCallBack(netBack);
                netModeDiaFragment.show(getSupportFragmentManager(), "dia_net_mode_fragment");
            }
        }
    }
    /**
     * Position paired with willHolder; it becomes lastPlayIndex when the network prompt callback
     * starts playback.
     */
    private int index;
    BaseDialogFragment.ICallBack netBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment fragment, Message msg) {
            // Only an OK result stores acceptance in Cache, so later checkNet calls pass without
            // prompting. Any other result leaves the row unstarted.
            if (msg.what != NetModeDiaFragment.NO_TAG && msg.what == NetModeDiaFragment.OK_TAG) {
                Cache.getInstance().setCheckNet(true);
                onNetPromptCallBacked(true);
            }
        }
    };

    @Override
    public void onNetPromptCallBacked(boolean isGoOn) {
        if (isGoOn) {
            // Starts the row saved by OnItemClick; nothing happens if no holder or player has been
            // recorded.
            if (willHolder != null && willHolder.videoPlayer != null) {
                String operateInfo = holderStartPlay(willHolder);
                lastPlayIndex = index;
                if (!TextUtils.isEmpty(operateInfo)) {
                    initViewClickData(operateInfo);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // In normal screen, the row and the player are paused and released 200 ms later, and
        // super.onBackPressed runs inside that delayed task. In fullscreen, the back press goes
        // straight to the base class.
        if (isNormalScreenShow) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);

                        if (null != view) {

                            LookBackNewsHolder holder = (LookBackNewsHolder) recyclerView.getChildViewHolder(view);
                            holderPause(holder);
                            holder.releaseVideo();
                        }
                        if (playPlayer != null) {
                            playPlayer.onVideoPause();
                            playPlayer.release();
                        }
                    }
                    LookBackNewsActivity.super.onBackPressed();
                }
            }, 200);
        } else {
            super.onBackPressed();
        }

    }

    private void initViewClickData(String operateInfo) {
        // Logs the operate info returned by the holder's playVideo, together with the owner name
        // and current channel id.
        SkipUtil.skipToAddUserOperate(this, getOwnerName(), 9, 7, "节目回看", operateInfo, Cache.getInstance().getCurrentChannelId());
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the last chosen row before the base class is destroyed.
        if (willHolder != null) {
            holderPause(willHolder);
            willHolder.releaseVideo();
            JLog.e("VideoPlayer---", "onDestroy");
        }
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "","回放", "", "1");
        } else {
            StatisticsMainInit.newsInfoVisit("", "","回放", "", "1");
        }
        super.onDestroy();
    }

    private String holderStartPlay(LookBackNewsHolder holder) {
        // Playback starts with the adapter's current mute setting. The returned info is what
        // OnItemClick and onNetPromptCallBacked pass to initViewClickData.
        String operateInfo = holder.playVideo(adapter.isMute());
        // Resetting the once-flags lets the new playback report its start and its end one time
        // each.
        isStart = false;
        isComplement = false;
        isFirst = true;
        startVideo(holder);
        return operateInfo;
    }

    private void holderPause(LookBackNewsHolder holder) {
        isFirst = true;
        // Removing runnable stops its 60-second self-rescheduling, so statistics stop whenever a
        // row is paused.
        handler.removeCallbacks(runnable);
        if (holder != null)
            holder.pauseVideo();
    }

    /**
     * Set by OnItemClick. When it is null, startVideo attaches no status listener.
     */
    private FProgram liveItem;

    private boolean isStart = false;
    private boolean isComplement = false;

    /**
     * Sends a 60-second play event with the current programme id and name, then reposts itself
     * every 60000 ms until holderPause removes it. Its first run after a start or pause also
     * clears isFirst.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (liveItem != null & isFirst) {
                isFirst = false;
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.livePlay(UserManager.getInstance().getUser().getPhoneNumber(),
                            liveItem.getProgrammeId(), liveItem.getProgrammeName(), 60);
                } else {
                    StatisticsMainInit.livePlay("", liveItem.getProgrammeId(), liveItem.getProgrammeName(), 60);
                }
                handler.postDelayed(this, 60000);
            } else {
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.livePlay(UserManager.getInstance().getUser().getPhoneNumber(),
                            liveItem.getProgrammeId(), liveItem.getProgrammeName(), 60);
                } else {
                    StatisticsMainInit.livePlay("", liveItem.getProgrammeId(), liveItem.getProgrammeName(), 60);
                }
                handler.postDelayed(this, 60000);
            }
        }
    };

    /**
     * Attaches a status listener to the holder's player that reports start and completion
     * statistics for liveItem.
     */
    private void startVideo(LookBackNewsHolder lastHolder) {

        if (liveItem != null && lastHolder != null) {
            lastHolder.getVideoPlayer().setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
                @Override
                public void OnPlaying() {
                    // OnPlaying can fire again, for example after a pause and resume, so isStart
                    // limits the start report (last argument 0) to once per holderStartPlay. The
                    // duration is in milliseconds and divided by 1000: 125000 reports 125.
                    if (!isStart) {
                        if (UserManager.isLoginS()) {
                            StatisticsMainInit.newsVideoPlay(UserManager.getInstance().getUser().getPhoneNumber(),
                                    liveItem.getProgrammeId(),
                                    liveItem.getProgrammeName(), lastHolder.getVideoPlayer().getDuration() / 1000, 0);
                        } else {
                            StatisticsMainInit.newsVideoPlay("",
                                    liveItem.getProgrammeId(),
                                    liveItem.getProgrammeName(), lastHolder.getVideoPlayer().getDuration() / 1000, 0);
                        }
                    }
                    isStart = true;
                }

                @Override
                public void OnError() {
                    JLog.e("OnPlayerStatusListener", "----OnError");
                }

                @Override
                public void OnStop() {
                    JLog.e("OnPlayerStatusListener", "----OnStop");
                }

                @Override
                public void OnEnd() {
                    JLog.e("OnPlayerStatusListener", "----OnEnd");
                    // The end report (last argument 1) is sent once per holderStartPlay, guarded
                    // by isComplement.
                    if (!isComplement) {
                        if (UserManager.isLoginS()) {
                            StatisticsMainInit.newsVideoPlay(UserManager.getInstance().getUser().getPhoneNumber(),
                                    liveItem.getProgrammeId(),
                                    liveItem.getProgrammeName(), lastHolder.getVideoPlayer().getDuration() / 1000, 1);
                        } else {
                            StatisticsMainInit.newsVideoPlay("",
                                    liveItem.getProgrammeId(),
                                    liveItem.getProgrammeName(), lastHolder.getVideoPlayer().getDuration() / 1000, 1);
                        }
                    }
                    isComplement = true;
                }
            });
        }
    }
}
