package com.tornerex.bazhou.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.gridsum.videotracker.entity.VideoInfo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.ui.dialog.NetModeDiaFragment;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

/**
 * A detail screen with a video player: play is asked for through the player, and off Wi-Fi the
 * user is asked once whether mobile data may be used (then onNetPromptCallBacked). The player's
 * full-screen button turns the screen to landscape and back.
 */
public class BaseCanPlayActivity extends BaseDetailActivity {

    /** The player went into (false) or out of (true) full screen. */
    public interface OnPlayerFullClickListener {
        void onFullClick(boolean isNormalScreenShow);
    }

    public static final String NET_TAG = "dia_net_mode_fragment";

    protected OrientationUtils orientationUtils;
    /** a small floating player, when a screen keeps one */
    protected IAndroidLittleLife floatVideoUtils;
    /** the url of the video being played */
    protected String contentVideoUrl;
    protected VideoInfo videoInfo;
    protected NetModeDiaFragment netModeDiaFragment;

    /**
     * The screen's main player, if it has one.
     */
    protected StandardGSYVideoPlayer getVideoPlayer() {
        return null;
    }

    protected void initVideoPlayer(@NonNull BasePlayerView playerView, VideoInfo videoInfo, boolean autoPlay) {
        initVideoPlayer(playerView, videoInfo, autoPlay, null);
    }

    /**
     * Sets the player up for videoInfo's url (when it has one) and starts it when autoPlay and the
     * network allows it.
     */
    protected void initVideoPlayer(@NonNull BasePlayerView playerView, VideoInfo videoInfo, boolean autoPlay,
                                   final OnPlayerFullClickListener fullClickListener) {
        this.videoInfo = videoInfo;
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, playerView);
        playerView.setMute(isShouldMuteStart());
        playerView.setPlayerActionListener(new BasePlayerView.PlayerActionListener() {
            @Override
            public boolean onPlayClick(BasePlayerView player) {
                if (isNetAllowed()) {
                    return true;
                }
                showNetProt();
                return false;
            }

            @Override
            public void onFullScreenChanged(BasePlayerView player, boolean isFull) {
                setRequestedOrientation(isFull ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (fullClickListener != null) {
                    fullClickListener.onFullClick(!isFull);
                }
            }
        });
        if (videoInfo != null && videoInfo.VideoUrl != null && videoInfo.VideoUrl.length() > 0) {
            contentVideoUrl = videoInfo.VideoUrl;
            playerView.setUp(contentVideoUrl, false, videoInfo.VideoName);
            if (autoPlay && isNetAllowed()) {
                playerView.startPlayLogic();
            }
        }
    }

    /**
     * Wi-Fi, or mobile data the user already accepted.
     */
    protected boolean isNetAllowed() {
        return Cache.getInstance().isCheckNet() || NetModeUtil.GetNetype(getApplicationContext()) == 1;
    }

    /**
     * Asks whether mobile data may be used for the video; the answer goes to onNetPromptCallBacked.
     */
    public void showNetProt() {
        if (Cache.getInstance().isCheckNet()) {
            onNetPromptCallBacked(true);
            return;
        }
        if (netModeDiaFragment == null) {
            netModeDiaFragment = new NetModeDiaFragment();
        }
        if (!netModeDiaFragment.isAdded() && !netModeDiaFragment.isShow()) {
            netModeDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
                @Override
                public void onCallBackMsg(BaseDialogFragment fragment, Message msg) {
                    boolean goOn = msg.what == NetModeDiaFragment.OK_TAG;
                    if (goOn) {
                        Cache.getInstance().setCheckNet(true);
                    }
                    onNetPromptCallBacked(goOn);
                }
            });
            safeShowDialog(netModeDiaFragment, NET_TAG);
        }
    }

    /**
     * The user answered the mobile-data question (true: play).
     */
    public void onNetPromptCallBacked(boolean hasClickPlaying) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onChangedToLandscape(newConfig);
        } else {
            onChangedToPortrait(newConfig);
        }
    }

    /** Landscape: the video fills the screen, the status bar hides. */
    protected void onChangedToLandscape(Configuration newConfig) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void onChangedToPortrait(Configuration newConfig) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Whether the player starts muted.
     */
    protected boolean isShouldMuteStart() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Out of full screen first.
        StandardGSYVideoPlayer player = getVideoPlayer();
        if (player instanceof BasePlayerView && player.getFullWindowPlayer() != null) {
            ((BasePlayerView) player).exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }
}
