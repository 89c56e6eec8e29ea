package com.briberen.generalibrary.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Lets one request per key be in flight at a time.
 */
public class GroupOrderHelperSingled {
    private final Set<Integer> keys = new HashSet<>();

    /**
     * @return false when a request with this key is still in flight, so the new one is skipped
     */
    public synchronized boolean addOne(int key) {
        return keys.add(key);
    }

    public synchronized void removeOne(int key) {
        keys.remove(key);
    }

    /** the number of keys in flight */
    public synchronized int getCount() {
        return keys.size();
    }
}
