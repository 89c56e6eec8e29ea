/*
 * Checks that the points page opens its web view at HOST plus sctv/rule.html, with the signed-in
 * user's token as the token query value.
 */
package com.tornerex.bazhou.ui.activities;

import android.webkit.WebView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EarnIntegralActivityTest {

    @Test
    public void pointsPageOpensWithTheToken() throws Exception {
        FUsers user = TestSupport.login(TestSupport.backend(), "13800000001");
        EarnIntegralActivity page = Robolectric.buildActivity(EarnIntegralActivity.class).setup().get();
        // The token comes from the login done just before the screen is built, so the loaded URL
        // has to carry that exact token.
        assertEquals(Constances.HOST + "sctv/rule.html?token=" + user.getToken(),
                shadowOf((WebView) page.findViewById(R.id.webView_h5)).getLastLoadedUrl());
    }
}
