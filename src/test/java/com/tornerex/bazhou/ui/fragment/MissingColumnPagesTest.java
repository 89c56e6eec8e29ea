/*
 * Robolectric tests that put column fragments on screen and check what their lists show and, for
 * some, which activity a tapped row starts. Each test calls TestSupport.backend() before showing
 * any page. Pages are shown through HomeTestSupport.showPage with the address of a JSON feed, and
 * the test then polls with waitFor until the adapter reaches the item count of that feed. The
 * loaded helper does both steps. Expected counts, titles and target activities come from the feed
 * files at those addresses.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.GalleryBean;
import com.tornerex.bazhou.beans.LiveItem;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.activities.LookBackActivity;
import com.tornerex.bazhou.ui.activities.NewesDetailActivity;
import com.tornerex.bazhou.ui.adapter.TitleListAdapter;
import com.tornerex.bazhou.ui.adapter.TvAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.list;
import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.showPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MissingColumnPagesTest {

    /**
     * Shows the page on the given feed address and waits until its list adapter holds exactly
     * count items. It returns the instance that showPage returned, not the argument.
     */
    private static <T extends ColumnBaseFragment> T loaded(T page, String url, final int count) throws Exception {
        final T shown = showPage(page, url);
        // Uses exact equality, so a list that overshoots count never satisfies the wait.
        waitFor(() -> list(shown).getItemCount() == count);
        return shown;
    }

    @Test
    public void newsColumnsListTheirNewsPageByPage_andOpenOne() throws Exception {
        TestSupport.backend();
        // All three news-list column types are checked against the same feed. The first page gives
        // 10 items, and onLoadMore brings the total to 12, so the second page adds 2.
        for (NewsListFragment page : new NewsListFragment[]{new NewsListFragment(), new CommonFragment(), new CultureTravelFragment()}) {
            final NewsListFragment shown = loaded(page, "sctv/rongmei/list.json", 10);
            shown.onLoadMore();
            waitFor(() -> list(shown).getItemCount() == 12);
        }
        // A different feed of 3 items is used for the tap check. A row's view holder exists only
        // once the RecyclerView has laid it out, hence the wait before clicking.
        NewsListFragment news = loaded(new NewsListFragment(), "sctv/special/n112.json", 3);
        RecyclerView rows = news.getView().findViewById(R.id.can_content_view);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity returns the intent the click started without running that
        // activity.
        Intent detail = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewesDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void highRiseAndCountyColumnsListTheNewsOfTheirAddress() throws Exception {
        TestSupport.backend();
        // Both subclasses read the popular feed of 3 items, and the first item of each must carry
        // the expected title.
        for (NewsListFragment page : new NewsListFragment[]{new HighRiseFragment(), new CountryFragment()}) {
            NewsListFragment shown = loaded(page, "sctv/jingxuan/popular.json", 3);
            assertEquals("光雾山红叶进入最佳观赏期", ((NewsItem) shown.adapter.getItem(0)).getNewsTitle());
        }
    }

    @Test
    public void liveColumnListsTheLives() throws Exception {
        TestSupport.backend();
        // The live feed holds 2 items, and the first must report isLiving.
        LiveFragment live = loaded(new LiveFragment(), "sctv/live/list.json", 2);
        LiveItem first = (LiveItem) live.adapter.getItem(0);
        assertEquals("直播：巴州区第一届美食文化节", first.getLiveTitle());
        assertTrue(first.isLiving());
    }

    @Test
    public void tvChannelListsItsProgrammes_andReplayListsTheProgrammesToOpen() throws Exception {
        TestSupport.backend();
        // The channel page is checked through its tv_living_list RecyclerView rather than through
        // loaded. The dated feed gives 4 programmes, each a title-and-time string from
        // TitleListAdapter.
        TvLivingFragment channel = showPage(new TvLivingFragment(), "sctv/lookback/tv1/20240101.json");
        final RecyclerView programmes = channel.getView().findViewById(R.id.tv_living_list);
        waitFor(() -> programmes.getAdapter().getItemCount() == 4);
        assertEquals("巴州早新闻 07:00", ((TitleListAdapter) programmes.getAdapter()).getItem(0));

        // setQuestUrl is called before showing, and loaded then passes the same address. The index
        // lists 2 channels. Tapping the row at position 1 must start LookBackActivity with that
        // address in the ex_url extra.
        ProgramBackFragment replay = new ProgramBackFragment();
        replay.setQuestUrl("sctv/lookback/index.json");
        replay = loaded(replay, "sctv/lookback/index.json", 2);
        assertEquals("巴州新闻综合", replay.adapter.getItem(0));
        RecyclerView rows = replay.getView().findViewById(R.id.can_content_view);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(replay.getActivity()).getNextStartedActivity();
        assertEquals(LookBackActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("sctv/lookback/index.json", open.getStringExtra("ex_url"));
    }

    /** The first programme listed on the first channel of this TV page's channel tab. */
    private static String firstProgramme(TvChannelFragment page, String channel) throws Exception {
        // The first page of the channel tab's ViewPager must carry the given channel name as its
        // title. getFragmentByPos can return null at first, so the test waits for the fragment at
        // position 0 before reading its programme list.
        final ViewPager channels = page.getView().findViewById(R.id.tv_channel_pager);
        assertEquals(channel, channels.getAdapter().getPageTitle(0));
        waitFor(() -> ((TvAdapter) channels.getAdapter()).getFragmentByPos(0) != null);
        final RecyclerView programmes = (RecyclerView) ((TvAdapter) channels.getAdapter()).getFragmentByPos(0)
                .getView().findViewById(R.id.tv_living_list);
        waitFor(() -> programmes.getAdapter().getItemCount() > 0);
        return ((TitleListAdapter) programmes.getAdapter()).getItem(0);
    }

    @Test
    public void tvColumnListsItsTvAndRadioChannelsWithTheirProgrammes() throws Exception {
        TestSupport.backend();
        // The pager reports 3 pages while the wait ends with 2 child fragments. Each child is
        // matched to its expected channel and first programme, with RadioFragment handled
        // separately. The cast shows RadioFragment is a TvChannelFragment.
        final TvFragment tv = showPage(new TvFragment(), "sctv/tv/index.json");
        final ViewPager pages = tv.getView().findViewById(R.id.tv_pager);
        waitFor(() -> pages.getAdapter() != null && tv.getChildFragmentManager().getFragments().size() == 2);
        assertEquals(3, pages.getAdapter().getCount());
        for (Fragment page : tv.getChildFragmentManager().getFragments()) {
            if (page instanceof RadioFragment) {
                assertEquals("早安巴州 06:30", firstProgramme((RadioFragment) page, "巴州之声"));
            } else {
                assertEquals("巴州早新闻 07:00", firstProgramme((TvChannelFragment) page, "巴州新闻综合"));
            }
        }
    }

    @Test
    public void galleryColumnListsItsPictureSets() throws Exception {
        TestSupport.backend();
        // The gallery feed has 2 sets. The first set's row holds a nested gallery_pictures
        // RecyclerView whose adapter must show 3 pictures.
        GalleryFragment gallery = loaded(new GalleryFragment(), "sctv/tuji/list.json", 2);
        GalleryBean first = (GalleryBean) gallery.adapter.getItem(0);
        assertEquals("光雾山红叶", first.getTitle());
        RecyclerView rows = gallery.getView().findViewById(R.id.can_content_view);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        RecyclerView pictures = (RecyclerView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gallery_pictures);
        assertEquals(3, pictures.getAdapter().getItemCount());
    }
}
