/*
 * Tests reminders on the subscribe screen. previews() opens MySubscribeActivity with ex_type 1 on
 * a preview list. Tapping a row there schedules an alarm ten minutes before the show's start, and
 * tapping it again cancels the alarm. Other tests follow a live column's preview into the reserved
 * list opened with ex_type 2, and check that a refresh after reserving still lists both shows. The
 * default time zone is set to GMT+8 for each test and restored in tearDown.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briberen.generalibrary.db.DBUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FSubscribe;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.activities.home.LiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MySubscribeActivityTest {
    private TimeZone zone;

    @Before
    public void setUp() {
        TestSupport.backend();
        // The app reckons reminder times in China time, as the devices it runs on do.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void tearDown() throws Exception {
        TimeZone.setDefault(zone);
        // reservations are kept in the app's database, which outlives a test
        DBUtils.getInstance().getDbManager().delete(FSubscribe.class);
    }

    @Test
    public void reminderIsSetTenMinutesAheadAndCancelled() throws Exception {
        MySubscribeActivity page = previews();
        final RecyclerView list = page.findViewById(R.id.can_content_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        TextView state = first.itemView.findViewById(R.id.item_mine_subscribe_state);
        String liveTime = ((TextView) first.itemView.findViewById(R.id.item_mine_subscribe_time)).getText().toString();
        // The shadow records every alarm scheduled or cancelled through this AlarmManager.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) page.getSystemService(Context.ALARM_SERVICE));

        first.itemView.performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The start time is parsed in the GMT+8 default set in setUp. For example, 20:00:00 gives
        // a trigger 600000 ms earlier, at 19:50:00.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(liveTime).getTime();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(start - 10 * 60 * 1000, alarm.triggerAtTime);
        // The alarm's PendingIntent carries the app's notification action.
        assertEquals("com.tornerex.bazhou.NOTIFICATION", shadowOf(alarm.operation).getSavedIntent().getAction());
        // The row's label changes to "已预约" only after the reservation is stored, so the test waits
        // for it.
        waitFor(() -> "已预约".equals(state.getText().toString()));

        first.itemView.performClick();
        // A second tap on the same row cancels the alarm, leaving none scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        waitFor(() -> "预约".equals(state.getText().toString()));
    }

    @Test
    public void aPreviewOfTheLiveColumnIsReservedAndListedInMine() {
        // A live column is built by hand so LiveActivity can be opened on the live list URL.
        FocusColumn live = new FocusColumn();
        live.setChannelType("4");
        live.setChannelUrl("sctv/live/list.json");
        LiveActivity column = Robolectric.buildActivity(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LiveActivity.class).putExtra("ACTIVITY_DATA", live)).setup().get();
        final RecyclerView rows = column.findViewById(R.id.can_content_view);
        waitFor(() -> TestSupport.laidOut(rows).findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(column).getNextStartedActivity();
        // The preview row opens the subscribe screen in the same mode that previews() uses.
        assertEquals(1, preview.getIntExtra("ex_type", 0));

        MySubscribeActivity page = Robolectric.buildActivity(MySubscribeActivity.class, preview).setup().get();
        final RecyclerView list = page.findViewById(R.id.can_content_view);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // ex_type 2 opens the list of shows already reserved.
        MySubscribeActivity mine = Robolectric.buildActivity(MySubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MySubscribeActivity.class).putExtra("ex_type", 2)).setup().get();
        final RecyclerView reserved = mine.findViewById(R.id.can_content_view);
        waitFor(() -> reserved.getAdapter() != null && reserved.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, reserved.getAdapter().getItemCount());
        reserved.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the only reserved row removes it from the list right away.
        assertEquals(0, reserved.getAdapter().getItemCount());
    }

    @Test
    public void afterALaterShowIsReservedARefreshStillListsTheEarlierShow() {
        MySubscribeActivity page = previews();
        final RecyclerView list = page.findViewById(R.id.can_content_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);
        // the show two days ahead; the other one is tomorrow
        TextView state = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_mine_subscribe_state);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "已预约".equals(state.getText().toString()));

        page.refreshLayout.autoRefresh();
        // Checking that a refresh has started keeps the wait below from passing before any refresh
        // has run.
        assertTrue(page.refreshLayout.isRefreshing());
        waitFor(() -> !page.refreshLayout.isRefreshing());
        // Both shows are still listed after the refresh, including the earlier one that was not
        // reserved.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static MySubscribeActivity previews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySubscribeActivity.class)
                .putExtra("ex_type", 1).putExtra("ex_url", "sctv/live/subscribe.json");
        return Robolectric.buildActivity(MySubscribeActivity.class, intent).setup().get();
    }
}
