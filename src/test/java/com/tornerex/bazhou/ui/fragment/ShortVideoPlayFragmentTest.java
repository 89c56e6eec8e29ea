/*
 * Robolectric tests for ShortVideoPlayFragment, the short-video column whose rows play in place.
 * They cover autoplay, likes, the report dialog, the network prompt and filtering by day. Each
 * test sets network state before calling showColumn, because showColumn builds the activity and
 * attaches the fragment. showColumn marks the fragment user-visible before attaching it and waits
 * until row 0 exists. row and likesAtStandIn read the list's holders and the server's like count
 * for an item.
 */
package com.tornerex.bazhou.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.briberen.generalibrary.ui.dialog.ReportDialog;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.adapter.VideoPlayAdapter;
import com.tornerex.bazhou.ui.adapter.holder.VideoPlayHolder;
import com.tornerex.bazhou.ui.dialog.NetModeDiaFragment;
import com.tornerex.bazhou.ui.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitForAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlayFragmentTest {
    private BackendStandIn server;
    private AppCompatActivity activity;
    private ShortVideoPlayFragment fragment;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    /** The short-video column as the home pager shows it, with its first page loaded. */
    private void showColumn() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ShortVideoPlayFragment();
        // Marked visible before it is attached, the way a pager's current page would be.
        fragment.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitForAdvancingClock(() -> fragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    private VideoPlayHolder row(int position) {
        return (VideoPlayHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private int likesAtStandIn(String id) throws Exception {
        // Posts getAttitudes for the item to the backend and returns data.count.
        return TestSupport.post("getAttitudes", "dynamicId", id).getAsJsonObject("data").get("count").getAsInt();
    }

    @Test
    public void theFirstVideoPlaysWhenTheColumnIsShown() {
        TestSupport.network(true);
        showColumn();
        // There is no tap here: row 0 must start playing on its own once the column is shown with
        // network on.
        waitForAdvancingClock(row(0).videoPlayer::isPlaying);
    }

    @Test
    public void aLikeIsCountedAtTheStandInAndASecondTapTakesItBack() throws Exception {
        TestSupport.network(true);
        TestSupport.login(server, "13800000001");
        showColumn();
        // The like count is also checked at the server by item id, separately from the on-screen
        // text.
        String id = ((VideoPlayAdapter) fragment.recyclerView.getAdapter()).getItem(0).getNewsId();
        final TextView count = row(0).doUp;
        int before = Integer.parseInt(count.getText().toString());

        count.performClick();
        waitForAdvancingClock(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(1, likesAtStandIn(id));

        // A second tap on the same count undoes the like. The text must return to before, and the
        // server count must return to 0.
        count.performClick();
        waitForAdvancingClock(() -> count.getText().toString().equals(String.valueOf(before)));
        assertEquals(0, likesAtStandIn(id));
    }

    @Test
    public void aGuestWhoLikesIsSentToLogIn() throws Exception {
        TestSupport.network(true);
        showColumn();
        String id = ((VideoPlayAdapter) fragment.recyclerView.getAdapter()).getItem(0).getNewsId();

        // Without a login, the tap must start LoginActivity and the server count must stay 0.
        row(0).doUp.performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, likesAtStandIn(id));
    }

    @Test
    public void aReportWithNoReasonChosenIsRefused() {
        TestSupport.network(true);
        showColumn();
        // Waits until getReportBeanList has entries before opening the report dialog.
        waitForAdvancingClock(() -> ListUtils.isListValued(Utils.getReportBeanList()));

        // iv_share opens the ShareFragment under SHARE_TAG, and its tv_report opens a
        // ReportDialog. The dialog is found by type, not by tag. If none is found, report stays
        // null and the later click throws.
        row(0).itemView.findViewById(R.id.iv_share).performClick();
        ShareFragment share = (ShareFragment) activity.getSupportFragmentManager().findFragmentByTag(ShortVideoPlayFragment.SHARE_TAG);
        share.getDialog().findViewById(R.id.tv_report).performClick();
        ReportDialog report = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportDialog) {
                report = (ReportDialog) f;
            }
        }
        // Pressing sure with no reason selected must show the refusal toast and leave the dialog
        // showing.
        report.getDialog().findViewById(R.id.sure).performClick();

        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        assertTrue(report.getDialog().isShowing());
    }

    @Test
    public void onMobileDataThePromptShowsBeforeTheVideoPlays() {
        // With network(false), tapping a row must show the dia_net_mode_fragment prompt and must
        // not start playback.
        TestSupport.network(false);
        showColumn();
        final VideoPlayHolder row = row(0);

        row.itemView.performClick();
        waitForAdvancingClock(() -> activity.getSupportFragmentManager().findFragmentByTag("dia_net_mode_fragment") != null);
        assertFalse(row.videoPlayer.isPlaying());

        NetModeDiaFragment prompt = (NetModeDiaFragment) activity.getSupportFragmentManager().findFragmentByTag("dia_net_mode_fragment");
        // Confirming the prompt must start playback and set Cache's isCheckNet to true.
        prompt.getDialog().findViewById(R.id.net_mode_fragment_ok).performClick();
        waitForAdvancingClock(row.videoPlayer::isPlaying);
        assertTrue(Cache.getInstance().isCheckNet());
    }

    @Test
    public void onMobileDataAVideoTappedJustBeforeTheColumnClosesNeitherPlaysNorAsks() {
        TestSupport.network(false);
        showColumn();
        final VideoPlayHolder row = row(0);
        row.itemView.performClick();

        // Removes the fragment right after the tap, then idles the main looper for one second so
        // delayed work runs. Neither the prompt nor playback may follow.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dia_net_mode_fragment"));
        assertFalse(row.videoPlayer.isPlaying());
    }

    @Test
    public void pickingADayShowsThatDaysVideosOnly() throws Exception {
        TestSupport.network(true);
        showColumn();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Uses yesterday's date in yyyy-MM-dd. served is the number of items the server returns
        // for that pubTime, and feed is the number it returns unfiltered with size 100.
        final String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        final int served = TestSupport.post("getMoreVideos", "siteNumber", "405", "page", "0", "size", "100",
                "userId", "", "pubTime", date).getAsJsonObject("data").getAsJsonArray("list").size();
        final int feed = TestSupport.post("getMoreVideos", "siteNumber", "405", "page", "0", "size", "100",
                "userId", "").getAsJsonObject("data").getAsJsonArray("list").size();
        final VideoPlayAdapter adapter = (VideoPlayAdapter) fragment.recyclerView.getAdapter();
        // scrolling near the end of the first page loads the next pages
        waitForAdvancingClock(() -> {
            fragment.recyclerView.scrollBy(0, 100000);
            return adapter.getItemCount() == feed;
        });
        // served must be non-empty and smaller than the full list, so the check below can tell
        // filtered results from unfiltered ones.
        assertTrue(served > 0 && served < adapter.getItemCount());

        // setTime takes year, month and day as strings. Calendar months start at 0, hence the +1.
        fragment.setTime(String.valueOf(day.get(Calendar.YEAR)), String.valueOf(day.get(Calendar.MONTH) + 1),
                String.valueOf(day.get(Calendar.DAY_OF_MONTH)));

        // The adapter must then hold exactly served items, each with a pubTime that starts with
        // that date.
        waitForAdvancingClock(() -> adapter.getItemCount() == served);
        for (int i = 0; i < served; i++) {
            assertTrue(adapter.getItem(i).getPubTime().startsWith(date));
        }
    }
}
