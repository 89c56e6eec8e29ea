/*
 * Favourites a news item and checks that it is listed and opens. It takes the first item of a news
 * list and builds the detail screen from the intent SkipUtil starts. It waits for the title to
 * load with the collect button unselected, then taps collect. Finally it opens
 * MyCollectionActivity and expects one row with that title whose tap starts H5NormalActivity with
 * the item's share URL.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class MyCollectionActivityTest {

    @Test
    public void favouritedNewsIsListedAndOpens() throws Exception {
        TestSupport.backend();
        final NewsItem first = TestSupport.firstNews("sctv/rongmei/list.json");
        // A bare activity serves only as the context SkipUtil starts from; the intent it starts is
        // then read from its shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SkipUtil.skipWithNewsItem(list, first, null);
        final NewesDetailActivity detail = Robolectric.buildActivity(NewesDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waiting until the button is unselected ensures the tap below turns the favourite on
        // rather than off.
        waitFor(() -> first.getNewsTitle().equals(detail.newes_title.getText().toString()) && !detail.mBtnCollect.isSelected());
        detail.mBtnCollect.performClick();

        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        final RecyclerView titles = favourites.findViewById(R.id.mine_list);
        waitFor(() -> titles.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, titles.getAdapter().getItemCount());
        View row = titles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getNewsTitle(), ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        row.performClick();
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(H5NormalActivity.class.getName(), open.getComponent().getClassName());
        // The favourite opens as a web page carrying the news item's share URL in ex_html.
        assertEquals(first.getNewsShareUrl(), open.getStringExtra("ex_html"));
    }
}
