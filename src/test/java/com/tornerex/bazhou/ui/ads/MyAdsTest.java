/*
 * Drives the 我的 page of the 房产 ads list in CommentAdsActivity for a signed-in user who owns one
 * ad. One test takes that ad through publish, withdraw and delete, checking its release status,
 * the buttons shown and the count on the page at index 2. The other opens the edit form from the
 * row and checks that the saved title shows up in the same list. Both start from myAds, which
 * signs in, switches the pager and waits for the single row.
 */
package com.tornerex.bazhou.ui.ads;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.activities.ads.CommentAdsActivity;
import com.tornerex.bazhou.ui.activities.ads.DefEditFormActivity;
import com.tornerex.bazhou.ui.adapter.ads.CommentAdsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {
    /**
     * Kept in a field because the tests need the activity after myAds returns, to reach its other
     * pages, its fragments and the intents it starts.
     */
    private CommentAdsActivity list;

    /** Signs in and shows the 我的 page of the 房产 ads, once its one ad is listed. */
    private RecyclerView myAds() {
        TestSupport.login(TestSupport.backend(), "13800000001");
        list = TestSupport.adsCategory("classHouse", "房产");
        ((ViewPager) list.findViewById(R.id.service_content_vp)).setCurrentItem(3);
        // Index 3 matches the setCurrentItem(3) above, so this is the page being loaded.
        RecyclerView mine = TestSupport.adsPage(list, 3);
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        return mine;
    }

    @Test
    public void myAdIsPublishedWithdrawnAndDeleted() throws Exception {
        RecyclerView mine = myAds();
        CommentAdsAdapter myAds = (CommentAdsAdapter) mine.getAdapter();
        FeaturedAdItem rent = (FeaturedAdItem) myAds.getItem(0);
        assertEquals("江北两室出租", rent.getTitle());

        // The row is looked up again before each click instead of being kept, so every click goes
        // to the view bound after the last change.
        TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_push).performClick();
        TestSupport.waitForToast("发布成功");
        assertEquals(1, ((FeaturedAdItem) myAds.getItem(0)).getReleaseStatus());
        // After publishing, the row shows its withdraw button (ll_out), which the next step
        // clicks.
        assertEquals(View.VISIBLE, TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_out).getVisibility());
        // The page at index 2 lists the published ad: its count is waited for at 1 here and
        // checked at 0 after the withdrawal.
        RecyclerView renting = TestSupport.adsPage(list, 2);
        TestSupport.waitFor(() -> renting.getAdapter().getItemCount() == 1);

        TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_out).performClick();
        TestSupport.waitForToast("下架成功");
        assertEquals(0, ((FeaturedAdItem) myAds.getItem(0)).getReleaseStatus());
        assertEquals(0, renting.getAdapter().getItemCount());

        TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_delete).performClick();
        // Delete opens a confirm DialogFragment. The wait ends only once that fragment has its
        // Dialog, because getDialog is null before then.
        TestSupport.waitFor(() -> list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null));
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The delete happens only when the dialog's sure button is tapped, after which the list
        // must be empty.
        confirm.getDialog().findViewById(R.id.dia_show_sure).performClick();
        TestSupport.waitForToast("删除成功");
        assertEquals(0, myAds.getItemCount());
    }

    @Test
    public void anAdEditedFromMyAdsShowsItsNewTitleThere() throws Exception {
        RecyclerView mine = myAds();
        CommentAdsAdapter myAds = (CommentAdsAdapter) mine.getAdapter();

        TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_edit).performClick();
        // The edit form is built from the intent that the row's edit button started, so it gets
        // whatever extras that click put in.
        DefEditFormActivity edit = Robolectric.buildActivity(DefEditFormActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The form's name field must exist before the test can type into it.
        TestSupport.waitFor(() -> edit.findViewById(R.id.et_food_name) != null);
        ((EditText) edit.findViewById(R.id.et_food_name)).setText("江北两室急租");
        edit.findViewById(R.id.title_top_action).performClick();
        TestSupport.waitForToast("保存成功");
        // The title is read from the same adapter object in My Ads, so the list must update in
        // place after the save.
        assertEquals("江北两室急租", ((FeaturedAdItem) myAds.getItem(0)).getTitle());
        // still a rent ad, not turned into a second-hand house
        assertEquals(3, ((FeaturedAdItem) myAds.getItem(0)).getType());
    }
}
