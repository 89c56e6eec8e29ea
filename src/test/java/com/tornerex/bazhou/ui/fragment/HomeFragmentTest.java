/*
 * Tests HomeFragment: a failed column load and its retry, the calendar button that is shown only
 * on some columns, and the switch between the main first column and the city one. useHost points
 * NetUtils at another host by setting Constances.HOST and clearing the cached adapter by
 * reflection. That lets a column load fail against a closed port and then succeed once the host is
 * set back.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.GreatestAdapter;
import com.tornerex.bazhou.ui.adapter.HomePagerAdapter;
import com.tornerex.bazhou.ui.dialog.TimePopupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.list;
import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The net adapter is made once, with the host of that moment; this makes the next one anew. */
    private static void useHost(String host) throws Exception {
        Constances.HOST = host;
        Field adapter = NetUtils.class.getDeclaredField("netAdapter");
        adapter.setAccessible(true);
        // Clearing the static field makes NetUtils build a new adapter with the new host on its
        // next use. The field is found by name, so renaming it breaks this helper only at run
        // time.
        adapter.set(null, null);
    }

    @Test
    public void failedColumnLoadShowsNoDataAndTheRetryFillsTheTabs() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        int closedPort;
        // Port 0 makes the system pick a free port, and the socket is closed when the try ends, so
        // nothing is left listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        final HomeFragment home = new HomeFragment();
        try {
            useHost("http://127.0.0.1:" + closedPort + "/");
            HomeTestSupport.host(home);
            waitFor(() -> home.no_data.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.content_ll.getVisibility());
        } finally {
            useHost(backend.url());
        }

        // The retry runs against the restored host, so it must fill the tabs and show the content.
        home.no_data.performClick();
        waitFor(() -> pager(home).getAdapter() != null);
        HomePagerAdapter adapter = (HomePagerAdapter) pager(home).getAdapter();
        String[] titles = {"精选", "八州融媒", "政务", "专题", "政商", "短视频", "要闻"};
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
        }
        assertEquals(View.VISIBLE, home.content_ll.getVisibility());
        // live, look-back and disclosure columns are kept aside, not shown as tabs
        assertEquals("sctv/live/list.json", Cache.getInstance().getLivingUrl());
        assertEquals("sctv/lookback/index.json", Cache.getInstance().getPlayBackUrl());
        assertEquals("sctv/baoliao/list.json", BaseFragment.getRebllionUrl());
    }

    @Test
    public void theCalendarShowsOnTheShortVideoColumnOnlyAndPicksItsDay() throws Exception {
        TestSupport.backend();
        final HomeFragment home = HomeTestSupport.home();
        assertEquals(View.GONE, home.home_calendar_iv.getVisibility());
        ((ViewGroup) home.home_tablay.getChildAt(0)).getChildAt(0).performClick();
        // swiped to, not tapped: the tab position stays on 精选
        ShortVideoPlayFragment videos = (ShortVideoPlayFragment) HomeTestSupport.showColumn(home, 5);
        // The calendar shows on column 5, 短视频, even though the tab layout still marks 精选.
        assertEquals(View.VISIBLE, home.home_calendar_iv.getVisibility());

        home.home_calendar_iv.performClick();
        TestSupport.idle();
        for (Fragment shown : home.getActivity().getSupportFragmentManager().getFragments()) {
            if (shown instanceof TimePopupDialog) {
                ((TimePopupDialog) shown).onDateSet(null, 2026, 11, 5);
            }
        }
        // pubTime is private to the page, so it is read by reflection.
        assertEquals("2026-12-05", ReflectionHelpers.getField(videos, "pubTime"));

        // 政商 unticked in the manager: the rebuilt pager opens on 精选, which announces no page change
        home.getView().findViewById(R.id.home_add_iv).performClick();
        // Row 4 is 政商. Unticking it rebuilds the pager with six tabs.
        HomeTestSupport.toggleInManager(home, shadowOf(home.getActivity()).getNextStartedActivityForResult(), 4);
        assertEquals(0, pager(home).getCurrentItem());
        // The rebuilt pager opens on 0 without a page-change event, so the calendar must already
        // be hidden.
        assertEquals(View.GONE, home.home_calendar_iv.getVisibility());
        // With 政商 removed, 短视频 moves from index 5 to index 4, so showing tab 4 must bring the
        // calendar back.
        HomeTestSupport.showColumn(home, 4);
        assertEquals(View.VISIBLE, home.home_calendar_iv.getVisibility());
    }

    @Test
    public void cityModeReplacesTheFirstColumnAndSwitchesBack() throws Exception {
        TestSupport.backend();
        final HomeFragment home = HomeTestSupport.home();

        home.home_change_country.performClick();
        // The switch replaces only tab 0, so the title changes while the count stays at 7.
        assertEquals("巴中", pager(home).getAdapter().getPageTitle(0));
        assertEquals(7, pager(home).getAdapter().getCount());
        final CountryGreatFragment city = (CountryGreatFragment) HomeTestSupport.showColumn(home, 0);
        // the city feed: its 24-hour news, addressed on the city domain
        waitFor(() -> list(city).getItemCount() == 9);
        NewsItem first = (NewsItem) ((GreatestAdapter) list(city)).getItem(0);
        // The link must begin with Constances.HOST, the host that is currently set.
        assertTrue(first.getNewsUrl().startsWith(Constances.HOST));

        // A second tap switches back, and tab 0 must again be the 精选 column with a
        // GreatestFragment page.
        home.home_change_country.performClick();
        assertEquals("精选", pager(home).getAdapter().getPageTitle(0));
        assertTrue(HomeTestSupport.showColumn(home, 0) instanceof GreatestFragment);
    }
}
