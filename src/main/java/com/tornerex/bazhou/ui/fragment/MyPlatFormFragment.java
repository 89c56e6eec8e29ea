/*
 * Hosts a tabbed pager of column pages: initData builds a fixed list of FocusColumn entries, and
 * setData gives it to a PlateFormPagerAdapter shown in a ViewPager with a SlidingTabLayout strip.
 * Page selection reports a visit to the statistics SDK. Hide and show changes, back presses and
 * player queries are forwarded through getCurrentFragment to the page under the pager's current
 * item. Activity results can return to the first page after login, or replace the pages with the
 * chosen columns and move to a selected page. onCreateView must bind the views before
 * onViewCreated runs initData, because setData uses them.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.adapter.PlateFormPagerAdapter;
import com.tornerex.bazhou.ui.dialog.ChooseCityFuncFragment;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MyPlatFormFragment extends BaseFragment {

  private static final String LOCATION_CITY                     = "LOCATION_CITY";
  public static final String NET_TAG                         = "chooseCityFuncFragment";
  public static final String COLUMN_DATA                     = "column_data";
  /**
   * Used by toLogin; onActivityResult moves to the first page when a RESULT_OK result comes back
   * with this code.
   */
  protected static final int CODE_REQUEST_LOGIN              = 303;
  public static final int REQUEST_CODE                       = 1;
  private static final String IS_START                     = "IS_START";
  private static final String IS_EXHCNAGE                     = "IS_EXCHANGE";

  private FragmentManager fragmentManager;
  private ChooseCityFuncFragment toInstallFuncFragment, chooseCityFuncFragment, arouseAppFuncFragment;
  @BindView(R.id.home_tablay)
  protected SlidingTabLayout home_tablay;
  @BindView(R.id.home_content_vp)
  protected ViewPager        home_content_vp;
  @BindView(R.id.home_top_lay_tab)
  protected ViewGroup        tabLay;
  @BindView(R.id.home_no_data_ct)
  protected CustomFontTextView no_data;
  @BindView(R.id.home_content_ll)
  protected LinearLayout content_ll;

  /**
   * Assigned in onViewCreated, so getInstance returns null until a view has been created and
   * afterwards returns the most recently created fragment.
   */
  private static MyPlatFormFragment instance;

  public static MyPlatFormFragment getInstance() {
    return instance;
  }

  private Gson                   gson;
  private PlateFormPagerAdapter homePagerAdapter;


  private List<FocusColumn> al_column;
  private List<FocusColumn> ot_column;


  private String playBackUrl;
  private String contributeUrl;
  private String searchUrl;
  private final String ColumnUrl = "sctv/index.json";

  /**
   * Columns backing the pager; the adapter is built on this list, and onPageSelected reads tab
   * names from it by position.
   */
  private ArrayList<FocusColumn> list = new ArrayList<>();
  /**
   * Copy of the last non-empty set of chosen columns taken in refreshData.
   */
  private ArrayList<FocusColumn> thisColumnList = new ArrayList<>();
  private boolean isShowLZ = false;
  private boolean isShowCityFunc = false;
  private String lastColumnId = "";
  private String cityCode = "";



  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Binding here fills home_tablay, home_content_vp, tabLay, no_data and content_ll before
    // onViewCreated uses them.
    View view = inflater.inflate(R.layout.fragment_myhome, container, false);
    ButterKnife.bind(this, view);
    fragmentManager = getChildFragmentManager();
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs initData before instance is published, so getInstance never exposes a fragment whose
    // pager has not been set up.
    initData();
    instance = this;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * When the fragment is shown again, the cached current channel is reset from a column lookup by
   * two fixed names.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    ColumnBaseFragment fragment = getCurrentFragment();
    if (!hidden){
      Cache.getInstance().setCurrentChannelId(Cache.getInstance().getCurrentColumnId("报料","微平台"));//重置当前频道
    }
    // Child fragments are not told when their parent is hidden, so the current page is told
    // directly here.
    if (fragment != null) {
      fragment.setParentShowing(!hidden);
      fragment.onHiddenChanged(hidden);
    }
  }


  /**
   * 跳转登陆界面
   */
  protected void toLogin() {
    // The request code must match the check in onActivityResult for the jump back to page 0.
    startActivityForResult(new Intent(getContext(), LoginActivity.class), CODE_REQUEST_LOGIN);
  }

  /**
   * Four entries are built with types "0", "1", "2" and "4", but only focusColumn1 and
   * focusColumn4 are added, so the pager starts with two pages.
   */
  private void initData() {
    FocusColumn focusColumn1 =new FocusColumn();
    focusColumn1.setChannelName("民生诉求");
    focusColumn1.setChannelType(String.valueOf(0));

    FocusColumn focusColumn2 =new FocusColumn();
    focusColumn2.setChannelName("举报有奖");
    focusColumn2.setChannelType(String.valueOf(1));

    FocusColumn focusColumn4 =new FocusColumn();
    focusColumn4.setChannelName("新闻报料");
    focusColumn4.setChannelType(String.valueOf(2));

    FocusColumn focusColumn6 =new FocusColumn();
    focusColumn6.setChannelName("互动分享");
    focusColumn6.setChannelType(String.valueOf(4));


    list.add(focusColumn1);
    list.add(focusColumn4);

    setData(list);
  }

  /**
   * Checks the parameter for content, but the adapter is always given the field this.list; from
   * initData both refer to the same list. An empty list shows no_data and hides the content.
   */
  private void setData(List<FocusColumn> list) {
    boolean isReset = false;
    if (ListUtils.isListValued(list)) {
      content_ll.setVisibility(View.VISIBLE);
      no_data.setVisibility(View.GONE);
      // The first call builds the adapter and wires the pager; later calls only swap the data.
      if (homePagerAdapter == null) {
        homePagerAdapter = new PlateFormPagerAdapter(getChildFragmentManager(),this.list);
        homePagerAdapter.setIs_mine(true);
        setAdapterTopHeiht(true);
        home_content_vp.setAdapter(homePagerAdapter);
        // Keeps one page on each side of the current one alive.
        home_content_vp.setOffscreenPageLimit(1);
        home_content_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

          }

          @Override public void onPageSelected(int position) {
            // Guards against a position past the end of list before reading a name.
            if (MyPlatFormFragment.this.list.size() > position) {
              String columnName = MyPlatFormFragment.this.list.get(position).getChannelName();
              // A logged-in user is reported with the phone number; otherwise the user field is an
              // empty string.
              if (UserManager.isLoginS()){
                StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),"",columnName,"","0");
              }else{
                StatisticsMainInit.newsInfoVisit("","",columnName,"","0");
              }
            }
          }

          @Override public void onPageScrollStateChanged(int state) {

          }
        });
        // The tab strip is attached only after the pager has its adapter, because it builds its
        // tabs from the pager.
        home_tablay.setViewPager(home_content_vp);
        homePagerAdapter.getCount();
        isReset = true;
      } else {
        // isReset is true only when the page count changes; for example, going from 2 to 3 pages
        // gives true.
        int startCount = homePagerAdapter.getCount();
        setAdapterTopHeiht(true);
        homePagerAdapter.setData(this.list);
        int endCount = homePagerAdapter.getCount();
        isReset = (startCount != endCount) ? true : false;
      }
      refreshColumnTab(isReset);
      // ViewPager does not fire onPageSelected for the initial page, so the first column's visit
      // is reported here on every setData.
      if (this.list.size() > 0) {
        String columnName = this.list.get(0).getChannelName();
        if (UserManager.isLoginS()){
          StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),"",columnName,"","0");
        }else{
          StatisticsMainInit.newsInfoVisit("","",columnName,"","0");
        }
      }
    } else {
      no_data.setVisibility(View.VISIBLE);
      content_ll.setVisibility(View.GONE);
    }
    // The tab strip is redrawn with zero padding and equal widths in both branches.
    home_tablay.notifyDataSetChanged();
    home_tablay.setTabPadding(0);
    home_tablay.setTabSpaceEqual(true);
  }


  /**
   * Returns null while the pager or adapter is missing or the adapter has no pages; otherwise
   * returns the page at the current item.
   */
  @Nullable
  public ColumnBaseFragment getCurrentFragment() {
    if (home_content_vp != null && homePagerAdapter != null && homePagerAdapter.getCount() != 0) {
      ColumnBaseFragment fragment = homePagerAdapter.getFragmentByPos(home_content_vp.getCurrentItem());
      JLog.e("ffsf " + fragment);
      return fragment;
    } else {
      return null;
    }
  }


  /**
   * Reads the "column" extra and removes unchosen entries in place; --i rechecks the same index
   * after a removal. For example, with [A chosen, B not, C not], B is removed at i=1, then i
   * becomes 0 and then 1, which finds C and removes it too.
   */
  private void refreshData(Intent data) {
    ArrayList<FocusColumn> column = (ArrayList<FocusColumn>) data.getSerializableExtra("column");
    for (int i = 0; i < column.size(); i++) {
      FocusColumn entity = column.get(i);
      if (!entity.isChoice()) {
        column.remove(i);
        --i;
      }
    }
    // Stops if nothing was chosen, or if setData has not built the adapter yet.
    if (column.size() == 0 || homePagerAdapter == null) {
      return;
    }
    if (ListUtils.isListValued(column)) {
      thisColumnList = new ArrayList<>();
      thisColumnList.addAll(column);
    }
    boolean isReset = false;
    int startCount = homePagerAdapter.getCount();
    // The adapter takes the filtered list; the page count is compared before and after, as in
    // setData.
    homePagerAdapter.setData(column);
    home_tablay.notifyDataSetChanged();
    int endCount = homePagerAdapter.getCount();
    isReset = (startCount != endCount) ? true : false;


    refreshColumnTab(isReset);
  }


  private void refreshColumnTab(boolean isReset) {
    if (homePagerAdapter.getCount() != 0) {
      if (isReset) {
        return;
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

    }
  }

  /**
   * Reports false when there is no current page.
   */
  @Override
  public boolean hasShowPlayer() {
    BaseFragment fragment = getCurrentFragment();
    return fragment != null ? fragment.hasShowPlayer() : false;
  }

  /**
   * Tapping the empty-state text shows a progress dialog with a loading message.
   */
  @OnClick(R.id.home_no_data_ct)
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.home_no_data_ct:
        showProgress("数据正在加载中...");
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful login result returns to the first page before the extras are examined.
    if (resultCode == Activity.RESULT_OK && requestCode == CODE_REQUEST_LOGIN) {
      home_content_vp.setCurrentItem(0);
    }
    // Results without an Intent end here, including a login result once it has been handled above.
    if (data == null) {
      return;
    }
    final int selectPos = data.getIntExtra("select_pos", 0);

    // With selectPos 2 and current item 0, the pager moves to page 2 after 200 ms, which runs
    // after refreshData has changed the adapter. When they are equal, the same item is set again.
    if (selectPos > 0) {
      refreshData(data);
      final int currentPos = home_content_vp.getCurrentItem();
      home_content_vp.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (currentPos != selectPos) {
            home_content_vp.setCurrentItem(selectPos);
          } else {
            home_content_vp.setCurrentItem(currentPos);
          }
        }
      }, 200);

    } else {
      refreshData(data);
    }
  }


  /**
   * The current page may consume the back press first; only otherwise does the base class handle
   * it.
   */
  @Override
  public boolean onBackPressed() {
    ColumnBaseFragment fragment = getCurrentFragment();
    if (fragment != null && fragment.onBackPressed()) {
      return true;
    }
    return super.onBackPressed();
  }


  private Gson initGson() {
    if (gson == null) {
      gson = new Gson();
    }
    return gson;
  }

  /**
   * Passes the tab header's current pixel height, which is 0 if no layout pass has happened yet.
   */
  private void setAdapterTopHeiht(boolean isTop) {
    if (isTop) {
      homePagerAdapter.setTopHeight(tabLay.getHeight());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
