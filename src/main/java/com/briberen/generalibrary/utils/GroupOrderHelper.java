package com.briberen.generalibrary.utils;

/**
 * Counts the requests of a group in flight.
 */
public class GroupOrderHelper {
    private int count;

    public synchronized void addOne() {
        count++;
    }

    /**
     * One request of the group is done.
     *
     * @return true when none is left in flight
     */
    public synchronized boolean removeOne() {
        if (count > 0) {
            count--;
        }
        return count == 0;
    }
}
