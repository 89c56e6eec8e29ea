/*
 * Checks the reading history. Opening news A, then B, then A again through NewesDetailActivity
 * leaves two rows in HistoriesActivity, A above B. A repeated visit moves the item to the top
 * rather than adding a second row. Clicking a row opens H5NormalActivity under that news title.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoriesActivityTest {

    @Test
    public void openedNewsIsListedNewestFirstAndOpens() {
        TestSupport.backend();
        // Two different items are taken as the first news of two separate lists, so the history
        // has two distinct entries to order.
        NewsItem first = TestSupport.firstNews("sctv/rongmei/list.json");
        NewsItem second = TestSupport.firstNews("sctv/minsheng/list.json");
        open(first);
        open(second);
        // Opening first a second time puts it back on top and adds no row, so the count below is 2
        // and not 3.
        open(first);

        HistoriesActivity history = Robolectric.buildActivity(HistoriesActivity.class).setup().get();
        // laidOut forces a layout, so that view holders exist for
        // findViewHolderForAdapterPosition.
        final RecyclerView titles = TestSupport.laidOut((RecyclerView) history.findViewById(R.id.mine_list));
        assertEquals(2, titles.getAdapter().getItemCount());
        assertEquals(first.getNewsTitle(), title(titles, 0));
        assertEquals(second.getNewsTitle(), title(titles, 1));
        // Row 1 is the news opened earlier; its click starts H5NormalActivity with that news title
        // under ex_title.
        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(H5NormalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second.getNewsTitle(), open.getStringExtra("ex_title"));
    }

    /**
     * Opens one news item as a user would. A bare Activity launches it through SkipUtil, and the
     * intent that activity started is used to build NewesDetailActivity. The helper then waits
     * until the detail title shows the news title, since the test treats that as the point where
     * the visit is complete.
     */
    private static void open(NewsItem item) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SkipUtil.skipWithNewsItem(list, item, null);
        final NewesDetailActivity detail = Robolectric.buildActivity(NewesDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> item.getNewsTitle().equals(detail.newes_title.getText().toString()));
    }

    private static String title(RecyclerView titles, int position) {
        // The title is read from the laid-out row view itself, not from the adapter's data.
        return ((TextView) titles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title)).getText().toString();
    }
}
