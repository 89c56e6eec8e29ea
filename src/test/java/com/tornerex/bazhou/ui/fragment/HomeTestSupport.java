package com.tornerex.bazhou.ui.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.activities.AddColumnActivity;
import com.tornerex.bazhou.ui.adapter.HomePagerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.tornerex.bazhou.TestSupport.laidOut;
import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the home tab tests only: the home page with its columns, a single column page and its list
 * (the stand-in, waiting and signing in are TestSupport's).
 */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The home page, once its columns are in the tabs. */
    static HomeFragment home() {
        HomeFragment home = new HomeFragment();
        host(home);
        waitFor(() -> pager(home).getAdapter() != null);
        return home;
    }

    /** Ticks or unticks one row in the column manager that home opened, and hands its answer back. */
    static void toggleInManager(HomeFragment home, ShadowActivity.IntentForResult request, int row) {
        AddColumnActivity manager = Robolectric.buildActivity(AddColumnActivity.class, request.intent).setup().get();
        RecyclerView columns = laidOut((RecyclerView) manager.findViewById(R.id.add_column_list));
        columns.getChildAt(row).findViewById(R.id.item_add_column_cb).performClick();
        manager.finish();
        shadowOf(home.getActivity()).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        // home turns to a picked page 200 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static ViewPager pager(HomeFragment home) {
        return (ViewPager) home.getView().findViewById(R.id.home_content_vp);
    }

    /** Shows the column at this tab and waits for its page to be made. */
    static ColumnBaseFragment showColumn(HomeFragment home, int index) {
        final HomePagerAdapter adapter = (HomePagerAdapter) pager(home).getAdapter();
        pager(home).setCurrentItem(index);
        waitFor(() -> adapter.getFragmentByPos(index) != null && adapter.getFragmentByPos(index).getView() != null);
        return adapter.getFragmentByPos(index);
    }

    /** A column page on its own, shown as the pager shows it. */
    static <T extends ColumnBaseFragment> T showPage(T page, String channelUrl) {
        page.setChannelUrl(channelUrl);
        host(page);
        page.setUserVisibleHint(true);
        return page;
    }

    static RecyclerView.Adapter list(ColumnBaseFragment page) {
        return ((RecyclerView) page.getView().findViewById(R.id.can_content_view)).getAdapter();
    }
}
