/*
 * Checks how DateUtils parses a data-date string and formats it. Times within the last day read as
 * "just now", minutes or hours ago; older ones read as a plain date. Patterns pick fields, and an
 * unreadable string yields null and then an empty string.
 */
package com.briberen.generalibrary.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * Wraps a fixed string as an IDataDate so getDataDate can be fed any text.
     */
    private static IDataDate at(final String time) {
        return new IDataDate() {
            @Override
            public String getDataDate() {
                return time;
            }
        };
    }

    /**
     * The current time minus millis, written in the same pattern the parser reads.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void listTimeIsRelativeForTheLastDayThenTheDate() {
        assertEquals("刚刚", DateUtils.formatDate(DateUtils.getDataDate(at(ago(10 * 1000L))), ""));
        // The extra 2 s keeps the age past the 5-minute mark; the 3-hour case below uses the same
        // margin.
        assertEquals("5分钟前", DateUtils.formatDate(DateUtils.getDataDate(at(ago(5 * 60 * 1000L + 2000))), ""));
        assertEquals("3小时前", DateUtils.formatDate(DateUtils.getDataDate(at(ago(3 * 3600 * 1000L + 2000))), ""));
        assertEquals("2019-05-06", DateUtils.formatDate(DateUtils.getDataDate(at("2019-05-06 08:30:00")), ""));
    }

    @Test
    public void patternsPickTheFieldsAndUnreadableDatesShowNothing() {
        // A time without seconds is expected to parse too.
        Date date = DateUtils.getDataDate(at("2019-05-06 08:30"));
        assertEquals("05月06日", DateUtils.formatDate(date, "MM月dd日"));
        assertEquals("08", DateUtils.getStringDate(date, "HH"));
        // Text that is not a date is expected to give null rather than throw.
        assertNull(DateUtils.getDataDate(at("明天")));
        assertEquals("", DateUtils.formatDate(null, ""));
    }
}
