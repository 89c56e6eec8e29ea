/*
 * Hosts the app's main screen: a bottom bar of five tab views plus a short-video button that
 * switch six fragment slots in one container, and a startup sequence that wires events, push, ads,
 * user data, permissions, location and statistics. Taps go through tabClick or changeTab into
 * onTabChanged, which restyles the bar, records tracking and statistics visits, and calls
 * addFragment to show or create the fragment for a tag while hiding the previous one. A server
 * switch sets the static isGray flag, and EventBus events then gray the bottom bar only while the
 * home tab is shown. Location stops at its first callback, and the city and district it yields
 * feed the statistics start call.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.HomeEvent;
import com.tornerex.bazhou.beans.ServiceCityListVo;
import com.tornerex.bazhou.beans.UserInfoBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.entity.DiWeiEntity;
import com.tornerex.bazhou.ui.entity.HomeGrayEntity;
import com.tornerex.bazhou.ui.entity.MainGrayEntity;
import com.tornerex.bazhou.ui.fragment.GreatestFragment;
import com.tornerex.bazhou.ui.fragment.HomeFragment;
import com.tornerex.bazhou.ui.fragment.LiveFragment;
import com.tornerex.bazhou.ui.fragment.MineFragment;
import com.tornerex.bazhou.ui.fragment.NewServiceFragment;
import com.tornerex.bazhou.ui.fragment.PlatFormFragment;
import com.tornerex.bazhou.ui.fragment.ShortVideoFragment;
import com.tornerex.bazhou.ui.manager.AdPictureManager;
import com.tornerex.bazhou.ui.utils.PermissionUtils;
import com.tornerex.bazhou.ui.utils.SaturationView;
import com.tornerex.bazhou.ui.utils.UIUtils;
import com.tornerex.bazhou.utils.DeviceIdUtil;
import com.tornerex.bazhou.utils.GaoDeLocationUtil;
import com.tornerex.bazhou.utils.LocalSPUtils;
import com.tornerex.bazhou.utils.UserManager;
import com.tornerex.bazhou.utils.VersionUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with the location helper as the listener, so onLocationChange receives the
 * result of the request started in initLocation.
 */
public class MyMainActivity extends BaseActivity implements GaoDeLocationUtil.LocationChangeListener {
    /**
     * Request code that onRequestPermissionsResult treats as the location request; any other code
     * takes the branch that starts statistics and location directly.
     */
    private static final int REQUEST_CODE_LOCATE = 257;
    /**
     * Static, so the value is shared across instances of this activity; it starts false and is set
     * only from the server switch response in onCreate, and every gray path below checks it first.
     */
    public static boolean isGray = false;
    //0 首页  1 微平台  2 短视频  3 微平台  4 服务  5 我的
    @BindView(R.id.container)
    protected FrameLayout container;
    @BindView(R.id.tab_1)
    protected TextView tab1;
    @BindView(R.id.tab_2)
    protected TextView tab2;
    @BindView(R.id.tab_3)
    protected View tab3;
    @BindView(R.id.tab_4)
    protected TextView tab4;
    @BindView(R.id.tab_5)
    protected TextView tab5;
    /**
     * The short-video entry is a container view with separate icon and name images, which
     * onTabChanged swaps between normal and pressed images.
     */
    @BindView(R.id.short_btn)
    protected View shortVideoBtn;
    @BindView(R.id.short_icon)
    protected ImageView shortVideoBtnIcon;
    @BindView(R.id.short_name)
    protected ImageView shortVideoBtnName;
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    /**
     * Two fixed label/value pairs built in onCreate and attached to every tab tracking event.
     */
    ArrayList<Pair<String, String>> pairs = new ArrayList<>();
    /**
     * Starts at -1 so the first onTabChanged(0) from onCreate is never skipped by the same-index
     * check.
     */
    private int currentTabIndex = -1;
    /**
     * Time of the last back press that showed the exit toast; 0 until then, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Fragment currently shown in the container; addFragment hides it before showing another and
     * then replaces it.
     */
    private BaseFragment currentFragment;
    private AdPictureManager adPicManager;
    /**
     * Created in onCreate; it receives GET_AD_IMG from the ad manager and also runs the delayed
     * tasks of changeTab and exit, so both must only run after onCreate.
     */
    private Handler handler;
    private static final int GET_AD_IMG = 0;
    private static final int TO_PLAY_VIDEO = 1001;

    private PermissionUtils mPermissionUtils;

    /**
     * Read by addFragment when it configures a PlatFormFragment.
     */
    private boolean isHomeEntry = false;

    /**
     * Set while a location request is running, so onDestroy knows whether it still has to
     * unregister and stop it.
     */
    private boolean isLocating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered first, guarded against a second registration of the same instance, and undone
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setThisImmersive(true);

        super.onCreate(savedInstanceState);
        pairs.add(new Pair("页面", "导航"));
        pairs.add(new Pair("行为类型", "点击"));

        // The floating ad flag is reset to shown each time the main screen is created.
        SharedPreferencesUtil.setParam(this, GreatestFragment.FLOAT_AD_SHOW, true);
        new HomeFragment();
        new PlatFormFragment();
        new ShortVideoFragment();
        new NewServiceFragment();
        new MineFragment();
        // onTabChanged touches the bound tab views, so it relies on initInject having bound them
        // before this point; with currentTabIndex at -1 this always opens the home fragment.
        onTabChanged(0);
        initPush(this);
        adPicManager = new AdPictureManager(this);

        // Only GET_AD_IMG messages trigger an ad request; any other what value is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null && msg.what == GET_AD_IMG) {
                    requestAd();
                }
            }
        };
        // The ad manager is given this handler and the GET_AD_IMG code, and its messages come back
        // into requestAd; onDestroy stops the service.
        adPicManager.startAdService(handler, GET_AD_IMG);

        initUserData();
        SharedPreferencesUtil.setParam(this, "START_PAGE_SETTING", false);
        //保存版本号
        SharedPreferencesUtil.setParam(this, "APP_VERSION", VersionUtil.getVersionCode(this));
        // Permission and location setup, including the statistics SDK start, is skipped entirely
        // when the cache is in read-only mode.
        if (!Cache.getInstance().isOnlyRead()) {
            initPermission();
        }
        // Asks the server switch whether gray mode is on; the reply is expected as a Map holding a
        // Boolean under flag.
        NetUtils.getNetAdapter().switcher(getOwnerName(), new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object bean) {

                JLog.e(bean.toString());
                try {

                    // A reply that is not a Map, or whose flag is missing or not a Boolean, makes
                    // this cast or the unboxing throw, and the catch rethrows it as
                    // RuntimeException.
                    isGray = (Boolean) ((Map) bean).get("flag");

                    // Only a true flag posts HomeGrayEntity; a false one just leaves isGray false
                    // and nothing is posted.
                    if (isGray)
                        EventBus.getDefault().post(new HomeGrayEntity());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });


    }


    /**
     * Gives the bottom bar saturation 0.0F while the home tab (index 0) is current and 1.0F on any
     * other tab, and does nothing unless isGray is set.
     */
    private void setGray() {
        if (isGray) {

            if (currentTabIndex == 0) {
                SaturationView.getInstance().saturationView(bottom_layout, 0.0F);
            } else {
                SaturationView.getInstance().saturationView(bottom_layout, 1.0F);
            }


        }
    }

    /**
     * Restores full saturation 1.0F on the bottom bar; onTabChanged calls it whenever a tab other
     * than home is chosen.
     */
    private void cleanGray() {
        if (isGray) {
            SaturationView.getInstance().saturationView(bottom_layout, 1.0F);
        }
    }


    /**
     * 底栏灰色显示切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainGrayEvent(MainGrayEntity entity) {
        // Events are ignored while the server switch is off; when it is on, entity.isGray() picks
        // 0.0F for gray and 1.0F for normal.
        if (isGray) {
            SaturationView.getInstance().saturationView(bottom_layout, entity.isGray() ? 0.0F : 1.0F);
        }
    }

    /**
     * Only the coarse location permission is checked. With it granted, location starts and the
     * statistics start call waits for onLocationChange to supply the address; without it, the
     * statistics SDK starts at once with an empty address.
     */
    private void initPermission() {
        mPermissionUtils = new PermissionUtils(this);
        mPermissionUtils.addPermission("android.permission.ACCESS_COARSE_LOCATION");
        if (mPermissionUtils.checkPermissions()) {
            //开始获取地址
            initLocation();
            StatisticsMainInit.SDKInit("1902", DeviceIdUtil.getId(this),
                    UIUtils.getAppVersionName(this),
                    DeviceIdUtil.getLocalIpAddress(), String.valueOf(NetModeUtil.GetNetype(this)));
        } else {
            StatisticsMainInit.SDKInit("1902", DeviceIdUtil.getId(this),
                    UIUtils.getAppVersionName(this),
                    DeviceIdUtil.getLocalIpAddress(), String.valueOf(NetModeUtil.GetNetype(this)));
            StatisticsMainInit.appStart(DeviceIdUtil.getAppMetaData(this, "UMENG_CHANNEL"), "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The location request result: a grant with at least one result posts DiWeiEntity so its
        // subscribers can start locating; an empty or denied result only shows the toast.
        if (requestCode == REQUEST_CODE_LOCATE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //开始定位
                EventBus.getDefault().post(new DiWeiEntity());

            } else {
                //拒绝了权限
                toast("用户拒绝了权限，定位无法进行, 如需重新授予权限，请进入手机的“设置-应用程序-大美巴州”中打开权限");
            }
        } else {
            // Any other request code initialises the statistics SDK and starts location straight
            // away, without checking grantResults.
            StatisticsMainInit.SDKInit("1902", DeviceIdUtil.getId(this),
                    UIUtils.getAppVersionName(this),
                    DeviceIdUtil.getLocalIpAddress(), String.valueOf(NetModeUtil.GetNetype(this)));
            initLocation();
        }
    }


    /**
     * The listener is registered before locating starts so the first result cannot be missed;
     * isLocating lets onDestroy undo both.
     */
    private void initLocation() {
        GaoDeLocationUtil.getInstance().registerOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().startLocate(this);
        isLocating = true;
    }

    @Override
    public void onLocationChange(AMapLocation aMapLocation) {
        // The first callback unregisters and stops locating, whether or not it holds a usable
        // place.
        GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().stopLocate();
        isLocating = false;
        // With an empty city or district, no address is stored and the statistics start call gets
        // an empty string.
        if (TextUtils.isEmpty(aMapLocation.getCity()) || TextUtils.isEmpty(aMapLocation.getDistrict())) {

            StatisticsMainInit.appStart(DeviceIdUtil.getAppMetaData(this, "UMENG_CHANNEL"), "");
            return;
        }
        JLog.e("OnLocated", "-R--location =" + aMapLocation.getCity());
        // The address is city and district joined by a bar, e.g. city A and district B give A|B;
        // it is saved under address and passed to the statistics start.
        String address = "";
        address += (aMapLocation.getCity() + "|");
        address += aMapLocation.getDistrict();
        LocalSPUtils.put(this, "address", address);
        StatisticsMainInit.appStart(DeviceIdUtil.getAppMetaData(this, "UMENG_CHANNEL"), address);
    }


    @Override
    protected void initInject() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    private void requestAd() {
        // The concatenation turns this activity's toString into the string passed to the ad
        // request.
        adPicManager.requestAdPic("" + this);
    }

    /**
     * Also run by the settings' push switch after it stores PUSH_KEY.
     */
    public static void initPush(Context context) {
        // A true value, which is also the default when the key was never set, is written back so
        // the default gets stored; push is then resumed and the alias set with sequence 0. A false
        // value stops push.
        boolean stop = (boolean) SharedPreferencesUtil.getParam(context, "PUSH_KEY", true);
        if (stop) {
            SharedPreferencesUtil.setParam(context, "PUSH_KEY", true);
            JPushInterface.resumePush(context);
            JPushInterface.setAlias(context, 0, "scgc2_0");
        } else {
            JPushInterface.stopPush(context);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar colour is set again on every resume, not only at creation.
        setNavigationBarColor(getResources().getColor(R.color.white));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
    }

    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5, R.id.short_btn})
    public void tabClick(View view) {
        // The short-video button maps to index 2 and tab_3 to index 3, so the order of views in
        // the bar is not the index order.
        switch (view.getId()) {
            case R.id.tab_1:
                onTabChanged(0);
                break;
            case R.id.tab_2:
                onTabChanged(1);
                break;
            case R.id.tab_3:
                onTabChanged(3);
                break;
            case R.id.tab_4:
                onTabChanged(4);
                break;
            case R.id.tab_5:
                onTabChanged(5);
                break;
            case R.id.short_btn:
                onTabChanged(2);
                break;
        }
    }

    public void onTabChanged(int index) {
        // A repeat tap on the current tab does nothing; an index outside 0 to 5 still resets every
        // tab below but opens nothing and leaves currentTabIndex unchanged.
        if (currentTabIndex == index)
            return;
        // Every tab is first reset to its unselected icon and colour, so only the case for the new
        // index has to mark its own tab as selected.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_home_unsel);
        tab1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tab1.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

        drawable = getResources().getDrawable(R.mipmap.icon_home_weipingtai_unsel);
        tab2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tab2.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

        drawable = getResources().getDrawable(R.mipmap.icon_home_service_unsel);
        tab4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tab4.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

        drawable = getResources().getDrawable(R.mipmap.icon_home_mine_unsel);
        tab5.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tab5.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));
        shortVideoBtnIcon.setImageResource(R.mipmap.all_icon_tabplay);
        shortVideoBtnName.setImageResource(R.mipmap.all_icon_duanshipin);

        // Leaving home restores full colour on the bar; returning to home instead posts
        // HomeGrayEntity in case 0.
        if (index != 0) {
            cleanGray();
        }
        switch (index) {
            case 0:
                addFragment("HomeFragment");
                currentTabIndex = index;
                // Each case tracks the tab name with the shared pairs list and the value 200.
                GridsumWebDissector.getInstance().trackEvent(this, "", "首页", "", 200, pairs);
                drawable = getResources().getDrawable(R.mipmap.icon_home_sel);
                tab1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tab1.setTextColor(getResources().getColor(R.color.colorFontSelect));
                // Each case reports the visit with the user's phone number when logged in and an
                // empty string otherwise.
                if (UserManager.isLoginS())
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "首页", "", "0");
                else StatisticsMainInit.newsInfoVisit("", "", "首页", "", "0");


                // Only on the home tab, and only with the server switch on, is HomeGrayEntity
                // posted again on each return.
                if (isGray)
                    EventBus.getDefault().post(new HomeGrayEntity());

                break;
            case 1:
                // Tabs 1 and 3 use different tags, PlatFormFragment1 and PlatFormFragment2, so
                // they keep two separate PlatFormFragment instances; the first gets position 0 and
                // the second position 1.
                addFragment("PlatFormFragment1");
                currentTabIndex = index;
                GridsumWebDissector.getInstance().trackEvent(this, "", "微平台", "", 200, pairs);
                drawable = getResources().getDrawable(R.mipmap.icon_home_weipingtai_sel);
                tab2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tab2.setTextColor(getResources().getColor(R.color.colorFontSelect));

                if (UserManager.isLoginS())
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "微平台", "", "0");
                else StatisticsMainInit.newsInfoVisit("", "", "微平台", "", "0");
                break;
            case 2:
                addFragment("ShortVideoFragment");
                currentTabIndex = index;
                GridsumWebDissector.getInstance().trackEvent(this, "", "短视频", "", 200, pairs);
                // The short-video entry uses image views, so its selected state swaps both images
                // to the pressed versions instead of changing a text colour.
                shortVideoBtnIcon.setImageResource(R.mipmap.all_icon_tabplay_pressed);
                shortVideoBtnName.setImageResource(R.mipmap.all_icon_duanshipin_pressed);
                if (UserManager.isLoginS())
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "短视频", "", "0");
                else StatisticsMainInit.newsInfoVisit("", "", "短视频", "", "0");
                break;
            case 3:
                // Index 3 marks no tab as selected: every tab stays in the unselected state set
                // above.
                addFragment("PlatFormFragment2", 1);
                currentTabIndex = index;
                GridsumWebDissector.getInstance().trackEvent(this, "", "微平台", "", 200, pairs);
                if (UserManager.isLoginS())
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "微平台", "", "0");
                else StatisticsMainInit.newsInfoVisit("", "", "微平台", "", "0");
                break;
            case 4:
                addFragment("NewServiceFragment");
                currentTabIndex = index;
                GridsumWebDissector.getInstance().trackEvent(this, "", "服务", "", 200, pairs);
                drawable = getResources().getDrawable(R.mipmap.icon_home_service_sel);
                tab4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tab4.setTextColor(getResources().getColor(R.color.colorFontSelect));
                if (UserManager.isLoginS())
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "服务", "", "0");
                else StatisticsMainInit.newsInfoVisit("", "", "服务", "", "0");
                break;
            case 5:
                addFragment("MineFragment");
                currentTabIndex = index;
                GridsumWebDissector.getInstance().trackEvent(this, "", "我的", "", 200, pairs);
                drawable = getResources().getDrawable(R.mipmap.icon_home_mine_sel);
                tab5.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tab5.setTextColor(getResources().getColor(R.color.colorFontSelect));
                if (UserManager.isLoginS())
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "我的", "", "0");
                else StatisticsMainInit.newsInfoVisit("", "", "我的", "", "0");
                break;
        }

    }

    /**
     * item is the tab index, and position, when 0 or more, is sent in a HomeEvent 100 ms after the
     * switch; a negative position sends nothing. The event is still posted when item is already
     * the current tab, although the switch itself is then skipped.
     */
    public void changeTab(int item, int position) {
        // True only around the synchronous onTabChanged call, so addFragment passes true to a
        // PlatFormFragment shown from here and false after a plain tap.
        isHomeEntry = true;
        onTabChanged(item);
        if (position >= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new HomeEvent(position));
                }
            }, 100);
        }
        isHomeEntry = false;
    }

    /**
     * Every tab except index 3 uses position 0.
     */
    private void addFragment(String tag) {
        addFragment(tag, 0);
    }

    /**
     * Fragments are found by tag, so each tag maps to one instance that is created once and
     * afterwards only shown or hidden; nothing here removes them.
     */
    private void addFragment(String tag, int position) {
        BaseFragment f = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (f == null) {
            if (tag.equals("HomeFragment"))
                f = new HomeFragment();
            else if (tag.startsWith("PlatFormFragment")) {
                //加载微平台
                f = new PlatFormFragment();
                ((PlatFormFragment) f).setHomeEntry(isHomeEntry, position);
                // A new PlatFormFragment gets the entry flag and position before it is added, and
                // the HomeEvent with that position is posted at once, before the transaction below
                // is committed.
                EventBus.getDefault().post(new HomeEvent(position));
            } else if (tag.equals("ShortVideoFragment"))
                f = new ShortVideoFragment();
            else if (tag.equals("livingFragment"))
                f = new LiveFragment();
            else if (tag.equals("NewServiceFragment"))
                f = new NewServiceFragment();
            else if (tag.equals("MineFragment"))
                f = new MineFragment();
            // On the very first call currentFragment is null, so nothing is hidden.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.container, f, tag);
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, at the cost of that change not being in the saved state.
            transaction.commitAllowingStateLoss();
            currentFragment = f;
        } else {
            // A reused PlatFormFragment is given the current entry flag and position again, and
            // the HomeEvent is posted again each time it is shown.
            if (f instanceof PlatFormFragment) {
                ((PlatFormFragment) f).setHomeEntry(isHomeEntry, position);
                EventBus.getDefault().post(new HomeEvent(position));
            }
            transaction.show(f);
            // After a restore the tag lookup can succeed before any add here, so currentFragment
            // may still be null and the restored pages are hidden instead.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            } else {
                for (Fragment other : getSupportFragmentManager().getFragments()) {
                    if (other != f && other.getId() == R.id.container) {
                        transaction.hide(other);
                    }
                }
            }
            currentFragment = f;
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    public void exit() {
        // Double-press exit within 2000 ms: a press at 10000 ms with the stored time still 0 shows
        // the toast and stores 10000; a second press at 11500 ms comes 1500 ms later and exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            this.finish();
            // After finishing, the activity asks the activity manager to restart the package and,
            // 200 ms later on the handler, kills its own process and exits the VM.
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            am.restartPackage(getPackageName());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }, 200);
        }
    }


    /**
     * Fetches the service city list and stores it in the shared cache only when the response holds
     * a list; a null list or an error callback leaves the cache unchanged.
     */
    private void getCityList(String cityListUrl) {
        // Without a url, no request is made and the cached city list stays as it is.
        if (TextUtils.isEmpty(cityListUrl))
            return;
        NetUtils.getNetAdapter().getServiceCityList(getOwnerName(), cityListUrl, new AbsNetCallBack<ServiceCityListVo>(ServiceCityListVo.class) {
            @Override
            public void onSuc(ServiceCityListVo bean) {
                if (bean.getListInfo() != null) {
                    Cache.getInstance().setServiceCityList(bean.getListInfo());
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }


            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Teardown undoes onCreate: EventBus registration, the ad service, and any location
        // request that never delivered a result.
        super.onDestroy();
        // FLOAT_AD_SHOW is reset to true here, the same as in onCreate.
        SharedPreferencesUtil.setParam(this, GreatestFragment.FLOAT_AD_SHOW, true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        adPicManager.stopAdService();
        // isLocating is still true only when no location callback arrived, so the listener and
        // locating are stopped here instead.
        if (isLocating) {
            GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
            GaoDeLocationUtil.getInstance().stopLocate();
            isLocating = false;
        }
    }

    /**
     * 设置默认请求参数
     * 获取用户下的状态
     */
    private void initUserData() {
        // Only a logged-in user is fetched; the phone number is sent as userId together with the
        // token, and the reply replaces the cached user info.
        if (UserManager.getInstance().isLogin()) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            params.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postGetUserData(getOwnerName(), params,
                    new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {
                        @Override
                        public void onSuc(UserInfoBean bean) {
                            Cache.getInstance().setUserInfo(bean);
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            super.onError(e, msg);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
