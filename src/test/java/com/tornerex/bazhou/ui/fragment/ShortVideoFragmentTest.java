/*
 * Robolectric tests for ShortVideoFragment's video feed and for the VideoPlayViewActivity it
 * opens. setUp starts the backend, turns network state on, and attaches a fresh fragment to a bare
 * AppCompatActivity with commitNow. Tests poll with waitForAdvancingClock. rows reads the
 * adapter's dataList by reflection. openPlayer drives a tap through to a built player page and
 * waits until that page is playing, and later tests inspect the page it returns.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.ui.activities.VideoPlayViewActivity;
import com.tornerex.bazhou.ui.adapter.holder.ShortVideoHolder;
import com.tornerex.bazhou.ui.adapter.holder.VideoPlayHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitForAdvancingClock;
import static com.tornerex.bazhou.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoFragmentTest {
    private BackendStandIn server;
    private AppCompatActivity activity;
    private ShortVideoFragment fragment;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        TestSupport.network(true);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ShortVideoFragment();
        // commitNow rather than commit, so the fragment's view and mRecyclerView exist before the
        // test's first wait.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private List<NewsItem> rows() {
        // dataList is read by reflection and cast unchecked to List<NewsItem>.
        return ReflectionHelpers.getField(fragment.mRecyclerView.getAdapter(), "dataList");
    }

    @Test
    public void theFeedLoadsAndScrollingToItsEndLoadsTheRest() throws Exception {
        // Asks the server directly for the whole site-405 feed with size 1000. This gives the
        // expected total and order to compare the paged list against.
        JsonArray all = TestSupport.post("getMoreVideos", "siteNumber", "405", "page", "0", "size", "1000", "userId", "")
                .getAsJsonObject("data").getAsJsonArray("list");
        waitForAdvancingClock(() -> fragment.mRecyclerView.getAdapter().getItemCount() > 0);

        // Each poll scrolls far past the end so the list keeps reaching its end, until the adapter
        // holds as many rows as the full feed.
        waitForAdvancingClock(() -> {
            fragment.mRecyclerView.scrollBy(0, 100000);
            return fragment.mRecyclerView.getAdapter().getItemCount() == all.size();
        });
        // Ids go into a set, so equal sizes mean no item appears twice in the paged list.
        Set<String> ids = new HashSet<>();
        for (NewsItem item : rows()) {
            ids.add(item.getNewsId());
        }
        assertEquals(all.size(), ids.size());
        // The first row must still be the feed's first item, so later pages were appended after
        // it.
        assertEquals(all.get(0).getAsJsonObject().get("newsId").getAsString(), rows().get(0).getNewsId());
    }

    /** Taps the row at this position and opens the player page it starts, once that row plays. */
    private ActivityController<VideoPlayViewActivity> openPlayer(final int position) {
        // Waits for the row, clicks its video_layout, and reads the started intent from the
        // application shadow. It then builds VideoPlayViewActivity from that intent and waits
        // until that page's holder at the same position is playing.
        waitForAdvancingClock(() -> fragment.mRecyclerView.findViewHolderForAdapterPosition(position) != null);
        fragment.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_layout).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayViewActivity.class.getName(), opened.getComponent().getClassName());
        final ActivityController<VideoPlayViewActivity> page = Robolectric.buildActivity(VideoPlayViewActivity.class, opened).setup();
        waitForAdvancingClock(() -> playerRow(page.get(), position) != null && playerRow(page.get(), position).videoPlayer.isPlaying());
        return page;
    }

    private static VideoPlayHolder playerRow(VideoPlayViewActivity page, int position) {
        // Returns null while the row is not yet laid out. The cast fails if the holder is not a
        // VideoPlayHolder.
        return (VideoPlayHolder) ((RecyclerView) page.findViewById(R.id.can_content_view)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void tappingAVideoOpensThePlayerPageWhichPlaysIt() {
        waitForAdvancingClock(() -> fragment.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        NewsItem second = rows().get(1);
        // the list's own player is handed the full address the server gives
        final ShortVideoHolder row = (ShortVideoHolder) fragment.mRecyclerView.findViewHolderForAdapterPosition(1);
        // mUrl may still be null once the holder exists, hence the wait. The value must be HOST +
        // "sctv/media/" + newsId + ".mp4".
        waitForAdvancingClock(() -> ReflectionHelpers.getField(row.videoPlayer, "mUrl") != null);
        assertEquals(Constances.HOST + "sctv/media/" + second.getNewsId() + ".mp4", ReflectionHelpers.getField(row.videoPlayer, "mUrl"));

        VideoPlayViewActivity page = openPlayer(1).get();
        // The player page's row must be given the same item's getNewsMediaUrl.
        assertEquals(second.getNewsMediaUrl(), ReflectionHelpers.getField(playerRow(page, 1).videoPlayer, "mUrl"));
    }

    @Test
    public void aLikeInThePlayerPageIsCountedAndRewarded() throws Exception {
        // The user logs in on the server before the tap.
        TestSupport.login(server, "13800000001");
        VideoPlayViewActivity page = openPlayer(0).get();
        final TextView count = playerRow(page, 0).doUp;
        final int before = Integer.parseInt(count.getText().toString());

        count.performClick();
        // The visible count must rise by one and the toast text must match exactly, leading space
        // included. The server must report one like, and playback must continue.
        waitForAdvancingClock(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        waitForToast(" 点赞成功，奖励1积分~");
        assertEquals(1, TestSupport.post("getAttitudes", "dynamicId", rows().get(0).getNewsId())
                .getAsJsonObject("data").get("count").getAsInt());
        assertTrue(playerRow(page, 0).videoPlayer.isPlaying());
    }

    @Test
    public void turningThePlayerPageToLandscapeKeepsItPlayingFullScreen() {
        ActivityController<VideoPlayViewActivity> page = openPlayer(0);
        VideoPlayViewActivity before = page.get();
        Configuration landscape = new Configuration(before.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

        // assertSame requires that the rotation does not recreate the activity. The same page must
        // then have FLAG_FULLSCREEN set and still be playing.
        page.configurationChange(landscape);

        assertSame(before, page.get());
        assertTrue((before.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(playerRow(before, 0).videoPlayer.isPlaying());
    }
}
