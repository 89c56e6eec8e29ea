/*
 * Builds the featured tab of the home screen: a refreshable RecyclerView of news, plus a bottom
 * image ad that slides in on scroll and an inline live-stream row that is paused, resumed or
 * released along with the list. A refresh asks the channel URL for its sub-columns and stores
 * their URLs by sub-type. It then chains getNewsArray, getLiveArray and getNews24Date, which loads
 * date buckets into a MutilDateNewsGetHelper whose pages getNews24Page fetches. Each request
 * claims a key in groupOrderHelper and frees it when its callback ends, and onLoadMore only pages
 * forward while no key is held. Results gather in greatList, which onNetFinish and addListView
 * push to GreatestAdapter, while a Handler re-arms a one-minute message as long as the tab is
 * shown.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.mob.tools.utils.DeviceHelper;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.GroupOrderHelperSingled;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.ADynamicsItem;
import com.tornerex.bazhou.beans.AdvertBean;
import com.tornerex.bazhou.beans.AdvertDataVo;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.HomeListItem;
import com.tornerex.bazhou.beans.HomePopular;
import com.tornerex.bazhou.beans.NewsClickCountBean;
import com.tornerex.bazhou.beans.NewsDate;
import com.tornerex.bazhou.beans.NewsIdBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.NewsListClickRequestBean;
import com.tornerex.bazhou.beans.NewsListClickVo;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.CommodityDetailActivity;
import com.tornerex.bazhou.ui.activities.FloatAdActivity;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.NewesDetailActivity;
import com.tornerex.bazhou.ui.activities.TYFOH5Activity;
import com.tornerex.bazhou.ui.adapter.GreatestAdapter;
import com.tornerex.bazhou.ui.adapter.holder.HomeHotVideoHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeSpecialHolder;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.tornerex.bazhou.ui.util.NewsDateComparator;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.MutilDateNewsGetHelper;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the refresh and load-more listener of CanRefreshLayout and as the listener for the
 * special, live and hot-video rows; the adapter receives this fragment for those roles in
 * initViews.
 */
public class CountryGreatFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener,
        HomeSpecialHolder.OnSpecialSelectMoreListener, HomeLiveHolder.OnLivePlayingListener,
        HomeHotVideoHolder.OnHotVideoSelectListener {

    /**
     * Message code of the repeating timer handled in parseMsg; it is removed whenever the fragment
     * is hidden.
     */
    private static final int WHAT_GET_EXPRESS = 551;
    private static final int WHAT_GET_CLOSE_FAD = 100;
    /**
     * One minute in milliseconds (1000 * 60 = 60000). It is both the timer period and the age
     * after which onFragmentShow fires the timer at once.
     */
    private static final long SPACE_GET_EXPRESS = 1000 * 60;
    @BindView(R.id.ad_layer)
    protected ImageView adLayer;

    @BindView(R.id.close_ad)
    protected ImageView adClose;

    /**
     * Holds the bottom ad image and its close button; the scroll listener checks this view's
     * visibility before animating it in or out.
     */
    @BindView(R.id.ad_layer_layout)
    protected RelativeLayout adLayerLayout;

    /**
     * Latest popular block that had news, kept by getHomePopular.
     */
    HomePopular cur_homePopular;
    /**
     * -1 means no page index recorded; resetUrlTemps restores it, and getNews24Page stores the
     * callback index here when a page at index 0 or below comes back empty.
     */
    private int current24Page = -1;
    private Date first24TitleDateTemp;
    private Handler handler;
    private int secTitlePos = -1;
    private Animation mIntoAction;

    private Animation mOutAction;

    /**
     * Working copy of the batch whose read counts are being fetched; requestNewsClickCount
     * replaces it, and its callback writes counts into it by position and then merges it into
     * greatList.
     */
    private List<IListShowData> newsItems;
    private int newsFlashType = 0;
    /**
     * Preference key whose value becomes isFirst in onCreate; getFloatAd writes false to it before
     * requesting ads.
     */
    public static final String FLOAT_AD_SHOW = "is_float_ad_show";
    /**
     * Items appended after the sticky timeline entry in getTimeLineList; a leading Titles entry is
     * dropped first when more than one item is present.
     */
    private List<IListShowData> newsList = new ArrayList<>();
    /**
     * Created lazily by init24Helper; onNetFinish treats null as nothing more to load and keeps
     * load-more off.
     */
    private MutilDateNewsGetHelper hour24GetHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any ad request; getFloatAd offers the top ad only while this is true, and
        // its onEnd clears it.
        isFirst = (Boolean) SharedPreferencesUtil.getParam(getActivity(), FLOAT_AD_SHOW, false);
        // Created in onCreate so it exists before onFragmentShow or getChannelList post timer
        // messages to it; a null message is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null)
                    parseMsg(msg);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_greatest, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab resumes its live row, so a hidden tab does not restart playback
        // when the activity resumes.
        if (this.isThisShowing())
            refreshPlayer();
    }

    @Override
    public void onRefresh() {
        // The live row is torn down first because the list is about to be rebuilt.
        releaseLive();
        // In city mode the 24-hour requests are resolved against the chosen city's base URL;
        // otherwise an empty domain is passed down the chain.
        if (Cache.getInstance().isCityShow()) {
            news24Domain = Cache.getInstance().getChoosedCityStUrl();
        } else {
            news24Domain = "";
        }
        // Clearing greatList and setting isRefresh before getChannelList makes later callbacks
        // treat their results as a fresh list; isRefresh is cleared again when a 24-hour page or
        // the read-count request ends.
        greatList.clear();
        isRefresh = true;
        getChannelList();
    }

    @Override
    public void onLoadMore() {
        if (Cache.getInstance().isCityShow()) {
            news24Domain = Cache.getInstance().getChoosedCityStUrl();
        } else {
            news24Domain = "";
        }
        // A count above zero means some request still holds a key in groupOrderHelper, so no page
        // is requested; during an active refresh the load-more spinner is closed instead. Paging
        // passes isReset false, so new items are appended and the list does not jump to the top.
        if (groupOrderHelper.getCount() <= 0) {
            getNews24Page(news24Domain, false);
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        }
    }

    /**
     * Lazily creates the shared 24-hour paging helper; setShouldSetTitleAfter(true) is applied
     * once, when the helper is created.
     */
    private MutilDateNewsGetHelper init24Helper() {
        if (hour24GetHelper == null) {
            hour24GetHelper = new MutilDateNewsGetHelper(this);
            hour24GetHelper.setShouldSetTitleAfter(true);
        }
        return hour24GetHelper;
    }

    /**
     * Walks adapter positions for the first laid-out row whose holder is a HomeLiveHolder;
     * findViewByPosition returns null for rows not currently attached, so an off-screen live row
     * is skipped. Only the first live holder found is destroyed.
     */
    private void releaseLive() {
        if (adapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    if (recyclerView.getChildViewHolder(view) instanceof HomeLiveHolder) {
                        ((HomeLiveHolder) recyclerView.getChildViewHolder(view)).onIDestory();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same search as releaseLive, but the first on-screen live holder is only paused, so
     * refreshPlayer can resume it later.
     */
    private void pauseLive() {
        if (adapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    if (recyclerView.getChildViewHolder(view) instanceof HomeLiveHolder) {
                        ((HomeLiveHolder) recyclerView.getChildViewHolder(view)).onIPause();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Resumes and re-prepares the first on-screen live holder; onResume and onFragmentShow call
     * it.
     */
    private void refreshPlayer() {
        if (adapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    if (recyclerView.getChildViewHolder(view) instanceof HomeLiveHolder) {
                        HomeLiveHolder homeLiveHolder =
                                (HomeLiveHolder) recyclerView.getChildViewHolder(view);
                        JLog.e("-HomeLiveHolder-refreshPlayer---");
                        homeLiveHolder.onIResume();
                        homeLiveHolder.onPrepared();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // The layoutManager field is assigned here, while the other methods read the manager back
        // from recyclerView.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled; onNetFinish enables it once the 24-hour helper still has
        // pages left.
        refreshLayout.setLoadMoreEnabled(false);
        groupOrderHelper = new GroupOrderHelperSingled();
        // The bottom ad stays hidden until the scroll listener decides to show it.
        adLayerLayout.setVisibility(View.GONE);
        adClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayerLayout.setVisibility(View.GONE);
                adLayerLayout.startAnimation(mOutAction);
                // Marking the ad closed in Cache stops the scroll listener from ever showing it
                // again.
                Cache.getInstance().setHomeGreateAdClosed(true);
            }
        });
        adLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ad type 1 opens the first linked news URL, if there is one, in the detail page
                // and then closes the ad. Type 2 needs a logged-in user: product type "1" opens
                // the commodity page, "2" opens an H5 page, and the ad closes. Without a user, the
                // login screen opens for CODE_REQUEST_LOGIN and the ad stays up; any other ad type
                // does nothing.
                if (null != bottomAdBean) {
                    if (bottomAdBean.getAdType() == 1) {
                        if (ListUtils.isListValued(bottomAdBean.getNewsUrlList())) {
                            Intent intent = new Intent(getContext(), NewesDetailActivity.class);
                            intent.putExtra("ex_url", bottomAdBean.getNewsUrlList().get(0).getNewsUrl());
                            startActivity(intent);
                        }
                        adLayerLayout.setVisibility(View.GONE);
                        adLayerLayout.startAnimation(mOutAction);
                        Cache.getInstance().setHomeGreateAdClosed(true);
                    } else if (bottomAdBean.getAdType() == 2) {
                        if (UserManager.getInstance().getUser() != null) {
                            String productUrl = bottomAdBean.getProductUrl();
                            String productJson = bottomAdBean.getProductJson();
                            if (bottomAdBean.getProductType().equalsIgnoreCase("1")) {
                                CommodityDetailActivity.StartThis(getActivity(), productUrl, productJson);
                            } else if (bottomAdBean.getProductType().equalsIgnoreCase("2")) {
                                Intent intent = new Intent(getContext(), TYFOH5Activity.class);
                                intent.putExtra("html_url", productUrl);
                                startActivity(intent);
                            }
                            adLayerLayout.setVisibility(View.GONE);
                            adLayerLayout.startAnimation(mOutAction);
                            Cache.getInstance().setHomeGreateAdClosed(true);
                        } else {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivityForResult(intent, CODE_REQUEST_LOGIN);
                        }
                    }
                }

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All scroll handling, including the running offset, applies only outside city
                // mode.
                if (!Cache.getInstance().isCityShow()) {
                    // dyHeight is the running scroll offset from the top, built up from each dy
                    // delta.
                    dyHeight += dy;
                    // show the bottom ad after scrolling half a screen down, hide it again when scrolled back
                    if (bottomAdBean != null && !TextUtils.isEmpty(bottomAdBean.getImageUrl()) && !Cache.getInstance().isHomeGreateAdClosed()) {
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        manager.findFirstVisibleItemPosition();
                        int dy_height = recyclerView.getHeight();
                        if (dy > 0) {
                            if (dyHeight >= dy_height / 2 && adLayerLayout.getVisibility() != View.VISIBLE) {
                                adLayerLayout.setVisibility(View.VISIBLE);
                                adLayerLayout.startAnimation(mIntoAction);
                            }
                        } else if (dy < 0) {
                            if (dyHeight < dy_height / 2 && adLayerLayout.getVisibility() == View.VISIBLE) {
                                adLayerLayout.setVisibility(View.GONE);
                                adLayerLayout.startAnimation(mOutAction);
                            }
                        }
                    }


                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Only the first visible row is checked, so the live row is tracked while it
                    // sits at the top edge of the list.
                    int first = layoutManager.findFirstVisibleItemPosition();

                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View view = layoutManager1.findViewByPosition(first);
                    if (view != null && recyclerView.getChildViewHolder(view) instanceof HomeLiveHolder) {
                        // bot is the row's bottom edge inside the list, so bot under a tenth of
                        // the height means roughly nine tenths of the row has scrolled off.
                        // Example: a 500 px row is muted and paused when downward scrolling leaves
                        // its bottom under 50 px. It resumes, still muted, when upward scrolling
                        // brings it above 50 px, unless it is already resuming.
                        int bot = view.getBottom();
                        int height = view.getHeight();
                        if (dy > 0) {
                            if (bot < height * 1 / 10) {
                                HomeLiveHolder holder = (HomeLiveHolder) recyclerView.getChildViewHolder(view);
                                holder.setLiveMute(true);
                                holder.onIPause();
                            }
                        } else if (dy < 0) {
                            if (bot > height * 1 / 10) {
                                HomeLiveHolder holder = (HomeLiveHolder) recyclerView.getChildViewHolder(view);
                                if (!holder.isResuming()) {
                                    holder.setLiveMute(true);
                                    holder.onIResume();
                                }

                            }
                        }
                    }
                }
            }
        });
        // The adapter starts with a null list; this fragment is passed in as a listener and is
        // later registered for item clicks and playback events.
        adapter = new GreatestAdapter(getContext(), null, this, this);
        // Page and column tracking tags handed to the adapter; activeClick builds its own copy
        // with the same two tags plus a position tag.
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<String, String>("页面", "首页"));
        pairs.add(new Pair<String, String>("栏目", "精选"));
        adapter.setActiveClick(activeClick);
        adapter.setFragment(this);
        adapter.setPlayingListener(this);
        adapter.setPairs(pairs);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected boolean onFragmentShow(boolean isShow, boolean isFirstLoad) {
        // Becoming visible always triggers a full refresh through the refresh layout.
        if (isShow)
            refreshLayout.autoRefresh();
        if (adapter != null) {
            adapter.onResume();
            refreshPlayer();
        }
        JLog.e("okh  last time=" + lastGetTime);
        // lastGetTime stays -1 until a channel list has loaded, so the timer only restarts after
        // at least one load. Example: shown again 40 s after the last load, the message is posted
        // with a 20000 ms delay; shown after 90 s, it is sent at once.
        if (lastGetTime > 0) {
            long sinceLastGet = SystemClock.elapsedRealtime() - lastGetTime;
            JLog.e("okh  will send msg  ca=" + sinceLastGet);
            if (sinceLastGet >= SPACE_GET_EXPRESS) {
                handler.sendEmptyMessage(WHAT_GET_EXPRESS);
            } else {
                handler.sendEmptyMessageDelayed(WHAT_GET_EXPRESS, SPACE_GET_EXPRESS - sinceLastGet);
            }
        }

        return super.onFragmentShow(isShow, isFirstLoad);
    }

    /**
     * Elapsed-realtime stamp of the last channel load or timer tick; -1 means none yet.
     */
    private long lastGetTime = -1;

    /**
     * Each tick removes any pending copies of itself, stamps lastGetTime and schedules the next
     * tick one minute later.
     */
    private void parseMsg(Message msg) {
        switch (msg.what) {
            case WHAT_GET_EXPRESS:
                handler.removeMessages(WHAT_GET_EXPRESS);
                lastGetTime = SystemClock.elapsedRealtime();
                handler.sendEmptyMessageDelayed(WHAT_GET_EXPRESS, SPACE_GET_EXPRESS);
                break;
        }
    }

    /**
     * Sub-column URLs from the last channel response, filled by sub-channel type in
     * getChannelList; specialUrlTemp and anchorsUrlTemp are set only through their setters.
     */
    private String bannerUrlTemp;
    private String expressUrlTemp;
    private String hour24UrlTemp;
    private String liveUrlTemp;
    private String popularUrlTemp;
    private String specialUrlTemp;
    private String anchorsUrlTemp;

    private void getChannelList() {
        // Without a channel URL there is nothing to load, so a data-error toast is shown and the
        // refresh spinner is stopped.
        if (TextUtils.isEmpty(channelUrl)) {
            toast("数据错误");
            JLog.e("int " + this.getClass().getSimpleName() + " url wrong ::" + channelUrl);
            refreshLayout.refreshComplete();
            return;
        }
        NetUtils.getNetAdapter()
                .getChannelArray(getOwnerName(), channelUrl, new AbsListNetCallback<FocusColumn>(ListTypeUtils.FocusColums()) {
                    @Override
                    public void onSuc(List<FocusColumn> list) {
                        if (ListUtils.isListValued(list)) {
                            // Old URLs are cleared first so a sub-column missing from this
                            // response is not carried over from the previous one. Types 1, 24, 3,
                            // 4 and 5 map to the banner, express, live, popular and 24-hour URLs;
                            // other types and null entries are ignored.
                            resetUrlTemps();
                            for (FocusColumn i : list) {
                                if (i != null) {
                                    switch (i.getSubChannelType()) {
                                        case 1:
                                            bannerUrlTemp = i.getChannelUrl();
                                            break;
                                        case 24:
                                            expressUrlTemp = i.getChannelUrl();
                                            break;
                                        case 3:
                                            liveUrlTemp = i.getChannelUrl();
                                            break;
                                        case 4:
                                            popularUrlTemp = i.getChannelUrl();
                                            break;

                                        case 5:
                                            hour24UrlTemp = i.getChannelUrl();
                                            break;
                                    }
                                }
                            }
                            // A successful load restarts the one-minute timer from now.
                            lastGetTime = SystemClock.elapsedRealtime();
                            handler.removeMessages(WHAT_GET_EXPRESS);
                            handler.sendEmptyMessageDelayed(WHAT_GET_EXPRESS, SPACE_GET_EXPRESS);
                            // Starts the load chain; getNewsArray and getLiveArray each pass
                            // straight on, so the chain reaches getNews24Date with news24Domain.
                            getNewsArray(bannerUrlTemp, 1);
                            // The bottom ad is hidden on every successful reload, so the scroll
                            // listener has to bring it back.
                            adLayerLayout.setVisibility(View.GONE);
                        } else {
                            // An empty or null column list ends the refresh without pushing
                            // anything new to the adapter.
                            refreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        // A failed channel request only stops the spinner.
                        refreshLayout.refreshComplete();
                    }
                });
    }


    @Override
    protected void onFragmentUnShowed(boolean isFirstLoad) {
        if (adapter != null) {
            adapter.onPause();
            pauseLive();
        }
        // Stops the repeating timer while the tab is hidden; onFragmentShow restarts it.
        handler.removeMessages(WHAT_GET_EXPRESS);
        super.onFragmentUnShowed(isFirstLoad);
    }

    @Override
    public void onPause() {
        if (adapter != null) {
            adapter.onPause();
            pauseLive();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The adapter is destroyed and nulled, and later callbacks check adapter for null before
        // pushing data to it.
        if (adapter != null) {
            adapter.onDestory();
            adapter = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private AdvertBean bottomAdBean;

    /**
     * Requests the ad list and splits it by position: 1 is the top float ad and 2 is the bottom
     * scroll ad, and when several share a position the last one wins. The top ad opens
     * FloatAdActivity with no transition only when isFirst is set, the start ad was not clicked,
     * it has an image and its show limit allows it. Example: with a limit of 3, a stored count of
     * 2 for that version code shows the ad and a stored 3 does not; a limit of 0 always shows it.
     */
    private void getFloatAd() {
        String advertUrl;
        // Writes false before the request, so the next onCreate reads isFirst as false.
        SharedPreferencesUtil.setParam(getActivity(), FLOAT_AD_SHOW, false);
        advertUrl = Constances.HOST + "/sctv/advert.json";
        NetUtils.getNetAdapter()
                .getAdInfo(getOwnerName(), advertUrl, new AbsNetCallBack<AdvertDataVo>(AdvertDataVo.class) {
                    @Override
                    public void onSuc(AdvertDataVo advertDataVo) {
                        if (ListUtils.isListValued(advertDataVo.getAdvertData())) {
                            List<AdvertBean> advertDataVoList = advertDataVo.getAdvertData();
                            AdvertBean topBean = null;
                            for (int i = 0; i < advertDataVoList.size(); i++) {
                                if (advertDataVoList.get(i).getPosition() == 1) {
                                    topBean = advertDataVoList.get(i);
                                } else if (advertDataVoList.get(i).getPosition() == 2) {
                                    bottomAdBean = advertDataVoList.get(i);
                                }
                            }
                            if (topBean != null && isFirst && !Cache.getInstance().isStartAdClicked()) {
                                int showCount = (Integer) SharedPreferencesUtil.getParam(getActivity(),
                                        String.valueOf(topBean.getVersionCode()), 0);
                                if (topBean.getShowCount() == 0 || showCount < topBean.getShowCount()) {
                                    if (!TextUtils.isEmpty(topBean.getImageUrl())) {
                                        Intent floatAdIntent = new Intent(getActivity(), FloatAdActivity.class);
                                        floatAdIntent.putExtra("ex_data", topBean);
                                        startActivity(floatAdIntent);
                                        getActivity().overridePendingTransition(0, 0);
                                    }
                                }

                            }
                            if (bottomAdBean != null && !TextUtils.isEmpty(bottomAdBean.getImageUrl())) {
                                // The bottom ad image is loaded here but only shown later by the
                                // scroll listener.
                                GlideUtil.getGlid(getContext(), bottomAdBean.getImageUrl()).into(adLayer);
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Cleared whether the request succeeded or failed, so later calls on this
                        // instance do not show the top ad.
                        isFirst = false;
                    }

                });
    }

    private boolean isFirst = false;

    /**
     * Tracks in-flight requests by key: 5 or 8 for the date list, 241 for a 24-hour page, 4 for
     * popular and 13 for the timeline. A request whose key addOne refuses is not sent, and each
     * key is released in its callback's onEnd.
     */
    private GroupOrderHelperSingled groupOrderHelper;

    private boolean getNewsArray(String url, int cat) {
        getLiveArray(liveUrlTemp);
        return true;
    }

    private String news24Domain = "";
    private boolean isReset;
    /**
     * Key of the date-list request in groupOrderHelper; getNews24Date sets it to 8 in city mode.
     */
    private int newKey = 5;

    private boolean getLiveArray(String url) {
        getNews24Date(news24Domain);
        return true;
    }

    /**
     * Loads the date buckets of the 24-hour feed. In city mode the URL is joined to the city
     * domain, and each returned bucket's list URL is joined the same way before the helper
     * receives it. A non-empty result resets the helper's dates and loads the first page with
     * isReset true; an empty result or an error just finishes the refresh.
     */
    private boolean getNews24Date(String domin) {
        String url = hour24UrlTemp;
        if (Cache.getInstance().isCityShow()) {
            url = UrlUtils.linkUrls(domin, hour24UrlTemp);
            newKey = 8;
        }
        if (!groupOrderHelper.addOne(newKey))
            return false;
        NetUtils.getNetAdapter()
                .getNewsDateArray(getOwnerName(), url, new AbsListNetCallback<NewsDate>(
                        ListTypeUtils.NewsItem()) {
                    private int te;

                    @Override
                    public void onSuc(List<NewsDate> list) {
                        JLog.e("number ", "--------getNews24Date");
                        if (ListUtils.isListValued(list)) {
                            if (Cache.getInstance().isCityShow()) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i)
                                            .setNewsListUrl(UrlUtils.linkUrls(domin, list.get(i)
                                                    .getNewsListUrl()));
                                }
                            }
                            init24Helper().setDates(list);
                            getNews24Page(domin, true);
                        } else {
                            onNetFinish();
                        }
                    }

                    @Override
                    public List<NewsDate> doInBackground(List<NewsDate> dates) {
                        if (ListUtils.isListValued(dates)) {
                            // keep the sticky date first, sort the rest
                            NewsDate topDate = null;
                            if (dates.get(0).getNewsDate().equalsIgnoreCase("isStick")) {
                                topDate = dates.get(0);
                                dates.remove(0);
                            }
                            // Example: for [isStick, C, A, B], isStick is removed, the other three
                            // are sorted with NewsDateComparator, and isStick is put back at index
                            // 0; with a single date left, no sort is needed.
                            if (dates.size() > 1) {
                                Collections.sort(dates, new NewsDateComparator());
                            }
                            if (topDate != null) {
                                dates.add(0, topDate);
                            }
                        }
                        return super.doInBackground(dates);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        onNetFinish();
                    }

                    @Override
                    public void onEnd() {

                        // Frees the date-list key whichever way the request ended.
                        groupOrderHelper.removeOne(newKey);
                        super.onEnd();
                    }
                });
        return true;
    }

    /**
     * The list the adapter shows; every loader appends to it, and onRefresh and setShowCityState
     * clear it.
     */
    private List<IListShowData> greatList = new ArrayList<>();

    /**
     * Requests the next page from the 24-hour helper, passing a page size of 50. It returns false
     * without sending anything when the helper has no dates or key 241 is already held.
     */
    private boolean getNews24Page(String domin, final boolean isReset) {
        if (!init24Helper().hasValuedDate())
            return false;
        if (!groupOrderHelper.addOne(241))
            return false;
        // Stored so that onNetFinish scrolls to the top after a reset load.
        this.isReset = isReset;
        hour24GetHelper.getNewsList(50, isReset, new AbsListNetCallback<IListShowData>(IListShowData.class) {
            @Override
            public void onSuc(List<IListShowData> list) {
                if (ListUtils.isListValued(list)) {
                    // newsItemsList is reused for each page: it is cleared here, filled with this
                    // page's accepted items and appended to greatList, so earlier pages stay in
                    // greatList.
                    newsItemsList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof NewsItem) {
                            NewsItem item = (NewsItem) list.get(i);
                            // Each item's page and image URLs are joined to the domain and the
                            // item is flagged for the adapter. Only articles, audio, video and
                            // short video are kept, so Titles and other rows are dropped.
                            final String pageUrl = UrlUtils.linkUrls(domin, item.getNewsUrl());
                            final String imgUrl = UrlUtils.linkUrls(domin, item.getNewsImage());
                            item.setNewsUrl(pageUrl);
                            item.setNewsImage(imgUrl);
                            item.setLuzhouShow(true);
                            if (item.getNewsType() == SkipUtil.NEWS_TYPE_ARTICLE || item.getNewsType() == SkipUtil.NEWS_TYPE_AUDIO || item.getNewsType() == SkipUtil.NEWS_TYPE_VIDEO || item.getNewsType() == SkipUtil.NEWS_TYPE_SHORT_VIDEO) {
                                newsItemsList.add(item);
                            }
                        }
                    }
                    // Every kept item gets a read count of -1; this path does not fetch counts.
                    for (int i = 0; i < newsItemsList.size(); i++) {
                        newsItemsList.get(i).setReadCount(-1);
                    }
                    greatList.addAll(newsItemsList);
                } else if (calledIndex <= 0) {
                    current24Page = calledIndex;
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                groupOrderHelper.removeOne(241);
                // Ending a page clears the refresh state and pushes greatList to the adapter
                // whether the page succeeded or not.
                isRefresh = false;
                onNetFinish();
            }
        });

        return true;
    }

    List<NewsItem> newsItemsList = new ArrayList<>();

    /**
     * Loads the popular block and keeps it only when it has news; in either case onEnd frees key 4
     * and continues with getNews24Date. An empty URL or a held key returns false with no request
     * and no continuation.
     */
    private boolean getHomePopular(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        if (!groupOrderHelper.addOne(4))
            return false;
        NetUtils.getNetAdapter().getHomePopular(getOwnerName(), url, new AbsNetCallBack<HomePopular>(HomePopular.class) {
            @Override
            public void onSuc(HomePopular popular) {
                if (popular != null && ListUtils.isListValued(popular.getNewsList())) {
                    cur_homePopular = popular;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                groupOrderHelper.removeOne(4);
                getNews24Date(news24Domain);
            }
        });
        return true;
    }

    /**
     * Requests one top timeline item (capacity 1, index 0, isTop 1) for site 405, sending an empty
     * userId when nobody is logged in.
     */
    private boolean getTimeLineList() {
        if (!groupOrderHelper.addOne(13))
            return false;
        JLog.e("--------------GreateFragment---getTimeLineList--start-");
        HashMap<String, Object> map = new HashMap<>();
        map.put("anchorId", "");
        map.put("capacity", Integer.valueOf(1));
        map.put("index", Integer.valueOf(0));
        map.put("requestType", Integer.valueOf(0));
        map.put("siteNumber", "405");
        map.put("isTop", Integer.valueOf(1));
        FUsers user = UserManager.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            map.put("userId", "");
        } else {
            map.put("userId", user.getUserId());
        }
        JLog.e("-------------GreateFragment----getTimeLineList--p-  " + map.toString());
        NetUtils.getNetAdapter()
                .getTimelineList(getOwnerName(), map, new AbsListNetCallback<ADynamicsItem>(ADynamicsItem.class) {

                    @Override
                    public void onSuc(List<ADynamicsItem> list) {
                        JLog.e("----------GreateFragment-------getTimeLineList--onSuc-");
                        if (ListUtils.isListValued(list)) {
                            // Only the first item is added, marked dynamic and sticky with view
                            // type 13, which replaces the 5 set in doInBackground.
                            ADynamicsItem item = list.get(0);
                            item.setDynamics(true);
                            item.setSticky(true);
                            item.setViewType(13);
                            greatList.add(item);
                        }
                    }

                    @Override
                    public List<ADynamicsItem> doInBackground(List<ADynamicsItem> list) {
                        if (list != null) {
                            for (ADynamicsItem i : list) {
                                i.setViewType(5);
                            }
                        }
                        return super.doInBackground(list);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        JLog.e("----------GreateFragment-------getTimeLineList--onError-errorMsg =" + msg);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        groupOrderHelper.removeOne(13);
                        // When the call ends, even after an error, newsList is appended after the
                        // timeline item, dropping its leading Titles if more items follow, and the
                        // adapter is updated.
                        if (newsList != null && newsList.size() > 1 && newsList.get(0) instanceof Titles) {
                            newsList.remove(0);
                        }
                        greatList.addAll(newsList);
                        JLog.e("------------GreateFragment-----getTimeLineList--onEnd-");
                        addListView();
                    }
                });

        return true;
    }


    /**
     * Copies a batch into newsItems. During a refresh the batch is appended to greatList and
     * counts are requested for the whole greatList. Otherwise a leading Titles is dropped when
     * newsList is empty and more items follow, and counts are requested for the batch alone.
     * Either way the adapter is updated at once, before the counts return.
     */
    private void setNewsData(List<IListShowData> list, boolean ismean) {
        if (ListUtils.isListValued(list)) {
            newsItems = new ArrayList<>();
            for (int p = 0; p < list.size(); p++) {
                newsItems.add(list.get(p));
            }
            if (isRefresh) {
                greatList.addAll(newsItems);
                requestNewsClickCount(greatList, true);
            } else {
                if (newsList != null && newsList.size() == 0 && newsItems != null && newsItems.size() > 1 && newsItems.get(0) instanceof Titles) {
                    newsItems.remove(0);
                }
                requestNewsClickCount(newsItems, ismean);
            }
            addListView();
            onNetFinish();
        }
    }


    private boolean isRefresh = false;

    private long dyHeight = 0;

    /**
     * Loads the popular block only during a refresh and outside city mode.
     */
    public void insertData() {
        if (isRefresh && !Cache.getInstance().isCityShow()) {
            getHomePopular(popularUrlTemp);
        }
    }

    /**
     * Fetches the read counts for the given items and merges them into the list.
     */
    private void requestNewsClickCount(List<IListShowData> newser, boolean ismean) {
        // Builds one id bean per item so the response can be matched back by index. Articles,
        // audio and video send urlNewsId with type "0", live sends urlNewsId with "1", and
        // anything else sends newsId with "10". Non-news rows send a placeholder id "1" with type
        // "10" to keep the positions aligned.
        if (ListUtils.isListValued(newser)) {
            newsItems = new ArrayList<>();
            newsItems.addAll(newser);
            List<NewsIdBean> newsIdBeans = new ArrayList<>();
            for (int i = 0; i < newser.size(); i++) {
                if (newser.get(i) instanceof NewsItem) {
                    NewsItem item = (NewsItem) newser.get(i);
                    NewsIdBean bean = new NewsIdBean();
                    bean.setId(item.getUrlNewsId());
                    switch (item.getNewsType()) {
                        case SkipUtil.NEWS_TYPE_ARTICLE:
                        case SkipUtil.NEWS_TYPE_AUDIO:
                        case SkipUtil.NEWS_TYPE_VIDEO:
                            bean.setType("0");
                            break;
                        case SkipUtil.NEWS_TYPE_LIVE:
                            bean.setType("1");
                            break;
                        default:
                            bean.setType("10");
                            bean.setId(item.getNewsId());
                            break;
                    }
                    newsIdBeans.add(bean);
                } else {
                    NewsIdBean bean = new NewsIdBean();
                    bean.setId("1");
                    bean.setType("10");
                    newsIdBeans.add(bean);
                }
            }
            if (ListUtils.isListValued(newsIdBeans)) {
                JLog.e("----------GreateFragment-------requestNewsClickCount--start-");
                NewsListClickRequestBean newsListClickRequestBean = new NewsListClickRequestBean();
                newsListClickRequestBean.setNewsIds(newsIdBeans);
                String json = new Gson().toJson(newsListClickRequestBean);
                // The bean list is posted as a UTF-8 JSON body.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                NetUtils.getNetAdapter().getViewsList(getOwnerName(), requestBody, new AbsNetCallBack<NewsListClickVo>(NewsListClickVo.class) {
                    @Override
                    public void onSuc(NewsListClickVo newsListClickVo) {
                        JLog.e("----------GreateFragment-------requestNewsClickCount--onSuc-");
                        if (newsListClickVo != null && ListUtils.isListValued(newsListClickVo.getResult())) {
                            List<NewsClickCountBean> countBeanList = newsListClickVo.getResult();
                            // Counts are paired with newsItems by index and applied only when the
                            // ids match. Short videos compare against newsId and all other types
                            // against urlNewsId, which mirrors how the request ids were chosen.
                            for (int i = 0; i < countBeanList.size(); i++) {
                                if (newsItems.get(i) instanceof NewsItem) {
                                    NewsItem item = (NewsItem) newsItems.get(i);
                                    if (item.getNewsType() == SkipUtil.NEWS_TYPE_SHORT_VIDEO) {
                                        if (countBeanList.get(i).getId().equalsIgnoreCase(item.getNewsId())) {// 类型 6 用 newsId 比较
                                            ((NewsItem) newsItems.get(i)).setReadCount(countBeanList.get(i).getViews());
                                        }
                                    } else {
                                        if (countBeanList.get(i).getId().equalsIgnoreCase(item.getUrlNewsId())) {// 其他的用 urlNewsId 比较
                                            ((NewsItem) newsItems.get(i)).setReadCount(countBeanList.get(i).getViews());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        JLog.e("----------GreateFragment-------requestNewsClickCount--onEnd-");
                        // On a refresh, greatList is replaced by the counted batch, which
                        // setNewsData built from the whole list. Otherwise the batch is appended,
                        // minus a leading Titles when more items follow. This also runs when the
                        // count request fails, so the items go in without counts.
                        if (isRefresh) {
                            greatList.clear();
                            greatList.addAll(newsItems);
                        } else {
                            if (newsItems != null && newsItems.size() > 1 && newsItems.get(0) instanceof Titles) {
                                newsItems.remove(0);
                            }
                            greatList.addAll(newsItems);
                        }
                        if (isRefresh) {
                            isRefresh = false;
                        }
                        onNetFinish();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        JLog.e("------------GreateFragment-----requestNewsClickCount--onError-errorMsg=" + msg);
                    }
                });
            }

        }
    }

    /**
     * Sub-type 1 switches the parent home fragment's tab. Sub-type 2 opens the tapped news item
     * with page, column and position tags. Both send a tracking event for the item at position.
     */
    OnItemInternalClick activeClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parentView, View view, int position) {
            HomeListItem item;
            if (view == null) {
                item = (HomeListItem) parentView.getTag(R.id.adapter_item_data_key);
            } else {
                item = (HomeListItem) parentView.getTag(R.id.adapter_item_data_key);
            }
            ArrayList<Pair<String, String>> pairs = new ArrayList<>();
            pairs.add(new Pair<String, String>("页面", "首页"));
            pairs.add(new Pair<String, String>("栏目", "精选"));
            // The cast requires the parent fragment to be a HomeFragment.
            if (item.getSubType() == 1) {
                ((HomeFragment) getParentFragment()).setCurrentSelectIndex();
                pairs.add(new Pair<String, String>("位置", "快讯"));
            } else if (item.getSubType() == 2) {
                pairs.add(new Pair<String, String>("位置", "重磅"));
                HashMap<String, String> pMap = new HashMap<>();
                for (Pair<String, String> p : pairs) {
                    pMap.put(p.first, p.second);
                }
                SkipUtil.skipWithNewsItem(getContext(), (NewsItem) item.getNewsItemList().get(position), pMap);
            }
            // Sent for every sub-type, and it reads the item at position as a NewsItem.
            GridsumWebDissector.getInstance()
                    .trackEvent(CountryGreatFragment.this, "", ((NewsItem) item.getNewsItemList().get(position)).getNewsTitle(), "", 200, pairs);
        }
    };

    /**
     * resetUrlTemps does not clear this value, so it survives channel reloads.
     */
    public void setSpecialUrlTemp(String specialUrlTemp) {
        this.specialUrlTemp = specialUrlTemp;
    }

    /**
     * resetUrlTemps does not clear this value either.
     */
    public void setAnchorsUrlTemp(String anchorsUrlTemp) {
        this.anchorsUrlTemp = anchorsUrlTemp;
    }


    /**
     * A live row that starts playing reports a click of type 1 for its id; empty ids are ignored.
     */
    @Override
    public void OnLivePaly(String id) {
        if (!TextUtils.isEmpty(id)) {
            initViewClickData(id, 1);
        }
    }

    @Override
    public void OnSpecialSelectMore() {
        ((HomeFragment) getParentFragment()).setCurrentSpecialIndex();
    }

    @Override
    public void OnHotVideoSelect() {

    }

    /**
     * Posts a click record with id and type; a device clientId is added for every type except 2
     * and 3, and the result is only logged.
     */
    private void initViewClickData(final String id, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("type", type);
        if (type != 2 && type != 3) {
            params.put("clientId", DeviceHelper.getInstance(getContext()).getDeviceId());
        }
        NetUtils.getNetAdapter()
                .addNewOrLivingClick(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
                    @Override
                    public void onSuc(SingleResult result) {
                        JLog.e("initViewClickData", "CountryGreatFragment id = " + id + result.isSuccess());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                    }
                });
    }

    /**
     * Hands greatList itself to the adapter, if the adapter still exists.
     */
    private void addListView() {
        if (adapter != null) {
            adapter.setDatass(greatList);
        }
    }

    private GreatestAdapter adapter;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.common_refresh)
    protected CanRefreshLayout refreshLayout;

    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;


    private BasePlayerView liveVideoView;

    /**
     * Common end point of the load chain, synchronized on the fragment so that overlapping
     * callbacks run it one at a time. It stops both spinners, enables load-more only while the
     * 24-hour helper exists and has pages left, and pushes greatList. After a reset load it
     * scrolls to the top 700 ms later, and it clears isReset so this happens once per reset.
     */
    private synchronized void onNetFinish() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        refreshLayout.setLoadMoreEnabled(hour24GetHelper != null && !hour24GetHelper.hasGetAll());
        if (adapter != null) {
            adapter.setDatass(greatList);
        }
        if (isReset) {
            isReset = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollToPosition(0);
                }
            }, 700);
        }
    }

    /**
     * Clears the channel URLs and the 24-hour paging markers before a new channel list is applied.
     */
    private void resetUrlTemps() {
        bannerUrlTemp = null;
        expressUrlTemp = null;
        hour24UrlTemp = null;
        liveUrlTemp = null;
        popularUrlTemp = null;
        current24Page = -1;
        first24TitleDateTemp = null;
        secTitlePos = -1;
    }

    private CountDownTimer timer;

    private Animation mFootprintIntoAction;
    private Animation mFootprintOutAction;
    private AdvertBean footprintAdBean;
    private String promoteUrl;

    /**
     * Request code used when the bottom ad sends a logged-out user to the login screen.
     */
    private static final int CODE_REQUEST_LOGIN = 1;

    private String selectedCityName = "";

    /**
     * A city name that differs, ignoring case, clears the list and triggers a refresh, while the
     * same name does nothing. Because the stored name starts empty, the first non-empty city
     * always triggers.
     */
    public void setShowCityState(String stName) {
        if (!selectedCityName.equalsIgnoreCase(stName)) {
            selectedCityName = stName;
            greatList.clear();
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Passes a non-null player to the base fragment's initVideoPlayer.
     */
    public void initPlayer(BasePlayerView player) {
        if (player != null) {
            this.initVideoPlayer(player);
        }
    }

}
