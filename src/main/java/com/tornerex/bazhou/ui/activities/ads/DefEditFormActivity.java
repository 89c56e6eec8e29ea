/*
 * Opens an edit form for the ad or job passed in the intent extra "ADS_INFO". It picks an edit
 * fragment by the bean's type and places it in frameContent. initInject binds the views and
 * chooses the fragment. The title-bar action then forwards to that fragment's onActionClick, but
 * only when both the fragment and actionBean are set.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.ui.fragment.ads.BaseEditFromFragment;
import com.tornerex.bazhou.ui.fragment.ads.FoodEditFragment;
import com.tornerex.bazhou.ui.fragment.ads.HouseEditFragment;
import com.tornerex.bazhou.ui.fragment.ads.ResumeFragment;
import com.tornerex.bazhou.ui.fragment.ads.ScenicEditFragment;

import java.io.Serializable;

public class DefEditFormActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_top_action)
    TextView action;

    /**
     * Holds the edit fragment shown in frameContent, or null when none matched. The action click
     * depends on it.
     */
    private BaseEditFromFragment fragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_form_def, R.id.toolbar_type_1);
        if (toolbar != null) {
            toolbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // When no fragment matched, nothing is added and the action click does nothing.
        fragment = getFragment();
        if (fragment != null) {
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frameContent);
        }
    }

    /**
     * Every FeaturedAdItem and JobBean is passed to newInstance as the raw extra. For example,
     * advert type 1 gives a HouseEditFragment, advert type 5 gives null, and any JobBean gives a
     * ResumeFragment with a blue action background.
     */
    private BaseEditFromFragment getFragment() {
        BaseEditFromFragment baseFragment = null;
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Serializable object = intent.getSerializableExtra("ADS_INFO");
                if (object instanceof FeaturedAdItem) {
                    FeaturedAdItem featuredAdItem = (FeaturedAdItem) object;
                    switch (featuredAdItem.getAdvertType()) {
                        case 1:
                            baseFragment = HouseEditFragment.newInstance(object);
                            break;
                        case 2:
                            baseFragment = FoodEditFragment.newInstance(object);
                            break;
                        case 3:
                            baseFragment = ScenicEditFragment.newInstance(object);
                            break;
                    }
                } else if (object instanceof JobBean) {
                    baseFragment = ResumeFragment.newInstance(object);
                    action.setBackgroundResource(R.drawable.bg_blue_60);
                }
            }
            return baseFragment;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * replace keeps one fragment in the frame. commitAllowingStateLoss still commits after state
     * was saved, but this transaction may not be restored.
     */
    public void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                      @NonNull Fragment fragment, int frameId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(frameId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.title_top_action)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_top_action) {
            if ((fragment != null) && (actionBean != null)) {
                fragment.onActionClick(actionBean);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.Grey_50));
        setNavigationBarColor(Color.WHITE);
    }
}
