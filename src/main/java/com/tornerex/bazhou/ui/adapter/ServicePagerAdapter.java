/*
 * Gives the pager one page per ServiceBean in the list passed in. Every page is a new
 * ServiceColumnFragment, created without arguments or any reference to its position.
 */
package com.tornerex.bazhou.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tornerex.bazhou.beans.ServiceBean;
import com.tornerex.bazhou.ui.fragment.ServiceColumnFragment;

import java.util.List;

/**
 * 服务分组的页面，每组一页 ServiceColumnFragment。
 */
public class ServicePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, so getCount reports the size of the caller's list at the time it is
     * asked.
     */
    private final List<ServiceBean> list;

    public ServicePagerAdapter(FragmentManager fm, List<ServiceBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return new ServiceColumnFragment();
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
