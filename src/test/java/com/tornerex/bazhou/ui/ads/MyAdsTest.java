package com.tornerex.bazhou.ui.ads;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
public class MyAdsTest {

    @Test
    public void myAdIsPublishedWithdrawnAndDeleted() throws Exception {
        BackendStandIn backend = AdsTestSupport.backend();
        AdsTestSupport.login(backend, "13800000001");
        FocusColumn house = new FocusColumn();
        house.setChannelType("classHouse");
        house.setChannelName("房产");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAdsActivity.class).putExtra("ACTIVITY_DATA", house);
        CommentAdsActivity list = Robolectric.buildActivity(CommentAdsActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) list.findViewById(R.id.service_content_vp);
        AdsPageAdapter pages = (AdsPageAdapter) pager.getAdapter();
        pager.setCurrentItem(3);
        AdsTestSupport.waitFor(() -> pages.getFragmentByPos(3) != null && pages.getFragmentByPos(3).getView() != null);
        RecyclerView mine = (RecyclerView) pages.getFragmentByPos(3).getView().findViewById(R.id.can_content_view);
        CommentAdsAdapter myAds = (CommentAdsAdapter) mine.getAdapter();
        AdsTestSupport.waitFor(() -> myAds.getItemCount() == 1);
        FeaturedAdItem rent = (FeaturedAdItem) myAds.getItem(0);
        assertEquals("江北两室出租", rent.getTitle());

        AdsTestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_push).performClick();
        AdsTestSupport.waitForToast("发布成功");
        assertEquals(1, ((FeaturedAdItem) myAds.getItem(0)).getReleaseStatus());
        assertEquals(View.VISIBLE, AdsTestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_out).getVisibility());
        RecyclerView renting = (RecyclerView) pages.getFragmentByPos(2).getView().findViewById(R.id.can_content_view);
        AdsTestSupport.waitFor(() -> renting.getAdapter().getItemCount() == 1);

        AdsTestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_out).performClick();
        AdsTestSupport.waitForToast("下架成功");
        assertEquals(0, ((FeaturedAdItem) myAds.getItem(0)).getReleaseStatus());
        assertEquals(0, renting.getAdapter().getItemCount());

        AdsTestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.ll_delete).performClick();
        AdsTestSupport.waitFor(() -> list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null));
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        confirm.getDialog().findViewById(R.id.dia_show_sure).performClick();
        AdsTestSupport.waitForToast("删除成功");
        assertEquals(0, myAds.getItemCount());
    }
}
