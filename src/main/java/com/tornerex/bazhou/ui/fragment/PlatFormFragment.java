/*
 * Hosts a pager of two locally built columns, 民生诉求 at position 0 and 新闻报料 at position 1, with
 * swiping turned off through setScrollAble(false) and the title text switched by setPage.
 * onCreateView binds the views and registers with EventBus; onViewCreated then fills the pager
 * through initData and setData and publishes the static instance. Page changes come from HomeEvent
 * posts, login results and column-selection results in onActivityResult, and each page visit is
 * reported through StatisticsMainInit. Hidden-state, back-press and player queries are forwarded
 * to the current child page found by getCurrentFragment.
 */
package com.tornerex.bazhou.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.HomeEvent;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.adapter.PlateFormPagerAdapter;
import com.tornerex.bazhou.ui.dialog.ChooseCityFuncFragment;
import com.tornerex.bazhou.ui.widget.TabViewPager;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlatFormFragment extends BaseFragment {

    @BindView(R.id.home_content_vp)
    protected TabViewPager home_content_vp;

    @BindView(R.id.home_top_lay_tab)
    protected ViewGroup tabLay;
    @BindView(R.id.iv_add)
    protected ImageView iv_add;
    @BindView(R.id.home_no_data_ct)
    protected CustomFontTextView no_data;

    @BindView(R.id.title_top_back)
    protected ImageView backImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.home_content_ll)
    protected LinearLayout content_ll;//内容布局

    private PlateFormPagerAdapter homePagerAdapter;

    private static final String LOCATION_CITY = "LOCATION_CITY";
    private static final String IS_EXHCNAGE = "IS_EXCHANGE";
    private static final String IS_START = "IS_START";
    private String contributeUrl;
    private String playBackUrl;
    private String searchUrl;
    private Gson gson;
    /**
     * Set at the end of onViewCreated, so getInstance returns null until a view has been created.
     */
    private static PlatFormFragment instance;
    private ChooseCityFuncFragment toInstallFuncFragment;
    private ChooseCityFuncFragment arouseAppFuncFragment;
    public static final String COLUMN_DATA = "column_data";
    public static final String NET_TAG = "chooseCityFuncFragment";
    private ChooseCityFuncFragment chooseCityFuncFragment;
    private final String ColumnUrl = "sctv/index.json";
    private List<FocusColumn> al_column, ot_column;
    private FragmentManager fragmentManager;
    /**
     * Backs the first adapter; onPageSelected and onjump read channel names from it by page
     * position for the visit statistics.
     */
    private ArrayList<FocusColumn> list = new ArrayList<FocusColumn>();
    private ArrayList<FocusColumn> thisColumnList = new ArrayList<>();
    private boolean isShowLZ = false;
    private boolean isShowCityFunc = false;
    private String lastColumnId = "";
    private String cityCode = "";
    /**
     * CODE_REQUEST_LOGIN ties toLogin to the check in onActivityResult that moves back to page 0
     * after a successful login.
     */
    public static final int REQUEST_CODE = 0X0001;
    protected static final int CODE_REQUEST_LOGIN = 0X012f;
    /**
     * Last position reported by onPageSelected, starting at 0; OnClick uses it to pick which child
     * handles the add button.
     */
    private int index;
    /**
     * Page shown once setData finishes; it only affects the first load if setHomeEntry is called
     * before onViewCreated.
     */
    private int currentIndex=0;

    public static PlatFormFragment getInstance() {
        return instance;
    }

    public PlatFormFragment() {
    }

    private boolean isHomeEntry =false;
    public void setHomeEntry(boolean isHomeEntry,int position) {
        this.isHomeEntry = isHomeEntry;
        this.currentIndex=position;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so onjump only receives HomeEvent posts while
        // the view exists.
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initViews; both rely on the views that ButterKnife bound in
        // onCreateView.
        initData();
        initViews();
        instance = this;
    }

    private void initViews() {
        backImg.setVisibility(View.GONE);
        tabLay.setVisibility(View.GONE);
        home_content_vp.setScrollAble(false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A shown or hidden parent passes the change on here: the child is told whether its parent
        // is showing and then gets the same onHiddenChanged flag.
        ColumnBaseFragment fragment = getCurrentFragment();
        if (!hidden) {
            // On becoming visible, the current channel id is reset to the id cached for the two
            // names 报料 and 微平台.
            Cache.getInstance().setCurrentChannelId(
                    Cache.getInstance().getCurrentColumnId("报料", "微平台"));
        }
        if (fragment != null) {
            fragment.setParentShowing(!hidden);
            fragment.onHiddenChanged(hidden);
        }
    }

    /**
     * The result comes back to onActivityResult, which shows page 0 with animation when the login
     * returns RESULT_OK.
     */
    protected void toLogin() {
        Intent loginIntent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(loginIntent, CODE_REQUEST_LOGIN);

    }

    /**
     * Only column1 and column3 go into the list, so the pager holds two pages: type 0 at position
     * 0 and type 2 at position 1.
     */
    private void initData() {
        FocusColumn column1 = new FocusColumn();
        column1.setChannelName("民生诉求");
        column1.setChannelType(String.valueOf(0));

        FocusColumn column2 = new FocusColumn();
        column2.setChannelName("举报有奖");
        column2.setChannelType(String.valueOf(1));


        FocusColumn column3 = new FocusColumn();
        column3.setChannelName("新闻报料");
        column3.setChannelType(String.valueOf(2));


        FocusColumn column4 = new FocusColumn();
        column4.setChannelName("互动分享");
        column4.setChannelType(String.valueOf(4));

        list.add(column1);
        list.add(column3);

        setData(list);


    }

    /**
     * With a non-empty list the content layout is shown; the first call builds the adapter and
     * page listener, and later calls swap the data and refresh the tabs only if the page count
     * changed. An empty or null list shows the no-data text instead.
     */
    private void setData(List<FocusColumn> columns) {
        if (ListUtils.isListValued(columns)) {
            content_ll.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            if (homePagerAdapter == null) {
                homePagerAdapter = new PlateFormPagerAdapter(getChildFragmentManager(), list);
                setAdapterTopHeiht(true);
                home_content_vp.setAdapter(homePagerAdapter);

                // With two pages, a limit of one keeps the neighbouring page alive, so both
                // children stay created.
                home_content_vp.setOffscreenPageLimit(1);

                home_content_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        index=position;

                        // Guards against positions past the end of list, which can differ from the
                        // adapter's data after refreshData.
                        if (list.size() > position) {
                            String channelName = list.get(position).getChannelName();

                            // Logged-in users are reported with their phone number; otherwise the
                            // user field is sent empty.
                            if (UserManager.isLoginS()) {
                                StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", channelName, "", "0");
                            } else {
                                StatisticsMainInit.newsInfoVisit("", "", channelName, "", "0");
                            }
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                refreshColumnTab(true);

            } else {
                boolean needRefresh = false;
                int count = homePagerAdapter.getCount();
                setAdapterTopHeiht(true);
                homePagerAdapter.setData(list);
                int newCount = homePagerAdapter.getCount();
                if (count != newCount) {
                    needRefresh = true;
                }
                refreshColumnTab(needRefresh);
            }

            // Jumps without animation to currentIndex, 0 unless setHomeEntry supplied another
            // position.
            setPage(currentIndex,false);
            isHomeEntry=false;
        } else {
            no_data.setVisibility(View.VISIBLE);
            content_ll.setVisibility(View.GONE);
        }


    }

    private void setAdapterTopHeiht(boolean isTop) {

    }

    /**
     * Returns null while the pager is unbound, before setData has built the adapter, or when the
     * adapter has no pages.
     */
    public ColumnBaseFragment getCurrentFragment() {
        if (home_content_vp != null && homePagerAdapter != null) {
            if (homePagerAdapter.getCount() == 0) return null;

            ColumnBaseFragment columnBaseFragment = homePagerAdapter.getFragmentByPos(home_content_vp.getCurrentItem());
            JLog.e("ffsf " + columnBaseFragment);
            return columnBaseFragment;
        }
        return null;
    }

    private void refreshData(Intent data) {
        // Keeps only the columns whose isChoice is true; after each removal i steps back so the
        // element that moved into slot i is checked too. For [A unchosen, B unchosen, C chosen]:
        // i=0 removes A, back to 0, removes B, back to 0, keeps C.
        ArrayList<FocusColumn> list = (ArrayList<FocusColumn>) data.getSerializableExtra("column");
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isChoice()) {
                list.remove(i);
                i--;
            }
        }
        // When every column was unchosen nothing changes; when the adapter does not exist yet the
        // filtered list is dropped.
        if (list.size() != 0) {
            if (homePagerAdapter == null) return;
            if (ListUtils.isListValued(list)) {
                thisColumnList = new ArrayList<>();
                thisColumnList.addAll(list);
            }
            int count = homePagerAdapter.getCount();
            homePagerAdapter.setData(list);
            int newCount = homePagerAdapter.getCount();
            boolean needRefresh = false;
            needRefresh = count != newCount;
            refreshColumnTab(needRefresh);

        }
    }

    private void refreshColumnTab(boolean needRefresh) {
        // Both callers reach this only with homePagerAdapter set: setData creates it first and
        // refreshData returns early without it.
        if (homePagerAdapter.getCount() == 0) return;

        if (needRefresh) {

        }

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


    @Override
    public boolean hasShowPlayer() {
        ColumnBaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            // Reports the current child's player state; false when there is no current child.
            return fragment.hasShowPlayer() ? true : false;
        }
        return false;
    }

    /**
     * Tapping the no-data text only shows a progress message; the add button hands off to the
     * current child's toJump.
     */
    @OnClick(value = {R.id.home_no_data_ct, R.id.iv_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.home_no_data_ct:
                showProgress("数据正在加载中...");
                break;
            case R.id.iv_add:
                // Page 0 expects an ApplyFragment and other pages a ShareFragment; if the current
                // child is of another type the tap does nothing.
                if (index == 0) {
                    if(getCurrentFragment() instanceof ApplyFragment){
                        ((ApplyFragment)getCurrentFragment()).toJump();
                    }

                } else {
                    if(getCurrentFragment() instanceof ShareFragment){
                        ((ShareFragment)getCurrentFragment()).toJump();
                    }
                }


                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK&&requestCode==CODE_REQUEST_LOGIN){
            setPage(0, true);
        }

        // Any result carrying an Intent goes on to refreshData, whatever its request code, with
        // select_pos defaulting to 0.
        if (data == null) return;
        int position = data.getIntExtra("select_pos", 0);
        if (position > 0) {
            refreshData(data);
            int currentItem = home_content_vp.getCurrentItem();
            // The page switch runs 200 ms later on the pager's queue, after refreshData has
            // replaced the adapter data; either branch leaves the pager on position.
            home_content_vp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentItem != position) {
                        home_content_vp.setCurrentItem(position);
                    } else {
                        home_content_vp.setCurrentItem(currentItem);
                    }

                }
            }, 200);

        } else {
            refreshData(data);
        }
    }

    @Override
    public boolean onBackPressed() {
        ColumnBaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            // The child gets the first chance to consume Back; only if it returns false does the
            // base class handle it.
            if (currentFragment.onBackPressed()) return true;
        }
        return super.onBackPressed();
    }

    /**
     * Creates one Gson on first call and returns the same one after that.
     */
    private Gson initGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView so no HomeEvent reaches onjump once the view is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onjump(HomeEvent event) {

        if (event != null) {
            // Moving to the page that is already shown fires no onPageSelected, so the visit for
            // that page is logged here.
            if(home_content_vp.getCurrentItem()==event.getPosition()){
                if (list.size() > event.getPosition()) {
                    String channelName = list.get(event.getPosition()).getChannelName();
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", channelName, "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", channelName, "", "0");
                    }
                }
            }
            setPage(event.getPosition(), true);
        }


    }


    /**
     * Only positions 0 and 1 are handled, each pairing a page with its title string; any other
     * position leaves page and title unchanged. The flag chooses whether the pager animates.
     */
    private void setPage(int postion, boolean set) {
        if (postion == 0) {
            home_content_vp.setCurrentItem(0, set);
            tvTitle.setText(R.string.txt_plate);
        } else if (postion == 1) {
            home_content_vp.setCurrentItem(1, set);
            tvTitle.setText(R.string.txt_information);
        }

    }
}
