// Stand-in for the GSYVideoPlayer library's OrientationUtils, the helper a playing activity hands to
// StandardGSYVideoPlayer.onConfigurationChanged. The stand-in player switches full screen from the new
// configuration alone, so this helper holds nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    /** The stand-in registers no orientation listener, so there is nothing to release. */
    public void releaseListener() {
    }
}
