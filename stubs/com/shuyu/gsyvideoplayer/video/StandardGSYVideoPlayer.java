// Stand-in for the GSYVideoPlayer library's StandardGSYVideoPlayer (a video renderer; not served by any
// registry here), written from its callers. A plain FrameLayout that inflates its subclass's layout
// (getLayoutId) and records what a player would do: the url and title given to setUp, whether it plays
// or is paused, and whether it is in full screen (the same view serves as the full-window player).
// No media is decoded, so the duration is 0.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected View mThumbImageView;
    protected boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mTitle;
    private boolean playing;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    /** The player's own layout; 0 means none. */
    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        playing = false;
        paused = false;
        changeUiToNormal();
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.length() == 0) {
            return;
        }
        playing = true;
        paused = false;
        if (mThumbImageView != null) {
            mThumbImageView.setVisibility(GONE);
        }
    }

    public void onVideoPause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public void onVideoResume() {
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    public void release() {
        playing = false;
        paused = false;
        changeUiToNormal();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getDuration() {
        return 0;
    }

    /** Back to the not-playing look: the thumbnail shows. */
    protected void changeUiToNormal() {
        if (mThumbImageView != null) {
            mThumbImageView.setVisibility(VISIBLE);
        }
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        return this;
    }

    /** The player shown in full screen, or null when none is. */
    public StandardGSYVideoPlayer getFullWindowPlayer() {
        return mIfCurrentIsFullscreen ? this : null;
    }

    /** Landscape puts the player in full screen, portrait takes it out. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, true, true);
            }
        } else {
            mIfCurrentIsFullscreen = false;
        }
    }
}
