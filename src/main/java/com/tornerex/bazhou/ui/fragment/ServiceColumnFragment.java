/*
 * Declares the callback that a service group page uses to report the service the user has just
 * used.
 */
package com.tornerex.bazhou.ui.fragment;

import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.ServiceDataBean;

/**
 * 服务分组的一页（ServicePagerAdapter）；用过的服务交给 OnServiceUsedListener。
 */
public class ServiceColumnFragment extends BaseFragment {

    public interface OnServiceUsedListener {
        void onUsedService(ServiceDataBean serviceBean);
    }
}
