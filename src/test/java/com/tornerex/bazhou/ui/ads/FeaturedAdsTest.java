/*
 * Tests the ads home screen in native graphics mode. The first grid item is a banner of type 0
 * that holds the top ads, and the next two each hold one ad. Tapping the banner row starts
 * nothing, while tapping its first category opens CommentAdsActivity for the food column. That
 * screen's pager has six pages, the last titled for the user's own ads, and its first page lists
 * one released ad. The second test reads a grid ad's subtitle to check that its remark appears as
 * plain text.
 */
package com.tornerex.bazhou.ui.ads;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdType;
import com.tornerex.bazhou.ui.activities.ads.AdsHomeActivity;
import com.tornerex.bazhou.ui.activities.ads.CommentAdsActivity;
import com.tornerex.bazhou.ui.adapter.ads.AdsPageAdapter;
import com.tornerex.bazhou.ui.adapter.ads.AdsStaggeredGridAdapter;
import com.tornerex.bazhou.ui.adapter.ads.CommentAdsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeaturedAdsTest {

    @Test
    public void topAdsFormTheBannerOthersTheGridAndACategoryListsItsReleasedAds() throws Exception {
        AdsHomeActivity home = adsHome();
        RecyclerView grid = home.findViewById(R.id.can_content_view);
        AdsStaggeredGridAdapter ads = (AdsStaggeredGridAdapter) grid.getAdapter();
        // Three items: the banner, then two grid ads.
        TestSupport.waitFor(() -> ads.getItemCount() == 3);

        FeaturedAdType banner = ads.getItem(0);
        // Item 0 is the banner (type 0), and it holds the top ads in order.
        assertEquals(0, banner.getType());
        assertEquals("滨河花园 三室两厅", banner.getItems().get(0).getTitle());
        assertEquals("老街臊子面馆", banner.getItems().get(1).getTitle());
        assertEquals("南龛山公园", ads.getItem(1).getItem().getTitle());
        assertEquals("江北烧烤城", ads.getItem(2).getItem().getTitle());

        // The banner row itself opens nothing; only its nested categories start a screen.
        TestSupport.laidOut(grid).getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        RecyclerView categories = TestSupport.laidOut((RecyclerView) grid.getChildAt(0).findViewById(R.id.ads_class_list));
        ImageView icon = (ImageView) categories.getChildAt(0).findViewById(R.id.subscription_no_img);
        // The category icon loads asynchronously, so the row's drawable is awaited before the
        // click.
        TestSupport.waitFor(() -> icon.getDrawable() != null);
        categories.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentAdsActivity.class.getName(), open.getComponent().getClassName());
        // The FocusColumn passed in ACTIVITY_DATA selects the food category.
        assertEquals("classFood", ((FocusColumn) open.getSerializableExtra("ACTIVITY_DATA")).getChannelType());

        CommentAdsActivity food = Robolectric.buildActivity(CommentAdsActivity.class, open).setup().get();
        AdsPageAdapter pages = (AdsPageAdapter) ((ViewPager) food.findViewById(R.id.service_content_vp)).getAdapter();
        // Six pages in all, with index 5 being the user's own ads.
        assertEquals(6, pages.getCount());
        assertEquals("我的", pages.getPageTitle(5));
        RecyclerView snacks = TestSupport.adsPage(food, 0);
        TestSupport.waitFor(() -> snacks.getAdapter().getItemCount() == 1);
        // The first sub-category page lists its one released ad.
        assertEquals("老街臊子面馆", ((FeaturedAdItem) ((CommentAdsAdapter) snacks.getAdapter()).getItem(0)).getTitle());
    }

    @Test
    public void aGridAdShowsItsRemarkAsPlainTextUnderItsTitle() throws Exception {
        AdsHomeActivity home = adsHome();
        RecyclerView grid = home.findViewById(R.id.can_content_view);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 3);

        TestSupport.laidOut(grid);
        // Position 1 is the first single ad after the banner, and its view holder exists once the
        // grid is laid out.
        TextView subtitle = (TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ads_subtitle);
        // The remark must appear as this exact text, with no markup left in it.
        assertEquals("摩崖造像与城市全景。", subtitle.getText().toString());
    }

    /**
     * Logs in and then builds the home screen, so the login always comes before setup.
     */
    private static AdsHomeActivity adsHome() {
        TestSupport.login(TestSupport.backend(), "13800000001");
        return Robolectric.buildActivity(AdsHomeActivity.class).setup().get();
    }
}
