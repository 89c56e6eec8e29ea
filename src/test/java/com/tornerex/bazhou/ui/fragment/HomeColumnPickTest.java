/*
 * Checks that a column ticked in the column manager is added as a tab, made the current page, and
 * still shown when the home page is built again. The add button starts AddColumnActivity for a
 * result, passing the saved column list. HomeTestSupport.toggleInManager ticks a row there and
 * hands the manager's answer back to home.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.activities.AddColumnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeColumnPickTest {

    @Test
    public void columnPickedInTheManagerIsShownOnReturn() throws Exception {
        TestSupport.backend();
        final HomeFragment home = HomeTestSupport.home();
        FragmentActivity host = home.getActivity();
        // eleven columns to show: the first seven are tabs, the add button offers the others
        assertEquals(7, pager(home).getAdapter().getCount());
        View add = home.getView().findViewById(R.id.home_add_iv);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        // This gives the intent home passed when it started the manager, including its COLUMN_DATA
        // extra.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AddColumnActivity.class.getName(), request.intent.getComponent().getClassName());
        // the column list home saved, with the shown ones chosen
        List<FocusColumn> offered = (List<FocusColumn>) request.intent.getSerializableExtra(HomeFragment.COLUMN_DATA);
        assertEquals(11, offered.size());
        // Index 6 is the last of the seven shown tabs, so it is chosen; index 10 is one of the
        // four that are only offered.
        assertTrue(offered.get(6).isChoice());
        assertFalse(offered.get(10).isChoice());

        // Ticking row 10 adds an eighth tab. Home switches to it, so the current item is 7, the
        // new last index.
        HomeTestSupport.toggleInManager(home, request, 10);
        assertEquals(8, pager(home).getAdapter().getCount());
        assertEquals(7, pager(home).getCurrentItem());
        assertEquals("图集", pager(home).getAdapter().getPageTitle(7));

        // the choice is kept: the home page loaded anew shows it too
        PagerAdapter again = pager(HomeTestSupport.home()).getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < again.getCount(); i++) {
            titles.add(again.getPageTitle(i));
        }
        assertTrue(titles.toString(), titles.contains("图集"));
    }
}
