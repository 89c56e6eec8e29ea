/*
 * Builds LiveActivity from a hand-made live FocusColumn and an ex_url extra. It checks that the
 * title bar action is visible and opens LookBackNewsActivity with the same ex_url.
 */
package com.tornerex.bazhou.ui.activities.home;

import android.content.Intent;
import android.view.View;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.activities.LookBackNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void theReplayButtonOpensTheReplaysOfTheLiveColumn() {
        TestSupport.backend();
        FocusColumn live = new FocusColumn();
        live.setChannelName("直播");
        live.setChannelType("4");
        live.setChannelUrl("sctv/live/list.json");
        // ACTIVITY_DATA carries the column, and ex_url is the replay index the next screen must
        // receive.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("ACTIVITY_DATA", live)
                .putExtra("ex_url", "sctv/lookback/index.json");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();

        View replay = activity.findViewById(R.id.title_top_action);
        // The action must be visible for this column when ex_url is set.
        assertEquals(View.VISIBLE, replay.getVisibility());
        replay.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookBackNewsActivity.class.getName(), opened.getComponent().getClassName());
        // ex_url must be passed on unchanged from the intent that started LiveActivity.
        assertEquals("sctv/lookback/index.json", opened.getStringExtra("ex_url"));
    }
}
