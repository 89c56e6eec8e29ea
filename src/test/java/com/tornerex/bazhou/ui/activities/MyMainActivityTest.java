/*
 * Drives the MyMainActivity shell against the backend from TestSupport. start builds the activity
 * and calls idle() before returning, so the initial tab fragments are in place. Tab checks look
 * fragments up by tag and compare visibility and the bottom bar's layer type. Pages started by
 * taps are read from the activity's shadow. The static isGray flag is shared by every shell
 * instance, so setUp resets it and the grey-mode test waits on it.
 */
package com.tornerex.bazhou.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.SiChuanFocusApplication;
import com.tornerex.bazhou.ui.fragment.HomeFragment;
import com.tornerex.bazhou.ui.fragment.MineFragment;
import com.tornerex.bazhou.ui.fragment.NewServiceFragment;
import com.tornerex.bazhou.ui.fragment.PlatFormFragment;
import com.tornerex.bazhou.ui.fragment.ShortVideoFragment;
import com.tornerex.bazhou.utils.GaoDeLocationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.click;
import static com.tornerex.bazhou.TestSupport.idle;
import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app shell against the backend stand-in: the start, the six tabs, grey mode, the service tab and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        // isGray is static, so a true left behind by the grey-mode test would otherwise carry into
        // the next test.
        MyMainActivity.isGray = false;
    }

    @Test
    public void startShowsTheShellWithTheHomeTab() {
        MyMainActivity main = start();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        // The home tab label has the selected colour and the Mine tab label the disabled colour.
        assertEquals(main.getResources().getColor(R.color.colorFontSelect), main.tab1.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.multiStateButtonDisabled), main.tab5.getCurrentTextColor());
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheLastOne() {
        MyMainActivity main = start();
        // The three arrays are indexed together. The run starts from home and ends back on home,
        // so home is checked both as the fragment hidden first and as the one shown last.
        int[] tabs = {R.id.tab_2, R.id.short_btn, R.id.tab_3, R.id.tab_4, R.id.tab_5, R.id.tab_1};
        String[] tags = {"PlatFormFragment1", "ShortVideoFragment", "PlatFormFragment2", "NewServiceFragment", "MineFragment", "HomeFragment"};
        Class<?>[] types = {PlatFormFragment.class, ShortVideoFragment.class, PlatFormFragment.class, NewServiceFragment.class, MineFragment.class, HomeFragment.class};
        Fragment last = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            // The tag is used as the failure message, so a failing assertion names the tab.
            assertTrue(tags[i], types[i].isInstance(shown));
            assertTrue(tags[i], shown.isVisible());
            assertTrue(tags[i], last.isHidden());
            last = shown;
            if (shown instanceof PlatFormFragment) {
                // the two platform tabs open the same screen on its two pages
                String title = ((TextView) shown.getView().findViewById(R.id.tv_title)).getText().toString();
                // tab_2 should show the txt_plate title and tab_3 the txt_information title.
                assertEquals(main.getString(tabs[i] == R.id.tab_2 ? R.string.txt_plate : R.string.txt_information), title);
            }
        }
    }

    @Test
    public void greyModeFollowsTheServerSwitch() throws Exception {
        // The switch is set before the shell is built, so its first request already sees grey mode
        // on.
        server.setSwitch(true);
        ActivityController<MyMainActivity> first = Robolectric.buildActivity(MyMainActivity.class).setup();
        View bar = first.get().findViewById(R.id.bottom_layout);
        waitFor(() -> MyMainActivity.isGray);
        // the bar turns grey on the home tab's 精选 page (type 1), and only on the home tab
        showFirstColumn(first.get());
        // Grey mode shows as a hardware layer on the bottom bar, which the shell presumably gives
        // a greyscale paint.
        assertEquals(View.LAYER_TYPE_HARDWARE, bar.getLayerType());
        click(first.get().findViewById(R.id.tab_4));
        // Leaving the home tab clears the layer again.
        assertEquals(View.LAYER_TYPE_NONE, bar.getLayerType());
        // The first shell is torn down before the second starts, so only one shell reacts to the
        // shared isGray flag.
        first.pause().stop().destroy();

        server.setSwitch(false);
        MyMainActivity main = start();
        waitFor(() -> !MyMainActivity.isGray);
        showFirstColumn(main);
        assertEquals(View.LAYER_TYPE_NONE, main.findViewById(R.id.bottom_layout).getLayerType());
    }

    /**
     * Waits until the home pager has at least two pages, then moves to page 1 and back to 0.
     * ViewPager does not report a page change when the item is already current, so the round trip
     * makes the first column's selection fire.
     */
    private void showFirstColumn(MyMainActivity main) {
        ViewPager columns = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView().findViewById(R.id.home_content_vp);
        waitFor(() -> columns.getAdapter() != null && columns.getAdapter().getCount() > 1);
        columns.setCurrentItem(1);
        columns.setCurrentItem(0);
        idle();
    }

    @Test
    public void thePopUpAdOnTheFirstColumnOpensItsNews() {
        MyMainActivity main = start();
        showFirstColumn(main);
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity can still take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(FloatAdActivity.class.getName(), ad.getComponent().getClassName());

        FloatAdActivity shown = Robolectric.buildActivity(FloatAdActivity.class, ad).setup().get();
        shown.findViewById(R.id.float_ad_img).performClick();
        Intent news = shadowOf(shown).getNextStartedActivity();
        final NewesDetailActivity detail = Robolectric.buildActivity(NewesDetailActivity.class, news).setup().get();
        waitFor(() -> "巴中至成都动车新增两对班次".equals(detail.newes_title.getText().toString()));
    }

    @Test
    public void serviceTabListsTheServicesAndOpensTheirPages() {
        MyMainActivity main = start();
        click(main.findViewById(R.id.tab_4));
        View list = main.getSupportFragmentManager().findFragmentByTag("NewServiceFragment").getView().findViewById(R.id.can_content_view);
        waitFor(() -> find(list, "今日巴州") != null);
        assertNotNull(find(list, "社保查询"));

        find(list, "今日巴州").performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(H5NormalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("今日巴州", page.getStringExtra("ex_title"));
        // The service page URL is the server URL joined with the relative path the service list
        // supplies.
        assertEquals(server.url() + "sctv/today/index.html", page.getStringExtra("ex_html"));

        // the page that needs a user asks for the login first
        find(list, "社保查询").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServiceTabSearchesTheWeatherOfTheUsersDistrict() {
        // Consent and the location permission are both in place before the shell starts.
        SiChuanFocusApplication.getInstance().userAgree();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyMainActivity main = start();
        click(main.findViewById(R.id.tab_4));
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("四川省");
        fix.setCity("巴中市");
        fix.setDistrict("巴州区");
        // The location fix is delivered directly to the utility's listener instead of coming from
        // a real provider.
        GaoDeLocationUtil.getInstance().onLocationChanged(fix);
        // the search reaches for AMap's servers, which this machine has not
        TestSupport.waitForToast("未获取到天气");
    }

    @Test
    public void backTwiceLeaves() {
        MyMainActivity main = start();
        // The first back press only shows the prompt toast; the second one finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedShellOpensOnHomeWithTheRestoredTabHidden() {
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        idle();
        // Switching to Mine before recreating makes the fragment manager restore MineFragment
        // along with home.
        click(controller.get().findViewById(R.id.tab_5));
        controller.recreate();
        idle();
        MyMainActivity main = controller.get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MineFragment").isHidden());
    }

    private MyMainActivity start() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text equals the
     * string, or null if there is none. contentEquals compares any CharSequence, so styled text
     * also matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
