/*
 * Shows a look-back screen: a video player above an expandable list whose groups are the entries
 * of programList and whose children are each group's programmes. The refresh fetches the group
 * list from the ex_url intent extra, then sends one request per group to load that group's
 * programmes. A GroupOrderHelper counts the pending requests, and onNetFinish ends the refresh
 * indicator. The first programme of group 0 is loaded into the player without starting, and
 * tapping a child marks it selected and plays it. Picking a date for a group reloads that group
 * from a URL built from the date.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gridsum.videotracker.entity.VideoInfo;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.ui.util.ViewUtils;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.GroupOrderHelper;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseCanPlayActivity;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.LookBackAdapter;
import com.tornerex.bazhou.ui.dialog.TimePopupDialog;
import com.tornerex.bazhou.ui.utils.GSFPlayerScreenControllImp;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.LivingTopControllerImp;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class LookBackActivity extends BaseCanPlayActivity implements
        LookBackAdapter.ChoiceDateCallBack,
        TimePopupDialog.PopItemClick, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, CanRefreshLayout.IScrollView {

    /**
     * Fragment tag under which the date dialog is shown through safeShowDialog.
     */
    public static final String TIME_TAG = "dia_time_choice";
    @BindView(R.id.title_top_layout)
    protected ViewGroup title_lay;
    @BindView(R.id.look_back_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.look_back_player)
    protected BasePlayerView playerView;
    @BindView(R.id.look_back_list)
    protected ExpandableListView look_back_list;
    @BindView(R.id.video_container)
    protected AbsoluteLayout videoContainer;
    @BindView(R.id.can_content_view)
    protected CustomLinearLayout detail;
    private List<FProgram> programList;//当前页面的节目列表 包括时间
    /**
     * Counts outstanding list requests. addOne runs before each request and removeOne runs in
     * onNetFinish, and the refresh is completed when removeOne returns true.
     */
    private GroupOrderHelper groupOrderHelper;
    private String programUrl;//节目单链接
    /**
     * Index of the group whose date button was pressed; selectTime reloads this group.
     */
    private int dateCurrentPos;
    /**
     * Group URL with its last 24 characters removed; selectTime appends a date path to it.
     */
    private String pageUrl;
    /**
     * Page passed to getProgramList. onRefresh resets it to 0, and setProList only touches the
     * adapter while it is 0. Nothing here increments it, since load more is disabled.
     */
    private int currentPage = 0;
    private int pageAll = 0;
    private String playBackUrl;
    private LookBackAdapter lookbackAdapter;
    private GSFPlayerScreenControllImp screenControllImp;
    private ImageView thumb;
    /**
     * Programme loaded in the player and used for sharing. It stays null until the first group-0
     * result arrives or a child is tapped.
     */
    private FProgram program;
    private LivingTopControllerImp topControllerImp;
    private Handler handler;
    private TimePopupDialog timePopupDialog;
    /**
     * Ensures the base player is set up only once, even though setProgramData calls
     * initVideoPlayer on every refresh.
     */
    private boolean hasInitedPlayer;
    /**
     * True until playVideo first runs; isShouldMuteStart returns it.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TitleUtils instance is not stored.
        new TitleUtils(this);
        initView();
    }

    @Override
    protected void initInject() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_look_back);
        ButterKnife.bind(this);
    }

    /**
     * autoPlay is ignored here. The base player is set up once, without autoplay, and the
     * thumbnail gets the default 16:9 image.
     */
    @Override
    protected void initVideoPlayer(@NonNull BasePlayerView playerView, VideoInfo videoInfo, boolean autoPlay) {
        if (!hasInitedPlayer) {
            super.initVideoPlayer(playerView, videoInfo, false);
            hasInitedPlayer = true;
            // thumb is taken from the bound playerView field. It stays null until this runs, and
            // setProList only loads the first programme once thumb exists.
            thumb = this.playerView.getThumbImge();
            thumb.setImageResource(R.mipmap.icon_def_16_9_l);
        }
    }

    @Override
    protected StandardGSYVideoPlayer getVideoPlayer() {
        return this.playerView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerView != null) {
            playerView.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    public void onNetPromptCallBacked(boolean hasClickPlaying) {
        super.onNetPromptCallBacked(hasClickPlaying);
        if (hasClickPlaying) {
            playerView.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onVideoResume();
        }

    }

    private void initView() {
        // Passing null removes the default expand arrow from the groups.
        look_back_list.setGroupIndicator(null);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load more stays off, which is why onLoadMore is empty and currentPage never moves from
        // 0.
        refreshLayout.setLoadMoreEnabled(false);
        look_back_list.setOnGroupClickListener(this);
        look_back_list.setOnChildClickListener(this);
        ViewUtils.resetTo169Size(playerView);
        groupOrderHelper = new GroupOrderHelper();
        playBackUrl = getIntent().getStringExtra("ex_url");
        handler = new Handler();
        // playBackUrl and handler are set before this, so the refresh it starts reaches onRefresh
        // with a URL to load.
        refreshLayout.autoRefresh();
        detail.setiScrollView(this);
    }

    @OnClick({R.id.title_top_layout_back, R.id.title_top_layout_edit})
    public void topClick(View v) {
        switch (v.getId()) {
            case R.id.title_top_layout_back:
                finish();
                break;
            case R.id.title_top_layout_edit://分享
                // Sharing needs a loaded programme with a non-empty shared URL; otherwise a toast
                // is shown instead.
                if (program == null || TextUtils.isEmpty(program.getSharedUrl())) {
                    toast(R.string.share_data_wrong);
                    return;
                }
                setNewsId(program.getProgrammeId());
                showShareFragment(program, new ShareFragment.OnShareFragmentClickListener() {
                    @Override
                    public void onClick(Pair<String, String> pair) {
                    }
                });
                break;
        }
    }

    /**
     * Joins the host with the programme URL and sets up the player. When showLoding is true it
     * starts playback. Otherwise it only sets the title, leaving the player idle. The emptiness
     * check reads the parameter while the URL comes from the field program, and both callers set
     * that field to the same object first.
     */
    private synchronized void playVideo(FProgram program, boolean showLoding) {
        JLog.e("ssas " + program);
        if (TextUtils.isEmpty(program.getProgrammeUrl())) {
            toast("数据错误");
            return;
        }
        NetModeUtil.GetNetype(this);
        contentVideoUrl = UrlUtils.linkUrls(com.tornerex.bazhou.application.Constances.HOST, this.program.getProgrammeUrl());
        playerView.setUp(contentVideoUrl, false, program.getDataTitle());
        if (showLoding) {
            playerView.startPlay();
        } else {
            playerView.setTitleStr(program.getProgrammeTitle());
        }
        // From now on isShouldMuteStart returns false.
        isFirst = false;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 also lets setProList create or refresh the adapter.
        currentPage = 0;
        getLookbackProList();
    }

    @Override
    protected void onDestroy() {
        if (floatVideoUtils != null) floatVideoUtils.onDestory();
        if (playerView != null) {
            // The player is released before the base class tears down.
            playerView.release();
        }
        super.onDestroy();
    }

    @Override
    public void getDateCallBack(int groupPos, String url) {
        dateCurrentPos = groupPos;
        // The URL must be at least 24 characters long, or substring throws. For a 60-character
        // URL, characters 0 to 35 are kept.
        pageUrl = url.substring(0, url.length() - 24);
        showDateDialog();
    }

    @Override
    public void getItemClick(int groupPosition, int childPosition) {
        program = (FProgram) lookbackAdapter.getChild(groupPosition, childPosition);
        if (program != null) {
            GlideUtil.loadImgLarge169Def(this, program.getProgrammeImage(), thumb);
            playVideo(program, true);
        }
    }

    private void showDateDialog() {
        // The dialog is built once and reused for later date picks.
        if (timePopupDialog == null) {
            timePopupDialog = new TimePopupDialog().setPopItemClick(this);
        }
        safeShowDialog(timePopupDialog, TIME_TAG);
    }

    @Override
    public void selectTime(String year, String month, String day) {
        // Pads month and day to two digits so the joined string is yyyymmdd; for example 2018, 3
        // and 5 become 20180305.
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        // Dates before 20180331 use a flat file, pageUrl + 20180305.json. Later dates use
        // year/month/day folders, for example pageUrl + 2018/04/01/20180401.json.
        if (Integer.parseInt(year + month + day) < 20180331) {
            programUrl = pageUrl + year + month + day + ".json";
        } else {
            programUrl = pageUrl + year + "/" + month + "/" + day + "/" + year + month + day + ".json";
        }
        getProList(programUrl, dateCurrentPos);
    }

    private synchronized void onNetFinish() {
        // Synchronized because each finished request calls this. The second check also completes a
        // refresh that is still showing.
        if (groupOrderHelper.removeOne()) refreshLayout.refreshComplete();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
    }

    private void getLookbackProList() {
        if (TextUtils.isEmpty(playBackUrl)) {
            toast("数据错误");
            return;
        }
        // Counted as pending until onEnd calls onNetFinish.
        groupOrderHelper.addOne();
        NetUtils.getNetAdapter().getProgramList(getOwnerName(), playBackUrl, currentPage, new AbsListNetCallback<FProgram>(ListTypeUtils.FProgram()) {
            @Override
            public void onSuc(List<FProgram> result) {
                // A null or empty result keeps the previous programList and requests nothing more.
                if (ListUtils.isListValued(result)) {
                    programList = result;
                    setProgramData(programList);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onNetFinish();
            }
        });
    }

    private void setProgramData(List<FProgram> programList) {
        // The empty VideoInfo only matters on the first call, because hasInitedPlayer blocks later
        // ones.
        initVideoPlayer(playerView, new VideoInfo(""), false);
        // Sends one request per group. A group with an empty URL is skipped and not counted in
        // groupOrderHelper, so it keeps whatever programme list it already had.
        for (int i = 0; i < programList.size(); i++) {
            String url = programList.get(i).getProgrammeUrl();
            if (!TextUtils.isEmpty(url))
                getProList(url, i);
            else JLog.e("==error==url错误");
        }
    }

    /**
     * 获取节目列表
     *
     * @param url     网址
     * @param arrayId 数据在第几个位置
     */
    private void getProList(String url, int arrayId) {
        groupOrderHelper.addOne();
        // The group index is carried on the callback through setInt1. This lets each response, in
        // whatever order it arrives, be stored into its own group.
        NetUtils.getNetAdapter().getProgramArray(getOwnerName(), url, new AbsListNetCallback<FProgram>(ListTypeUtils.FProgram()) {
            @Override
            public void onSuc(List<FProgram> result) {
                setProList(result, getInt1());
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                super.onError(throwable, msg);
                // On failure the group's programmes are cleared, the same as for an empty result.
                setProList(null, getInt1());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onNetFinish();
            }
        }.setInt1(arrayId));
    }

    /**
     * Stores the programmes into group arrayId, which must be a valid index into programList. Only
     * a non-empty response for group 0, arriving while nothing is chosen yet, picks the default
     * programme. That programme is loaded paused and marked selected. The first response on page 0
     * creates the adapter, and later ones pass the list to setData.
     */
    private void setProList(List<FProgram> result, int arrayId) {

        if (ListUtils.isListValued(result)) {
            programList.get(arrayId).setProgrammeList(result);
            if (arrayId == 0 && program == null) {
                program = result.get(0);
                if (thumb != null) {
                    GlideUtil.loadImgLarge169Def(this, program.getProgrammeImage(), thumb);
                    playVideo(program, false);
                    program.setSelect(true);
                }
            }
        } else {
            programList.get(arrayId).setProgrammeList(null);
        }
        if (currentPage == 0) {
            if (lookbackAdapter == null) {
                lookbackAdapter = new LookBackAdapter(programList, this).setChoiceDateCallBack(this);
                look_back_list.setAdapter(lookbackAdapter);
                // Group 0 starts expanded only when there is more than one group.
                if (programList.size() > 1) {
                    look_back_list.expandGroup(0);
                }

            } else {
                lookbackAdapter.setData(programList);
            }
        }

    }

    @Override
    protected void onChangedToLandscape(Configuration newConfig) {
        super.onChangedToLandscape(newConfig);
        // The title bar is hidden in landscape and shown again in portrait.
        if (title_lay != null) title_lay.setVisibility(View.GONE);
    }

    @Override
    protected void onChangedToPortrait(Configuration newConfig) {
        super.onChangedToPortrait(newConfig);
        if (title_lay != null) title_lay.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isShouldMuteStart() {
        return isFirst;
    }

    private void setTitleDelayed() {
        // Runs after 800 ms, so program must be non-null by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (topControllerImp != null)
                    topControllerImp.setTitle(program.getProgrammeTitle());
            }
        }, 800);

    }

    @Override
    public boolean canScrollUp(MotionEvent motionEvent) {
        // Reports to CanRefreshLayout whether the list can still scroll up (-1) or down (1).
        return ViewCompat.canScrollVertically(look_back_list, -1);
    }

    @Override
    public boolean canScrollDown(MotionEvent motionEvent) {
        return ViewCompat.canScrollVertically(look_back_list, 1);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Clears the selection flag on every programme and sets it only on the tapped child.
        // Groups with null or empty lists are skipped. The list is then redrawn and the tapped
        // programme plays. Returning true consumes the click.
        for (int i = 0; i < programList.size(); i++) {
            List<FProgram> programs = programList.get(i).getProgrammeList();
            if (ListUtils.isListValued(programs)) {
                for (int j = 0; j < programs.size(); j++) {
                    if (i == groupPosition && j == childPosition) {
                        programs.get(j).setSelect(true);
                    } else {
                        programs.get(j).setSelect(false);
                    }
                }
            }
        }
        lookbackAdapter.notifyDataSetChanged();
        getItemClick(groupPosition, childPosition);
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false lets the list expand or collapse the group as usual.
        return false;
    }

    @Override
    public void onLoadMore() {

    }

}
