/*
 * Opens MineSettingActivity, taps the push switch once and checks that it is now off. It also
 * checks that the stored "PUSH_KEY" reads false; the default of true passed to getParam makes the
 * assertion fail if nothing was written.
 */
package com.tornerex.bazhou.ui.activities;

import android.widget.CompoundButton;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {

    @Test
    public void thePushSwitchStoresPushOff() {
        MineSettingActivity page = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        CompoundButton push = page.findViewById(R.id.mine_setting_push);
        push.performClick();
        assertFalse(push.isChecked());
        assertEquals(false, SharedPreferencesUtil.getParam(page, "PUSH_KEY", true));
    }
}
