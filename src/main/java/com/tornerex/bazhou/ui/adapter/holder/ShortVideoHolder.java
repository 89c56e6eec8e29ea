/*
 * Holds the views of one short-video list row, found by id in the constructor. Playback is gated
 * by isCanPlay: playVideo and pauseVideo act only after setCanPlay(true) and only when the player
 * view exists. setMute reaches the player without that gate.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

public class ShortVideoHolder extends RecyclerView.ViewHolder {

    public ImageView noUrlImg;
    public BasePlayerView videoPlayer;
    public LinearLayout videoLayout;
    public CustomFontTextView title;
    public CustomFontTextView digg;
    public View topDivider;
    public ImageView share;
    /**
     * Starts false, so neither playVideo nor pauseVideo touches the player until setCanPlay(true)
     * is called.
     */
    private boolean isCanPlay = false;

    public ShortVideoHolder(View itemView) {
        super(itemView);
        noUrlImg = itemView.findViewById(R.id.no_url_img);
        videoPlayer = itemView.findViewById(R.id.video_player);
        videoLayout = itemView.findViewById(R.id.video_layout);
        title = itemView.findViewById(R.id.short_video_title);
        digg = itemView.findViewById(R.id.short_video_digg);
        topDivider = itemView.findViewById(R.id.top_divider);
        share = itemView.findViewById(R.id.iv_share);
    }


    public void playVideo() {
        if (videoPlayer != null && isCanPlay) {
            videoPlayer.startPlayLogic();
            videoPlayer.setEnabled(true);
        }

    }

    /**
     * Pauses, disables the player view and releases the player. After release, playVideo starts
     * again through startPlayLogic.
     */
    public void pauseVideo() {
        if (videoPlayer != null && isCanPlay) {
            videoPlayer.onVideoPause();
            videoPlayer.setEnabled(false);
            videoPlayer.release();
        }
    }

	public void setMute(boolean mute) {
        videoPlayer.setMute(mute);
    }

    public void setCanPlay(boolean isCanPlay) {
        this.isCanPlay = isCanPlay;
    }
}
