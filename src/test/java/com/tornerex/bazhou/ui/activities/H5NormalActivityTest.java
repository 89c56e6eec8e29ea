/*
 * Tests the two web-page screens and the URLs they load. H5NormalActivity reads its page from
 * ex_html and its title from ex_title, and TYFOH5Activity reads its page from html_url. For a
 * signed-in user, the token is added to a query the page URL already has, after an ampersand.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.webkit.WebView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5NormalActivityTest {
    private String url;

    @Before
    public void setUp() {
        TestSupport.backend();
        url = Constances.HOST + "sctv/today/index.html";
    }

    @Test
    public void pageHandedOverIsShownUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5NormalActivity.class)
                .putExtra("ex_title", "今日巴州").putExtra("ex_html", url);
        H5NormalActivity activity = Robolectric.buildActivity(H5NormalActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView_h5)).getLastLoadedUrl());
        assertEquals("今日巴州", activity.<android.widget.TextView>findViewById(R.id.title_top_title).getText().toString());
    }

    @Test
    public void adProductPageComesFromHtmlUrl() {
        // This screen takes its page from the html_url extra and needs no title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TYFOH5Activity.class).putExtra("html_url", url);
        TYFOH5Activity activity = Robolectric.buildActivity(TYFOH5Activity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView_h5)).getLastLoadedUrl());
    }

    @Test
    public void aSignedInUsersTokenJoinsTheQueryThePageAlreadyHas() {
        // The test signs in first, so the screen has a token to add to the page URL.
        FUsers user = TestSupport.login(TestSupport.backend(), "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5NormalActivity.class)
                .putExtra("ex_title", "今日巴州").putExtra("ex_html", url + "?from=app");
        H5NormalActivity activity = Robolectric.buildActivity(H5NormalActivity.class, intent).setup().get();
        // The URL already has ?from=app, so the token is joined with &, giving
        // url?from=app&token=<token>.
        assertEquals(url + "?from=app&token=" + user.getToken(),
                shadowOf((WebView) activity.findViewById(R.id.webView_h5)).getLastLoadedUrl());
    }
}
