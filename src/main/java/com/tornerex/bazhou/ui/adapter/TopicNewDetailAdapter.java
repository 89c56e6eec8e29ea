/*
 * Pages a topic's sub-topics in a state-saving pager, one SubTopicNewsListFragment per sub-topic,
 * with shortened tab titles. getItem builds a fresh fragment from the sub-topic at that position
 * and keeps only a weak reference to it, keyed by position, so the pager alone decides how long
 * the fragment lives.
 */
package com.tornerex.bazhou.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.beans.TopicSubBean;
import com.tornerex.bazhou.ui.fragment.SubTopicNewsListFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class TopicNewDetailAdapter extends FragmentStatePagerAdapter {
    private List<TopicSubBean> subTopicList;

    private SparseArray<WeakReference<SubTopicNewsListFragment>> fragmentWeaks;

    public TopicNewDetailAdapter(FragmentManager fm, List<TopicSubBean> subList) {
        super(fm);
        this.subTopicList = subList;
        fragmentWeaks = new SparseArray<>();
    }

    /**
     * Replaces the list and refreshes. Pages already built keep the sub-topic they were created
     * with unless the pager recreates them.
     */
    public void setSubTopicList(List<TopicSubBean> subList) {
        this.subTopicList = subList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        SubTopicNewsListFragment fragment = new SubTopicNewsListFragment();
        fragment.setTopicData(subTopicList.get(position));
        fragment.setIndexInViewPager(position);
        fragmentWeaks.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles longer than six characters are cut to six plus an ellipsis: "ABCDEFGHI" becomes
        // "ABCDEF...". An empty or null title gives an empty label.
        if (!TextUtils.isEmpty(subTopicList.get(position).getSubTopicTitle())) {
            if (subTopicList.get(position).getSubTopicTitle().length() <= 6) {
                return subTopicList.get(position).getSubTopicTitle();
            }
            return subTopicList.get(position).getSubTopicTitle().substring(0, 6) + "...";
        }
        return "";
    }

    @Override
    public int getCount() {
        // If ListUtils.isListValued rejects the list, the pager shows no pages.
        if (ListUtils.isListValued(subTopicList)) {
            return subTopicList.size();
        }
        return 0;
    }
}
