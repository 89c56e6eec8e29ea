/*
 * Walks both entries of MyRuleAndPolicyActivity. For each, it opens UserAgreementActivity from the
 * intent the click started and checks the screen title and the URL loaded into its WebView. The
 * URL is then fetched with OkHttp to confirm the backend serves a page whose HTML title matches
 * the screen title.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.Constances;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.tornerex.bazhou.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Each entry of the agreement screen opens its page, served from the host setting. */
    @Test
    public void eachEntryLoadsItsPage() throws Exception {
        MyRuleAndPolicyActivity rules = Robolectric.buildActivity(MyRuleAndPolicyActivity.class).setup().get();
        // entries, titles and paths are parallel arrays read with the same index i, and the loop
        // bound of 2 must match their length.
        int[] entries = {R.id.mine_user_agreement, R.id.mine_privacy_policy};
        String[] titles = {"用户协议", "隐私政策"};
        String[] paths = {"sctv/logo/rule.html", "sctv/logo/privacy.html"};
        for (int i = 0; i < 2; i++) {
            click(rules.findViewById(entries[i]));
            Intent opened = shadowOf(rules).getNextStartedActivity();
            UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, opened).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title_top_title)).getText().toString());
            // Robolectric records the last URL passed to loadUrl on the WebView.
            String url = shadowOf((WebView) page.findViewById(R.id.webView_h5)).getLastLoadedUrl();
            // The page URL is Constances.HOST followed directly by the relative path, with no
            // separator added.
            assertEquals(Constances.HOST + paths[i], url);
            // This is a real HTTP request to the backend at HOST, and try-with-resources closes
            // each response after its checks.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
                assertTrue(response.body().string().contains("<title>" + titles[i] + "</title>"));
            }
        }
    }
}
