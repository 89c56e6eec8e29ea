package com.briberen.generalibrary.ui.util;

/**
 * A part inside a screen (e.g. a list item) that follows the screen's resume, pause and destroy,
 * through a {@link LittleLifeManager}.
 */
public interface IAndroidLittleLife {
    void onResume();

    void onPause();

    void onDestory();
}
