package com.jiongbull.jlog;

import android.util.Log;

/**
 * Stand-in for the JLog logging library (not served by any registry here): the calls the program makes,
 * passed on to android.util.Log. A message alone is logged under the tag "JLog".
 */
public class JLog {

    private static final String TAG = "JLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
