// Stand-in for the Gridsum web-analytics SDK's GridsumWebDissector (analytics; not served by any registry
// here), written from its callers: they report page events (screen, event name, status, attributes).
// The stand-in sends nothing anywhere and keeps nothing.
package com.gridsum.tracker;

import android.app.Activity;
import android.util.Pair;

import java.util.List;

public class GridsumWebDissector {
    private static final GridsumWebDissector INSTANCE = new GridsumWebDissector();

    private GridsumWebDissector() {
    }

    public static GridsumWebDissector getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Activity activity, String category, String eventName, String label, int value,
                           List<Pair<String, String>> attributes) {
    }

    public void trackEvent(android.app.Fragment fragment, String category, String eventName, String label, int value,
                           List<Pair<String, String>> attributes) {
    }

    public void trackEvent(android.support.v4.app.Fragment fragment, String category, String eventName, String label,
                           int value, List<Pair<String, String>> attributes) {
    }
}
