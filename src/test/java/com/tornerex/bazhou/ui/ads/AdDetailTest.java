/*
 * Opens the single second-hand house ad from the house category list and checks that
 * DefAdsDetailActivity shows its title, type, total price and composed label. It then polls the
 * backend until that ad's click count reaches 10. clickNum reads the count through the same
 * getFeaturedAd list call the app uses, so the test sees what the server stored.
 */
package com.tornerex.bazhou.ui.ads;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdBean;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.ListObject;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.ads.CommentAdsActivity;
import com.tornerex.bazhou.ui.activities.ads.DefAdsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdDetailTest {

    @Test
    public void openingAHouseAdShowsItsDetailAndCountsTheView() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000002");
        CommentAdsActivity list = TestSupport.adsCategory("classHouse", "房产");
        // Page 0 of the category is the second-hand list, which holds one ad in the backend data.
        RecyclerView secondHand = TestSupport.adsPage(list, 0);
        TestSupport.waitFor(() -> secondHand.getAdapter().getItemCount() == 1);
        // laidOut lays out the list so its first row exists and can be clicked.
        TestSupport.laidOut(secondHand).getChildAt(0).performClick();

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DefAdsDetailActivity.class.getName(), open.getComponent().getClassName());
        DefAdsDetailActivity detail = Robolectric.buildActivity(DefAdsDetailActivity.class, open).setup().get();
        // The detail fields load asynchronously. Waiting until tv_label exists lets the text
        // checks below run.
        TestSupport.waitFor(() -> detail.findViewById(R.id.tv_label) != null);
        assertEquals("滨河花园 三室两厅", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("二手房", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("82万", ((TextView) detail.findViewById(R.id.tv_price_total)).getText().toString());
        // The label joins the rooms, the area and the orientation with " | ".
        assertEquals("3室2厅2卫 | 120m² | 南", ((TextView) detail.findViewById(R.id.tv_label)).getText().toString());
        // Opening the detail makes the server count a view of ad 3. The wait allows for that
        // report arriving asynchronously.
        TestSupport.waitFor(() -> clickNum(3) == 10);
    }

    /** The views of an ad as the server counts them, read through the app's list call. */
    private static int clickNum(int id) throws Exception {
        // -1 means "no answer yet". A one-element array lets the anonymous callback write the
        // result.
        final int[] clicks = {-1};
        // The body is the JSON {"advertType":1}, and the returned records must include the ad with
        // the requested id.
        String body = new Gson().toJson(Collections.singletonMap("advertType", 1));
        NetUtils.getNetAdapter().getFeaturedAd("", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body),
                new AbsNetCallBack<ListObject<FeaturedAdBean>>(ListObject.class) {
                    @Override
                    public void onSuc(ListObject<FeaturedAdBean> result) {
                        for (FeaturedAdItem item : result.getData().getRecords()) {
                            // If no record has this id, clicks stays -1 and the wait below is
                            // never satisfied.
                            if (item.getId() == id) {
                                clicks[0] = item.getClickNum();
                            }
                        }
                    }
                });
        TestSupport.waitFor(() -> clicks[0] != -1);
        return clicks[0];
    }
}
