/*
 * With no user signed in, tapping the first category on the ads home grid must start LoginActivity
 * for a result with request code 303.
 */
package com.tornerex.bazhou.ui.ads;

import android.support.v7.widget.RecyclerView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.ads.AdsHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsLoginGateTest {

    @Test
    public void aCategoryWithMyAdsAsksASignedOutUserToLogIn() throws Exception {
        TestSupport.backend();
        AdsHomeActivity home = Robolectric.buildActivity(AdsHomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.can_content_view);
        // The grid holds three items once the ads have loaded.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        TestSupport.laidOut(grid);
        // The categories are a nested RecyclerView inside the first grid row. Both lists need
        // layout before the first category can be clicked.
        TestSupport.laidOut((RecyclerView) grid.getChildAt(0).findViewById(R.id.ads_class_list)).getChildAt(0).performClick();

        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(303, login.requestCode);
    }
}
