/*
 * Plays short videos in a vertical list fed from the list held in Cache, starting at the index
 * passed in the intent, and lets the user switch videos, like, share and load further pages.
 * onCreate reads the index, page and page count from the intent, binds the adapter, scrolls, and
 * then posts OnItemClick so the chosen row exists first. OnItemClick pauses the current holder and
 * records the target in willHolder and willIndex. It then starts playback directly or asks about
 * the network first, with onNetPromptCallBacked continuing that path. onLoadMore fetches the next
 * page and updates currentPage and pageAll, which also decide whether load-more stays enabled.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseCanPlayActivity;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.http.ParamsEditor;
import com.tornerex.bazhou.ui.adapter.VideoPlayAdapter;
import com.tornerex.bazhou.ui.adapter.holder.VideoPlayHolder;
import com.tornerex.bazhou.ui.fragment.ShortVideoPlayFragment;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.List;
import java.util.Map;

/**
 * 短视频播放页：播放短视频列表（Cache 中的列表）里点中的那条，点其它条目换着播，上拉接着取后面的页
 */
public class VideoPlayViewActivity extends BaseCanPlayActivity implements VideoPlayHolder.NewsItemClickListener,
        VideoPlayHolder.NewsItemDoUpClickListener, CanRefreshLayout.OnLoadMoreListener {

    private CanRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VideoPlayAdapter adapter;
    /**
     * Holder whose player was last started; getVideoPlayer, onPause and onDestroy act on it.
     */
    private VideoPlayHolder playingHolder;
    /**
     * Holder chosen by the last click and waiting to play; it is kept so the network prompt
     * callback can still start it later.
     */
    private VideoPlayHolder willHolder;
    /**
     * Adapter position of willHolder; startPlay reads it to find the item it reports as clicked.
     */
    private int willIndex;
    /**
     * Last loaded page, taken from the intent and then from server replies; with pageAll it gates
     * load-more through currentPage + 1 < pageAll.
     */
    private int currentPage;
    private int pageAll;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_video_play_view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.title_top_back).setVisibility(View.VISIBLE);
        new TitleUtils(this);
        refreshLayout = findViewById(R.id.fm_live_refresh);
        recyclerView = findViewById(R.id.can_content_view);
        final int index = getIntent().getIntExtra(ShortVideoPlayFragment.JUMP_INTO_INDEX, 0);
        currentPage = getIntent().getIntExtra(ShortVideoPlayFragment.JUMP_INTO_PAGE_INDEX, 0);
        pageAll = getIntent().getIntExtra(ShortVideoPlayFragment.JUMP_INTO_PAGEALL_INDEX, 0);

        refreshLayout.setRefreshEnabled(false);
        // For example, currentPage 1 and pageAll 3 give 2 < 3, so load-more is on, while
        // currentPage 2 turns it off. Missing extras give 0 and 0, so load-more starts off.
        refreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
        refreshLayout.setOnLoadMoreListener(this);
        // The index from the intent is a position in this Cache list, so the caller's list and
        // this adapter must agree.
        adapter = new VideoPlayAdapter(this, Cache.getInstance().getShortVideonList());
        adapter.setNewsItemListener(this);
        adapter.setDoUpClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(index);
        // 等列表排好再播放点中的那条
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                OnItemClick(index);
            }
        });
    }

    @Override
    public void OnItemClick(int position) {
        // findViewByPosition returns null for a row that is not laid out, so a click on a position
        // off screen does nothing.
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            return;
        }
        // Pausing before switching keeps two players from running at once.
        if (playingHolder != null) {
            playingHolder.pauseVideo();
        }
        willHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
        willIndex = position;
        initVideoPlayer(willHolder.videoPlayer, null, false);
        // When isNetAllowed is false, showNetProt asks first, and the answer comes back through
        // onNetPromptCallBacked.
        if (isNetAllowed()) {
            startPlay();
        } else {
            showNetProt();
        }
    }

    @Override
    public void onNetPromptCallBacked(boolean hasClickPlaying) {
        // Only a confirmed play with a pending holder starts playback; declining leaves the
        // earlier holder paused.
        if (hasClickPlaying && willHolder != null) {
            startPlay();
        }
    }

    private void startPlay() {
        // willHolder becomes playingHolder only here, so getVideoPlayer reports a player only once
        // it has actually been started.
        playingHolder = willHolder;
        playingHolder.playVideo();
        NewsItem item = adapter.getItem(willIndex);
        if (item == null) {
            return;
        }
        // Reports the view with the item's id and type 0; the empty onSuc means the reply is
        // ignored.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", item.getNewsId());
        map.put("type", 0);
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), map, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
            }
        });
    }

    /**
     * 点赞/取消点赞，同短视频栏目：未登录先登录，成功后数量加减一，点赞奖励积分
     */
    @Override
    public void OnItemDoUpClick(final int position, String news_id) {
        if (TextUtils.isEmpty(news_id)) {
            return;
        }
        // A user who is not logged in is sent to log in, and no request is made.
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        ParamsEditor editor = new ParamsEditor();
        editor.put("dynamicId", news_id);
        editor.put("fType", 3);
        editor.put("userId", UserManager.getInstance().getUser().getUserId());
        // The parameters are encrypted with the user's token before the request is sent.
        NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(), editor.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                NewsItem item = adapter.getItem(position);
                if (!singleResult.isSuccess() || item == null) {
                    return;
                }
                // isDigg is read before it is flipped, so addInvitation runs only when this tap
                // adds a like, not when it removes one.
                if (!item.isDigg()) {
                    addInvitation(9, false);
                }
                // The count moves against the old state: a liked item with 10 becomes 9 and
                // unliked, and an unliked one with 10 becomes 11 and liked. For this reason the
                // count is set before setDigg flips the flag.
                item.setCountDigg(item.getCountDigg() + (item.isDigg() ? -1 : 1));
                item.setDigg(!item.isDigg());
                // The holder is null when the row has scrolled away; the item is already updated,
                // so it shows correctly when the row is bound again.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    ((VideoPlayHolder) holder).showDigg(item);
                }
            }
        });
    }

    @Override
    public void OnShareClick(int pos, NewsItem item) {
        // An item without a share URL gets a toast instead of the share sheet.
        if (TextUtils.isEmpty(item.getNewsShareUrl())) {
            toast(R.string.share_data_wrong);
            return;
        }
        setNewsId(item.getNewsId());
        showShareFragment(item, new ShareFragment.OnShareFragmentClickListener() {
            @Override
            public void onClick(Pair<String, String> pair) {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Covers a load-more trigger after the last page: the spinner stops and further load-more
        // is turned off.
        if (currentPage + 1 >= pageAll) {
            refreshLayout.loadMoreComplete();
            refreshLayout.setLoadMoreEnabled(false);
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        // The site number and a page size of 10 are fixed; only the page index changes between
        // requests.
        map.put("siteNumber", "405");
        map.put("page", currentPage + 1);
        map.put("size", 10);
        FUsers users = UserManager.getInstance().getUser();
        // A user who is absent or has no id sends an empty userId.
        map.put("userId", users != null && !TextUtils.isEmpty(users.getUserId()) ? users.getUserId() : "");
        NetUtils.getNetAdapter().getShortVideos(getOwnerName(), map, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem()) {
            @Override
            public void onSuc(List<NewsItem> list) {
                // A null or empty page leaves both counters unchanged, so onEnd evaluates the same
                // condition again.
                if (list != null && !list.isEmpty()) {
                    // Both counters come from the server's reply rather than being increased here,
                    // so the next request follows the page the server reports.
                    currentPage = getPageResponse().getData().getPageIndex();
                    pageAll = getPageResponse().getData().getPageAll();
                    adapter.addData(list);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the spinner and recomputes whether more pages remain, using whatever
                // values onSuc left.
                refreshLayout.loadMoreComplete();
                refreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
            }
        });
    }

    @Override
    protected StandardGSYVideoPlayer getVideoPlayer() {
        // This is null until some video has been started.
        return playingHolder == null ? null : playingHolder.videoPlayer;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playingHolder != null) {
            playingHolder.pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the last started player is released here; players switched away from were only
        // paused in OnItemClick.
        if (playingHolder != null) {
            playingHolder.videoPlayer.release();
        }
        super.onDestroy();
    }
}
