/*
 * Tests the 精选 feed, which shows a banner followed by news grouped by day, and
 * MutilDateNewsGetHelper, which fetches news one day at a time from a list of dates. The first
 * test loads the column through HomeTestSupport and checks the banner, the day headings, the first
 * news item, and that loading more after the last day adds nothing. The second drives the helper
 * directly: it takes one page, asks for the rest and sets the dates again while that request is
 * out, then checks that no news item arrives twice.
 */
package com.tornerex.bazhou.ui.fragment;

import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.HomeListItem;
import com.tornerex.bazhou.beans.NewsDate;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.GreatestAdapter;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.tornerex.bazhou.ui.utils.MutilDateNewsGetHelper;
import com.tornerex.bazhou.utils.ListTypeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
        // Four days give three headings, because the first day has none.
        assertEquals(3, days.size());
        NewsItem firstNews = (NewsItem) adapter.getItem(1);
        assertEquals("直播：巴州区第一届美食文化节", firstNews.getNewsTitle());
        assertTrue(firstNews.getReadCount() >= 0);

        // onLoadMore is called directly and the count is checked right after it with no wait, so
        // no item may be added.
        greatest.onLoadMore();
        assertEquals(16, adapter.getItemCount());
    }

    @Test
    public void freshDatesWhileAPageIsOnTheWayStartTheFeedOverWithNoNewsTwice() {
        TestSupport.backend();
        final List<List<NewsDate>> days = new ArrayList<>();
        // The day list is fetched once from the backend and reused for both setDates calls below.
        NetUtils.getNetAdapter().getNewsDateArray("", "sctv/jingxuan/hour24/dates.json",
                new AbsListNetCallback<NewsDate>(ListTypeUtils.NewsItem()) {
                    @Override
                    public void onSuc(List<NewsDate> result) {
                        days.add(result);
                    }
                });
        waitFor(() -> !days.isEmpty());
        MutilDateNewsGetHelper helper = new MutilDateNewsGetHelper("t");
        helper.setShouldSetTitleAfter(true);
        helper.setDates(days.get(0));
        final boolean[] firstEnded = new boolean[1];
        // This first call only moves the helper on: its items are dropped, and the test waits for
        // onEnd before making the second call.
        helper.getNewsList(1, false, new AbsListNetCallback<IListShowData>(ListTypeUtils.NewsItem()) {
            @Override
            public void onSuc(List<IListShowData> list) {
            }

            @Override
            public void onEnd() {
                firstEnded[0] = true;
            }
        });
        waitFor(() -> firstEnded[0]);

        final List<IListShowData> shown = new ArrayList<>();
        final boolean[] ended = new boolean[1];
        // Items from every onSuc of this call are collected into shown until onEnd sets ended.
        helper.getNewsList(30, false, new AbsListNetCallback<IListShowData>(ListTypeUtils.NewsItem()) {
            @Override
            public void onSuc(List<IListShowData> list) {
                shown.addAll(list);
            }

            @Override
            public void onEnd() {
                ended[0] = true;
            }
        });
        // the dates come anew (a refresh) while the second day's page is still on its way
        helper.setDates(days.get(0));
        // After the dates are set again the feed starts over. shown must therefore begin with a
        // news item rather than a heading, and ids.add returns false on a repeated newsId.
        waitFor(() -> ended[0]);

        assertTrue(shown.get(0) instanceof NewsItem);
        Set<String> ids = new HashSet<>();
        for (IListShowData item : shown) {
            if (item instanceof NewsItem) {
                assertTrue(ids.add(((NewsItem) item).getNewsId()));
            }
        }
        // 12 news of four days, a heading before each later day
        assertEquals(12, ids.size());
        // 12 news items plus the 3 headings between four days make 15.
        assertEquals(15, shown.size());
    }
}
