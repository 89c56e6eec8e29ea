/*
 * Builds the home screen's column tabs from a list of FocusColumn entries. handleColumn drops
 * entries whose channel type is not supported. getItem creates a new fragment for a column,
 * choosing the fragment class by the string channel type, and passes it the channel URL, its page
 * index and, for some types, a channelId argument. Each created fragment is recorded by position
 * through a weak reference so callers can look it up with getFragmentByPos. setData swaps the
 * list, and because getItemPosition always answers POSITION_NONE, every page is then rebuilt from
 * the new list.
 */
package com.tornerex.bazhou.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.fragment.BZCommonFragment;
import com.tornerex.bazhou.ui.fragment.ColumnBaseFragment;
import com.tornerex.bazhou.ui.fragment.CommonFragment;
import com.tornerex.bazhou.ui.fragment.CountryFragment;
import com.tornerex.bazhou.ui.fragment.CountryGreatFragment;
import com.tornerex.bazhou.ui.fragment.CultureTravelFragment;
import com.tornerex.bazhou.ui.fragment.GalleryFragment;
import com.tornerex.bazhou.ui.fragment.GovStuffFragment;
import com.tornerex.bazhou.ui.fragment.GreatestFragment;
import com.tornerex.bazhou.ui.fragment.HighRiseFragment;
import com.tornerex.bazhou.ui.fragment.LiveFragment;
import com.tornerex.bazhou.ui.fragment.NewsListFragment;
import com.tornerex.bazhou.ui.fragment.ShortVideoPlayFragment;
import com.tornerex.bazhou.ui.fragment.SpecialFragment;
import com.tornerex.bazhou.ui.fragment.TvFragment;
import com.tornerex.bazhou.ui.fragment.home.ZSFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private TvFragment tv;
    //主推栏目 对应栏目类型
    public static final int TYPE_HIGH_RISE = 0;// 高层联播
    public static final int TYPE_SIFT = 1;//首页筛选
    public static final int TYPE_NEWS = 2;// 新闻列表类
    public static final int TYPE_BTV = 3;// 电视直播
    public static final int TYPE_LIVE = 4;// 直播列表
    public static final int TYPE_COMMON = 7;// 编辑内容页，目前用通用界面
    public static final int TYPE_CITY = 13;// 城市联播
    public static final int TYPE_COUNTRY = 14;// 区县联播
    public static final int TYPE_COUNTRY_SIFT = 100; //区县联播-筛选
    public static final int TYPE_CULTURE = 15;//栏目 类型 15 文旅
    public static final int TYPE_ZS = 33;//栏目 类型 33 政商
    public static final int TYPE_BZ = 27;//栏目 类型 27  全国联播-八州融媒
    public static final int TYPE_ZDY = 34;//栏目 类型 34


    public static final int TYPE_GALLERY = 16;//栏目 类型 16 图集
    public static final int TYPE_ACT = 11;//栏目 类型 11 活动主推页
    public static final int TYPE_SPECIAL = 12;//栏目 类型 12 专题
    public static final int TYPE_VIDEO = 17;//栏目 类型 17 短视频

    private int topHeight;
    private List<FocusColumn> list;
    /**
     * Keyed by pager position and overwritten each time getItem builds that position; weak
     * references let destroyed fragments be collected, so a lookup can yield null.
     */
    private SparseArray<WeakReference<ColumnBaseFragment>> fragmentWeaks;

    //处理栏目数据
    public static List<FocusColumn> handleColumn(List<FocusColumn> list) {
        // Filters the caller's list in place and returns that same list; a list that
        // ListUtils.isListValued rejects is returned untouched. After a removal, i is decremented
        // so the element that slid into slot i is checked too: for types ["2","9","9","3"], i=1
        // removes the first "9", i goes back to 0 and then 1, the second "9" is removed, and "3"
        // ends up at index 1. A null channel type makes the string switch throw
        // NullPointerException.
        if (ListUtils.isListValued(list)) {
            for (int i = 0; i < list.size(); i++) {
                String type = list.get(i).getChannelType();
                switch (type) {
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "7":
                    case "11":
                    case "12":
                    case "13":
                    case "14":
                    case "15":
                    case "16":
                    case "17":
                    case "27":
                    case "33":
                    case "34":
                    case "100":
                        break;
                    default:
                        list.remove(i);//不支持的类型进行去除
                        i--;
                        break;
                }
            }
        }
        return list;
    }

    public HomePagerAdapter(FragmentManager fm, List<FocusColumn> list) {
        super(fm);
        // The list is kept by reference, so later changes to the caller's list change the pages
        // without a notify call.
        this.list = list;
        fragmentWeaks = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is created on every call; the pager calls this only when it needs an
        // instance for a position. Types 13, 14, 27 and 33 receive the channel id as a string
        // "channelId" argument; 7 and 11 both use CommonFragment, with 11 also marked by
        // setAct(true). Any type outside the cases, for example one that skipped handleColumn,
        // falls back to CommonFragment.
        ColumnBaseFragment htmlFragment = null;
        FocusColumn focusColumn = list.get(position);
        String type = focusColumn.getChannelType();
        switch (type) {
            case "0":
                htmlFragment = new HighRiseFragment();
                break;
            case "1":
                htmlFragment = new GreatestFragment();
                break;
            case "2": // 通用列表页
                htmlFragment = new NewsListFragment();
                break;
            case "100": // 区县联播列表
                htmlFragment = new CountryGreatFragment();
                break;
            case "3":
                htmlFragment = new TvFragment();
                break;
            case "4":
                htmlFragment = new LiveFragment();
                break;
            case "15":
                htmlFragment = new CultureTravelFragment();
                break;
            case "33":
                htmlFragment = new ZSFragment();
                Bundle zsB = new Bundle();
                zsB.putString("channelId", String.valueOf(list.get(position).getChannelId()));
                htmlFragment.setArguments(zsB);
                break;
            case "12":
                htmlFragment = new SpecialFragment();
                htmlFragment.setTag(list.get(position).getChannelName());
                break;
            case "27":
                Bundle b = new Bundle();
                b.putString("channelId", String.valueOf(list.get(position).getChannelId()));
                htmlFragment = new BZCommonFragment();
                htmlFragment.setAct(true);
                htmlFragment.setArguments(b);
                break;
            case "13":
                Bundle b1 = new Bundle();
                b1.putString("channelId", String.valueOf(list.get(position).getChannelId()));
                htmlFragment = new GovStuffFragment();
                htmlFragment.setArguments(b1);
                break;
            case "14":
                Bundle b2 = new Bundle();
                b2.putString("channelId", String.valueOf(list.get(position).getChannelId()));
                htmlFragment = new CountryFragment();
                htmlFragment.setTag(list.get(position).getChannelName());
                htmlFragment.setArguments(b2);
                break;
            case "7":
                htmlFragment = new CommonFragment();
                htmlFragment.setTag(list.get(position).getChannelName());
                break;
            case "11":
                htmlFragment = new CommonFragment();
                htmlFragment.setAct(true);
                htmlFragment.setTag(list.get(position).getChannelName());
                break;
            case "16":
                htmlFragment = new GalleryFragment();
                break;
            case "17":
                htmlFragment = new ShortVideoPlayFragment();
                break;
            default:
                htmlFragment = new CommonFragment();
                break;
        }
        // Every branch, default included, assigns a fragment, so these shared setters run for each
        // type.
        htmlFragment.setChannelUrl(list.get(position).getChannelUrl());
        htmlFragment.setIndexInViewPager(position);
        // Replaces any earlier entry for this position, so the lookup always points at the most
        // recently built fragment.
        fragmentWeaks.put(position, new WeakReference<>(htmlFragment));
        return htmlFragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the column's channel name.
        return list.get(position).getChannelName();
    }

    public void setData(List<FocusColumn> dataList) {
        this.list = dataList;
        // Combined with getItemPosition returning POSITION_NONE, this notify makes the pager
        // destroy all current pages and call getItem again for each visible one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据变化时所有页面都重建
        return POSITION_NONE;
    }

    /**
     * Returns null when this position has never been built or its fragment has already been
     * garbage collected.
     */
    public ColumnBaseFragment getFragmentByPos(int pos) {
        WeakReference<ColumnBaseFragment> baseFragment = fragmentWeaks.get(pos);
        if (baseFragment != null) {
            return baseFragment.get();
        }
        return null;
    }

    /**
     * Returns the index of the first column whose channel type equals the argument, or -1 if the
     * list is empty or nothing matches; for types ["2","3","3"] and "3" the answer is 1.
     */
    public int getPosCurrentPage(String currentColumnType) {
        if (getCount() == 0) {
            return -1;
        } else {
            for (int i = 0; i < getCount(); i++) {
                if (list.get(i).getChannelType().equals(currentColumnType)) {
                    return i;
                }
            }
            return -1;
        }
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }
}
