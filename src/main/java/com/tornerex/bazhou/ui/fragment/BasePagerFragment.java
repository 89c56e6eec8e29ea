/*
 * Turns the several ways a pager page can become visible or hidden into onFragmentShow and
 * onFragmentUnShowed calls for subclasses. It combines the ViewPager hint, show/hide changes, the
 * parent's visibility (isParentShowing and isThisShowing from BaseFragment) and resume/pause.
 * Nothing is reported until onViewCreated sets hasInited. showCount grows only when onFragmentShow
 * returns true and is reset with the view, so a recreated view gets firstShow again.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornerex.bazhou.base.BaseFragment;

public class BasePagerFragment extends BaseFragment {
    protected boolean isFront;//自己是否显示
    protected boolean isVisibleToUser;
    protected boolean hasInited;//自己视图是否初始化

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        hasInited = true;
        // A visibility hint that arrived before the view existed is applied here, once the views
        // are ready.
        if (isParentShowing && isThisShowing && isVisibleToUser) {
            isFront = true;
            if (onFragmentShow(showCount == 0, false)) showCount++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume re-shows only a page that has already been shown at least once, passing isReShow
        // as true.
        if (isParentShowing && isFront && showCount > 0) {
            if (onFragmentShow(false, true)) showCount++;
        }
    }

    @Override
    public void onPause() {
        // Pause reports an unshow with parentUnShow true, the same flag used when the parent
        // hides.
        if (hasInited && isFront && isParentShowing) {
            onFragmentUnShowed(true);
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The hint is stored even when it is ignored, so onViewCreated can act on it later.
        if (!isParentShowing || !hasInited) return;
        if (getUserVisibleHint()) {
            isFront = true;
            isThisShowing = true;
            if (onFragmentShow(showCount == 0, false)) showCount++;
        } else {
            isFront = false;
            onFragmentUnShowed(false);
            isThisShowing = false;
        }
    }

    @Override
    public void setParentShowing(boolean isParentShowing) {
        super.setParentShowing(isParentShowing);
        if (hasInited && isFront) {
            if (isParentShowing) {
                isThisShowing = true;
                if (onFragmentShow(isFirst(), false)) showCount++;
            } else {
                isThisShowing = false;
                onFragmentUnShowed(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isParentShowing) return;
        isFront = !hidden;
        if (!hasInited) return;

        if (isFront) {
            isThisShowing = true;
            if (onFragmentShow(showCount == 0, false)) showCount++;
        } else {
            onFragmentUnShowed(false);
            isThisShowing = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        hasInited = false;
        showCount = 0;
        super.onDestroyView();
    }

    private int showCount;

    protected boolean isFirst() {
        return showCount == 0;
    }

    public int getShowCount() {
        return showCount;
    }


    protected void initViews(View contentView, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Returning false leaves showCount unchanged, so the next show is again reported as the first.
     */
    protected boolean onFragmentShow(boolean firstShow, boolean isReShow) {
        return true;
    }

    protected void onFragmentUnShowed(boolean parentUnShow) {
    }

}
