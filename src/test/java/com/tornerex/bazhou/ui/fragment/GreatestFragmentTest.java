package com.tornerex.bazhou.ui.fragment;

import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.HomeListItem;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.ui.adapter.GreatestAdapter;
import com.tornerex.bazhou.ui.util.IListShowData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GreatestFragmentTest {

    @Test
    public void feedShowsTheBannerThenTheNewsByDay_andLoadingMoreAfterTheLastDayAddsNothing() throws Exception {
        TestSupport.backend();
        final GreatestFragment greatest = (GreatestFragment) HomeTestSupport.showColumn(HomeTestSupport.home(), 0);
        final GreatestAdapter adapter = (GreatestAdapter) list(greatest);
        // banner, 12 news of four days, a heading before each later day
        waitFor(() -> adapter.getItemCount() == 16 && !greatest.refreshLayout.isRefreshing());

        HomeListItem banner = (HomeListItem) adapter.getItem(0);
        assertEquals(GreatestAdapter.TYPE_BANNER, banner.getDataViewType());
        assertEquals("巴州区召开全区经济工作会议", banner.getNewsItemList().get(0).getNewsTitle());
        List<String> days = new ArrayList<>();
        for (IListShowData item : adapter.getData()) {
            if (item instanceof Titles) {
                days.add(((Titles) item).getDateString());
            }
        }
        assertEquals(3, days.size());
        NewsItem firstNews = (NewsItem) adapter.getItem(1);
        assertEquals("直播：巴州区第一届美食文化节", firstNews.getNewsTitle());
        assertTrue(firstNews.getReadCount() >= 0);

        greatest.onLoadMore();
        assertEquals(16, adapter.getItemCount());
    }
}
