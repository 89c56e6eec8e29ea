/*
 * Creates a house ad from a category list. The add button opens DefEditFormActivity, and its
 * HouseEditFragment first rejects a save without a name. Once the fields, a picture and an address
 * are filled, the save succeeds and the push button shows. Page 3 of the category then lists the
 * new ad first, unpublished, with an uploaded image path and its push control visible. Login comes
 * before the category is opened.
 */
package com.tornerex.bazhou.ui.ads;

import android.content.Intent;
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
import com.tornerex.bazhou.ui.fragment.ads.HouseEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdCreateTest {

    @Test
    public void aHouseAdNeedsItsNameAndOnceSavedIsAmongMyAdsUnpublished() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000001");
        CommentAdsActivity list = TestSupport.adsCategory("classHouse", "房产");
        list.findViewById(R.id.search_icon_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(DefEditFormActivity.class.getName(), add.getComponent().getClassName());

        DefEditFormActivity edit = Robolectric.buildActivity(DefEditFormActivity.class, add).setup().get();
        // The form fragment attaches after setup, so its fields appear later.
        TestSupport.waitFor(() -> edit.findViewById(R.id.et_food_name) != null);
        // The fragment is kept so the picture and address helpers below can deliver their results
        // to it.
        HouseEditFragment form = (HouseEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        // Saving with every field empty must fail on the name check first.
        edit.findViewById(R.id.title_top_action).performClick();
        TestSupport.waitForToast("请输入楼盘名称");

        ((EditText) edit.findViewById(R.id.et_food_name)).setText("城南小区");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.et_room)).setText("2");
        ((EditText) edit.findViewById(R.id.et_area)).setText("80");
        ((EditText) edit.findViewById(R.id.et_total_price)).setText("56");
        // pickPicture and locate fill the picture and address through the form.
        TestSupport.pickPicture(form, edit.findViewById(R.id.tv_cover_img));
        TestSupport.locate(form, "巴州区城南路8号");
        edit.findViewById(R.id.title_top_action).performClick();
        TestSupport.waitForToast("保存成功");
        // A visible push button shows the ad was saved and can be published.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_push).getVisibility());

        ((ViewPager) list.findViewById(R.id.service_content_vp)).setCurrentItem(3);
        // Page index 3 holds the user's own ads in this category. Switching the ViewPager to it
        // loads that page.
        RecyclerView mine = TestSupport.adsPage(list, 3);
        CommentAdsAdapter myAds = (CommentAdsAdapter) mine.getAdapter();
        // Two items: the user's existing ad plus the new one.
        TestSupport.waitFor(() -> myAds.getItemCount() == 2);
        FeaturedAdItem created = (FeaturedAdItem) myAds.getItem(0);
        assertEquals("城南小区", created.getTitle());
        // A release status of 0 means the ad is saved but not published.
        assertEquals(0, created.getReleaseStatus());
        assertEquals("巴州区城南路8号", created.getAddress());
        // The stored image is a relative path under upload/ returned after the picture was sent.
        assertTrue(created.getImg().startsWith("upload/"));
        // laidOut lays out the list so row 0 exists. Its push control must be visible for an
        // unpublished ad.
        assertEquals(View.VISIBLE, TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_push).getVisibility());
    }
}
