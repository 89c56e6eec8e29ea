/*
 * Robolectric tests for SkipUtil.skipWithNewsItem, which takes an activity, a NewsItem and a map
 * and returns a boolean. Items are parsed with Gson from small JSON strings, and the activity's
 * shadow shows which intent, if any, was started.
 */
package com.tornerex.bazhou.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.activities.NewesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkipUtilTest {
    private Activity list;

    @Before
    public void setUp() {
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private boolean open(String json) {
        return SkipUtil.skipWithNewsItem(list, new Gson().fromJson(json, NewsItem.class), new HashMap<String, String>());
    }

    @Test
    public void liveAndShortVideoOpenTheNewsDetail() {
        // newsType 5 and newsType 6 both start NewesDetailActivity. Type 5 must pass newsUrl as
        // ex_url, and type 6 with an .html url opens the same activity.
        assertTrue(open("{\"newsType\":5,\"newsUrl\":\"sctv/news/n114.json\"}"));
        Intent live = shadowOf(list).getNextStartedActivity();
        assertEquals(NewesDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("sctv/news/n114.json", live.getStringExtra("ex_url"));
        assertTrue(open("{\"newsType\":6,\"newsUrl\":\"sctv/news/v201.html\"}"));
        assertEquals(NewesDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void itemWithoutUrlOrScreenOpensNothing() {
        // Type 1 with no url, type 9 with a url, and a null item must each return false and start
        // nothing.
        assertFalse(open("{\"newsType\":1}"));
        assertFalse(open("{\"newsType\":9,\"newsUrl\":\"sctv/x.json\"}"));
        assertFalse(SkipUtil.skipWithNewsItem(list, null, new HashMap<String, String>()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
