/*
 * Robolectric test that builds the home screen through HomeTestSupport and checks two of its
 * columns. Column 1 is a BZCommonFragment whose list starts with an icon entry and grows by
 * paging. Column 3 is a SpecialFragment that lays its topics out in a two-column grid.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.HomeIconBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.adapter.BZCommonFrgAdapter;
import com.tornerex.bazhou.ui.adapter.SpecialFrgAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpecialAndBZCommonFragmentTest {

    @Test
    public void bzCommonShowsIconsAndNewsPageByPage_andSpecialShowsTopicsInTwoColumns() throws Exception {
        TestSupport.backend();
        HomeFragment home = HomeTestSupport.home();

        final BZCommonFragment bz = (BZCommonFragment) HomeTestSupport.showColumn(home, 1);
        // list(bz) is checked for null before counting. The list must reach 11 items with an icon
        // row at position 0, and onLoadMore adds 2 for a total of 13.
        waitFor(() -> list(bz) != null && list(bz).getItemCount() == 11);
        BZCommonFrgAdapter bzAdapter = (BZCommonFrgAdapter) list(bz);
        assertTrue(bzAdapter.getItem(0) instanceof HomeIconBean);
        assertEquals(BZCommonFrgAdapter.VIEW_TYPE_ICON, bzAdapter.getItemViewType(0));
        bz.onLoadMore();
        waitFor(() -> list(bz).getItemCount() == 13);

        final SpecialFragment special = (SpecialFragment) HomeTestSupport.showColumn(home, 3);
        // The special feed has 2 topics, and the grid's span count of 2 gives the two columns.
        waitFor(() -> list(special) != null && list(special).getItemCount() == 2);
        assertEquals("专题：红色巴州·走进革命老区", ((NewsItem) ((SpecialFrgAdapter) list(special)).getItem(0)).getNewsTitle());
        RecyclerView grid = special.getView().findViewById(R.id.can_content_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
