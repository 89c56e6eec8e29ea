/*
 * Shows a vertical, paged list of short videos and plays one row at a time, the row that fills
 * most of the top of the list. Data comes in through onRefresh (page 0) and the scroll-driven
 * loadMore (next pages). Both go through getHotVideoList, which fills newsList and the adapter
 * and, for page 0, plays a row after a delay through playHandler. The scroll listener, OnItemClick
 * and playHandler all share lastIndex as "the playing row": they pause that row, call initPlayer,
 * then setVideoPlay, which a network-type dialog can hold back. The flags isCanPlayVideo and
 * isFront gate playback, and the flags isNotScrolled and isNotScrollStateChanged suppress the
 * scroll logic during scrolls the code starts itself; like, share and report actions run
 * alongside.
 */
package com.tornerex.bazhou.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.beans.ReportBean;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.dialog.ReportDialog;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.IShares;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseCanPlayActivity;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.beans.featuredad.ListObjects;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.http.ParamsEditor;
import com.tornerex.bazhou.ui.adapter.VideoPlayAdapter;
import com.tornerex.bazhou.ui.adapter.holder.VideoPlayHolder;
import com.tornerex.bazhou.ui.dialog.NetModeDiaFragment;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.common.util.LogUtil;

/**
 * Serves as the adapter's callback target for row clicks, title clicks and like clicks, as the
 * refresh layout's refresh and load-more listener, and as the full-screen toggle listener.
 */
public class ShortVideoPlayFragment extends ColumnBaseFragment implements VideoPlayHolder.NewsItemClickListener, VideoPlayHolder.NewsItemTitleClickListener, VideoPlayHolder.NewsItemDoUpClickListener, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, BaseCanPlayActivity.OnPlayerFullClickListener {
    public static final String PLAYING_URL = "playing_url";
    public static final String CURRENT_TO = "current_to";
    public static final String JUMP_INTO_INDEX = "jump_into_index";
    public static final String JUMP_INTO_PAGE_INDEX = "jump_into_page_index";
    public static final String JUMP_INTO_PAGEALL_INDEX = "jump_into_pageAll_index";
    public static final String CHANNEL_URL_KEY = "live_channel_url";
    public static final String IS_LIVE = "is_live_data";
    public static final int INTO_NEWSINFO = 1;
    public static final String INTO_NEWSINFO_ISDIGG = "info_isDigg";

    @BindView(R.id.fm_live_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.title_top_back)
    protected ImageView back;
    @BindView(R.id.no_data)
    protected CustomFontTextView noDataView;

    private FocusColumn reviewColumn;
    private FocusColumn livingColumn;
    private ArrayList<Pair<String, String>> pairs;

    private VideoPlayAdapter adapter;
    private List<NewsItem> newsList = new ArrayList<>();

    /**
     * While this is -1, playHandler's message 0 plays lastIndex; any value of 0 or more makes it
     * scroll to that row first and adopt it as lastIndex.
     */
    private int currentToIndex = -1;
    /**
     * Adapter position of the row treated as playing; every pause path looks this row up again, so
     * it has to stay in step with the row actually started.
     */
    private int lastIndex = 0;
    /**
     * Last visible position that already triggered a prefetch, so that repeated scroll events at
     * the same position request the next page only once.
     */
    private int lastLoadMoreIndex = 0;
    /**
     * Zero-based page counters; both are overwritten from the server's page response after each
     * non-empty result.
     */
    private int currentPage = 0;
    private int pageAll = 0;
    /**
     * Set when a list request starts and cleared in onNetFinish; loadMore does nothing while it is
     * true, but onRefresh does not check it.
     */
    private boolean isLoading = false;
    /**
     * Gate checked by setVideoPlay and playHandler at run time, so delayed play tasks queued
     * before a pause do nothing once it is cleared.
     */
    private boolean isCanPlayVideo = true;
    /**
     * The player that was last started; it is paused directly as well, in case its row is no
     * longer laid out under lastIndex.
     */
    private BasePlayerView playPlayer = null;
    private boolean isLoadDetail = false;
    private String lastChannelId = "";
    /**
     * Mirrors the adapter's mute toggle so each newly started video is muted the same way as the
     * previous one.
     */
    private boolean isMute = false;
    private boolean isNormalScreenShow = true;
    private int selectedToInfoIndex = 0;
    /**
     * True when a downward scroll has reached the last row; after a settle it is copied into
     * isNotScrollStateChanged, so the next idle event at the end of the list skips row selection.
     */
    private boolean mIsLoadAll = false;
    /**
     * On the network dialog's confirm tag, records the confirmation in Cache so checkNet passes
     * from then on, and retries the play with the holder and index saved by the call that was held
     * back; the cancel tag leaves playback stopped.
     */
    BaseDialogFragment.ICallBack netClickBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment dialog, Message msg) {
            switch (msg.what) {
                case NetModeDiaFragment.NO_TAG:
                    break;
                case NetModeDiaFragment.OK_TAG:
                    Cache.getInstance().setCheckNet(true);
                    setVideoPlay(willHolder, index);
                    break;
            }
        }
    };
    /**
     * Holder and index from the latest setVideoPlay call, saved before any check so the dialog
     * callback can resume exactly that play.
     */
    private VideoPlayHolder willHolder;
    private int index;
    private Handler playHandler;
    /**
     * Pending second step of smoothMoveToPosition: once the scroll toward mToPosition goes idle,
     * the row is aligned to the top.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_play_view, container, false);
        ButterKnife.bind(this, view);
        // Remembers the channel id in force before this screen so onDestroy can restore it, then
        // switches the shared current channel to the id that Cache looks up from two fixed labels.
        lastChannelId = Cache.getInstance().getCurrentChannelId();
        Cache.getInstance().setCurrentChannelId(Cache.getInstance().getCurrentColumnId("\u7cbe\u9009", "\u77ed\u89c6\u9891"));

        newsList = new ArrayList<>();
        // Created on the thread running onCreateView, the main thread, so the delayed play tasks
        // posted to it can touch views.
        handler = new Handler();
        initView();
        // Fetches report reasons once so the report dialog has data later; it returns at once if
        // they are already cached.
        getReportList();
        return view;
    }

    @Override
    protected boolean onFragmentShow(boolean is, boolean firstReally) {
        // Marks the column as visible and playable before anything can start a video; autoRefresh
        // ends in onRefresh and a page-0 load.
        isFront = true;
        isCanPlayVideo = true;
        if (is) {
            refreshLayout.autoRefresh();
        }
        // When isLoadDetail is set, the row at lastIndex is restarted on return, if it is still
        // laid out; the flag is then cleared so the restart runs once.
        if (isLoadDetail) {
            View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
            if (view != null) {
                VideoPlayHolder videoPlayHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                initPlayer(videoPlayHolder.videoPlayer, lastIndex);
                setVideoPlay(videoPlayHolder, lastIndex);
            }
            isLoadDetail = false;
        }
        return super.onFragmentShow(is, firstReally);
    }

    @Override
    protected void onFragmentUnShowed(boolean hidden) {
        // Clearing isFront makes playHandler ignore later play messages until the fragment is
        // shown again.
        super.onFragmentUnShowed(hidden);
        isFront = false;
        videoPause();
    }

    /**
     * Clears isCanPlayVideo first so pending delayed setVideoPlay tasks (500 ms or 1000 ms) become
     * no-ops, then pauses both the row at lastIndex and the last started player.
     */
    private void videoPause() {
        isCanPlayVideo = false;
        View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
        if (view != null) {
            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
            holder.pauseVideo();
        }
        if (playPlayer != null)
            playPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            videoPause();
        }
    }

    @Override
    public void onDestroy() {
        // Puts back the channel id saved in onCreateView, then stops playback the same way
        // videoPause does before the list is torn down.
        Cache.getInstance().setCurrentChannelId(lastChannelId);
        isCanPlayVideo = false;
        View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
        if (view != null) {
            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
            holder.pauseVideo();
        }
        if (playPlayer != null)
            playPlayer.onVideoPause();
        recyclerView.removeAllViews();
        recyclerView = null;
        super.onDestroy();
    }

    private Handler handler;

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starts with no data; getHotVideoList fills it through setData for page 0 and addData for
        // later pages.
        adapter = new VideoPlayAdapter(getContext(), null);
        adapter.setFragment(this);
        adapter.setDoUpClickListener(this);
        adapter.setNewsItemListener(this);
        adapter.setTitleClickListener(this);
        adapter.setMuteChangeListener(new VideoPlayAdapter.OnMuteChangeListener() {
            @Override
            public void OnMuteChange(boolean isMute) {
                ShortVideoPlayFragment.this.isMute = isMute;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs before the suppression check so a pending align from smoothMoveToPosition
                // still happens even while row selection is suppressed.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }

                // While set (during an OnItemClick scroll, or after a settle at the end of the
                // list), no row is selected or started on idle.
                if (isNotScrollStateChanged) {
                    return;
                }

                if (recyclerView.getLayoutManager() != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findFirstVisibleItemPosition();

                    RecyclerView.LayoutManager li = recyclerView.getLayoutManager();
                    View firstVisibleItem = layoutManager.findViewByPosition(position);
                    VideoPlayHolder videoPlayHolder = null;
                    if (firstVisibleItem != null) {
                        // Example: a 900 px row whose bottom is at 500 px gives 500 < 600, so the
                        // next row is chosen; with its bottom at 700 px the first visible row
                        // stays.
                        if (firstVisibleItem.getBottom() < (firstVisibleItem.getHeight() * 2 / 3)) {
                            //如果显示不到Item的2/3，就播放下一条
                            position = position + 1;
                            View nextItem = li.findViewByPosition(position);
                            if (nextItem != null) {
                                videoPlayHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(nextItem);
                            }
                        } else {
                            View view = li.findViewByPosition(position);
                            if (view != null) {
                                videoPlayHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                            }
                        }
                    }
                    // Only switches when the chosen row differs from the playing one and its
                    // holder was found; the player is prepared at once and started after 500 ms,
                    // once the list has settled.
                    if (position != lastIndex && videoPlayHolder != null) {
                        //关闭上一个播放
                        View view = li.findViewByPosition(lastIndex);
                        if (view != null) {
                            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                            holder.pauseVideo();
                        }
                        // 初始化当前播放器
                        JLog.e("viewplay", "---onScrollStateChanged----setVideoPlay----");
                        initPlayer(videoPlayHolder.videoPlayer, position);
                        final VideoPlayHolder playHolder = videoPlayHolder;
                        final int index = position;
                        // The task captures the holder and index; setVideoPlay still checks
                        // isCanPlayVideo when it runs, so a pause within the 500 ms cancels the
                        // start.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setVideoPlay(playHolder, index);
                            }
                        }, 500);
                        lastIndex = position;
                    }
                    // Snaps the playing row to the top after every idle event; this scroll
                    // produces another idle event, which then finds the same row and does not
                    // restart it.
                    smoothMoveToPosition(recyclerView, lastIndex);
                    // At the end of the list this suppresses the next idle event; onScrolled
                    // clears it again on any scroll that is upward or not at the end.
                    isNotScrollStateChanged = mIsLoadAll;
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Set by OnItemClick for 500 ms so its programmatic scroll neither pauses rows nor
                // prefetches.
                if (isNotScrolled)
                    return;

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                RecyclerView.LayoutManager li = recyclerView.getLayoutManager();
                View firstVisibleItem = layoutManager.findViewByPosition(position);
                if (firstVisibleItem != null) {
                    // Uses the same two-thirds rule as onScrollStateChanged, but here it only
                    // pauses the old row as soon as the choice changes; starting the new one waits
                    // for the idle event.
                    if (firstVisibleItem.getBottom() < (firstVisibleItem.getHeight() * 2 / 3)) {
                        //如果显示不到Item的2/3，就播放下一条
                        position = position + 1;
                    }
                }
                if (position != lastIndex) {
                    View view = li.findViewByPosition(lastIndex);
                    if (view != null) {
                        final VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);

                        //关闭上一个播放
                        lastHolder.pauseVideo();
                    }
                }

                // Prefetches while scrolling down once the last visible row is within the last
                // three. Example: with 10 rows, lastItem 7 meets 7 >= 7 and calls loadMore(0),
                // which shows no toast when no pages are left.
                if (dy > 0 && lastItem >= newsList.size() - 3 && lastItem != lastLoadMoreIndex) {
                    lastLoadMoreIndex = lastItem;
                    loadMore(0);
                }

                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: 3 children laid out, first visible 7, total 10 gives 10 >= 10, so
                    // the list end has been reached.
                    int currentItem = visibleItemCount + pastVisibleItems;
                    if (currentItem >= totalItemCount)//已滑到列表末尾
                    {
                        mIsLoadAll = true;
                    } else {
                        mIsLoadAll = false;
                        // Not at the end any more, so idle events may select rows again.
                        isNotScrollStateChanged = false;
                    }
                } else {
                    // Any scroll that is not downward also re-enables row selection on idle.
                    isNotScrollStateChanged = false;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        /**
         * 根据消息初始化并播放当前条目的视频
         */
        playHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs only when isCanPlayVideo is set and the column is shown (isFront). Messages reach this
                // handler through direct handleMessage calls, so the work happens synchronously
                // inside the caller's Runnable.
                if (isCanPlayVideo && isFront) {
                    if (msg.what == 0) {
                        if (recyclerView != null) {
                            // The jumped-to row becomes lastIndex before the lookup so that the
                            // later pause paths find it.
                            if (currentToIndex >= 0) {
                                recyclerView.scrollToPosition(currentToIndex);
                                lastIndex = currentToIndex;
                            }
                            View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
                            // 初始化当前播放器
                            if (view != null) {
                                VideoPlayHolder videoPlayHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                                initPlayer(videoPlayHolder.videoPlayer, lastIndex);
                                setVideoPlay(videoPlayHolder, lastIndex);
                            }
                        }
                    } else if (msg.what == 1) {
                        if (recyclerView != null) {
                            View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
                            // 初始化当前播放器
                            if (view != null) {
                                VideoPlayHolder videoPlayHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                                initPlayer(videoPlayHolder.videoPlayer, lastIndex);
                                setVideoPlay(videoPlayHolder, lastIndex);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Shows the warning dialog and refuses to play when the user has not yet confirmed in Cache
     * and the network type code is not 1; after a confirmation it always returns true.
     */
    private boolean checkNet() {
        if (!Cache.getInstance().isCheckNet() && 1 != NetModeUtil.GetNetype(getContext())) {
            showNetDialog();
            return false;
        }
        return true;
    }

    @Override
    public void showNetDialog() {
        // Reuses one dialog instance and shows it only if it is neither added nor showing, so
        // repeated blocked plays do not stack dialogs.
        if (netModeDiaFragment == null) {
            netModeDiaFragment = new NetModeDiaFragment();
        }
        if (!netModeDiaFragment.isAdded() && !netModeDiaFragment.isShow()) {
            netModeDiaFragment.setCallBack(netClickBack);
            netModeDiaFragment.show(getFragmentManager(), "dia_net_mode_fragment");
        }
    }

    private void setVideoPlay(final VideoPlayHolder willHolder, final int index) {
        LogUtil.e("-----VideoPlayHolder position =" + index + "------");

        //不是wifi，并且未确认过网络，显示提醒dialog
        this.willHolder = willHolder;
        // Saved before the gates so that a play held back by checkNet can be replayed by
        // netClickBack with the same row.
        this.index = index;
        if (!isCanPlayVideo) {
            return;
        }
        if (!checkNet()) {
            return;
        }

        // Remembered so pause paths can stop this player even after its row scrolls out of layout.
        playPlayer = willHolder.videoPlayer;
        willHolder.playVideo();
        // Mute is applied after play starts so the new video takes the mute state of the last one
        // toggled.
        willHolder.setMute(isMute);
        // Reports a click for the item's id only when the index is still inside newsList, for
        // example after a refresh shrank the list.
        if (index < newsList.size()) {
            initViewClickData(newsList.get(index).getNewsId());
        }
    }

    private void initPlayer(BasePlayerView player, int index) {
        if (player != null) {
            initVideoPlayer(player);
        }
    }

    @Override
    public void onFullClick(boolean isNormalScreenShow) {
        this.isNormalScreenShow = isNormalScreenShow;
    }

    @Override
    public void onLoadMore() {
        refreshLayout.loadMoreComplete();
    }

    private void loadMore(int type) {
        if (isLoading) {
            return;
        }
        // Incremented before the check on zero-based pages. Example: pageAll 3 and currentPage 2
        // give 3, which is not < 3, so no request is made and the indicators are closed; a
        // successful load then overwrites currentPage with the server's index.
        currentPage++;
        if (currentPage < pageAll) {
            getHotVideoList(currentPage);
        } else {
            onNetFinish();
            // Only type 1 shows the end-of-list toast; both callers shown pass 0.
            if (type == 1) {
                Toast.makeText(getContext(), "\u6ca1\u6709\u66f4\u591a\u89c6\u9891\u4e86", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void refreshDataPause() {
        // Pauses the old playing row before page 0 data replaces the rows.
        View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
        if (view != null) {
            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
            holder.pauseVideo();
        }
    }


    private void onNetFinish() {
        // Closes both the refresh and load-more indicators and releases isLoading; it runs from
        // onEnd of every list request and when loadMore finds no pages left.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        isLoading = false;
    }

    @Override
    public void onRefresh() {
        // Always reloads from page 0 and does not check isLoading.
        getHotVideoList(0);
    }

    private String pubTime;

    public void setTime(String year, String month, String day) {
        // Pads only the day: day "5" gives "…-05" and "12" stays "12"; month is used as given. A
        // non-numeric day throws NumberFormatException before the refresh.
        pubTime = year + "-" + month + "-" + (Integer.parseInt(day) > 9 ? "" : "0") + day;
        refreshLayout.autoRefresh();
    }

    /**
     * 获取热点视频
     */

    private void getHotVideoList(final int page) {
        // Page size is fixed at 10; pubTime is sent only after setTime has been called, and userId
        // is sent as empty when no user is logged in.
        isLoading = true;

        Map<String, Object> map = new ArrayMap<>();
        map.put("siteNumber", "405");
        map.put("page", page);
        map.put("size", 10);
        if (!StringUtil.isEmpty(pubTime)) {
            map.put("pubTime", pubTime);
        }
        FUsers users = UserManager.getInstance().getUser();
        if (users != null && !TextUtils.isEmpty(users.getUserId())) {
            map.put("userId", users.getUserId());
        } else {
            map.put("userId", "");
        }

        NetUtils.getNetAdapter().getShortVideos(getOwnerName(), map, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), page) {
            @Override
            public void onSuc(List<NewsItem> list) {
                // Page 0 clears the list and the adapter before the result is checked, so an empty
                // first page leaves an empty list.
                if (page == 0) {
                    newsList.clear();
                    adapter.clean();
                }
                // An empty or null result for a later page changes neither data nor counters.
                if (ListUtils.isListValued(list)) {
                    pageAll = getPageResponse().getData().getPageAll();
                    currentPage = getPageResponse().getData().getPageIndex();
                    // The branch follows the page index the server returns, not the requested
                    // page. lastIndex is not reset here, so after 1000 ms message 0 plays the same
                    // row position as before the refresh (or currentToIndex).
                    if (currentPage == 0) {
                        refreshDataPause();
                        newsList.addAll(list);
                        adapter.setData(list);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 0;
                                playHandler.handleMessage(message);
                            }
                        }, 1000);
                    } else {
                        // Later pages are appended to both newsList and the adapter, keeping their
                        // indices aligned with adapter positions.
                        newsList.addAll(list);
                        adapter.addData(list);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, String message) {
                super.onError(ex, message);
                // Any list error hides the whole list and shows the no-data view instead.
                refreshLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                ShortVideoPlayFragment.this.onNetFinish();
            }
        });
    }

    private void initViewClickData(final String newID) {
        // Reports a play of the item as a click with type 0; the result is only logged.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", newID);
        map.put("type", 0);
        //上传信息的点击
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), map, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                JLog.e("initViewClickData", newID + "  video click  " + singleResult.isSuccess());
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable ex, String message) {
                super.onError(ex, message);
            }
        });
    }

    @Override
    public void OnItemDoUpClick(int position, String news_id) {
        shortVideoDoUp(position, news_id);
    }

    @Override
    public void OnShareClick(int pos, final NewsItem item) {
        // Sharing needs a share URL; otherwise an error toast is shown. The share click listener
        // does nothing.
        if (!TextUtils.isEmpty(item.getNewsShareUrl())) {
            showShareFragment(item, new ShareFragment.OnShareFragmentClickListener() {
                @Override
                public void onClick(Pair<String, String> pair) {
                }
            });
        } else {
            toast(R.string.share_data_wrong);
        }
    }

    private void shortVideoDoUp(final int position, final String news_id) {
        // Ignores rows without an id and sends users who are not logged in to login before any
        // request.
        if (TextUtils.isEmpty(news_id)) {
            return;
        }
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        // The enlarge animation runs immediately, before the server answers, and it is not
        // reverted on failure.
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null) {
            lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
            if (lastHolder != null)
                lastHolder.doUp.setDrawableEnlarge();
        }

        // The like request uses fType 3 and is encrypted with the user's token.
        ParamsEditor editor = new ParamsEditor();

        editor.put("dynamicId", news_id);
        editor.put("fType", 3);
        editor.put("userId", UserManager.getInstance().getUser().getUserId());

        NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(), editor.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                if (singleResult.isSuccess()) {
                    SkipUtil.skipToAddUserOperate(getContext(), getOwnerName(), 13, 4, "\u77ed\u89c6\u9891\u70b9\u8d5e/\u53d6\u6d88\u70b9\u8d5e", news_id, Cache.getInstance().getCurrentChannelId());
                    // The position is checked again because the list may have been refreshed while
                    // the request was running.
                    if (newsList != null && newsList.size() > position) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(position);
                        VideoPlayHolder holder = null;
                        if (view != null) {
                            holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                        }
                        NewsItem newsItem = newsList.get(position);
                        // Toggles the local state from the old isDigg value. Example: count 5 and
                        // not liked becomes 6, with the pressed icon and liked set; pressing again
                        // makes it 5 and unliked.
                        if (newsItem.isDigg()) {
                            ((NewsItem) newsList.get(position)).setCountDigg(newsItem.getCountDigg() - 1);
                            if (holder != null) {
                                Drawable img = getContext().getResources().getDrawable(R.mipmap.icon_compere_btn_normal);
                                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                holder.doUp.setDrawables(img, null, null, null);
                                holder.doUp.setTextColor(getContext().getResources().getColor(R.color.colorOpinionSelectNo));
                                holder.doUp.setText("" + newsList.get(position).getCountDigg());
                            }
                        } else {
                            ((NewsItem) newsList.get(position)).setCountDigg(newsItem.getCountDigg() + 1);
                            if (holder != null) {
                                Drawable img = getContext().getResources().getDrawable(R.mipmap.icon_compere_btn_press);
                                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                holder.doUp.setDrawables(img, null, null, null);
                                holder.doUp.setTextColor(getContext().getResources().getColor(R.color.colorTxRedMain_));
                                holder.doUp.setText("" + newsList.get(position).getCountDigg());
                            }
                            // Only a new like, not an unlike, calls addInvitation(9).
                            addInvitation(9);
                        }
                        ((NewsItem) newsList.get(position)).setDigg(!newsItem.isDigg());
                        // Pushes the changed list back to the adapter so rebound rows show the new
                        // count and state.
                        adapter.updateData(newsList);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, String message, int code) {
                super.onError(ex, message, code);
            }
        });
    }

    @Override
    public void OnItemClick(int position) {
        // Both suppression flags are set before the programmatic scroll so the scroll listener
        // neither pauses nor selects rows; they are cleared after 500 ms.
        isNotScrolled = true;
        isNotScrollStateChanged = true;
        RecyclerView.LayoutManager li = recyclerView.getLayoutManager();
        View lastView = li.findViewByPosition(lastIndex);
        //关闭上一个播放
        if (lastView != null) {
            final VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
            lastHolder.pauseVideo();
        }
        if (position < newsList.size()) {
            // -1 is mapped to row 0.
            if (position != -1) {
                smoothMoveToPosition(recyclerView, position);
            } else {
                smoothMoveToPosition(recyclerView, position + 1);
            }
        }
        // lastIndex is updated right away so pause paths target the tapped row even during the 500
        // ms before it starts.
        View view = li.findViewByPosition(position);
        if (view != null) {
            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
            // 初始化当前播放器
            initPlayer(holder.videoPlayer, position);
            final VideoPlayHolder playHolder = holder;
            final int index = position;
            lastIndex = position;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVideoPlay(playHolder, index);
                }
            }, 500);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isNotScrolled = false;
                isNotScrollStateChanged = false;
            }
        }, 500);

        // Runs the same three-from-the-end prefetch check as onScrolled, without requiring a
        // downward scroll.
        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastItem >= newsList.size() - 3 && lastItem != lastLoadMoreIndex) {
            lastLoadMoreIndex = lastItem;
            loadMore(0);
        }
    }

    @Override
    public void OnItemTitleClick(int position, NewsItem newsItem) {
        this.selectedToInfoIndex = position;
    }

    private boolean isNotScrolled = false;
    private boolean isNotScrollStateChanged = false;
    private VideoPlayHolder lastHolder = null;
    protected ShareFragment shareFragment;
    protected ReportDialog reportDialog;

    /**
     * Chooses among three cases by the visible range. Example: with rows 4 to 6 visible, target 5
     * gives movePosition 1 and a scroll by child 1's top, and target 9 scrolls toward it first and
     * leaves the final alignment to the idle event.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        JLog.e("OnItemClick---", "smoothMoveToPosition  position = " + position);
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollBy 带滑动动画效果
            // move得到的是一个索引，需要得到对应的顶部
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，就先smoothScrollToPosition()滚动到指定位置
            mRecyclerView.smoothScrollToPosition(position);
            // 记录需要滚动至顶部的item项
            mToPosition = position;
            //设置需要滚动至指定位置的标识位，在滚动监听事件中动态计算需要滑动的距离
            mShouldScroll = true;
        }

    }

    /**
     * Builds a new share dialog each time; its report action opens the report dialog only when the
     * shared item is a NewsItem.
     */
    protected synchronized void showShareFragment(final IShares iShares, ShareFragment.OnShareFragmentClickListener listener) {
        /*
         * 初始化分享dialog
         */
        shareFragment = new ShareFragment();
        shareFragment.setShares(iShares);
        shareFragment.setOnShareFragmentClickListener(listener);
        shareFragment.setShareSuccessListener(new ShareFragment.ShareSuccess() {
            @Override
            public void OnShareSuccess(String platformLabel, int platformCode) {
            }
        });
        shareFragment.setOnReportClickListener(new ShareFragment.OnReportClickListener() {
            @Override
            public void onClick(IShares shares) {
                if (iShares instanceof NewsItem) {
                    NewsItem item = (NewsItem) iShares;
                    showReportFragment(item.getNewsId());
                }
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        shareFragment.show(fragmentManager, SHARE_TAG);
        // Forces the show transaction to run now instead of on a later frame.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Used as the tag for both the share and the report dialog.
     */
    public static final String SHARE_TAG = "share_fragment";

    protected synchronized void showReportFragment(final String newsId) {
        // Without cached report reasons an error toast is shown instead of an empty dialog.
        if (!ListUtils.isListValued(Utils.getReportBeanList())) {
            Toast.makeText(getContext(), "\u672a\u83b7\u53d6\u5230\u4e3e\u62a5\u7406\u7531", Toast.LENGTH_SHORT).show();
            return;
        }
        /*
         * 初始化举报dialog
         */
        reportDialog = new ReportDialog();
        reportDialog.setDatas(Utils.getReportBeanList());
        reportDialog.setOnReportClickListener(new ReportDialog.OnReportClickListener() {
            @Override
            public void onClick(String reportTitle) {
                pushReport(newsId, reportTitle);
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        reportDialog.show(fragmentManager, SHARE_TAG);
        fragmentManager.executePendingTransactions();
    }

    protected void pushReport(String newsId, String reportTitle) {
        // Without an id an error toast is shown and nothing is sent.
        if (StringUtil.isEmpty(newsId)) {
            Toast.makeText(getContext(), "\u6570\u636e\u9519\u8bef", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();

        // Nickname and userId are added only when a user is logged in; the report is sent
        // anonymously otherwise.
        if(UserManager.getInstance().getUser()!=null) {
            map.put("nickName", UserManager.getInstance().getUser().getNickName());
            map.put("userId", UserManager.getInstance().getUser().getUserId());
        }
        map.put("infoId", newsId);
        map.put("reportManageClassTitle", reportTitle);
        String json = gson.toJson(map);
        // Sends the map as a JSON request body built with Gson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        NetUtils.getNetAdapter().report(getOwnerName(), body, new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object o) {
                Toast.makeText(getContext(), "\u4e3e\u62a5\u6210\u529f", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable ex, String message) {
                Toast.makeText(getContext(), "\u4e3e\u62a5\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void getReportList() {
        // Skips the request when reasons are already cached, so they are fetched once and shared
        // through Utils.
        if (ListUtils.isListValued(Utils.getReportBeanList())) {
            //已获取
            return;
        }
        NetUtils.getNetAdapter().getReportList(getOwnerName(), new AbsNetCallBack<ListObjects<ReportBean>>(ListObjects.class) {
            @Override
            public void onSuc(ListObjects<ReportBean> listObjects) {
                Utils.setReportBeanList(listObjects.getData());
            }
        });
    }

}
