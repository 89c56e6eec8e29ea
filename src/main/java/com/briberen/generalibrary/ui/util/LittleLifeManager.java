package com.briberen.generalibrary.ui.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes a screen's resume, pause and destroy on to the parts added to it; each part is held once.
 * After onDestory the parts are dropped.
 */
public class LittleLifeManager {
    private final List<IAndroidLittleLife> lifes = new ArrayList<>();

    public void addLifeInf(IAndroidLittleLife lifeInf) {
        if (lifeInf != null && !lifes.contains(lifeInf)) {
            lifes.add(lifeInf);
        }
    }

    public void onResume() {
        for (IAndroidLittleLife life : new ArrayList<>(lifes)) {
            life.onResume();
        }
    }

    public void onPause() {
        for (IAndroidLittleLife life : new ArrayList<>(lifes)) {
            life.onPause();
        }
    }

    public void onDestory() {
        for (IAndroidLittleLife life : new ArrayList<>(lifes)) {
            life.onDestory();
        }
        lifes.clear();
    }
}
