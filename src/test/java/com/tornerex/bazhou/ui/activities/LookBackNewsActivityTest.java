/*
 * Exercises the replay column list in LookBackNewsActivity. setUp opens it on the columns URL and
 * waits until the first row is bound. One test triggers load-more and compares the adapter with
 * the first two pages fetched directly from the backend. The other taps two rows in turn and
 * checks that only the last tapped row's player runs.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.LookBackBean;
import com.tornerex.bazhou.ui.adapter.LookBackNewsAdapter;
import com.tornerex.bazhou.ui.adapter.holder.LookBackNewsHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import static com.tornerex.bazhou.TestSupport.waitForAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LookBackNewsActivityTest {
    /**
     * Serves both as the activity's ex_url and as the first page the load-more test counts.
     */
    private static final String REPLAYS = "sctv/lookback/columns.json";
    private LookBackNewsActivity activity;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.network(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookBackNewsActivity.class).putExtra("ex_url", REPLAYS);
        activity = Robolectric.buildActivity(LookBackNewsActivity.class, intent).setup().get();
        waitForAdvancingClock(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    private LookBackNewsAdapter adapter() {
        return (LookBackNewsAdapter) activity.recyclerView.getAdapter();
    }

    /**
     * Reads the "list" array under "data" in the JSON reply that TestSupport.post returns for the
     * path.
     */
    private static JsonArray page(String path) throws Exception {
        return TestSupport.post(path).getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void pullingUpLoadsTheNextPageOfReplays() throws Exception {
        // Expected total after one load-more, for example 10 rows on the first page plus 10 on the
        // second gives 20.
        int served = page(REPLAYS).size() + page("sctv/lookback/columns_1.json").size();

        // a pull past the bottom, as the refresh layout does it
        ReflectionHelpers.callInstanceMethod(activity.refreshLayout, "startLoadMore");
        // The refresh layout stops loading once the next page has been handled, so it is safe to
        // count then.
        waitForAdvancingClock(() -> !activity.refreshLayout.isLoading());

        assertEquals(served, adapter().getItemCount());
        // Matching the count of distinct programme ids to the total shows the second page was
        // appended, not the first page repeated.
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            ids.add(adapter().getItem(i).getProgrammeId());
        }
        assertEquals(served, ids.size());
    }

    @Test
    public void tappingARowPlaysItsProgrammeAndPausesTheOtherRow() {
        // The second row may be bound later than the first, which setUp already waited for.
        waitForAdvancingClock(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        LookBackNewsHolder first = (LookBackNewsHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        LookBackNewsHolder second = (LookBackNewsHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        LookBackBean row = adapter().getItem(1);

        first.itemView.performClick();
        assertTrue(first.videoPlayer.isPlaying());
        second.itemView.performClick();

        assertFalse(first.videoPlayer.isPlaying());
        assertTrue(second.videoPlayer.isPlaying());
        // The player's private mUrl, read by reflection, should be HOST joined with the row's
        // relative programme URL.
        assertEquals(Constances.HOST + row.getProgram().getProgrammeUrl(), ReflectionHelpers.getField(second.videoPlayer, "mUrl"));
    }
}
