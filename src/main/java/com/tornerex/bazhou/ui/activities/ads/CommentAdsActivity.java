/*
 * Shows the ads of one category channel as tabbed pages. initInject reads the FocusColumn passed
 * as ACTIVITY_DATA, derives one column per sub-channel from its channel type, and hands them to
 * AdsPageAdapter inside a ViewPager driven by a SlidingTabLayout. The search text is broadcast as
 * an ADS_SEARCH_KEY EventMessage when the search button is pressed, when Enter is released, or
 * when the box is emptied. The add icon opens the ad editor for the channel's ad type, and results
 * for request code 303 are passed to every page's fragment.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.EventMessage;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.adapter.ads.AdsPageAdapter;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentAdsActivity extends BaseActivity {

    @BindView(R.id.search_action)
    CustomFontTextView searchAction;

    @BindView(R.id.search_icon_add)
    ImageView searchIconAdd;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.home_tab_lay)
    SlidingTabLayout homeTabLay;
    @BindView(R.id.service_content_vp)
    ViewPager serviceContentVp;
    /**
     * Created in initInject; onActivityResult walks its pages.
     */
    AdsPageAdapter pageAdapter;

    @BindView(R.id.search_key_ct)
    EditText searchKeyCt;


    /**
     * Search posts the box's current text. Add needs a logged-in user, otherwise toLogin is
     * called, and it also needs the channel from the intent.
     */
    @OnClick({R.id.search_action, R.id.search_icon_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_action:
                if (null != searchKeyCt) {
                    EventBus.getDefault().post(new EventMessage("ADS_SEARCH_KEY", searchKeyCt.getText().toString()));
                }
                break;
            case R.id.search_icon_add:

                if (UserManager.getInstance().getUser()==null) {
                    toLogin();
                } else if (item !=null) {
                    FeaturedAdItem featuredAdItem = new FeaturedAdItem();
                    // Maps the channel type to the editor's advertType and title: classHouse 1,
                    // classFood 2, classScenic 3, classRoster 4. Any other type opens the editor
                    // with a new item left unset.
                    switch (item.getChannelType()) {
                        case "classFood":
                            featuredAdItem.setAdvertType(2);
                            featuredAdItem.setTitle("美食");
                            break;

                        case "classHouse":
                            featuredAdItem.setAdvertType(1);
                            featuredAdItem.setTitle("房产");
                            break;

                        case "classScenic":
                            featuredAdItem.setAdvertType(3);
                            featuredAdItem.setTitle("景点");
                            break;

                        case "classRoster":
                            featuredAdItem.setAdvertType(4);
                            featuredAdItem.setTitle("商家名册");
                            break;
                    }

                    Utils.openAdsEdit(this, featuredAdItem);
                }
                break;
        }
    }

    /**
     * Only request code 303 is forwarded, to each page fragment in index order, so every tab sees
     * the result; other codes stop at the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == 303) {
            for (int i = 0; i < pageAdapter.getCount(); i++){
                pageAdapter.getFragmentByPos(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Channel read from the intent in initInject; it stays null when the extra is missing, and
     * then the add action does nothing.
     */
    private FocusColumn item;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds the layout, makes the toolbar background fully transparent (colour 0) and attaches the
     * page adapter. It then builds the tab columns from the intent's channel and wires the search
     * box.
     */
    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_base_ads, R.id.toolbar_type_1);
        if (null!=toolbar) {
            toolbar.setBackground(new ColorDrawable(0));
        }
        pageAdapter = new AdsPageAdapter(getSupportFragmentManager());
        serviceContentVp.setAdapter(pageAdapter);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Expects the FocusColumn that AdsHomeActivity.gotoClass puts under this key.
            item = (FocusColumn) mIntent.getSerializableExtra("ACTIVITY_DATA");
            ArrayList<FocusColumn> subColumns = new ArrayList<>();
            if (null != item) {
                // Each tab is a clone of the channel with its own subChannelType, numbered from 1
                // in tab order, and a label. For example, classHouse yields four tabs with types 1
                // to 4, the last labelled 我的.
                switch (item.getChannelType()) {
                    case "classFood":
                        FocusColumn // 小吃特色
                                snackTab = item.clone();
                        snackTab.setSubChannelType(1);

                        snackTab.setSubChannelName("小吃快餐");

                        // 烧烤宵夜
                        FocusColumn
                                barbecueTab = item.clone();
                        barbecueTab.setSubChannelType(2);

                        barbecueTab.setSubChannelName("烧烤");

                        // 特色西餐
                        FocusColumn
                                westernTab = item.clone();
                        westernTab.setSubChannelType(3);
                        westernTab.setSubChannelName("西餐");

                        FocusColumn
                                teaTab = item.clone(); // 下午茶
                        teaTab.setSubChannelType(4);

                        teaTab.setSubChannelName("下午茶");
                        FocusColumn
                                hotpotTab = item.clone(); // 火锅
                        hotpotTab.setSubChannelType(5);

                        hotpotTab.setSubChannelName("火锅");
                        FocusColumn foodMineTab = item.clone();// 我的
                        foodMineTab.setSubChannelType(6);
                        foodMineTab.setSubChannelName("我的");
                        subColumns.add(snackTab);
                        subColumns.add(barbecueTab);
                        subColumns.add(westernTab);
                        subColumns.add(teaTab);
                        subColumns.add(hotpotTab);
                        subColumns.add(foodMineTab);
                        break;

                    case "classHouse":
                        FocusColumn // 二手房
                                secondHandTab = item.clone();
                        secondHandTab.setSubChannelType(1);
                        secondHandTab.setSubChannelName("二手房");


                        // 新房
                        FocusColumn
                                newHouseTab = item.clone();
                        newHouseTab.setSubChannelType(2);
                        newHouseTab.setSubChannelName("新房");


                        // 租房
                        FocusColumn
                                rentTab = item.clone();
                        rentTab.setSubChannelType(3);
                        rentTab.setSubChannelName("租房");


                        FocusColumn
                                houseMineTab = item.clone(); // 我的
                        houseMineTab.setSubChannelType(4);

                        houseMineTab.setSubChannelName("我的");
                        subColumns.add(secondHandTab);
                        subColumns.add(newHouseTab);
                        subColumns.add(rentTab);
                        subColumns.add(houseMineTab);
                        break;

                    case "classScenic":
                        FocusColumn // 公园广场
                                parkTab = item.clone();
                        parkTab.setSubChannelType(1);
                        parkTab.setSubChannelName("公园/广场");

                        // 动植物园
                        FocusColumn
                                zooTab = item.clone();
                        zooTab.setSubChannelType(2);
                        zooTab.setSubChannelName("动植物园");
                        // 人文古迹
                        FocusColumn
                                heritageTab = item.clone();
                        heritageTab.setSubChannelType(3);
                        heritageTab.setSubChannelName("人文古迹");


                        FocusColumn
                                exhibitionTab = item.clone(); // 展览馆
                        exhibitionTab.setSubChannelType(4);

                        exhibitionTab.setSubChannelName("展览馆");
                        FocusColumn
                                farmStayTab = item.clone(); // 农家乐
                        farmStayTab.setSubChannelType(5);

                        farmStayTab.setSubChannelName("农家乐");
                        FocusColumn scenicMineTab = item.clone();// 我的
                        scenicMineTab.setSubChannelType(6);
                        scenicMineTab.setSubChannelName("我的");
                        subColumns.add(parkTab);
                        subColumns.add(zooTab);
                        subColumns.add(heritageTab);
                        subColumns.add(exhibitionTab);
                        subColumns.add(farmStayTab);
                        subColumns.add(scenicMineTab);
                        break;

                    // The roster channel gets one unlabelled page with subChannelType 41 and hides
                    // both the add icon and the tab strip.
                    case "classRoster":
                        FocusColumn roster = item.clone();
                        roster.setSubChannelType(41);
                        subColumns.add(roster);
                        searchIconAdd.setVisibility(View.GONE);
                        homeTabLay.setVisibility(View.GONE);
                        break;
                }
               // An unrecognised channel type leaves subColumns empty, so the pager gets no pages.
               pageAdapter.setData(subColumns);

                // "classRoster".endsWith(type) is true for the roster type, so only the tabbed
                // channels link the tab strip to the pager.
                if (!"classRoster".endsWith(item.getChannelType())) {
                    homeTabLay.setViewPager(serviceContentVp);
                    // A limit equal to the page count keeps every tab's fragment once it is
                    // created, so switching tabs does not rebuild pages.
                    serviceContentVp.setOffscreenPageLimit(pageAdapter.getCount());
                }
            }
        }

        searchKeyCt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box posts an empty key, the same event a search sends, so clearing
                // the text counts as a search for nothing.
                if (searchKeyCt.getText().toString().equals("")) {
                    EventBus.getDefault().post(new EventMessage("ADS_SEARCH_KEY", ""));
                }
            }
        });
        setNavigationBarColor(Color.WHITE);
    }

    /**
     * Sets the status bar to Grey_50 once the base onCreate has run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.Grey_50));
    }

    /**
     * On an Enter release, hides the soft keyboard if it is active and posts the current search
     * text. It then returns false without calling super, so that release does not reach the
     * focused view. Every other key event goes through normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {

        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

            if (null != searchKeyCt) {
                EventBus.getDefault().post(new EventMessage("ADS_SEARCH_KEY", searchKeyCt.getText().toString()));
            }

            return false;
        } else {
            return super.dispatchKeyEvent(keyEvent);
        }
    }
}
