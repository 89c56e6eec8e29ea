/*
 * Shows the detail page for an ad or a job passed in the intent extra "ADS_INFO". It picks a
 * fragment by the item's type and places that fragment in frameContent. initInject binds the views
 * and calls getFragment, which also sets the title and the owner-only edit action and stores the
 * bean in item. The edit action hands item to the edit screen. The EventBus handlers replace or
 * patch item when matching update events arrive. onCreate registers with EventBus and onDestroy
 * unregisters.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.content.Intent;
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
import com.tornerex.bazhou.ui.entity.AdUpdataEntity;
import com.tornerex.bazhou.ui.entity.JobUpdataEntity;
import com.tornerex.bazhou.ui.fragment.ads.BaseAdsFragment;
import com.tornerex.bazhou.ui.fragment.ads.FoodFragment;
import com.tornerex.bazhou.ui.fragment.ads.HouseFragment;
import com.tornerex.bazhou.ui.fragment.ads.MyWorkFragment;
import com.tornerex.bazhou.ui.fragment.ads.ScenicFragment;
import com.tornerex.bazhou.ui.fragment.ads.WorkFragment;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.utils.UserManager;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DefAdsDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_top_title)
    TextView title;
    @BindView(R.id.title_top_action)
    TextView action;

    /**
     * Holds the fragment placed in frameContent. It stays null when the extra is missing, its type
     * is not handled, or building the fragment threw.
     */
    private BaseAdsFragment fragment;
    /**
     * Holds the FeaturedAdItem or JobBean being shown, and is null until getFragment recognises
     * the extra. The event handlers below may replace it, so the edit action always opens the
     * latest version.
     */
    private Serializable item;

    @Override
    protected void onDestroy() {
        // Uses the same registration check as onCreate, so only a registered activity is
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        fragment = null;
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_form_def, R.id.toolbar_type_1);
        if (toolbar != null) {
            toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.Grey_50)));
        }
        // A null result adds nothing, which leaves the frame empty while the activity stays open.
        fragment = getFragment();
        if (fragment != null) {
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frameContent);
        }
    }

    /**
     * Chooses the detail fragment from the bean's runtime type and its numeric type field. It also
     * fills the title bar as a side effect. For example, a FeaturedAdItem with advert type 2 gets
     * a FoodFragment, and advert type 4 matches no case and returns null. A JobBean with job type
     * 1 gets a WorkFragment, and job type 2 gets a MyWorkFragment.
     */
    private BaseAdsFragment getFragment() {
        BaseAdsFragment baseFragment = null;
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Serializable object = intent.getSerializableExtra("ADS_INFO");
                if (object instanceof FeaturedAdItem) {
                    FeaturedAdItem featuredAdItem = (FeaturedAdItem) object;
                    this.item = featuredAdItem;
                    title.setText(featuredAdItem.getTitle());
                    title.setVisibility(View.VISIBLE);
                    // The edit action appears only for a logged-in user whose id equals the item's
                    // user id converted with String.valueOf, so a user id 42 matches the string
                    // "42".
                    if ((UserManager.getInstance().getUser() != null) && UserManager.getInstance().getUser().getUserId().equals(String.valueOf(featuredAdItem.getUserId()))) {
                        action.setText("编辑");
                        action.setVisibility(View.VISIBLE);
                    } else {
                        action.setVisibility(View.GONE);
                    }
                    // Advert types other than 1, 2 and 3 leave baseFragment null, but the title
                    // and action have already been set.
                    switch (featuredAdItem.getAdvertType()) {
                        case 1:
                            baseFragment = HouseFragment.newInstance(this.item);
                            break;
                        case 2:
                            baseFragment = FoodFragment.newInstance(this.item);
                            break;
                        case 3:
                            baseFragment = ScenicFragment.newInstance(this.item);
                            break;
                    }
                } else if (object instanceof JobBean) {
                    JobBean jobBean = (JobBean) object;
                    this.item = jobBean;
                    title.setText(jobBean.getTitle());
                    title.setVisibility(View.VISIBLE);
                    // Only job type 1 can show the edit action, and it then gets the blue
                    // background. Type 2 always hides the action.
                    switch (jobBean.getJobType()) {
                        case 1:
                            if ((UserManager.getInstance().getUser() != null) && UserManager.getInstance().getUser().getUserId().equals(String.valueOf(jobBean.getUserId()))) {
                                action.setText("编辑");
                                action.setVisibility(View.VISIBLE);
                                action.setBackgroundResource(R.drawable.bg_blue_60);
                            } else {
                                action.setVisibility(View.GONE);
                            }
                            baseFragment = WorkFragment.newInstance(this.item);
                            break;
                        case 2:
                            action.setVisibility(View.GONE);
                            baseFragment = MyWorkFragment.newInstance(this.item);
                            break;
                    }
                }

            }
            return baseFragment;
        } catch (Throwable e) {
            // Any Throwable leads to no fragment. Changes already made to the title or action
            // before the failure stay in place.
            return null;
        }
    }

    /**
     * replace keeps at most one fragment in the frame. commitAllowingStateLoss lets the commit go
     * through even after state was saved, at the cost that this transaction may not be restored.
     */
    public void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                      @NonNull Fragment fragment, int frameId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(frameId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.title_top_action)
    public void OnClick(View view) {
        if (view.getId() == R.id.title_top_action) {
            if (item != null) {
                Utils.openAdsEdit(this, item);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.Grey_50));
        setNavigationBarColor(getResources().getColor(R.color.white));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(AdUpdataEntity entity) {
        if (entity.getType() == AdUpdataEntity.TYPE.ADD) {
            return;
        }
        if (item instanceof FeaturedAdItem) {
            if (entity.getFeaturedAdItem().getId() != ((FeaturedAdItem) item).getId()) {
                return;
            }
            switch (entity.getType()) {
                case DELETE:
                    finish();
                    break;
                case UPDATE:
                    item = entity.getFeaturedAdItem();
                    // 处理头部数据
                    title.setText(entity.getFeaturedAdItem().getTitle());
                    break;
                case UPDATE_STATUS:
                    ((FeaturedAdItem) item).setReleaseStatus(entity.getFeaturedAdItem().getReleaseStatus());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(JobUpdataEntity entity) {
        if (entity.getType() == JobUpdataEntity.TYPE.ADD) {
            return;
        }
        if (item instanceof JobBean) {
            if (entity.getJobBean().getId() != ((JobBean) item).getId()) {
                return;
            }
            switch (entity.getType()) {
                case DELETE:
                    finish();
                    break;
                case UPDATE:
                    item = entity.getJobBean();
                    // 处理头部数据
                    title.setText(entity.getJobBean().getTitle());
                    break;
                case UPDATE_STATUS:
                    ((JobBean) item).setReleaseStatus(entity.getJobBean().getReleaseStatus());
                    break;
                case EXAMINE:
                    ((JobBean) item).setIsDraft(0);
                    break;
            }
        }
    }
}
