package com.tornerex.bazhou.ui.ads;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.activities.ads.CommentAdsActivity;
import com.tornerex.bazhou.ui.adapter.ads.AdsPageAdapter;
import com.tornerex.bazhou.ui.adapter.ads.CommentAdsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdSearchTest {

    @Test
    public void aSearchReloadsEveryPageByTitleAndClearingItShowsAllAgain() throws Exception {
        BackendStandIn backend = AdsTestSupport.backend();
        AdsTestSupport.login(backend, "13800000001");
        FocusColumn food = new FocusColumn();
        food.setChannelType("classFood");
        food.setChannelName("美食");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAdsActivity.class).putExtra("ACTIVITY_DATA", food);
        CommentAdsActivity list = Robolectric.buildActivity(CommentAdsActivity.class, intent).setup().get();
        AdsPageAdapter pages = (AdsPageAdapter) ((ViewPager) list.findViewById(R.id.service_content_vp)).getAdapter();
        AdsTestSupport.waitFor(() -> pages.getFragmentByPos(1) != null && pages.getFragmentByPos(1).getView() != null);
        CommentAdsAdapter snacks = adapter(pages, 0);
        CommentAdsAdapter barbecue = adapter(pages, 1);
        AdsTestSupport.waitFor(() -> snacks.getItemCount() == 1);

        EditText key = (EditText) list.findViewById(R.id.search_key_ct);
        key.setText("烧烤");
        list.findViewById(R.id.search_action).performClick();
        AdsTestSupport.waitFor(() -> snacks.getItemCount() == 0 && barbecue.getItemCount() == 1);
        assertEquals("江北烧烤城", ((FeaturedAdItem) barbecue.getItem(0)).getTitle());

        key.setText("");
        AdsTestSupport.waitFor(() -> snacks.getItemCount() == 1);
        assertEquals("老街臊子面馆", ((FeaturedAdItem) snacks.getItem(0)).getTitle());
    }

    private static CommentAdsAdapter adapter(AdsPageAdapter pages, int page) {
        return (CommentAdsAdapter) ((RecyclerView) pages.getFragmentByPos(page).getView().findViewById(R.id.can_content_view)).getAdapter();
    }
}
