/*
 * Hosts the home screen. It fetches the channel list and moves special channel types out into
 * Cache or fields. It then chooses which of the remaining columns to show from a selection saved
 * in SharedPreferences under "column_list_id", and feeds them to a HomePagerAdapter behind a
 * ViewPager linked to a SlidingTabLayout. Two column lists are kept: thisColumnList for normal
 * mode and thisColumnList_sub for city mode, where a made-up type "100" column leads, and
 * Cache.isCityShow() picks which one position lookups, statistics and tabs read. Tab and page
 * events keep Cache's current channel id, the header logo, the city-switch button and the calendar
 * button in step with the shown column, while gray mode, driven by MyMainActivity.isGray and
 * HomeGrayEntity events, desaturates the header whenever a type "1" column is shown.
 */
package com.tornerex.bazhou.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.ChooseCityBean;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.HomeTypeBean;
import com.tornerex.bazhou.beans.featuredad.ListObjects;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.AddColumnActivity;
import com.tornerex.bazhou.ui.activities.MyMainActivity;
import com.tornerex.bazhou.ui.activities.SearchActivity;
import com.tornerex.bazhou.ui.activities.home.LiveActivity;
import com.tornerex.bazhou.ui.adapter.HomePagerAdapter;
import com.tornerex.bazhou.ui.dialog.ChooseCityFuncFragment;
import com.tornerex.bazhou.ui.dialog.TimePopupDialog;
import com.tornerex.bazhou.ui.entity.HomeGrayEntity;
import com.tornerex.bazhou.ui.entity.MainGrayEntity;
import com.tornerex.bazhou.ui.utils.SaturationView;
import com.tornerex.bazhou.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//描述：这是Fragemt_home界面
public class HomeFragment extends BaseFragment implements OnTabSelectListener {

    /**
     * The heights of tabLay and topLay are summed in setAdapterTopHeiht and passed to the adapter;
     * setColor also desaturates both views.
     */
    @BindView(R.id.home_top_lay_tab)
    protected ViewGroup tabLay;

    @BindView(R.id.home_top)
    protected ViewGroup topLay;

    private TimePopupDialog timePopupDialog;

    /**
     * Intent extra key for the column list handed to AddColumnActivity.
     */
    public static final String COLUMN_DATA = "column_data";
    private static final String IS_EXHCNAGE = "IS_EXCHANGE";
    private static final String IS_START = "IS_START";
    private static final String LOCATION_CITY = "LOCATION_CITY";
    /**
     * Request code used to start AddColumnActivity; onActivityResult handles any result that
     * carries data without comparing against it.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    @BindView(R.id.home_calendar_iv)
    protected ImageView home_calendar_iv;

    @BindView(R.id.home_add_iv)
    protected ImageView add_column;

    @BindView(R.id.home_no_data_ct)
    protected CustomFontTextView no_data;//没有数据的View

    @BindView(R.id.home_content_ll)
    protected LinearLayout content_ll;//有数据的View

    @BindView(R.id.home_tablay)
    protected SlidingTabLayout home_tablay;//栏目Tablay

    @BindView(R.id.home_content_vp)
    protected ViewPager home_content_vp;//内容View

    @BindView(R.id.home_change_country)//切换xx市 巴州
    protected CustomFontTextView home_change_country;

    @BindView(R.id.lz_title_left_logo)
    protected ImageView lzLeftLogo;

    @BindView(R.id.lz_home_top)
    protected RelativeLayout lzTitle;

    @BindView(R.id.lz_title_top_logo)
    protected ImageView lzhomeLog;

    @BindView(R.id.normal_home_top)
    protected RelativeLayout normalTitle;

    @BindView(R.id.title_txt)
    protected CustomFontTextView titleTxt;

    /**
     * chooseCountryResetColumn replaces this with a fresh adapter each time, so fragment lookups
     * always go through the field rather than through a kept reference.
     */
    private HomePagerAdapter homePagerAdapter;//内容适配器
    /**
     * Taken from the type "4" channel in setData; the look-back buttons open LiveActivity with it
     * and show an error toast while it is still null.
     */
    private FocusColumn liveFocusColumn;//直播栏目
    /**
     * Full column list last passed to compareSaveData, noSaveColumn or keepFirstSixColumns; it is
     * handed to AddColumnActivity when no selection is stored.
     */
    private List<FocusColumn> al_column;
    /**
     * Columns past the sixth, collected by keepFirstSixColumns.
     */
    private List<FocusColumn> ot_column;
    /**
     * searchUrl comes from the type "8" channel and contributeUrl from type "10"; anouncementUrl
     * is set only through its setter.
     */
    private String playBackUrl, anouncementUrl, contributeUrl, searchUrl;
    /**
     * Relative path of the channel list requested in getColumn.
     */
    private final String ColumnUrl = "sctv/index.json";
    /**
     * Both lists start empty; thisColumnList is replaced when a non-empty column list arrives.
     */
    private ArrayList<FocusColumn> thisColumnList = new ArrayList<>(),thisColumnList_sub = new ArrayList<>();//存放选择的栏目
    /**
     * Tab-linked page listener created by refreshColumnTab, kept so the previous one can be
     * removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener columnPageListener;
    private boolean isSelect = false, isShowLZ = false, isShowCityFunc = false;

    @BindView(R.id.title_top_logo)
    protected ImageView homeLog;

    @BindView(R.id.title_top_logo_dingwei)
    protected ImageView homeLogD;

    /**
     * When hidden, saves Cache's current channel id in lastColumnId, and puts it back when shown
     * again, so the id matches this screen's column even if something else changed it meanwhile.
     * Both the parent visibility and the hidden change are forwarded to the current column page,
     * if there is one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ColumnBaseFragment currentFragment = getCurrentFragment();
        if (hidden) {
            lastColumnId = Cache.getInstance().getCurrentChannelId();
        } else {
            Cache.getInstance().setCurrentChannelId(lastColumnId);
        }
        if (currentFragment != null) {
            currentFragment.setParentShowing(!hidden);
            currentFragment.onHiddenChanged(hidden);
        }
    }

    /**
     * Set in onViewCreated and returned by getInstance(); null until the first view has been
     * created.
     */
    private static HomeFragment instance;

    //重写onCreateView方法
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);//此行代表从Fragemt_home布局文件中引用界面作为自己的界面
        ButterKnife.bind(this, view);//按钮的事件监听通过ButterKnife绑定
        fragmentManager = getChildFragmentManager();
        return view;
    }

    public static HomeFragment getInstance() {
        return instance;
    }

    private String cityCode = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is checked first because EventBus refuses a second registration of the same
        // subscriber; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts the network load; the pager is built only when the channel list callback reaches
        // setData.
        getColumn();

        instance = this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取所有的栏目
     */
    private void getColumn() {
        // On success the callback closes the progress shown by the retry button and passes the
        // list to setData; on failure it shows the no-data view, which is itself the retry button.
        NetUtils.getNetAdapter().getChannelArray(getOwnerName(), ColumnUrl, new AbsListNetCallback<FocusColumn>(null) {
            @Override
            public void onSuc(List<FocusColumn> columns) {
                closeProgress();
                setData(columns);
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                super.onError(ex, errorMsg);
                closeProgress();
                no_data.setVisibility(View.VISIBLE);
                content_ll.setVisibility(View.GONE);
            }
        });

        // Second request for home page data; its result is only printed and has no effect on the
        // pager.
        NetUtils.getNetAdapter().homePage(getOwnerName(), new AbsNetCallBack<ListObjects<HomeTypeBean>>(ListObjects.class) {
            @Override
            public void onSuc(ListObjects<HomeTypeBean> list) {

                System.out.println("123");
            }
        });
    }

    /**
     * Builds the pager from a fresh channel list. Special types are stored in Cache or fields and
     * removed, the rest go through HomePagerAdapter.handleColumn and compareSaveData, and the
     * result becomes thisColumnList. The adapter is created on the first call and updated on later
     * ones, then the tabs are refreshed and a visit to the first column is reported. A list that
     * fails ListUtils.isListValued shows the no-data view instead.
     */
    private void setData(final List<FocusColumn> columns) {
        if (ListUtils.isListValued(columns)) {
            content_ll.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            // Cache is given this list before the loop below removes entries from it.
            Cache.getInstance().setfChannels(columns);

            // After a removal, i-- keeps the index on the element that shifted into the freed
            // slot. Example: with types [2, 4, 2], the type "4" column at i=1 is removed, i drops
            // to 0, the loop increments it to 1, and the second type "2" column is read next.
            for (int i = 0; i < columns.size(); i++) {
                FocusColumn column = columns.get(i);
                String channelType = column.getChannelType();
                // Each column is marked chosen here; compareSaveData may later overwrite the flag
                // from the stored selection.
                column.setChoice(true);
                if (channelType.equals("4")) {
                    liveFocusColumn = column;
                    Cache.getInstance().setLivingUrl(column.getChannelUrl());
                    columns.remove(column);
                    i--;
                }

                if (channelType.equals("3")) {
                    Cache.getInstance().setUrl(column.getChannelUrl());
                    columns.remove(column);
                    i--;
                }

                // Types "8" and "9" leave the iteration early with continue and skip the later
                // checks.
                if (channelType.equals("8")) {
                    searchUrl = column.getChannelUrl();
                    columns.remove(column);
                    i--;
                    continue;
                }
                if (channelType.equals("9")) {//该9为回看
                    Cache.getInstance().setPlayBackUrl(column.getChannelUrl());
                    columns.remove(column);
                    i--;
                    continue;
                }
                // From here the checks form an else-if chain, so at most one of these branches
                // removes the column.
                if (channelType.equals("10")) {
                    contributeUrl = column.getChannelUrl();
                    setRebllionUrl(contributeUrl);
                    columns.remove(column);
                    i--;
                } else if (String.valueOf(HomePagerAdapter.TYPE_COUNTRY).equals(channelType)) {
                    Cache.getInstance().setCountry(column);
                    columns.remove(column);
                    i--;
                } else if (channelType.equals("19")) {
                    Cache.getInstance().setIssue(column);
                    columns.remove(column);
                    i--;
                } else if (channelType.equals("20")) {
                    Cache.getInstance().setHi(column);
                    columns.remove(column);
                    i--;
                } else if (channelType.equals("21")) {
                    Cache.getInstance().setIndustry(column);
                    columns.remove(column);
                    i--;
                } else if (channelType.equals("22")) {
                    Cache.getInstance().setHome(column);
                    columns.remove(column);
                    i--;
                } else if (channelType.equals("23")) {
                    Cache.getInstance().setWeather(column);
                    columns.remove(column);
                    i--;
                } else if (channelType.equals("24")) {
                    Cache.getInstance().setDs(column);
                    columns.remove(column);
                    i--;
                }
            }

            // handleColumn is applied to what remains, then compareSaveData filters the result by
            // the saved selection and saves the full list. columnList is the set of pages actually
            // shown.
            List<FocusColumn> columnList = compareSaveData(HomePagerAdapter.handleColumn(columns));

            // Only a non-empty result replaces thisColumnList; otherwise the previous list and the
            // current channel id stay as they were.
            if (ListUtils.isListValued(columnList)) {
                //存放栏目并记录第一个栏目的id
                thisColumnList = new ArrayList<>();
                thisColumnList.addAll(columnList);

                // Position 0 serves as the current channel id until a tab event replaces it.
                String id = getCurrentColumnId(0);
                Cache.getInstance().setCurrentChannelId(id);

            }

            // Appends to whatever thisColumnList_sub already holds; this is the list that city
            // mode edits, which leaves thisColumnList untouched.
            thisColumnList_sub.addAll(thisColumnList);
            // Tells refreshColumnTab whether to redo tab padding, selection and the page listener;
            // it turns false only when an existing adapter keeps the same page count.
            boolean rebuild = true;

            // On the first load the adapter is created with columnList and a plain page listener
            // is set once; later loads reuse the adapter through setData.
            if (homePagerAdapter == null) {
                homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), columnList);
                // This listener, installed with setOnPageChangeListener, is kept apart from the
                // one that refreshColumnTab adds and replaces, so both run on each page change.
                home_content_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // lastColumnType is empty only until the first page selection. It is seeded
                        // here, and gray is applied if that first page has type "1".
                        if (lastColumnType.equals("")) {
                            lastColumnType = getCurrentColumnType(i);
                            if (MyMainActivity.isGray && lastColumnType.equals("1")) {
                                setColor();
                            }
                        }
                        // Guards against a pager position beyond the end of the shown list.
                        List<FocusColumn> shownList = Cache.getInstance().isCityShow() ? thisColumnList_sub : thisColumnList;
                        // Each selected page reports a visit to the statistics SDK, with the
                        // user's phone number when logged in and an empty string otherwise.
                        if (shownList.size() > i) {
                            String channelName = shownList.get(i).getChannelName();
                            String channelId = shownList.get(i).getChannelId() + "";
                            if (UserManager.isLoginS()) {
                                StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),
                                        channelId, channelName, "", "0");
                            } else {
                                StatisticsMainInit.newsInfoVisit("", channelId, channelName, "", "0");
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // The top height is read half a second later, after layout has given topLay and
                // tabLay their sizes.
                setAdapterTopHeiht(true);
                home_content_vp.setAdapter(homePagerAdapter);
                // The pager keeps only one page on each side of the current one alive.
                home_content_vp.setOffscreenPageLimit(1);
                home_tablay.setViewPager(home_content_vp);
                int count = homePagerAdapter.getCount();
            } else {
                int count = homePagerAdapter.getCount();

                setAdapterTopHeiht(true);
                homePagerAdapter.setData(columnList);
                // With the same page count, the tabs keep their layout and selection; a different
                // count rebuilds them.
                if (count == homePagerAdapter.getCount())
                    rebuild = false;
            }

            home_tablay.setOnTabSelectListener(this);

            refreshColumnTab(rebuild);

            // Reports a visit for position 0 after each load, in the same format the page listener
            // uses.
            if (thisColumnList.size() > 0) {
                String channelName = thisColumnList.get(0).getChannelName();
                String channelId = thisColumnList.get(0).getChannelId() + "";
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),
                            channelId, channelName, "", "0");
                } else {
                    StatisticsMainInit.newsInfoVisit("", channelId, channelName, "", "0");
                }
            }
        } else {
            no_data.setVisibility(View.VISIBLE);
            content_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the adapter's fragment at the pager's current item, or null before the view is
     * bound, before the adapter exists or when it has no pages. hasShowPlayer, onBackPressed and
     * the search button all check for that null.
     */
    @Nullable
    public ColumnBaseFragment getCurrentFragment() {
        if (home_content_vp != null && homePagerAdapter != null && homePagerAdapter.getCount() != 0) {
            int currentItem = home_content_vp.getCurrentItem();
            ColumnBaseFragment fragmentByPos = homePagerAdapter.getFragmentByPos(currentItem);
            JLog.e("ffsf " + fragmentByPos);
            return fragmentByPos;
        }
        return null;
    }


    /**
     * 刷新数据
     */
    private void refreshData(Intent data) {
        // The editor returns the complete column list under "column". Unchosen entries are removed
        // in place, and i-- keeps the next element from being skipped.
        ArrayList<FocusColumn> column = (ArrayList<FocusColumn>) data.getSerializableExtra("column");
        //去掉未选中的栏目
        for (int i = 0; i< column.size(); i++) {
            if (!column.get(i).isChoice()) {
                column.remove(i);
                i--;
            }
        }
        // If every column came back unchosen, nothing changes and the current pages stay.
        if(column.size()!=0){
            if (ListUtils.isListValued(column)) {
                // Both lists are replaced by the same chosen columns; city mode then puts its own
                // column back at the front of thisColumnList_sub.
                thisColumnList = new ArrayList<>();
                thisColumnList.addAll(column);
                thisColumnList_sub=new ArrayList<>();
                thisColumnList_sub.addAll(column);
            }
            // The pager is rebuilt in whichever mode is active.
            if (Cache.getInstance().isCityShow())
                chooseCountryResetColumn(true);
            else
                chooseCountryResetColumn(false);
        }
    }

    /**
     * 更新栏目tab
     */
    private void refreshColumnTab(boolean b) {
        // Reapplies tab padding, restores the tab selection and replaces the tab-linked page
        // listener. Nothing happens when the adapter is empty or the caller passes false.
        int count = homePagerAdapter.getCount();
        if (count == 0||!b) {
            return;
        }
        // Padding follows the tab count: six or fewer use tab_home_padding_l, exactly seven use
        // tab_home_padding, and eight or more keep tab_home_padding_m.
        float tabPadding=getResources().getDimension(R.dimen.tab_home_padding_m);
        if(count<=6)
            tabPadding=getResources().getDimension(R.dimen.tab_home_padding_l);
        else if(count==7)
            tabPadding=getResources().getDimension(R.dimen.tab_home_padding);
        home_tablay.setTabPaddingPx(tabPadding);
        home_tablay.notifyDataSetChanged();

        // currentTabPosition is clamped to the page count. Example: position 5 with 4 pages
        // becomes 3, and the initial value 1 with a single page falls to 0.
        if (homePagerAdapter.getCount() > currentTabPosition) {
            home_tablay.setCurrentTab(currentTabPosition);
        } else {
            if (currentTabPosition > 0) {
                currentTabPosition = homePagerAdapter.getCount() - 1;
                home_tablay.setCurrentTab(currentTabPosition);
            } else
                home_tablay.setCurrentTab(0);
        }

        // Removing the old listener first leaves exactly one tab-linked listener on the pager,
        // however many times this runs.
        if (columnPageListener != null) {
            home_content_vp.removeOnPageChangeListener(columnPageListener);
        }
        columnPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The type of the newly selected page drives gray mode, the logo, the switch
                // button and the column buttons below.
                String columnType = getCurrentColumnType(i);

                // Gray is toggled only when moving onto or off a type "1" page; any other change
                // just updates lastColumnType.
                if (MyMainActivity.isGray && !lastColumnType.equals(columnType))
                    if (lastColumnType.equals("1") || columnType.equals("1")) {
                        lastColumnType = columnType;
                        setColor();
                    } else {
                        lastColumnType = columnType;

                    }


                // A type "100" page is the city column, so the header shows the chosen city's
                // icon; every other page shows the default logo.
                if ("100".equalsIgnoreCase(columnType)) {

                    homeLog.setImageResource(Cache.getInstance().getChoosedCityIcon());
                } else {
                    homeLog.setImageResource(R.mipmap.icon_home_logo_w);
                }
                // The switch button's image shows the mode: qiehuanbazhou while city mode is on,
                // qiehuanbazhong otherwise.
                if (Cache.getInstance().isCityShow()) {
                    home_change_country.setBackgroundResource(R.mipmap.qiehuanbazhou);
                } else
                    home_change_country.setBackgroundResource(R.mipmap.qiehuanbazhong);
                showColumnButtons(columnType);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        home_content_vp.addOnPageChangeListener(columnPageListener);
        // A rebuilt pager announces no page change for the page it shows, so the buttons follow it here.
        showColumnButtons(getCurrentColumnType(home_content_vp.getCurrentItem()));
    }

    /**
     * The city-switch button appears on type "100" and type "1" pages, which are the column that
     * city mode replaces and its replacement.
     */
    private void showColumnButtons(String columnType) {
        if ("100".equalsIgnoreCase(columnType) || "1".equalsIgnoreCase(columnType)) {
            home_change_country.setVisibility(View.VISIBLE);
        } else
            home_change_country.setVisibility(View.GONE);
        // The calendar picks a day of the short-video column, so it shows only there.
        home_calendar_iv.setVisibility("17".equals(columnType) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
        }
    }

    /**
     * Delegates to the current column page and returns false when there is none.
     */
    @Override
    public boolean hasShowPlayer() {
        ColumnBaseFragment currentFragment = getCurrentFragment();
        return currentFragment != null && currentFragment.hasShowPlayer();
    }

    @OnClick({R.id.home_search_iv, R.id.home_look_back_tv, R.id.home_add_iv, R.id.lz_home_search_iv, R.id.lz_home_look_back_tv, R.id.home_no_data_ct, R.id.home_change_country, R.id.home_calendar_iv})
    public void OnClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.home_calendar_iv:
                showDateDialog();
                break;

            // Toggles city mode. Turning it off rebuilds the pages from thisColumnList; turning it
            // on stores the details of a ChooseCityBean in Cache and rebuilds with the city column
            // in front.
            case R.id.home_change_country:
                if (Cache.getInstance().isCityShow()) {
                    homeLog.setImageResource(R.mipmap.icon_home_logo_w);
                    home_change_country.setBackgroundResource(R.mipmap.qiehuanbazhong);
                    Cache.getInstance().setCityShow(false);
                    chooseCountryResetColumn(false);
                } else{
                    // Resets to the first tab, where chooseCountryResetColumn inserts the city
                    // column.
                    currentTabPosition = 0;
                    home_change_country.setBackgroundResource(R.mipmap.qiehuanbazhou);
                    ChooseCityBean bean = new ChooseCityBean();
                    bean.setCityName("巴中");
                    bean.setInstitutionId("100");
                    bean.setInstitutionName("巴中");
                    bean.setDomainName(Constances.HOST);
                    bean.setInstitutionUrl("sctv/jingxuan/index/jingxuan.json");
                    bean.setCityImage(R.mipmap.icon_home_logo_bazhong);
                    bean.setSyncData(true);
                    // Cache must be filled before chooseCountryResetColumn runs, because it reads
                    // the chosen title and news URL back from Cache to build the column.
                    Cache.getInstance().setCityShow(true);
                    Cache.getInstance().setChoosedCityNewsUrl(bean.getInstitutionUrl());
                    Cache.getInstance().setChoosedCityStUrl(bean.getDomainName());
                    Cache.getInstance().setChoosedCityTitle(bean.getInstitutionName());
                    Cache.getInstance().setChoosedCityIcon(bean.getCityImage());
                    chooseCountryResetColumn(true);
                    homeLog.setImageResource(Cache.getInstance().getChoosedCityIcon());
                }
                break;
            case R.id.home_look_back_tv:
            case R.id.lz_home_look_back_tv:


                if (liveFocusColumn != null) {
                    Intent intent1 = new Intent(getActivity(), LiveActivity.class);
                    intent1.putExtra("ACTIVITY_DATA", liveFocusColumn);
                    intent1.putExtra("ex_url", Cache.getInstance().getPlayBackUrl());
                    startActivity(intent1);

                } else {
                    toast("数据错误");
                }
                break;

            case R.id.home_no_data_ct:

                // Retry: shows progress and reloads; the channel callbacks close the progress.
                showProgress("数据正在加载中...");
                getColumn();
                break;
            case R.id.lz_home_search_iv:
            case R.id.home_search_iv:
                // The current page is notified first when it is a TvFragment, then search opens
                // with a shared-element transition named by R.string.voice_id.
                ColumnBaseFragment fragment = getCurrentFragment();
                if (fragment instanceof TvFragment) {
                    ((TvFragment) fragment).parentTitleClick();
                }
                ActivityOptions compat = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, getString(R.string.voice_id));
                intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent, compat.toBundle());
                break;
            case R.id.home_add_iv:
                intent = new Intent(getActivity(), AddColumnActivity.class);
                // The stored full column list, written by compareSaveData or noSaveColumn, is
                // preferred and al_column is the fallback. The early return keeps the
                // no-more-columns toast from showing after a launch.
                String s = (String) SharedPreferencesUtil.getParam(getActivity(), "column_list_id", "");
                if (!(TextUtils.isEmpty(s))) {
                    ArrayList<FocusColumn> focusColumns = initGson().fromJson(s, new TypeToken<ArrayList<FocusColumn>>() {
                    }.getType());
                    intent.putExtra(COLUMN_DATA, focusColumns);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    if (ListUtils.isListValued(al_column)) {
                        intent.putExtra(COLUMN_DATA, (Serializable) al_column);
                        startActivityForResult(intent, REQUEST_CODE);
                        return;
                    }
                    toast("没有更多栏目");
                }
                break;
        }
    }

    /**
     * The dialog is built once and reused; its listener passes the picked year, month and day to
     * the short-video page.
     */
    private void showDateDialog() {
        if (timePopupDialog == null)
            timePopupDialog = new TimePopupDialog()
                    .setPopItemClick(new TimePopupDialog.PopItemClick() {
                        @Override
                        public void selectTime(String y, String m, String d) {
                            // The calendar shows only on the short-video column, so the pager's current page
                            // is a ShortVideoPlayFragment. The page is read when a date is picked, not when
                            // the dialog is built.
                            ShortVideoPlayFragment shortVideoPage = (ShortVideoPlayFragment) homePagerAdapter.getFragmentByPos(home_content_vp.getCurrentItem());
                            shortVideoPage.setTime(y, m, d);

                        }
                    });

        // Shown through the activity's fragment manager, tagged with the owner name.
        timePopupDialog.show(getActivity().getSupportFragmentManager(), getOwnerName());

    }

    /**
     * Applies a saturation filter to the whole window through a hardware layer on the decor view:
     * 0 renders it gray and 1 in normal colour. The parameter is an int, so only whole saturation
     * values can be given.
     */
    public void set(int saturation) {
        Paint localPaint = new Paint();
        ColorMatrix localColorMatrix = new ColorMatrix();
        localColorMatrix.setSaturation(saturation);
        ColorMatrixColorFilter localColorMatrixColorFilter = new ColorMatrixColorFilter(localColorMatrix);
        localPaint.setColorFilter(localColorMatrixColorFilter);
        getActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, localPaint);
    }

    /**
     * Handles any result that carries data, whatever its request or result code.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A select_pos above 0 asks to jump to that column after the pages are rebuilt; 0, or no
        // extra at all, only rebuilds them.
        final int pos = data.getIntExtra("select_pos", 0);
        if (pos > 0) {
            refreshData(data);
            // The position is read before refreshData rebuilds the adapter. Example: on page 2
            // with select_pos 4, the pager moves to 4 after the delay; with select_pos 2 it is set
            // to 2 again.
            final int currentPos = home_content_vp.getCurrentItem();
            // The jump waits 200 ms, and refreshData has already swapped the adapter by the time
            // it runs.
            home_content_vp.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (currentPos != pos) {
                        //滚动到选中的栏目
                        home_content_vp.setCurrentItem(pos);
                    } else {
                        home_content_vp.setCurrentItem(currentPos);
                    }
                }
            }, 200);

        } else {
            //刷新栏目
            refreshData(data);
        }
    }

    /**
     * The current column page handles back first; only when it declines does the base class handle
     * it.
     */
    @Override
    public boolean onBackPressed() {
        ColumnBaseFragment fragment = getCurrentFragment();
        if (fragment != null)
            if (fragment.onBackPressed())
                return true;
        return super.onBackPressed();
    }

    private Gson gson;

    /**
     * Lazily created Gson, shared for reading and writing the stored column lists.
     */
    private Gson initGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    private FragmentManager fragmentManager;

    /**
     * Tab restored by refreshColumnTab. It starts at 1, so the second tab is selected on the first
     * load when there are at least two.
     */
    private int currentTabPosition = 1;

    /**
     * Passes the combined heights of topLay and tabLay to the adapter. With true, the read is
     * posted 500 ms later so the views have been laid out, and it goes to whichever adapter is
     * current at that moment; with false, heights read before layout would be 0.
     */
    private void setAdapterTopHeiht(boolean isContainPaopao) {
        if (isContainPaopao) {
            topLay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int allHeight = topLay.getHeight() + tabLay.getHeight();
                    homePagerAdapter.setTopHeight(allHeight);
                }
            }, 500);
        } else {
            int allHeight = topLay.getHeight() + tabLay.getHeight();
            homePagerAdapter.setTopHeight(allHeight);
        }
    }

    public int getCurrentSelectedIndex() {
        return home_content_vp.getCurrentItem();
    }

    /**
     * 设置选中类型为2的栏目
     */
    public void setCurrentSelectIndex() {
        // Only a position above 0 moves the pager, so a result of 0 or below leaves the page as it
        // is; the two methods below follow the same rule for TYPE_BTV and TYPE_SPECIAL.
        int posCurrentPage = homePagerAdapter.getPosCurrentPage(String.valueOf(HomePagerAdapter.TYPE_NEWS));
        if (posCurrentPage > 0) {
            home_content_vp.setCurrentItem(posCurrentPage);
        }
    }

    /**
     * 设置选中电视音频栏目
     */
    public void setCurrentTvAudioIndex() {
        int posCurrentPage = homePagerAdapter.getPosCurrentPage(String.valueOf(HomePagerAdapter.TYPE_BTV));
        if (posCurrentPage > 0) {
            home_content_vp.setCurrentItem(posCurrentPage);
        }
    }

    /**
     * 设置选中类型为12的栏目
     */
    public void setCurrentSpecialIndex() {
        int posCurrentPage = homePagerAdapter.getPosCurrentPage(String.valueOf(HomePagerAdapter.TYPE_SPECIAL));
        if (posCurrentPage > 0) {
            home_content_vp.setCurrentItem(posCurrentPage);
        }
    }

    /**
     * Stores the full list in al_column and returns at most its first six columns; anything past
     * index 5 goes to ot_column. Example: nine columns give six returned and three in ot_column.
     * With six or fewer, the add button is hidden and the list is returned as is.
     */
    private List<FocusColumn> keepFirstSixColumns(List<FocusColumn> allNewsColumn) {
        al_column = allNewsColumn;
        if (allNewsColumn.size() <= 6) {
            add_column.setVisibility(View.GONE);
            return allNewsColumn;
        }
        // Parses the stored "column_list_id" value as a list of strings, defaulting to an empty
        // JSON array.
        String s = (String) SharedPreferencesUtil.getParam(getActivity(), "column_list_id", "[]");
        ArrayList<String> selectids = initGson().fromJson(s, new TypeToken<ArrayList<String>>() {
        }.getType());
        JLog.e("qwer   selectids=" + selectids);
        if (ot_column == null) {
            ot_column = new ArrayList<>();
        } else
            ot_column.clear();
        String curr = null;
        List<FocusColumn> list_column = new ArrayList<>();

        List<String> ids_saveColumn = new ArrayList<>(selectids);

        if (ids_saveColumn.size() == 1)
            curr = ids_saveColumn.get(0);

        for (int i = 0; i < allNewsColumn.size(); i++) {
            //默认显示前六条
            if (i < 6) {
                FocusColumn column1 = allNewsColumn.get(i);
                list_column.add(column1);
                continue;
            }
            FocusColumn column = allNewsColumn.get(i);
            ot_column.add(column);
        }
        return list_column;
    }

    /**
     * Picks the shown columns from the stored selection, and falls back to noSaveColumn's defaults
     * when nothing is stored. Otherwise each column takes its choice flag from the stored entry
     * with the same channel id, and the chosen columns are returned in input order. The full list
     * is saved back afterwards, so the stored value follows the current channels.
     */
    private List<FocusColumn> compareSaveData(List<FocusColumn> allNewsColumn) {
        List<FocusColumn> list = new ArrayList<>();
        String s = (String) SharedPreferencesUtil.getParam(getActivity(), "column_list_id", "");

        if (TextUtils.isEmpty(s))
            return noSaveColumn(allNewsColumn);

        ArrayList<FocusColumn> fromJson = initGson().fromJson(s, new TypeToken<ArrayList<FocusColumn>>() {
        }.getType());

        for (FocusColumn column : allNewsColumn) {
            int channelId = column.getChannelId();

            for (int i = 0; i < fromJson.size(); i++) {
                // Matching is by channel id; a column absent from the stored list keeps whatever
                // choice flag it arrived with.
                if (channelId == fromJson.get(i).getChannelId()) {
                    column.setChoice(fromJson.get(i).isChoice());
                }
                // Types "12" and "0" are forced chosen, but only inside the stored-list loop, so
                // this applies only when the stored list has at least one entry.
                if ("12".equals(column.getChannelType())) {
                    column.setChoice(true);
                } else if ("0".equals(column.getChannelType())) {
                    column.setChoice(true);
                }
            }
            if (column.isChoice())
                list.add(column);

        }

        al_column = allNewsColumn;

        String ids_column_youselect = initGson().toJson(al_column);
        SharedPreferencesUtil.setParam(getActivity(), "column_list_id", ids_column_youselect);


        // If the stored selection leaves nothing chosen, noSaveColumn's defaults are used, which
        // also overwrites the value just saved.
        if (ListUtils.isListValued(list))
            return list;

        return noSaveColumn(allNewsColumn);

    }

    /**
     * 没有已保存的栏目时按默认规则选出栏目
     */
    private ArrayList<FocusColumn> noSaveColumn(List<FocusColumn> allNewsColumn) {
        // Default selection. With more than seven columns, the add button shows and the first
        // seven are chosen; with seven or fewer, it hides and all are chosen. Example: ten columns
        // give indices 0–6 chosen and 7–9 unchosen. The flags are set through al_column, which is
        // the same list, and the whole list is saved under "column_list_id" for the column editor.
        al_column = allNewsColumn;
        ArrayList<FocusColumn> result = new ArrayList<>();
        if (allNewsColumn.size() > 7) {
            //显示加号
            add_column.setVisibility(View.VISIBLE);
            //默认显示前七条
            for (int i = 0; i < allNewsColumn.size(); i++) {
                if (i < 7) {
                    result.add(allNewsColumn.get(i));
                    al_column.get(i).setChoice(true);
                    continue;
                }
                al_column.get(i).setChoice(false);
            }

        } else {
            add_column.setVisibility(View.GONE);
            result.addAll(allNewsColumn);
            for (FocusColumn column : al_column) {
                column.setChoice(true);
            }
        }

        String ids_column_youselect = initGson().toJson(al_column);
        SharedPreferencesUtil.setParam(getActivity(), "column_list_id", ids_column_youselect);

        return result;
    }

    public boolean isShowLZ() {
        return isShowLZ;
    }

    /**
     * Records the tab for refreshColumnTab, updates the logo, the switch image and Cache's current
     * channel id, then sends a click event with the page title to the Gridsum tracker.
     */
    @Override
    public void onTabSelect(int position) {
        this.currentTabPosition = position;

        String columnId = getCurrentColumnId(position);

        String columnType = getCurrentColumnType(position);


        if ("100".equalsIgnoreCase(columnType)) {
            homeLog.setImageResource(Cache.getInstance().getChoosedCityIcon());
        } else {
            homeLog.setImageResource(R.mipmap.icon_home_logo_w);
        }
        if (Cache.getInstance().isCityShow()) {
            home_change_country.setBackgroundResource(R.mipmap.qiehuanbazhou);
        } else
            home_change_country.setBackgroundResource(R.mipmap.qiehuanbazhong);
        Cache.getInstance().setCurrentChannelId(columnId);

        JLog.e("home_tablay onTabSelect", "id = " + columnId);

        JLog.e("onTabSelect ", "position=" + position);

        // The title comes from the pager's adapter, so position must be within its page count.
        if (home_content_vp != null) {
            String title = home_content_vp.getAdapter().getPageTitle(position).toString();
            JLog.e("home_tablay onTabSelect", "title = " + title);
            List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
            list.add(new Pair<String, String>("页面", "首页"));
            list.add(new Pair<String, String>("行为类型", "点击"));
            GridsumWebDissector.getInstance().trackEvent(this, "", title, "", 200, list);
        }
    }

    /**
     * Reselecting a tab only records the position and updates the current channel id.
     */
    @Override
    public void onTabReselect(int position) {

        this.currentTabPosition = position;

        String columnId = getCurrentColumnId(position);

        Cache.getInstance().setCurrentChannelId(columnId);

        JLog.e("home_tablay onTabReselect", "id = " + columnId);
    }

    /**
     * Scrolling the tab strip only updates Cache's current channel id.
     */
    @Override
    public void onTabScrollTo(int position) {
        String columnId = getCurrentColumnId(position);

        Cache.getInstance().setCurrentChannelId(columnId);
    }

    /**
     * Channel id saved on hide and restored on show by onHiddenChanged.
     */
    private String lastColumnId = "";

    /**
     * Reads from thisColumnList_sub in city mode and from thisColumnList otherwise. An empty list
     * gives "", and position must be below the list size or ArrayList.get throws.
     */
    public String getCurrentColumnId(int position) {
        if (Cache.getInstance().isCityShow()) {
            if (!ListUtils.isListValued(thisColumnList_sub)) {
                return "";
            }
            return thisColumnList_sub.get(position).getChannelId() + "";
        } else {

            if (!ListUtils.isListValued(thisColumnList)) {
                return "";
            }
            return thisColumnList.get(position).getChannelId() + "";
        }
    }

    /**
     * Same lookup as getCurrentColumnId, returning the channel type; the "" result is what the
     * first-selection check on lastColumnType compares against.
     */
    public String getCurrentColumnType(int position) {
        if (Cache.getInstance().isCityShow()) {
            if (!ListUtils.isListValued(thisColumnList_sub)) {
                return "";
            }
            return thisColumnList_sub.get(position).getChannelType() + "";
        } else {

            if (!ListUtils.isListValued(thisColumnList)) {
                return "";
            }
            return thisColumnList.get(position).getChannelType() + "";
        }
    }

    public static final String NET_TAG = "chooseCityFuncFragment";

    private ChooseCityFuncFragment chooseCityFuncFragment, arouseAppFuncFragment, toInstallFuncFragment;

    /**
     * Rebuilds the pager for the given mode with a new adapter. The city column has channel id 111
     * and type "100", with its title and URL taken from Cache. With true, the first type "100" and
     * first type "1" entries are dropped from thisColumnList_sub and the city column is put at
     * index 0. Example: types ["1","2","17"] become ["100","2","17"]. With false, the adapter uses
     * thisColumnList unchanged.
     */
    private void chooseCountryResetColumn(boolean c) {
        FocusColumn column = new FocusColumn();
        column.setChannelId(111);
        column.setChannelName(Cache.getInstance().getChoosedCityTitle());
        column.setChannelType("100");
        column.setChannelUrl(Cache.getInstance().getChoosedCityNewsUrl());

        if (c) {

            // Each loop removes at most one entry and breaks right after, so the iterator is not
            // advanced after the removal.
            for (FocusColumn item :
                    thisColumnList_sub) {
                if ("100".equalsIgnoreCase(item.getChannelType())) {
                    thisColumnList_sub.remove(item);
                    break;
                }
            }
            for (FocusColumn item :
                    thisColumnList_sub) {
                if ("1".equalsIgnoreCase(item.getChannelType())) {
                    thisColumnList_sub.remove(item);
                    break;
                }
            }
            thisColumnList_sub.add(0, column);
            homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), thisColumnList_sub);
        } else {
            homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), thisColumnList);
        }
        homePagerAdapter.notifyDataSetChanged();
        setAdapterTopHeiht(true);
        home_content_vp.setAdapter(homePagerAdapter);
        home_content_vp.setOffscreenPageLimit(1);
        // The tabs are re-linked to the new adapter, and refreshColumnTab(true) always redoes
        // padding, selection and the page listener.
        home_tablay.setViewPager(home_content_vp);
        home_tablay.setChangeSize(true);
        home_tablay.setOnTabSelectListener(this);
        refreshColumnTab(true);
    }

    /**
     * Undoes the EventBus registration made in onViewCreated, before the views go away.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    public String getAnouncementUrl() {
        return anouncementUrl;
    }

    public void setAnouncementUrl(String anouncementUrl) {
        this.anouncementUrl = anouncementUrl;
    }


    boolean isGray = true;

    /**
     * Type of the column last seen by the gray logic; it stays empty until the first page
     * selection, and setColor grays the header only while it is "1".
     */
    private String lastColumnType = "";

    /**
     * Reapplies setColor on the main thread for the current lastColumnType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeGrayEvent(HomeGrayEntity event) {

        setColor();
    }

    /**
     * 设置黑白
     */
    private void setColor() {
        // Acts only in gray mode: a type "1" column sets the tab bar and header to saturation 0,
        // and any other type restores 1.
        if (MyMainActivity.isGray) {
            if (lastColumnType.equals("1")) {
                SaturationView.getInstance().saturationView(home_tablay, 0.0f);
                SaturationView.getInstance().saturationView(topLay, 0.0f);
            } else {
                SaturationView.getInstance().saturationView(home_tablay, 1.0f);
                SaturationView.getInstance().saturationView(topLay, 1.0f);
            }
            // Posts on EventBus whether the current column is type "1", so subscribers can match
            // the header's gray state.
            EventBus.getDefault().post(new MainGrayEntity(lastColumnType.equals("1")));
        }

    }


}
