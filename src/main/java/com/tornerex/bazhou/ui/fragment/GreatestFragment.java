/*
 * Builds the home "selected" column. On each pull-to-refresh it loads the channel columns and
 * keeps each column's URL by its sub-channel type. It then chains requests for a banner block, a
 * list of news dates, the first page of dated news, and read counts for the shown rows. greatList
 * is the shared row list that these callbacks fill and hand to GreatestAdapter. Each request is
 * gated by groupOrderHelper.addOne and released by removeOne in its onEnd, and onNetFinish closes
 * the refresh and load-more states. The fragment also shows a start and a bottom advert, pauses or
 * resumes a live row on scroll, and routes entry-row clicks.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.GroupOrderHelperSingled;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.AdvertBean;
import com.tornerex.bazhou.beans.AdvertDataVo;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.HomeListItem;
import com.tornerex.bazhou.beans.HomeLive;
import com.tornerex.bazhou.beans.LiveItem;
import com.tornerex.bazhou.beans.NewsClickCountBean;
import com.tornerex.bazhou.beans.NewsDate;
import com.tornerex.bazhou.beans.NewsIdBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.NewsListClickRequestBean;
import com.tornerex.bazhou.beans.NewsListClickVo;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.beans.SpecialInfo;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.beans.TodayNews;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.CommodityDetailActivity;
import com.tornerex.bazhou.ui.activities.FloatAdActivity;
import com.tornerex.bazhou.ui.activities.H5NormalActivity;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.MyMainActivity;
import com.tornerex.bazhou.ui.activities.NewesDetailActivity;
import com.tornerex.bazhou.ui.activities.SignInActivity;
import com.tornerex.bazhou.ui.activities.TYFOH5Activity;
import com.tornerex.bazhou.ui.activities.TopicDetailActivity;
import com.tornerex.bazhou.ui.adapter.GreatestAdapter;
import com.tornerex.bazhou.ui.adapter.holder.HomeEntryHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeSpecialHolder;
import com.tornerex.bazhou.ui.adapter.holder.News24Holder;
import com.tornerex.bazhou.ui.dialog.NetModeDiaFragment;
import com.tornerex.bazhou.ui.entity.HomeGrayEntity;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.tornerex.bazhou.ui.util.NewsDateComparator;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.MutilDateNewsGetHelper;
import com.tornerex.bazhou.ui.utils.SaturationView;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with the adapter and its holders as the listener for special-more, news-item,
 * live-play and entry clicks, and with the refresh layout for pull-to-refresh and load-more.
 */
public class GreatestFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, HomeSpecialHolder.OnSpecialSelectMoreListener, News24Holder.OnNewsItemClickListener, HomeLiveHolder.OnLivePlayingListener, HomeEntryHolder.OnEntryClickListener {
    @BindView(R.id.common_refresh)
    protected CanRefreshLayout refreshLayout;

    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.ad_layer_layout)
    protected RelativeLayout adLayerLayout;
    @BindView(R.id.ad_layer)
    protected ImageView adLayer;
    @BindView(R.id.close_ad)
    protected ImageView adClose;

    /**
     * Vertical manager set on the recycler in initViews; scroll and resume code reads the manager
     * back from the recycler instead.
     */
    private LinearLayoutManager layoutManager;

    private GreatestAdapter adapter;

    /**
     * Column URLs filled by getChannelList from the sub-channel type of each column; resetUrlTemps
     * nulls the five it fills before each fill, so a type missing from a new response leaves its
     * URL empty.
     */
    private String bannerUrlTemp;
    private String liveUrlTemp;
    private String expressUrlTemp;
    private String hour24UrlTemp;
    private String popularUrlTemp;
    private String anchorsUrlTemp;
    private String specialUrlTemp;

    /**
     * Created in onCreate; carries the WHAT_GET_EXPRESS timer messages and the delayed
     * scroll-to-top in onNetFinish.
     */
    private Handler handler;
    /**
     * Elapsed-realtime stamp of the last channel load or timer tick; -1 means none yet, and
     * onFragmentShow then schedules nothing.
     */
    private long lastGetTime = -1;
    /**
     * One minute in milliseconds, the period of the WHAT_GET_EXPRESS timer.
     */
    private static final long SPACE_GET_EXPRESS = 60 * 1000;
    private static final int WHAT_GET_EXPRESS = 551;

    /**
     * Created lazily by init24Helper and reused across refreshes; holds the dates and pages the
     * 24-hour news is read from.
     */
    private MutilDateNewsGetHelper hour24GetHelper;
    private Date first24TitleDateTemp;
    /**
     * -1 until an empty page arrives with calledIndex <= 0, at which point it takes that index;
     * resetUrlTemps sets it back to -1.
     */
    private int current24Page = -1;

    /**
     * Index at which parse24Datas found an older date; any value above 0 makes later calls return
     * their input unchanged.
     */
    private int secTitlePos = -1;

    /**
     * Keys in use: 1 for the banner, 3 for live, newKey (5) for the date list, 241 for a news
     * page, and the mode passed to getExpressChannel.
     */
    private GroupOrderHelperSingled groupOrderHelper;

    private int newsFlashType = 0;

    /**
     * Set from the reset argument of getNews24Page; onNetFinish consumes it to scroll back to the
     * top once.
     */
    private boolean isReset;

    private List<IListShowData> newsList = new ArrayList<>();//新闻集合
    private String news24Domain = "";
    /**
     * Loaded from the FLOAT_AD_SHOW preference in onCreate and cleared when the first advert
     * request ends, so only one advert response per fragment instance can open the start advert.
     */
    private boolean isFirst = false;//判断是否是第一次进入
    public static final String FLOAT_AD_SHOW = "is_float_ad_show";

    /**
     * While true, a WHAT_GET_EXPRESS tick does not re-arm the timer; setShowCityState flips it and
     * triggers a refresh.
     */
    private boolean isShowLuZhou = false;

    /**
     * Group key for the date-list request in getNews24Date.
     */
    private int newKey = 5;
    /**
     * True from onRefresh until the refreshed page is merged, or until a page comes back empty or
     * fails; it selects the replace-versus-append path in setNewsData and requestNewsClickCount.
     */
    private boolean isRefresh = false;

    /**
     * Running sum of every dy the recycler reports, so it tracks the distance scrolled from the
     * top since the view was set up.
     */
    private long dyHeight = 0;
    /**
     * Advert with position 2 from the advert feed; the last such entry wins. Its image fills
     * adLayer, and its type decides what a tap opens.
     */
    private AdvertBean bottomAdBean;
    private Animation mIntoAction;
    private Animation mOutAction;

    /**
     * Player handed to showNetDialog, kept so netCallBack can start it once the user accepts the
     * network dialog.
     */
    private BasePlayerView liveVideoView;

    @BindView(R.id.allView)
    View allView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second onCreate on the same instance from registering twice;
        // unregistering happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The stored flag decides whether the start advert may open on the first advert response;
        // getFloatAd writes false back before each request.
        isFirst = (boolean) SharedPreferencesUtil.getParam(getActivity(), FLOAT_AD_SHOW, false);
        // Every non-null message goes to parseMsg, which only handles WHAT_GET_EXPRESS.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    parseMsg(msg);
                }
            }
        };
        // Fetched once per creation; a non-empty result becomes anouncementSub, which entry click
        // type 3 opens.
        getAnouncement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_greatest, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only positions that currently have a laid-out view are checked, since findViewByPosition
        // returns null for the rest; the first live holder found is prepared and the loop stops.
        if (adapter != null) {
            LinearLayoutManager curLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View v = curLayoutManager.findViewByPosition(i);
                if (v == null) {
                    continue;
                }
                if (recyclerView.getChildViewHolder(v) instanceof HomeLiveHolder) {
                    ((HomeLiveHolder) recyclerView.getChildViewHolder(v)).onPrepared();
                    break;
                }
            }
        }
        // 灰色蒙层
        setColor();
    }

    @Override
    public void onRefresh() {
        // The live row is released before the list is cleared so its player is torn down while its
        // holder is still bound.
        releaseLive();
        // greatList is emptied here and refilled by the request chain; the adapter keeps showing
        // the old rows until addListView or onNetFinish hands it the new list.
        greatList.clear();
        isRefresh = true;
        // isRefresh must be set before the chain starts, because setNewsData and
        // requestNewsClickCount read it to replace rather than append.
        getChannelList();
    }

    @Override
    public void onLoadMore() {
        // While any keyed request is still counted by the helper, a load-more is dropped; the
        // spinner is closed only when the layout also reports a refresh in progress.
        if (groupOrderHelper.getCount() > 0) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.loadMoreComplete();
            }
            return;
        }
        // reset=false asks the helper for the next page, which setNewsData appends without its
        // leading date title.
        getNews24Page(news24Domain, false);
    }

    /**
     * Mirrors the search in onResume, but calls onIDestory on the first laid-out live holder
     * instead of preparing it.
     */
    private void releaseLive() {
        if (adapter != null) {
            LinearLayoutManager curLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View v = curLayoutManager.findViewByPosition(i);
                if (v == null) {
                    continue;
                }
                if (recyclerView.getChildViewHolder(v) instanceof HomeLiveHolder) {
                    ((HomeLiveHolder) recyclerView.getChildViewHolder(v)).onIDestory();
                    break;
                }
            }
        }
    }

    @Override
    protected void initViews(View parentView, @Nullable Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Load-more stays off until onNetFinish sees the 24-hour helper still has pages left.
        refreshLayout.setLoadMoreEnabled(false);

        // Created before any request, since every fetch method calls addOne on it.
        groupOrderHelper = new GroupOrderHelperSingled();

        // The bottom advert starts hidden; the scroll listener reveals it after half a screen of
        // scrolling.
        adLayerLayout.setVisibility(View.GONE);
        mIntoAction = AnimationUtils.loadAnimation(getContext(), R.anim.ad_into_animation);
        mOutAction = AnimationUtils.loadAnimation(getContext(), R.anim.ad_out_animation);


        // Closing hides the layer with the out animation and records the close in Cache, which
        // stops the scroll listener from showing it again.
        adClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayerLayout.setVisibility(View.GONE);
                adLayerLayout.startAnimation(mOutAction);
                Cache.getInstance().setHomeGreateAdClosed(true);
            }
        });
        // Ad type 1 opens the first news URL in the list, if there is one. Type 2 needs a
        // logged-in user; product type "1" opens commodity detail and "2" an H5 page. The layer is
        // closed after either type is handled, but an anonymous tap on type 2 only starts login
        // and leaves it visible.
        adLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomAdBean == null) {
                    return;
                }
                if (bottomAdBean.getAdType() == 1) {
                    if (ListUtils.isListValued(bottomAdBean.getNewsUrlList())) {
                        Intent i = new Intent(getContext(), NewesDetailActivity.class);
                        i.putExtra("ex_url", ((AdvertBean.NewsUrl) bottomAdBean.getNewsUrlList().get(0)).getNewsUrl());
                        startActivity(i);
                    }
                    adLayerLayout.setVisibility(View.GONE);
                    adLayerLayout.startAnimation(mOutAction);
                    Cache.getInstance().setHomeGreateAdClosed(true);

                } else if (bottomAdBean.getAdType() == 2) {
                    // 需要判断是否登录
                    if (UserManager.getInstance().getUser() != null) {
                        final String url = bottomAdBean.getProductUrl();
                        final String id = bottomAdBean.getProductJson();
                        // The product type is compared as a string, and equalsIgnoreCase is called
                        // on it, so a null product type would throw here.
                        if (bottomAdBean.getProductType().equalsIgnoreCase("1")) {
                            // 跳转商品详情
                            CommodityDetailActivity.StartThis(getActivity(), url, id);
                        } else if (bottomAdBean.getProductType().equalsIgnoreCase("2")) {
                            // 跳转H5
                            Intent intent = new Intent(getContext(), TYFOH5Activity.class);
                            intent.putExtra("html_url", url);
                            startActivity(intent);
                        }
                        adLayerLayout.setVisibility(View.GONE);
                        adLayerLayout.startAnimation(mOutAction);
                        Cache.getInstance().setHomeGreateAdClosed(true);
                    } else {
                        // Request code 1, the same value as CODE_REQUEST_LOGIN used by toLogin.
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivityForResult(intent, 1);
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

                // dy is positive when scrolling down and negative when scrolling up, so dyHeight
                // rises and falls with the scroll position.
                dyHeight += dy;
                // The advert layer is only driven when an advert with an image exists and the user
                // has not closed it.
                if (bottomAdBean != null && !TextUtils.isEmpty(bottomAdBean.getImageUrl()) && !Cache.getInstance().isHomeGreateAdClosed()) {
                    int itemHeight = recyclerView.getHeight();

                    if (dy > 0) {
                        // Shown once the scroll passes half the recycler height: with a 1600 px
                        // recycler, dyHeight must reach 800 while scrolling down. The visibility
                        // check keeps the animation from replaying on every scroll event.
                        if (dyHeight >= itemHeight / 2 && adLayerLayout.getVisibility() != View.VISIBLE) {
                            adLayerLayout.setVisibility(View.VISIBLE);
                            adLayerLayout.startAnimation(mIntoAction);
                        }
                    } else if (dy < 0) {
                        // Hidden again when scrolling up brings dyHeight back under the same
                        // half-height mark.
                        if (dyHeight < itemHeight / 2 && adLayerLayout.getVisibility() == View.VISIBLE) {
                            adLayerLayout.setVisibility(View.GONE);
                            adLayerLayout.startAnimation(mOutAction);
                        }
                    }
                }

                // Only the first visible row is checked, so the live holder is only paused or
                // resumed while it is the top row.
                LinearLayoutManager curLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = curLayoutManager.findFirstVisibleItemPosition();
                View v = curLayoutManager.findViewByPosition(firstVisibleItem);
                if (v == null || recyclerView.getChildViewHolder(v) == null) {
                    return;
                }
                if (recyclerView.getChildViewHolder(v) instanceof HomeLiveHolder) {
                    int bottom = v.getBottom();
                    int height = v.getHeight();

                    if (dy > 0) {
                        // Paused and muted once less than a tenth of the row is still on screen:
                        // for a 500 px row, the bottom edge must drop under 50 px.
                        if (bottom < (height / 10)) {
                            HomeLiveHolder holder = (HomeLiveHolder) recyclerView.getChildViewHolder(v);
                            holder.setLiveMute(true);
                            holder.onIPause();
                        }
                    } else if (dy < 0) {
                        // Resumed muted once the bottom edge is back above the tenth; isResuming
                        // avoids resuming a player that is already resuming on every scroll step.
                        if (bottom > (height / 10)) {
                            HomeLiveHolder holder = (HomeLiveHolder) recyclerView.getChildViewHolder(v);
                            if (!holder.isResuming()) {
                                holder.setLiveMute(true);
                                holder.onIResume();
                            }
                        }
                    }
                }
            }
        });

        // The adapter starts without data; the tracking pairs, click listener and holder listeners
        // are set before it is attached so the first bind sees them.
        adapter = new GreatestAdapter(getContext(), null, this, this);
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<String, String>("页面", "首页"));
        pairs.add(new Pair<String, String>("栏目", "精选"));
        adapter.setActiveClick(activeClick);
        adapter.setFragment(this);
        adapter.setPairs(pairs);
        adapter.setPlayingListener(this);
        adapter.setSpecialListener(this);
        adapter.setEntryClickListener(this);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Loads the H5 URL that entry click type 5 opens; it is separate from the refresh chain.
        getData(Constances.HOST + TODAY_bazhou);
    }

    /**
     * Relative path joined to Constances.HOST in initViews.
     */
    public static final String TODAY_bazhou = "sctv/todaysWy.json";

    private void getAnouncement() {
        // The callback keeps an earlier announcement when the new result is null or empty.
        NetUtils.getNetAdapter().getSpecial(getOwnerName(), anouncementUrl, new AbsNetCallBack<SpecialInfo>(SpecialInfo.class) {
            @Override
            public void onSuc(SpecialInfo result) {
                if (result != null && !TextUtils.isEmpty(result.getSpecialInfo())) {
                    anouncementSub = result.getSpecialInfo();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    @Override
    protected boolean onFragmentShow(boolean isParentShow, boolean canShowData) {
        // This can itself trigger autoRefresh when the city flag changed, in addition to the
        // refresh below.
        setShowCityState(Cache.getInstance().isCityShow());
        if (isParentShow) {
            refreshLayout.autoRefresh();
        }

        if (adapter != null) {
            adapter.onResume();
        }

        // After a channel load, the timer is re-armed for whatever remains of the minute: if 45 s
        // have passed, the message is sent after 15000 ms, and after 60 s or more it is sent at
        // once.
        if (lastGetTime > 0) {
            long durTime = SystemClock.elapsedRealtime() - lastGetTime;
            if (durTime >= SPACE_GET_EXPRESS) {
                handler.sendEmptyMessage(WHAT_GET_EXPRESS);
            } else {
                handler.sendEmptyMessageDelayed(WHAT_GET_EXPRESS, SPACE_GET_EXPRESS - durTime);
            }
        }
        return super.onFragmentShow(isParentShow, canShowData);
    }

    /**
     * Builds a bare WHAT_GET_EXPRESS message from the pool.
     */
    private Message createExpressGetMsg() {
        Message msg = Message.obtain();
        msg.what = WHAT_GET_EXPRESS;
        return msg;
    }

    private void parseMsg(Message msg) {
        int what = msg.what;

        if (what == WHAT_GET_EXPRESS) {
            // Removing pending messages first ensures only one tick is queued. The stamp and the
            // 60 s delay then start a new period.
            if (!isShowLuZhou) {
                handler.removeMessages(WHAT_GET_EXPRESS);
                lastGetTime = SystemClock.elapsedRealtime();
                handler.sendEmptyMessageDelayed(WHAT_GET_EXPRESS, SPACE_GET_EXPRESS);
            }
        }
    }

    /**
     * Shared row list: the banner, entry, live and news rows are appended to it by callbacks, and
     * it is what the adapter is handed.
     */
    private List<IListShowData> greatList = new ArrayList<>();

    private void getChannelList() {
        // Without a channel URL the refresh is closed at once, so the spinner does not hang.
        if (TextUtils.isEmpty(channelUrl)) {
            toast("数据错误");
            JLog.e("int " + getClass().getSimpleName() + " url wrong ::" + channelUrl);
            refreshLayout.refreshComplete();
            return;
        }
        // An empty or null column list closes the refresh but leaves the earlier URL temps and
        // rows untouched.
        NetUtils.getNetAdapter().getChannelArray(getOwnerName(), channelUrl, new AbsListNetCallback<FocusColumn>(ListTypeUtils.FocusColums()) {
            @Override
            public void onSuc(List<FocusColumn> result) {
                if (!ListUtils.isListValued(result)) {
                    refreshLayout.refreshComplete();
                    return;
                }
                // Also resets the 24-hour page index and the title state used by parse24Datas, so
                // the new columns start clean.
                resetUrlTemps();

                for (FocusColumn column : result) {
                    if (column == null) {
                        continue;
                    }
                    // Sub-channel types map to URLs: 1 banner, 24 express, 5 24-hour news, 3 live,
                    // 4 popular. Other types are ignored, and a later column of the same type
                    // overwrites an earlier one.
                    switch (column.getSubChannelType()) {
                        case 1:
                            bannerUrlTemp = column.getChannelUrl();
                            break;
                        case 24:
                            expressUrlTemp = column.getChannelUrl();
                            break;
                        case 5:
                            hour24UrlTemp = column.getChannelUrl();
                            break;
                        case 3:
                            liveUrlTemp = column.getChannelUrl();
                            break;
                        case 4:
                            popularUrlTemp = column.getChannelUrl();
                            break;
                        default:
                            break;
                    }
                }
                // Starts a fresh one-minute period on every successful channel load, dropping any
                // tick queued earlier.
                lastGetTime = SystemClock.elapsedRealtime();
                handler.removeMessages(WHAT_GET_EXPRESS);
                handler.sendEmptyMessageDelayed(WHAT_GET_EXPRESS, SPACE_GET_EXPRESS);
                // When the banner request is not started, because the URL is empty or the helper
                // refused key 1, the chain jumps straight to the date list. Otherwise the banner's
                // onEnd continues it.
                if (!getNewsArray(bannerUrlTemp, 1)) {
                    refreshLayout.refreshComplete();
                    getNews24Date(news24Domain);
                }
                // The advert feed is requested on every successful channel load, not only the
                // first.
                getFloatAd();

            }

            @Override
            public void onEnd() {
                super.onEnd();

            }

            // Only the spinner is closed on failure; greatList was already cleared in onRefresh
            // and stays empty.
            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
                refreshLayout.refreshComplete();
            }
        });
    }

    private void getFloatAd() {
        // The flag is written false before the request, so the start advert can open at most on
        // this instance's first response.
        SharedPreferencesUtil.setParam(getActivity(), FLOAT_AD_SHOW, false);
        NetUtils.getNetAdapter().getAdInfo(getOwnerName(), new StringBuilder().append(Constances.HOST).append("sctv/advert.json").toString(), new AbsNetCallBack<AdvertDataVo>(AdvertDataVo.class) {

            @Override
            public void onSuc(AdvertDataVo result) {
                // Positions pick the adverts: 1 is the start advert and 2 the bottom one. When
                // several share a position, the last one in the list is kept.
                if (ListUtils.isListValued(result.getAdvertData())) {
                    List<AdvertBean> mData = result.getAdvertData();
                    AdvertBean startBean = null;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getPosition() == 1) {
                            startBean = mData.get(i);
                        } else if (mData.get(i).getPosition() == 2) {
                            bottomAdBean = mData.get(i);
                        }
                    }
                    // The start advert needs isFirst, no prior click in Cache, an image, and a
                    // stored show count (keyed by its version code, 0 if absent) no greater than
                    // its showCount. For example, with showCount 3 it can still open while the
                    // stored count is 3.
                    if (startBean != null && isFirst
                            && !Cache.getInstance().isStartAdClicked()
                            && (int) (SharedPreferencesUtil.getParam(getActivity(), String.valueOf(startBean.getVersionCode()), 0)) <= startBean.getShowCount()
                            && !TextUtils.isEmpty(startBean.getImageUrl())) {
                        // 展示广告页面
                        Intent i = new Intent(getActivity(), FloatAdActivity.class);
                        i.putExtra("ex_data", startBean);
                        startActivity(i);
                        getActivity().overridePendingTransition(0, 0);
                    }

                    // bottom ad
                    if (bottomAdBean != null && !TextUtils.isEmpty(bottomAdBean.getImageUrl())) {
                        // Only the image is loaded here; the layer stays hidden until the scroll
                        // listener shows it.
                        GlideUtil.getGlid(getContext(), bottomAdBean.getImageUrl()).into(adLayer);
                    }
                }
            }


            @Override
            public void onEnd() {
                super.onEnd();
                // Cleared in onEnd so later refreshes never reopen the start advert from this
                // instance.
                isFirst = false;
            }
        });
    }

    @Override
    protected void onFragmentUnShowed(boolean isParentShow) {
        // Pauses the adapter's players and stops the express timer while hidden; onFragmentShow
        // resumes both.
        if (adapter != null) {
            adapter.onPause();
        }

        handler.removeMessages(WHAT_GET_EXPRESS);
        super.onFragmentUnShowed(isParentShow);
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's resources and drops the reference, so the null checks in later
        // callbacks skip it.
        if (adapter != null) {
            adapter.onDestory();
            adapter = null;
        }
        super.onDestroy();
    }

    public void initPlayer(BasePlayerView liveItem) {
        if (liveItem != null) {
            initVideoPlayer(liveItem);
        }
    }

    /**
     * The player is stored first so the dialog callback can start it later. If the network was
     * already accepted, it plays at once.
     */
    public void showNetDialog(BasePlayerView liveVideoPlayer) {
        liveVideoView = liveVideoPlayer;
        if (Cache.getInstance().isCheckNet()) {
            liveVideoPlayer.startPlayLogic();
            return;
        }

        // One dialog instance is reused, and isAdded stops it being shown twice while it is
        // already up.
        if (netModeDiaFragment == null) {
            netModeDiaFragment = new NetModeDiaFragment();
        }

        if (netModeDiaFragment.isAdded()) {
            return;
        }
        netModeDiaFragment.setCallBack(netCallBack);
        netModeDiaFragment.show(getFragmentManager(), "dia_net_mode_fragment");
    }

    /**
     * NO_TAG does nothing, so the player simply stays stopped. OK_TAG records the acceptance in
     * Cache, so later showNetDialog calls skip the dialog, and starts the stored player.
     */
    BaseDialogFragment.ICallBack netCallBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment baseDialogFragment, Message msg) {
            if (msg.what == NetModeDiaFragment.NO_TAG) {

            } else if (msg.what == NetModeDiaFragment.OK_TAG) {
                Cache.getInstance().setCheckNet(true);
                if (liveVideoView != null) {
                    liveVideoView.startPlayLogic();
                }
            }
        }
    };

    /**
     * 网络获取新闻快讯
     */
    private boolean getExpressChannel(String channelUrl, int mode) {
        // Returns false when nothing was requested, either because the URL is empty or the helper
        // refused the mode key; true means a callback will follow.
        if (TextUtils.isEmpty(channelUrl)) {
            return false;
        }
        if (!groupOrderHelper.addOne(mode)) {
            return false;
        }
        // Results are not stored. The request serves as a step whose onEnd releases the key and
        // continues to the entry row and then the live list.
        NetUtils.getNetAdapter().getNewsArray(getOwnerName(), channelUrl, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), mode) {
            @Override
            public void onSuc(List<NewsItem> result) {
            }

            @Override
            public void onEnd() {
                super.onEnd();
                groupOrderHelper.removeOne(mode);
                getHomeEntry("");
            }
        });
        return true;
    }

    /**
     * Adds an entry row of view type 14 to greatList, then goes on to the live list; the
     * channelUrl argument is not read.
     */
    private void getHomeEntry(String channelUrl) {
        HomeListItem item = new HomeListItem();
        item.setViewType(14);
        greatList.add(item);
        getLiveArray(liveUrlTemp);
    }

    /**
     * Same contract as getExpressChannel. A false return tells getChannelList to close the refresh
     * and start the date list itself.
     */
    private boolean getNewsArray(String channelUrl, int mode) {
        if (TextUtils.isEmpty(channelUrl)) {
            JLog.e("int " + getClass().getSimpleName() + " url wrong ::" + channelUrl + "  mode=" + mode);
            return false;
        }
        if (!groupOrderHelper.addOne(mode)) {
            return false;
        }
        NetUtils.getNetAdapter().getNewsArray(getOwnerName(), channelUrl, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), mode) {
            @Override
            public void onSuc(List<NewsItem> result) {
                // A non-empty result becomes one banner row: view type 1, sub-type 2, which
                // activeClick treats as a news open.
                if (ListUtils.isListValued(result)) {
                    HomeListItem item = new HomeListItem();
                    item.setNewsItemList(result);
                    item.setViewType(1);
                    item.setSubType(2);
                    greatList.add(item);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // onEnd runs whether or not the banner loaded, so the date list is requested in
                // both cases and the refresh spinner is closed here.
                refreshLayout.refreshComplete();
                groupOrderHelper.removeOne(mode);
                getNews24Date(news24Domain);
            }
        });

        return true;
    }

    /**
     * Gated by key 3. A non-empty result is appended as a view type 3 row, and the whole greatList
     * is also passed to addDatas.
     */
    private boolean getLiveArray(String channelUrl) {
        if (TextUtils.isEmpty(channelUrl)) {
            JLog.e("int " + getClass().getSimpleName() + " live url wrong ::" + channelUrl);
            return false;
        }
        if (!groupOrderHelper.addOne(3)) {
            return false;
        }
        Log.e("sakura", "---getLiveArray");
        NetUtils.getNetAdapter().getLiveArray(getOwnerName(), channelUrl, new AbsListNetCallback<LiveItem>(ListTypeUtils.LiveItem()) {

            @Override
            public void onSuc(List<LiveItem> result) {
                JLog.e("number ", "--------getLiveArray");
                if (ListUtils.isListValued(result)) {
                    HomeLive entry = new HomeLive();
                    entry.setLiveList(result);
                    entry.setViewType(3);
                    greatList.add(entry);
                    adapter.addDatas(greatList);
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                groupOrderHelper.removeOne(3);
                // As with the banner, the date list is requested after the live request ends,
                // successfully or not.
                getNews24Date(news24Domain);
            }
        });
        return true;
    }

    /**
     * Needs the 24-hour column URL and key newKey. The parameter shadows the field and is the
     * prefix added to each date's list URL.
     */
    private boolean getNews24Date(String news24Domain) {
        String hour24Url = hour24UrlTemp;
        if (TextUtils.isEmpty(hour24Url)) {
            JLog.e("int " + getClass().getSimpleName() + " 24h url wrong ::" + hour24Url + "  page=" + current24Page);
            return false;
        }
        if (!groupOrderHelper.addOne(newKey)) {
            return false;
        }
        NetUtils.getNetAdapter().getNewsDateArray(getOwnerName(), hour24Url, new AbsListNetCallback<NewsDate>(ListTypeUtils.NewsItem()) {
            private int te = 0;

            @Override
            public void onSuc(List<NewsDate> result) {
                JLog.e("number ", "--------getNews24Date");
                if (ListUtils.isListValued(result)) {

                    for (int i = 0; i < result.size(); i++) {
                        // Prefixing turns each date's relative list URL into the one the helper
                        // loads; with an empty prefix the URL is unchanged.
                        result.get(i).setNewsListUrl(news24Domain + result.get(i).getNewsListUrl());
                    }

                    MutilDateNewsGetHelper helper = init24Helper();
                    helper.setDates(result);
                    // reset=true starts paging from the first date, and through isReset makes
                    // onNetFinish scroll to the top.
                    getNews24Page(news24Domain, true);
                } else {
                    // An empty date list ends the chain here, so onNetFinish still closes the
                    // spinners and shows greatList.
                    onNetFinish();
                }
            }

            // An entry whose date is "isStick" at the head of the list is held aside, the
            // remaining dates are sorted, and it is put back in front.
            @Override
            public List<NewsDate> doInBackground(List<NewsDate> initObject) {
                if (ListUtils.isListValued(initObject)) {
                    NewsDate stickDate = null;
                    if (initObject.get(0).getNewsDate().equalsIgnoreCase("isStick")) {
                        stickDate = initObject.get(0);
                        initObject.remove(0);
                    }
                    // A list of one needs no sort; the comparator only runs when there are at
                    // least two dates left.
                    if (initObject.size() > 1) {
                        Collections.sort(initObject, new NewsDateComparator());
                    }
                    if (stickDate != null) {
                        initObject.add(0, stickDate);
                    }
                }
                return super.doInBackground(initObject);
            }

            @Override
            public void onError(Throwable error, String msg) {
                // onNetFinish runs before the base error handling, so the refresh is closed even
                // if that handling throws.
                onNetFinish();
                super.onError(error, msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                groupOrderHelper.removeOne(newKey);
            }
        });
        return true;
    }

    /**
     * The helper is built once, with titles set after their items, and then reused; its dates are
     * replaced by each new date list.
     */
    private MutilDateNewsGetHelper init24Helper() {
        if (hour24GetHelper == null) {
            hour24GetHelper = new MutilDateNewsGetHelper(this);
            hour24GetHelper.setShouldSetTitleAfter(true);
        }
        return hour24GetHelper;
    }

    /**
     * Needs the helper to hold at least one date and key 241. For example, a load-more while a
     * page request still holds key 241 returns false without a request.
     */
    private boolean getNews24Page(String domain, final boolean reset) {
        if (!init24Helper().hasValuedDate()) {
            return false;
        }

        if (!groupOrderHelper.addOne(241)) {
            return false;
        }
        isReset = reset;
        // Asks for 30 items. reset chooses between starting over and continuing from where the
        // last page stopped.
        hour24GetHelper.getNewsList(30, reset, new AbsListNetCallback<IListShowData>(IListShowData.class) {

            @Override
            public void onSuc(List<IListShowData> result) {
                if (ListUtils.isListValued(result)) {
                    setNewsData(result, reset);
                } else {
                    // An empty page records calledIndex only when it is zero or below, then ends
                    // the refresh without adding rows.
                    if (calledIndex <= 0) {
                        current24Page = calledIndex;
                    }
                    isRefresh = false;
                    onNetFinish();
                }
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
                // Failure clears isRefresh as well, so a later load-more appends instead of
                // replacing.
                isRefresh = false;
                onNetFinish();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                groupOrderHelper.removeOne(241);
            }
        });


        return true;
    }

    private void setNewsData(List<IListShowData> result, boolean isReset) {
        if (ListUtils.isListValued(result)) {
            // newsItems is replaced on each call; requestNewsClickCount later rebinds it, and its
            // response indexes into that list.
            newsItems = new ArrayList<>();
            newsItems.addAll(result);

            // On refresh, the page is appended to greatList and the whole greatList is sent for
            // counts. For example, 2 header rows plus 3 page rows make 5 ids, and onEnd later
            // replaces greatList with those same 5 rows.
            if (isRefresh) {
                greatList.addAll(newsItems);
                requestNewsClickCount(greatList, true);
            } else {
                // The leading date title is dropped only when the page has more items than the
                // title, so a page that is just a title keeps it.
                if (newsList != null && newsList.size() == 0) {
                    if (newsItems != null && newsItems.size() > 1) {
                        if (newsItems.get(0) instanceof Titles) {
                            newsItems.remove(0);
                        }
                    }
                }
                requestNewsClickCount(newsItems, isReset);
            }
            // The adapter gets greatList now, before counts arrive; onNetFinish hands it the
            // merged list again later.
            addListView();
        }
    }

    private List<IListShowData> newsItems;

    private void addListView() {
        if (adapter != null) {
            adapter.setDatass(greatList);
        }
    }

    /**
     * One id is built per row, so the response can be matched to rows by index. Rows that are not
     * NewsItem, such as titles and header rows, send id "1" with type "10".
     */
    private void requestNewsClickCount(final List<IListShowData> home24Newss, final boolean isReset) {
        if (ListUtils.isListValued(home24Newss)) {
            newsItems = new ArrayList<>();
            newsItems.addAll(home24Newss);
            List<NewsIdBean> newsIdBeans = new ArrayList<>();
            for (int i = 0; i < home24Newss.size(); i++) {
                if (home24Newss.get(i) instanceof NewsItem) {//判断是不是标题
                    NewsItem newsItem = (NewsItem) home24Newss.get(i);
                    NewsIdBean newsIdBean = new NewsIdBean();
                    newsIdBean.setId(newsItem.getUrlNewsId());
                    String newsType = "";
                    // Article, video and audio send type "0" with the URL news id, and live sends
                    // "1". Short video sends "0" with the plain news id, and other types send "10"
                    // with the plain news id.
                    switch (newsItem.getNewsType()) {
                        case SkipUtil.NEWS_TYPE_ARTICLE:
                            newsType = "0";
                            break;
                        case SkipUtil.NEWS_TYPE_VIDEO:
                            newsType = "0";
                            break;
                        case SkipUtil.NEWS_TYPE_AUDIO:
                            newsType = "0";
                            break;
                        case SkipUtil.NEWS_TYPE_LIVE:
                            newsType = "1";
                            break;
                        case SkipUtil.NEWS_TYPE_SHORT_VIDEO:
                            newsType = "0";
                            newsIdBean.setId(newsItem.getNewsId());
                            break;
                        default:
                            newsIdBean.setId(newsItem.getNewsId());
                            newsType = "10";
                            break;
                    }
                    newsIdBean.setType(newsType);
                    newsIdBeans.add(newsIdBean);
                } else {//给标题添加id
                    NewsIdBean newsIdBean = new NewsIdBean();
                    newsIdBean.setId("1");
                    newsIdBean.setType("10");
                    newsIdBeans.add(newsIdBean);
                }
            }

            if (ListUtils.isListValued(newsIdBeans)) {
                NewsListClickRequestBean newsListClickRequestBean = new NewsListClickRequestBean();
                newsListClickRequestBean.setNewsIds(newsIdBeans);
                Gson gson = new Gson();
                String json = gson.toJson(newsListClickRequestBean);
                // The ids are posted as a JSON body built by Gson with a UTF-8 JSON media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                NetUtils.getNetAdapter().getViewsList(getOwnerName(), body, new AbsNetCallBack<NewsListClickVo>(NewsListClickVo.class) {
                    @Override
                    public void onSuc(NewsListClickVo result) {
                        if (result != null) {
                            if (ListUtils.isListValued(result.getResult())) {
                                List<NewsClickCountBean> newsClickCountBeans = result.getResult();
                                // Counts are matched by position, not by lookup: row i gets count
                                // i only when its id matches. Short videos compare the plain news
                                // id and other news the URL news id, so an out-of-order response
                                // leaves counts unset.
                                for (int i = 0; i < newsClickCountBeans.size(); i++) {
                                    if (newsItems.get(i) instanceof NewsItem) {
                                        NewsItem newsIt = (NewsItem) newsItems.get(i);
                                        if (newsIt.getNewsType() == SkipUtil.NEWS_TYPE_SHORT_VIDEO) {
                                            if (newsClickCountBeans.get(i).getId().equalsIgnoreCase(newsIt.getNewsId())) {//判断点击量跟数据匹不匹配
                                                ((NewsItem) newsItems.get(i)).setReadCount(newsClickCountBeans.get(i).getViews());
                                            }
                                        } else {
                                            if (newsClickCountBeans.get(i).getId().equalsIgnoreCase(newsIt.getUrlNewsId())) {
                                                ((NewsItem) newsItems.get(i)).setReadCount(newsClickCountBeans.get(i).getViews());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        // On refresh, greatList is replaced by newsItems, which already holds the
                        // old greatList plus the new page. Otherwise a leading date title is
                        // dropped and the page is appended. isRefresh is cleared after this merge.
                        super.onEnd();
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
                    public void onError(Throwable error, String msg) {
                        super.onError(error, msg);
                    }
                });
            }
        }
    }

    /**
     * Returns its input unchanged once an older-date position has been recorded, or when the first
     * item has no date.
     */
    private List<? extends IListShowData> parse24Datas(List<NewsItem> newsItemList) {
        if (secTitlePos > 0) {
            return newsItemList;
        }
        List<IListShowData> newList = new ArrayList<>();
        int index = 0;
        // On the first call after a reset, the first item's date is cut to midnight and kept as
        // the reference day. A view type 7 title for that day then heads the new list.
        if (first24TitleDateTemp == null) {
            Date mDate = DateUtils.getDataDate(newsItemList.get(0));
            if (mDate == null) {
                return newsItemList;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mDate.getTime());
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            mDate.setTime(calendar.getTimeInMillis());
            first24TitleDateTemp = mDate;
            Titles title = new Titles();
            title.setDateString(DateUtils.formatDate(mDate, "MM月dd日"));
            title.setViewType(7);
            newList.add(title);
        }
        Date date = null;
        while (newsItemList.size() > 0) {

            date = DateUtils.getDataDate(newsItemList.get(index));
            if (date == null) {
                newList.add(newsItemList.remove(index));
                index++;
                continue;
            }
            // An item dated before the reference day records its index in secTitlePos and ends the
            // scan. The rest of the list is appended unchanged after the loop.
            if (date.before(first24TitleDateTemp)) {
                secTitlePos = index;

                Titles title = new Titles();
                title.setDateString(DateUtils.formatDate(date, "MM月dd日"));
                title.setViewType(6);

                break;
            }
            newList.add(newsItemList.remove(index));
            index++;
        }
        if (newsItemList.size() > 0) {
            newList.addAll(newsItemList);
        }
        return newList;
    }

    private String h5Url;

    /**
     * Reads the top-level channel list at a fixed relative path. Each channel of type "1" has its
     * URL passed on for the sub-channel list.
     */
    private void getLuZhouData() {
        NetUtils.getNetAdapter().getChannelArray(getOwnerName(), "lztv/index.json", new AbsListNetCallback<FocusColumn>(null) {

            @Override
            public void onSuc(List<FocusColumn> result) {
                closeProgress();
                if (result == null) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getChannelType().equalsIgnoreCase("1")) {
                        String url = result.get(i).getChannelUrl();
                        getLuZhouSubData(url);
                    }
                }
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
                closeProgress();
            }
        });
    }

    /**
     * Looks for sub-channel type 5 and stores its URL as the 24-hour news URL. A later match
     * overwrites an earlier one.
     */
    private void getLuZhouSubData(String subUrl) {
        if (TextUtils.isEmpty(subUrl)) {
            Toast.makeText(getContext(), "数据错误", Toast.LENGTH_LONG).show();
            return;
        }
        NetUtils.getNetAdapter().getChannelArray(getOwnerName(), subUrl, new AbsListNetCallback<FocusColumn>(null) {
            @Override
            public void onSuc(List<FocusColumn> result) {
                closeProgress();
                if (result == null) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getSubChannelType() == 5) {
                        hour24UrlTemp = result.get(i).getChannelUrl();
                    }
                }
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
                closeProgress();
            }
        });
    }

    /**
     * Reports a click for a non-empty live id with type 1; the result is only logged.
     */
    @Override
    public void OnLivePaly(String liveID) {
        if (!TextUtils.isEmpty(liveID)) {

            initViewClickData(liveID, 1);
        }
    }

    /**
     * The id and the numeric type go as a parameter map.
     */
    private void initViewClickData(final String liveID, int type) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("id", liveID);
        param.put("type", type);

        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), param, new AbsNetCallBack<SingleResult>(SingleResult.class) {

            @Override
            public void onSuc(SingleResult result) {

                JLog.e("initViewClickData", "GreatestFragment liveID = " + liveID + result.isSuccess());
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
            }
        });
    }


    /**
     * synchronized so that overlapping finishes from different callbacks apply these steps one at
     * a time on this fragment.
     */
    private synchronized void onNetFinish() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // Load-more is enabled only when the 24-hour helper exists and still has pages to fetch,
        // and is off otherwise.
        refreshLayout.setLoadMoreEnabled(hour24GetHelper == null ? false : !hour24GetHelper.hasGetAll());
        if (adapter != null) {
            adapter.setDatass(greatList);
        }
        // Consumed once: after a reset page, the list scrolls smoothly to the top 700 ms later,
        // giving the adapter time to lay out the new rows.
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
     * Also clears the paging and title state, so a new channel list starts the dated news from
     * scratch; the URLs set by the two public setters are kept.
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

    private String anouncementUrl = "/sctv/anouncement/index/anouncement.json";
    private String anouncementSub;

    public void setSpecialUrlTemp(String specialUrlTemp) {
        this.specialUrlTemp = specialUrlTemp;
    }

    public void setAnchorsUrlTemp(String anchorsUrlTemp) {
        this.anchorsUrlTemp = anchorsUrlTemp;
    }

    /**
     * A refresh is triggered only when the flag actually changes, so repeated calls with the same
     * value do nothing.
     */
    public void setShowCityState(boolean isShow) {
        if (isShowLuZhou != isShow) {
            isShowLuZhou = isShow;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void OnSpecialSelectMore() {
        ((HomeFragment) getParentFragment()).setCurrentSpecialIndex();
    }

    @Override
    public void OnItemClick(NewsItem news) {

    }

    /**
     * Types 1 and 2 switch the main activity to tab 1 with sub-index 0 or 1. Type 3 opens the
     * announcement, type 4 opens sign-in or login, and type 5 the H5 page. Types 3 and 5 do
     * nothing without their URL, except that type 5 shows a toast.
     */
    @Override
    public void OnEntryClick(int type) {
        switch (type) {
            case 1:
                JLog.e("OnEntryClick", "民生诉求");
                if (getParentFragment() != null) {
                    if (getParentFragment().getActivity() instanceof MyMainActivity) {
                        ((MyMainActivity) getParentFragment().getActivity()).changeTab(1, 0);
                    }
                }
                break;
            case 2:
                JLog.e("OnEntryClick", "有奖举报");
                if (getParentFragment() != null) {
                    if (getParentFragment().getActivity() instanceof MyMainActivity) {
                        ((MyMainActivity) getParentFragment().getActivity()).changeTab(1, 1);
                    }
                }
                break;
            case 3:
                JLog.e("OnEntryClick", "重要公示");
                if (!TextUtils.isEmpty(anouncementSub)) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("ex_url", anouncementSub);
                    startActivity(intent);
                }
                break;
            case 4:
                if (UserManager.getInstance().getUser() == null) {
                    toLogin();
                } else {
                    JLog.e("OnEntryClick", "天天签到");
                    startActivity(new Intent(getContext(), SignInActivity.class));
                }
                break;
            case 5:
                JLog.e("OnEntryClick", "今日巴州");
                if (!TextUtils.isEmpty(h5Url)) {
                    Intent intent = new Intent(getActivity(), H5NormalActivity.class);
                    intent.putExtra("ex_title", "今日巴州");
                    intent.putExtra("ex_html", h5Url);
                    startActivity(intent);
                } else {
                    toast("数据错误");
                }
                break;
        }
    }

    /**
     * Accepts only URLs ending in .json; a successful result with an H5 URL is kept for entry type
     * 5.
     */
    private void getData(String url) {
        if (TextUtils.isEmpty(url) || !url.endsWith(".json")) {
            toast("数据错误");
            return;
        }
        NetUtils.getNetAdapter().getTodayNews(getOwnerName(), url, new AbsNetCallBack<TodayNews>(TodayNews.class) {

            @Override
            public void onSuc(TodayNews result) {
                if (result != null && !TextUtils.isEmpty(result.getH5Url())) {
                    h5Url = result.getH5Url();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    /**
     * Uses CODE_REQUEST_LOGIN, whose value 1 matches the request code used by the advert click.
     */
    @Override
    protected void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(intent, CODE_REQUEST_LOGIN);
    }

    /**
     * Reads the clicked row's HomeListItem from the view tag; both branches read the same tag.
     * Sub-type 1 switches the parent's selected index, and sub-type 2 opens the news item at
     * position. Every click ends with a tracking event titled by that news item.
     */
    OnItemInternalClick activeClick = new OnItemInternalClick() {

        @Override
        public void onItemInternalClick(View item, View childView, int position) {
            HomeListItem data;
            if (childView == null) {
                data = (HomeListItem) item.getTag(R.id.adapter_item_data_key);
            } else {
                data = (HomeListItem) item.getTag(R.id.adapter_item_data_key);
            }
            ArrayList<Pair<String, String>> atts = new ArrayList<>();
            atts.add(new Pair<String, String>("页面", "首页"));
            atts.add(new Pair<String, String>("栏目", "精选"));
            atts.add(new Pair<String, String>("行为类型", "点击"));
            if (data.getSubType() == 1) {
                ((HomeFragment) getParentFragment()).setCurrentSelectIndex();
                atts.add(new Pair<String, String>("位置", "快讯"));
            } else if (data.getSubType() == 2) {
                atts.add(new Pair<String, String>("位置", "重磅"));
                // The attribute pairs are copied into a map so the opened page receives the same
                // tracking attributes.
                HashMap<String, String> params = new HashMap<>();
                for (Pair<String, String> pair : atts) {
                    params.put(pair.first, pair.second);
                }
                SkipUtil.skipWithNewsItem(getContext(), (NewsItem) data.getNewsItemList().get(position), params);
            }
            GridsumWebDissector.getInstance().trackEvent(GreatestFragment.this, "", ((NewsItem) data.getNewsItemList().get(position)).getNewsTitle(), "", 200, atts);
        }
    };

    private static final int CODE_REQUEST_LOGIN = 1;


    // 灰色蒙层
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeGrayEvent(HomeGrayEntity event) {
        setColor();
    }

    /**
     * Saturation 0 is applied to the whole view only while the main activity's gray flag is set;
     * nothing here restores colour when the flag is cleared.
     */
    private void setColor() {
        if (MyMainActivity.isGray) {
            SaturationView.getInstance().saturationView(allView, 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the EventBus registration made in onCreate when the view goes away.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
