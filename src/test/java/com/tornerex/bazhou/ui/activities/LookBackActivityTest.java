/*
 * Checks the replay schedule screen. It opens LookBackActivity on a schedule URL and advances the
 * clock until both groups of the expandable list have rows. It then checks that today's first
 * programme is loaded into the player but not playing. Next it opens the date picker from the
 * first group's header and passes yesterday's date straight to the dialog's onDateSet. Finally it
 * waits until the first group holds that day's programmes while the second group still holds
 * today's.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.widget.ExpandableListAdapter;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.ui.dialog.TimePopupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.tornerex.bazhou.TestSupport.waitForAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LookBackActivityTest {

    /**
     * Formats the day as an eight-digit yyyyMMdd string, the form that appears inside programme
     * ids and media file names.
     */
    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void theScheduleLoadsAndPickingADateReloadsThatGroup() {
        // Both are set up before the activity is built, so its first load runs against them.
        TestSupport.backend();
        TestSupport.network(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookBackActivity.class)
                .putExtra("ex_url", "sctv/lookback/index.json");
        final LookBackActivity activity = Robolectric.buildActivity(LookBackActivity.class, intent).setup().get();
        // Both groups must be filled, not only the first, because the last assertion reads group 1
        // and the adapter may still be null right after setup.
        waitForAdvancingClock(() -> activity.look_back_list.getExpandableListAdapter() != null
                && activity.look_back_list.getExpandableListAdapter().getChildrenCount(0) > 0
                && activity.look_back_list.getExpandableListAdapter().getChildrenCount(1) > 0);
        // The same adapter object is read after the reload, so the test depends on the reload
        // updating it in place.
        final ExpandableListAdapter schedule = activity.look_back_list.getExpandableListAdapter();
        Calendar date = Calendar.getInstance();
        String today = day(date);

        assertEquals(2, schedule.getGroupCount());
        assertTrue(activity.look_back_list.isGroupExpanded(0));
        assertEquals("tv1-" + today + "-1", ((FProgram) schedule.getChild(0, 0)).getProgrammeId());
        // the first programme is prepared, not started
        assertEquals(Constances.HOST + "sctv/media/tv1-" + today + "-1.mp4", ReflectionHelpers.getField(activity.playerView, "mUrl"));
        assertFalse(activity.playerView.isPlaying());

        // Child 0 of the list view is the first group's header row, so this click opens the picker
        // for group 0.
        activity.look_back_list.getChildAt(0).findViewById(R.id.look_back_group_date).performClick();
        waitForAdvancingClock(() -> activity.getSupportFragmentManager().findFragmentByTag(LookBackActivity.TIME_TAG) != null);
        // Calendar.add rolls over month and year boundaries, so the first of a month steps back to
        // the previous month's last day.
        date.add(Calendar.DAY_OF_MONTH, -1);
        ((TimePopupDialog) activity.getSupportFragmentManager().findFragmentByTag(LookBackActivity.TIME_TAG))
                .onDateSet(null, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        final String yesterday = day(date);
        waitForAdvancingClock(() -> ((FProgram) schedule.getChild(0, 0)).getProgrammeId().equals("tv1-" + yesterday + "-1"));
        assertEquals("tv2-" + today + "-1", ((FProgram) schedule.getChild(1, 0)).getProgrammeId());
    }
}
