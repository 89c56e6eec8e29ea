/*
 * Searches the food category by a keyword and checks that every page reloads filtered by title.
 * The first page empties, while the second keeps its one matching ad. Clearing the key reloads all
 * pages, so the first page shows its ad again.
 */
package com.tornerex.bazhou.ui.ads;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.canyinghao.canrefresh.CanRefreshLayout;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.activities.ads.CommentAdsActivity;
import com.tornerex.bazhou.ui.adapter.ads.CommentAdsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdSearchTest {

    @Test
    public void aSearchReloadsEveryPageByTitleAndClearingItShowsAllAgain() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000001");
        CommentAdsActivity list = TestSupport.adsCategory("classFood", "美食");
        // Pages 0 and 1 are taken before the search, so both adapters are watched through it.
        RecyclerView snacksList = TestSupport.adsPage(list, 0);
        RecyclerView barbecueList = TestSupport.adsPage(list, 1);
        CommentAdsAdapter snacks = (CommentAdsAdapter) snacksList.getAdapter();
        CommentAdsAdapter barbecue = (CommentAdsAdapter) barbecueList.getAdapter();
        // Page 0 holds one ad before the search.
        TestSupport.waitFor(() -> snacks.getItemCount() == 1);

        EditText key = list.findViewById(R.id.search_key_ct);
        key.setText("烧烤");
        // The search action reloads every page with the key as a title filter.
        list.findViewById(R.id.search_action).performClick();
        // the search's own answers are in: a page still refreshing would not reload when the key is cleared
        TestSupport.waitFor(() -> snacks.getItemCount() == 0 && barbecue.getItemCount() == 1
                && !((CanRefreshLayout) snacksList.getParent()).isRefreshing()
                && !((CanRefreshLayout) barbecueList.getParent()).isRefreshing());
        // The one ad left on page 1 is the one whose title contains the keyword.
        assertEquals("江北烧烤城", ((FeaturedAdItem) barbecue.getItem(0)).getTitle());

        // Clearing the text alone, with no click on search_action, must reload the pages with the
        // full lists.
        key.setText("");
        TestSupport.waitFor(() -> snacks.getItemCount() == 1);
        assertEquals("老街臊子面馆", ((FeaturedAdItem) snacks.getItem(0)).getTitle());
    }
}
