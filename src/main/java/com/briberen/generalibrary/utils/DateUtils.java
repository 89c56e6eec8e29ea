package com.briberen.generalibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * The item's date, or null when it has none or it cannot be read. Its callers keep it as a
     * java.sql.Date.
     */
    public static java.sql.Date getDataDate(IDataDate data) {
        if (data == null) {
            return null;
        }
        String str = data.getDataDate();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        str = str.trim();
        if (TextUtils.isDigitsOnly(str)) {
            return new java.sql.Date(Long.parseLong(str));
        }
        for (String pattern : PARSE_PATTERNS) {
            try {
                return new java.sql.Date(new SimpleDateFormat(pattern, Locale.CHINA).parse(str).getTime());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * With a pattern, the date in that pattern. With an empty pattern, the time shown in lists:
     * "刚刚" under a minute ago, "N分钟前" under an hour, "N小时前" under a day, else "yyyy-MM-dd".
     * A null date gives "".
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        if (!TextUtils.isEmpty(pattern)) {
            return getStringDate(date, pattern);
        }
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago >= 0 && ago < MINUTE) {
            return "刚刚";
        } else if (ago >= 0 && ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago >= 0 && ago < DAY) {
            return ago / HOUR + "小时前";
        }
        return getStringDate(date, "yyyy-MM-dd");
    }

    /** The date in the pattern (e.g. "MM", "HH"); a null date gives "". */
    public static String getStringDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
