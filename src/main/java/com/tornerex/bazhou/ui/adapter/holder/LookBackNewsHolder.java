/*
 * Binds a replay row: the column name, the program's title and cover, and a player that the page
 * prepares through OnItemInit during binding. A tap on the column name passes the whole bean to
 * OnColumnClickListener; a tap elsewhere on the row passes the program and adapter position to
 * OnItemClick. playVideo, pauseVideo and releaseVideo let the page drive the player, and playVideo
 * returns the program id for logging.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.beans.LookBackBean;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

/**
 * 回放条目：栏目名（点开栏目）和它最新一期节目的播放器（点条目播放）
 */
public class LookBackNewsHolder extends BaseAbsHolder<LookBackBean> implements View.OnClickListener {

    public interface OnColumnItemClickListener {
        /**
         * 条目绑定时，由页面为播放器设置好节目
         */
        void OnItemInit(BasePlayerView holderVideoPlayer, int index);

        void OnItemClick(FProgram liveItem, int index);
    }

    public interface OnColumnClickListener {
        void onColumnClick(LookBackBean bean);
    }

    public BasePlayerView videoPlayer;
    private TextView columnName;
    private TextView programTitle;
    private LookBackBean bean;
    private OnColumnItemClickListener itemClickListener;
    private OnColumnClickListener columnClickListener;

    public LookBackNewsHolder(Context context, View itemView, OnColumnItemClickListener itemClickListener,
                              OnColumnClickListener columnClickListener) {
        super(context, itemView);
        this.itemClickListener = itemClickListener;
        this.columnClickListener = columnClickListener;
        videoPlayer = itemView.findViewById(R.id.video_player);
        columnName = itemView.findViewById(R.id.look_back_news_column);
        programTitle = itemView.findViewById(R.id.look_back_news_title);
        columnName.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(LookBackBean data) {
        bean = data;
        // Neither data nor its program is null-checked, so callers must bind a bean that carries a
        // program.
        FProgram program = data.getProgram();
        columnName.setText(data.getProgrammeName());
        programTitle.setText(program.getProgrammeTitle());
        if (itemClickListener != null) {
            // Passes the inherited position field, so the page learns the index being bound at
            // this moment.
            itemClickListener.OnItemInit(videoPlayer, position);
        }
        if (!TextUtils.isEmpty(program.getProgrammeImage())) {
            GlideUtil.loadImgLarge169Def(context, program.getProgrammeImage(), videoPlayer.getThumbImge());
        } else {
            videoPlayer.getThumbImge().setImageResource(R.mipmap.icon_def_16_9_l);
        }
    }

    @Override
    public void onClick(View v) {
        if (bean == null) {
            return;
        }
        // The column label is checked first because both views share this listener. Without this
        // check, its taps would fall to the row branch.
        if (v == columnName) {
            if (columnClickListener != null) {
                columnClickListener.onColumnClick(bean);
            }
        } else if (itemClickListener != null && getAdapterPosition() >= 0) {
            // getAdapterPosition() is negative while the row is detached or being removed, so such
            // taps are dropped.
            itemClickListener.OnItemClick(bean.getProgram(), getAdapterPosition());
        }
    }

    /**
     * @return 播放的节目 id（操作日志用）
     */
    public String playVideo(boolean mute) {
        videoPlayer.setMute(mute);
        videoPlayer.startPlayLogic();
        // Returns an empty string when nothing is bound, but playback has still been started in
        // that case.
        return bean == null ? "" : bean.getProgram().getProgrammeId();
    }

    public void pauseVideo() {
        videoPlayer.onVideoPause();
    }

    public void releaseVideo() {
        videoPlayer.release();
    }

    public BasePlayerView getVideoPlayer() {
        return videoPlayer;
    }
}
