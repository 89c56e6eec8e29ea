/*
 * Tests the 政务 column, tab 2 on the home page, whose list of four institutions puts subscribed
 * ones first. institutions shows that column and waits for all four rows, and the other two
 * helpers read the adapter and the subscribe button of one row. The tests check the order, that a
 * newly subscribed institution moves up, that subscribing while signed out starts LoginActivity,
 * and that two quick taps both end up subscribed.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.GovItemBean;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.adapter.GovStuffAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GovStuffFragmentTest {

    private static GovStuffFragment institutions() throws Exception {
        final GovStuffFragment gov = (GovStuffFragment) HomeTestSupport.showColumn(HomeTestSupport.home(), 2);
        // adapter(gov) is null until the list has its adapter, so it is checked before the count.
        waitFor(() -> adapter(gov) != null && adapter(gov).getItemCount() == 4);
        return gov;
    }

    private static GovStuffAdapter adapter(GovStuffFragment gov) {
        return (GovStuffAdapter) gov.news_list.getAdapter();
    }

    private static TextView subscribeButton(GovStuffFragment gov, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // positions on screen can be used.
        RecyclerView.ViewHolder row = gov.news_list.findViewHolderForAdapterPosition(position);
        return (TextView) row.itemView.findViewById(R.id.item_city_state_channel_status);
    }

    @Test
    public void subscribedInstitutionsComeFirst_andSubscribingMovesOneUp() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000001");
        final GovStuffFragment gov = institutions();
        assertEquals("巴州区教育局", adapter(gov).getItem(0).getInstitutionName());
        assertEquals("已订阅", subscribeButton(gov, 0).getText().toString());
        assertEquals("巴州区人民政府", adapter(gov).getItem(1).getInstitutionName());

        // The row at index 2 is not subscribed. Once it is subscribed it moves to index 1, ahead
        // of 巴州区人民政府, so the wait watches index 1.
        subscribeButton(gov, 2).performClick();
        waitFor(() -> adapter(gov).getItem(1).isSubscibe());
        GovItemBean moved = adapter(gov).getItem(1);
        assertEquals("巴州区人社局", moved.getInstitutionName());
        assertEquals(1, moved.getType());
    }

    @Test
    public void subscribingWhileLoggedOutOpensLogin() throws Exception {
        // Only the backend is set up and nobody signs in, so the tap must lead to the login
        // screen.
        TestSupport.backend();
        GovStuffFragment gov = institutions();
        subscribeButton(gov, 0).performClick();
        Intent login = shadowOf(gov.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void twoQuickSubscriptionsBothStay() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000001");
        final GovStuffFragment gov = institutions();
        // Both taps come before any wait, so the second request goes out while the first may still
        // be pending.
        subscribeButton(gov, 1).performClick();
        subscribeButton(gov, 2).performClick();
        waitFor(() -> {
            int subscribed = 0;
            for (int i = 0; i < adapter(gov).getItemCount(); i++) {
                if (adapter(gov).getItem(i).isSubscibe()) {
                    subscribed++;
                }
            }
            // Three is the row subscribed at the start plus the two tapped rows, so the count
            // shows whether either subscription was lost.
            return subscribed == 3;
        });
    }
}
