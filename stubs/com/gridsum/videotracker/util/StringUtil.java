// Stand-in for the Gridsum video-tracker SDK's StringUtil (not served by any registry here), written from
// its callers, which test a path or text with isNull before reading it: true for null or blank text.
package com.gridsum.videotracker.util;

public class StringUtil {

    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }
}
