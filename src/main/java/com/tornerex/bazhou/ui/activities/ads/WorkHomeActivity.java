/*
 * Hosts three job tabs over one container, switching among WorkListFragment, MyWorkEditFragment
 * and RecruitFrament by tag. A tab click goes through onTabChanged, which resets all three tabs,
 * highlights the chosen one, sets the title and calls addFragment. addFragment creates a tagged
 * fragment on first use and afterwards only shows or hides fragments. currentFragment tracks the
 * visible fragment, and activity results and Enter key presses are forwarded to it.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.ui.fragment.ads.MyWorkEditFragment;
import com.tornerex.bazhou.ui.fragment.ads.RecruitFrament;
import com.tornerex.bazhou.ui.fragment.ads.WorkListFragment;

public class WorkHomeActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.tab_3)
    TextView tab3;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.title_top_action)
    TextView action;

    /**
     * Holds the fragment currently shown in the container. It is null until the first addFragment,
     * and onActivityResult and dispatchKeyEvent read it.
     */
    private BaseFragment currentFragment;

    /**
     * Starts at -1 so that the first onTabChanged(0) is not skipped as a repeat.
     */
    private int currentTabIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs tab1 to tab3 bound by this point; it selects the work list tab first.
        onTabChanged(0);
        setStatusBarColor(getResources().getColor(R.color.Grey_50));
        toolbar.setBackgroundColor(getResources().getColor(R.color.Grey_50));
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_work_home, R.id.toolbar_type_1);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_1:
                onTabChanged(0);
                break;
            case R.id.tab_2:
                onTabChanged(1);
                break;
            case R.id.tab_3:
                onTabChanged(2);
                break;
        }
    }

    /**
     * Re-selecting the current index does nothing. For example, going from 0 to 2 greys all three
     * tabs, stores index 2, adds "recruitframent", highlights tab3 and sets its title. An index
     * outside 0 to 2 greys every tab and stores the index, but shows no fragment.
     */
    public void onTabChanged(int index) {
        if (currentTabIndex != index) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_work_1);
            tab1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tab1.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));
            drawable = getResources().getDrawable(R.drawable.icon_work_2);
            tab2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tab2.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));
            drawable = getResources().getDrawable(R.drawable.icon_work_3);
            tab3.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tab3.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));
            currentTabIndex = index;
            switch (currentTabIndex) {
                case 0:
                    addFragment("worklistfragment");
                    drawable = getResources().getDrawable(R.drawable.icon_work_s_1);
                    tab1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tab1.setTextColor(getResources().getColor(R.color.nav_bar_bg));
                    setTitle("工作");
                    break;
                case 1:
                    addFragment("myworkeditfragment");
                    drawable = getResources().getDrawable(R.drawable.icon_work_s_2);
                    tab2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tab2.setTextColor(getResources().getColor(R.color.nav_bar_bg));
                    setTitle("个人信息");
                    break;
                case 2:
                    addFragment("recruitframent");
                    drawable = getResources().getDrawable(R.drawable.icon_work_s_3);
                    tab3.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tab3.setTextColor(getResources().getColor(R.color.nav_bar_bg));
                    setTitle("我的招聘");
                    break;
            }
        }
    }

    private void addFragment(String tag) {
        addFragment(tag, 0);
    }


    /**
     * The first visit to a tag creates its fragment, hides the current one and adds the new one
     * under the tag. Later visits reuse the fragment found by tag. "myworkeditfragment" is matched
     * by prefix, so longer tags starting with it also create a MyWorkEditFragment.
     */
    private void addFragment(String tag, int args) {
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (baseFragment == null) {
            if (tag.equals("worklistfragment")) {
                baseFragment = new WorkListFragment();
            } else if (tag.startsWith("myworkeditfragment")) {
                baseFragment = new MyWorkEditFragment();
            } else if (tag.equals("recruitframent")) {
                baseFragment = new RecruitFrament();
            }
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.add(R.id.container, baseFragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = baseFragment;
        } else {
            // Show and hide go in one transaction, so the swap is applied at once.
            fragmentTransaction.show(baseFragment);
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            } else {
                // A fragment found by tag while currentFragment is null (for example, one the
                // fragment manager restored) means the others in the container are not yet hidden,
                // so all of them are hidden here.
                for (Fragment other : getSupportFragmentManager().getFragments()) {
                    if (other != baseFragment && other.getId() == R.id.container) {
                        fragmentTransaction.hide(other);
                    }
                }
            }
            currentFragment = baseFragment;
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only to the visible fragment.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles Enter on key-up only: it hides the keyboard and runs search on the recruit or
        // list fragment. The event is consumed even on the personal-info tab, which has no search.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            if (currentFragment instanceof RecruitFrament) {
                ((RecruitFrament) currentFragment).search();
            } else if (currentFragment instanceof WorkListFragment) {
                ((WorkListFragment) currentFragment).search();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Empty, so a refresh gesture has no effect in this activity.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Empty, so load-more has no effect here either.
     */
    @Override
    public void onLoadMore() {

    }

}
