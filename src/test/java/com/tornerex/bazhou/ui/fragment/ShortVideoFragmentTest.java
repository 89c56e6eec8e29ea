package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.ui.activities.VideoPlayViewActivity;
import com.tornerex.bazhou.ui.adapter.holder.VideoPlayHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.tornerex.bazhou.TestSupport.waitForAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoFragmentTest {
    private AppCompatActivity activity;
    private ShortVideoFragment fragment;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.network(true);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ShortVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private List<NewsItem> rows() {
        return ReflectionHelpers.getField(fragment.mRecyclerView.getAdapter(), "dataList");
    }

    @Test
    public void theFeedLoadsAndScrollingToItsEndLoadsTheRest() throws Exception {
        JsonArray all = TestSupport.post("getMoreVideos", "siteNumber", "405", "page", "0", "size", "1000", "userId", "")
                .getAsJsonObject("data").getAsJsonArray("list");
        waitForAdvancingClock(() -> fragment.mRecyclerView.getAdapter().getItemCount() > 0);

        waitForAdvancingClock(() -> {
            fragment.mRecyclerView.scrollBy(0, 100000);
            return fragment.mRecyclerView.getAdapter().getItemCount() == all.size();
        });
        Set<String> ids = new HashSet<>();
        for (NewsItem item : rows()) {
            ids.add(item.getNewsId());
        }
        assertEquals(all.size(), ids.size());
        assertEquals(all.get(0).getAsJsonObject().get("newsId").getAsString(), rows().get(0).getNewsId());
    }

    @Test
    public void tappingAVideoOpensThePlayerPageWhichPlaysIt() {
        waitForAdvancingClock(() -> fragment.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        NewsItem second = rows().get(1);

        fragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_layout).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayViewActivity.class.getName(), opened.getComponent().getClassName());

        final VideoPlayViewActivity page = Robolectric.buildActivity(VideoPlayViewActivity.class, opened).setup().get();
        final android.support.v7.widget.RecyclerView list = page.findViewById(R.id.can_content_view);
        waitForAdvancingClock(() -> list.findViewHolderForAdapterPosition(1) != null
                && ((VideoPlayHolder) list.findViewHolderForAdapterPosition(1)).videoPlayer.isPlaying());
        assertEquals(Constances.HOST + second.getNewsMediaUrl(),
                ReflectionHelpers.getField(((VideoPlayHolder) list.findViewHolderForAdapterPosition(1)).videoPlayer, "mUrl"));
    }
}
