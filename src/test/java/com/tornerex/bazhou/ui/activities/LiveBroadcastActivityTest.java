/*
 * Checks the live channel picker. Once the page has loaded, the channel label reads 巴州新闻综合 and the
 * first radio button in the picker is checked. Choosing the second button sets the label to 巴州公共频道
 * and removes the picker.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.v4.app.DialogFragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastActivityTest {

    @Test
    public void theChannelIsChosenInThePicker() {
        TestSupport.login(TestSupport.backend(), "13800000017");
        LiveBroadcastActivity page = Robolectric.buildActivity(LiveBroadcastActivity.class).setup().get();
        final TextView channel = page.findViewById(R.id.live_choice_channel);
        // The channel name arrives after a request, so the test polls until the label shows the
        // first channel.
        waitFor(() -> "巴州新闻综合".equals(channel.getText().toString()));

        TestSupport.click(page.findViewById(R.id.live_channel));
        // The picker is a DialogFragment found under the tag dia_channel_fragment, and its radio
        // group is looked up on its Dialog.
        DialogFragment picker = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dia_channel_fragment");
        RadioGroup channels = picker.getDialog().findViewById(R.id.dia_channel_choice_rg);
        assertTrue(((RadioButton) channels.getChildAt(0)).isChecked());
        // One click both sets the label and dismisses the picker, so no wait is needed before
        // either check.
        TestSupport.click(channels.getChildAt(1));
        assertEquals("巴州公共频道", channel.getText().toString());
        assertFalse(picker.isAdded());
    }
}
