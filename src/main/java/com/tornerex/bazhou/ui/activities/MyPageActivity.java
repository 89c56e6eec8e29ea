/*
 * Shows the signed-in user's own home page: a title bar with the page title and a back button, the
 * user's round avatar and nickname, and a MyPlatFormFragment started with is_mine set to true.
 * onCreate binds the views, fills the header, adds the fragment once, and records an entry visit
 * that onDestroy pairs with an exit visit.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.fragment.MyPlatFormFragment;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.utils.UserManager;

public class MyPageActivity extends BaseActivity {
  @BindView(R.id.title_top_title)
  protected CustomFontTextView title_top_title;
  @BindView(R.id.title_top_logo_layout)
  protected LinearLayout title_top_logo_layout;
  @BindView(R.id.title_top_layout_edit)
  protected CustomFontTextView share;


  @BindView(R.id.item_rebllion_avatar)
  protected CustomEXImageView avatar;

  @BindView(R.id.item_rebllion_username)
  protected CustomFontTextView userName;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setThisImmersive(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mypage);
    ButterKnife.bind(this);
    // initUser and initViews use the bound views, so they must follow ButterKnife.bind.
    initUser();
    initViews();
    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // the existing one, and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      Bundle mpBundle = new Bundle();
      mpBundle.putBoolean("is_mine", true);
      MyPlatFormFragment myPlatFormFragment = new MyPlatFormFragment();
      myPlatFormFragment.setArguments(mpBundle);
      getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, myPlatFormFragment).commit();
    }


    // Records a visit with "0" on create and "1" on destroy for the same page; a logged-out user
    // is reported with an empty id.
    if (UserManager.isLoginS()) {
      StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),
              "", "我的主页", "", "0");
    } else {
      StatisticsMainInit.newsInfoVisit("",
              "", "我的主页", "", "0");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (UserManager.isLoginS()) {
      StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),
              "", "我的主页", "", "1");
    } else {
      StatisticsMainInit.newsInfoVisit("",
              "", "我的主页", "", "1");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    JLog.i("Log", "MyPageActivity   setStatusBarColor status_color");
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  private void initUser() {
    // With no user, the nickname and avatar keep their layout defaults.
    if (UserManager.getInstance().getUser() == null) {
      return;
    }
    userName.setText(UserManager.getInstance().getUser().getNickName());


    String avatarPath = UserManager.getInstance().getUser().getAvatar();
    // An empty or null avatar path skips loading and leaves the image view as laid out.
    if (!TextUtils.isEmpty(avatarPath)) {
      // The avatar is cropped to a circle and not written to the disk cache, so later loads are
      // not served from it.
      GlideUtil.getDynamicGlid(this, avatarPath,true).transform(new GlideCircleTransform(this)).diskCacheStrategy(DiskCacheStrategy.NONE).into(avatar);
    }
  }

  private void initViews() {
    // Swaps the logo for a text title and hides the share action in the title bar.
    title_top_logo_layout.setVisibility(View.GONE);
    title_top_title.setVisibility(View.VISIBLE);
    title_top_title.setText(getText(R.string.tv_my_homepage));
    share.setVisibility(View.GONE);
  }

  @OnClick(R.id.title_top_layout_back)
  public void OnClick(View view) {
    // Only the back button is wired here, and it behaves like the system back key.
    int i = view.getId();
    if (i == R.id.title_top_layout_back) {
      onBackPressed();

    }

  }

}
