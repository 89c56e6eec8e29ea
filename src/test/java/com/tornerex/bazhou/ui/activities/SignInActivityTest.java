/*
 * Signs in an account that starts at zero days and zero points. The first sign-in must award 5
 * points and move the state line to one day and five points. A second tap on the same screen must
 * be refused with the already-signed-in toast.
 */
package com.tornerex.bazhou.ui.activities;

import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.TestSupport.waitForToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void signInGivesPointsOnceADay() {
        TestSupport.login(TestSupport.backend(), "13800000017");
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class).setup().get();
        final TextView state = page.findViewById(R.id.sign_in_state);
        // The state line is filled after the sign-in status loads, so it is awaited rather than
        // read at once.
        waitFor(() -> state.getText().toString().equals("今日未签到　已签到0天　积分0"));

        page.findViewById(R.id.sign_in_btn).performClick();
        // The expected toast text begins with a space.
        waitForToast(" 签到成功，奖励5积分~");
        waitFor(() -> state.getText().toString().equals("今日已签到　已签到1天　积分5"));

        // Second tap on the same day, which must not award points again.
        TestSupport.click(page.findViewById(R.id.sign_in_btn));
        waitForToast("今天已经签到过了");
    }
}
