package com.tornerex.bazhou.ui.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.activities.AddColumnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.pager;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeColumnPickTest {

    @Test
    public void columnPickedInTheManagerIsShownOnReturn() throws Exception {
        // ButterKnife's click debouncing is one static flag; a test ending right after a click leaves it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        HomeTestSupport.backend();
        final HomeFragment home = HomeTestSupport.home();
        FragmentActivity host = home.getActivity();
        // the stored column list, 专题 not chosen
        SharedPreferencesUtil.setParam(host, "column_list_id", "["
                + "{\"channelId\":1,\"channelName\":\"精选\",\"channelType\":\"1\",\"channelUrl\":\"sctv/jingxuan/index.json\",\"choice\":true},"
                + "{\"channelId\":2,\"channelName\":\"八州融媒\",\"channelType\":\"27\",\"channelUrl\":\"sctv/rongmei/list.json\",\"choice\":true},"
                + "{\"channelId\":3,\"channelName\":\"政务\",\"channelType\":\"13\",\"channelUrl\":\"\",\"choice\":true},"
                + "{\"channelId\":4,\"channelName\":\"专题\",\"channelType\":\"12\",\"channelUrl\":\"sctv/special/list.json\",\"choice\":false},"
                + "{\"channelId\":5,\"channelName\":\"政商\",\"channelType\":\"33\",\"channelUrl\":\"\",\"choice\":true}]");

        home.getView().findViewById(R.id.home_add_iv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AddColumnActivity.class.getName(), request.intent.getComponent().getClassName());

        AddColumnActivity manager = Robolectric.buildActivity(AddColumnActivity.class, request.intent).setup().get();
        RecyclerView columns = (RecyclerView) manager.findViewById(R.id.add_column_list);
        columns.measure(0, 0);
        columns.layout(0, 0, 1080, 1920);
        columns.getChildAt(3).findViewById(R.id.item_add_column_cb).performClick();
        manager.finish();

        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        // Home turns to the picked page 200 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(5, pager(home).getAdapter().getCount());
        assertEquals(3, pager(home).getCurrentItem());
        assertEquals("专题", pager(home).getAdapter().getPageTitle(3));
    }
}
