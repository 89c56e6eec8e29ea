/*
 * Hosts two WorkTypeListFragment children in R.id.container, type 0 and type 1, switched by the
 * recruit and jobhunt tabs. A tab click recolours both tabs and calls onTabChanged, which ignores
 * repeats and otherwise passes a fixed tag per tab to addFragment. addFragment creates and adds a
 * child the first time its tag is missing, and afterwards only shows it and hides the previous
 * one, so each list keeps its state across switches. search is forwarded to whichever child was
 * shown last.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;

public class WorkListFragment extends BaseFragment {

    @BindView(R.id.recruit)
    TextView recruit;
    @BindView(R.id.jobhunt)
    TextView jobhunt;
    /**
     * Starts at -1 so the first onTabChanged(0) from onViewCreated is not treated as a repeat.
     */
    private int          currentTabIndex = -1;
    /**
     * The child shown last; it is null on a new instance, even when children can already be found
     * by tag.
     */
    private BaseFragment currentFragment;

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_worklist;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onTabChanged(0);
    }

    public void search(){
        // Does nothing before the first tab has been shown.
        if(currentFragment instanceof WorkTypeListFragment){
            ((WorkTypeListFragment) currentFragment).search();
        }
    }

    @OnClick({R.id.recruit, R.id.jobhunt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit:
                setCheckView(recruit, true);
                setCheckView(jobhunt, false);
                onTabChanged(0);
                break;
            case R.id.jobhunt:
                setCheckView(recruit, false);
                setCheckView(jobhunt, true);
                onTabChanged(1);
                break;
        }
    }

    private void setCheckView(TextView textView, boolean isCheck) {
        // The selected tab gets white text on the nav bar colour, and the unselected one gets the
        // inverse.
        textView.setTextColor(getActivity().getResources().getColor(isCheck ? R.color.white : R.color.nav_bar_bg));
        textView.setBackgroundColor(getActivity().getResources().getColor(isCheck ? R.color.nav_bar_bg : R.color.white));
    }

    public void onTabChanged(int checkedId) {
        // Re-selecting the visible tab skips the transaction entirely.
        if (currentTabIndex != checkedId) {
            currentTabIndex = checkedId;
            switch (currentTabIndex) {
                case 0:
                    addFragment("worktypelistfragment0");
                    break;
                case 1:
                    addFragment("worktypelistfragment1");
                    break;
            }
        }
    }

    private void addFragment(String tag) {
        addFragment(tag, 0);
    }

    private void addFragment(String tag, int type) {
        // Looks up by tag first so an existing child is reused instead of a second copy being
        // stacked in the container.
        BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
        FragmentTransaction ft=getChildFragmentManager().beginTransaction();
        if (baseFragment == null) {
            if (tag.equals("worktypelistfragment0")) {
                baseFragment = WorkTypeListFragment.newInstance(0);
            } else if (tag.startsWith("worktypelistfragment1")) {
                baseFragment = WorkTypeListFragment.newInstance(1);
            }
            // Hiding before adding keeps only the new list visible; when currentFragment is null
            // there is nothing to hide.
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            ft.add(R.id.container, baseFragment, tag);
            currentFragment = baseFragment;
            // commitAllowingStateLoss lets the switch go through even after state has been saved,
            // at the cost that the change may not survive a restore.
            ft.commitAllowingStateLoss();
        } else {
            ft.show(baseFragment);
            if (currentFragment != null) {
                ft.hide(currentFragment);
            } else {
                String otherTag = tag.equals("worktypelistfragment0") ? "worktypelistfragment1" : "worktypelistfragment0";
                Fragment other = getChildFragmentManager().findFragmentByTag(otherTag);
                if (other != null) {
                    ft.hide(other);
                }
            }
            currentFragment = baseFragment;
            ft.commitAllowingStateLoss();
        }

    }

}
