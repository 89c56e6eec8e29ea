package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.bazhou.R;

/**
 * The app's video player (over the player library): a thumbnail, a title, a play/pause button and
 * a full-screen button. It tells the screen when play is asked for, when full screen changes and
 * how playing goes (OnPlayerStatusChanged).
 */
public class BasePlayerView extends StandardGSYVideoPlayer {

    /** How playing goes. */
    public interface OnPlayerStatusChanged {
        void OnPlaying();

        void OnError();

        void OnStop();

        void OnEnd();
    }

    /** What the screen holding the player decides. */
    public interface PlayerActionListener {
        /**
         * The play button was tapped while nothing plays; true starts at once, false leaves the
         * start to the screen (e.g. after asking about mobile data).
         */
        boolean onPlayClick(BasePlayerView player);

        void onFullScreenChanged(BasePlayerView player, boolean isFull);
    }

    /** A comment box of the barrage (the player's comment bar) was tapped. */
    public interface OnSendCommentListener {
        void onSendComment();
    }

    // Views and state are set in init, which runs inside the super constructor, so these fields
    // have no initializers (one would overwrite them afterwards).
    protected TextView vBarrageSwitch;
    protected boolean hasBarrage;
    protected BarrageView barrageView;
    protected OnSendCommentListener sendListener;
    protected TextView titleView;
    protected TextView startView;
    protected TextView fullView;
    protected CompoundButton muteView;
    private CompoundButton.OnCheckedChangeListener muteChangeListener;
    private boolean mute;
    private boolean paused;
    private OnPlayerStatusChanged statusListener;
    private PlayerActionListener actionListener;

    public BasePlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BasePlayerView(Context context) {
        super(context);
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThumbImageView = findViewById(R.id.player_thumb);
        titleView = findViewById(R.id.player_title);
        startView = findViewById(R.id.player_start);
        fullView = findViewById(R.id.player_fullscreen);
        muteView = findViewById(R.id.player_mute);
        if (muteView != null) {
            muteView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mute = isChecked;
                    if (muteChangeListener != null) {
                        muteChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
        }
        if (startView != null) {
            startView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickStartBtn();
                }
            });
        }
        if (fullView != null) {
            fullView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickFullBtn();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_normal;
    }

    public ImageView getThumbImge() {
        return (ImageView) mThumbImageView;
    }

    public void setTitleStr(String title) {
        mTitle = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (muteView != null) {
            muteView.setChecked(mute);
        }
    }

    /**
     * Told when the user switches the sound off (checked) or on with the player's mute box.
     */
    public void setMuteChangeListener(CompoundButton.OnCheckedChangeListener muteChangeListener) {
        this.muteChangeListener = muteChangeListener;
    }

    public boolean isMute() {
        return mute;
    }

    public void setOnPlayerStatusListener(OnPlayerStatusChanged statusListener) {
        this.statusListener = statusListener;
    }

    public void setPlayerActionListener(PlayerActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        paused = false;
        updateStartView();
        if (titleView != null) {
            titleView.setText(title);
        }
        return set;
    }

    /**
     * Plays the url given to setUp.
     */
    public void startPlay() {
        startPlayLogic();
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (isPlaying()) {
            paused = false;
            updateStartView();
            if (statusListener != null) {
                statusListener.OnPlaying();
            }
        }
    }

    @Override
    public void onVideoPause() {
        boolean wasPlaying = isPlaying();
        super.onVideoPause();
        paused = paused || wasPlaying;
        updateStartView();
        if (wasPlaying && statusListener != null) {
            statusListener.OnStop();
        }
    }

    @Override
    public void onVideoResume() {
        boolean wasPlaying = isPlaying();
        super.onVideoResume();
        paused = paused && !isPlaying();
        updateStartView();
        if (!wasPlaying && isPlaying() && statusListener != null) {
            statusListener.OnPlaying();
        }
    }

    @Override
    public void release() {
        boolean wasPlaying = isPlaying();
        super.release();
        paused = false;
        updateStartView();
        if (wasPlaying && statusListener != null) {
            statusListener.OnStop();
        }
    }

    private void updateStartView() {
        if (startView != null) {
            startView.setText(isPlaying() ? R.string.player_pause : R.string.player_play);
        }
    }

    /**
     * Play pauses; a paused video goes on; otherwise the screen decides whether to start.
     */
    protected void onClickStartBtn() {
        if (isPlaying()) {
            onVideoPause();
        } else if (paused) {
            onVideoResume();
        } else if (actionListener == null || actionListener.onPlayClick(this)) {
            startPlayLogic();
        }
    }

    /**
     * Into full screen, or back out of it.
     */
    protected void onClickFullBtn() {
        boolean toFull = !mIfCurrentIsFullscreen;
        if (toFull) {
            startWindowFullscreen(getContext(), true, true);
        } else {
            mIfCurrentIsFullscreen = false;
        }
        exchangeFullScreen(toFull);
        if (actionListener != null) {
            actionListener.onFullScreenChanged(this, toFull);
        }
    }

    /**
     * Back out of full screen, when in it.
     */
    public void exitFullScreen() {
        if (mIfCurrentIsFullscreen) {
            onClickFullBtn();
        }
    }

    /**
     * The look of full screen (isFull) or of the normal player.
     */
    protected void exchangeFullScreen(boolean isFull) {
        if (fullView != null) {
            fullView.setText(isFull ? R.string.player_exit_full : R.string.player_full);
        }
    }

    /**
     * Comments flying over the video: the latest ones, one per line.
     */
    public static class BarrageView extends LinearLayout {
        private static final int MAX_LINES = 5;

        public BarrageView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void addData(String msg) {
            TextView line = new TextView(getContext());
            line.setText(msg);
            addView(line);
            if (getChildCount() > MAX_LINES) {
                removeViewAt(0);
            }
        }

        public void clearAllMsg() {
            removeAllViews();
        }

        public void showRecycler() {
            setVisibility(VISIBLE);
        }

        public void hideRecycler() {
            setVisibility(GONE);
        }
    }
}
