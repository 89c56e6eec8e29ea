package com.briberen.generalibrary.utils;

/**
 * Timers kept under a key (a screen's owner name, or that name joined with a dialog tag), which the
 * screen drops when it goes. Nothing in this program keeps a timer here, so there is nothing to stop.
 */
public class TimeObserve {

    /** Drops the timers kept under the keys. */
    public static void removeObserS(String... keys) {
    }
}
