package com.briberen.generalibrary.utils;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Follows the life of the screens that own network requests, keyed by String.valueOf(owner)
 * (the owner name the requests carry), so that answers for a screen that is gone are dropped.
 * States: 2 create, 3 fragment view, 4 start, 5 resume, 6 pause, 7 stop, 9 destroy.
 */
public class GeneraLifeObser {

    private static final int STATE_DESTROY = 9;

    private static final Set<String> deadOwners = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static void changeLifeState(Object owner, int state) {
        if (state >= STATE_DESTROY) {
            deadOwners.add(String.valueOf(owner));
        } else {
            deadOwners.remove(String.valueOf(owner));
        }
    }

    public static void removeLife(Object owner) {
        deadOwners.add(String.valueOf(owner));
    }

    /**
     * True for a living owner, and for "" or an owner that never registered (requests made outside a
     * screen); false once the owner is destroyed or removed.
     */
    public static boolean isOwnerLife(String ownerName) {
        return ownerName == null || ownerName.length() == 0 || !deadOwners.contains(ownerName);
    }
}
