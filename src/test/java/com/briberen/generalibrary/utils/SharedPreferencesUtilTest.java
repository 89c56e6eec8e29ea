/*
 * Checks that SharedPreferencesUtil gives back the default while nothing is stored. After
 * setParam, an int, a boolean and a string each come back as the type that was stored.
 */
package com.briberen.generalibrary.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    @Test
    public void valuesComeBackAsTheTypeTheyWereStoredAs() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been stored for this key yet, so the default 21 is expected.
        assertEquals(21, SharedPreferencesUtil.getParam(context, "font_key", 21));

        SharedPreferencesUtil.setParam(context, "font_key", 23);
        SharedPreferencesUtil.setParam(context, "is_float_ad_show", true);
        SharedPreferencesUtil.setParam(context, "subscribe_key", "http://host/subscribe");

        // getParam's result is cast to Integer before unboxing, so the int overload of
        // assertEquals is used.
        assertEquals(23, (int) (Integer) SharedPreferencesUtil.getParam(context, "font_key", 21));
        assertEquals(true, SharedPreferencesUtil.getParam(context, "is_float_ad_show", false));
        assertEquals("http://host/subscribe", SharedPreferencesUtil.getParam(context, "subscribe_key", ""));
    }
}
