/*
 * Feeds a list of short videos, one VideoPlayHolder per NewsItem. The click, title and like
 * listeners are handed to each holder's constructor, so they must be set before holders are
 * created. The mute listener is read only when the player toggles mute, so it can be set at any
 * time. addData appends with a range insert, clean empties the list, and updateData swaps the list
 * without notifying so players already on screen keep playing.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.adapter.holder.VideoPlayHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频播放列表：每条一个播放器，点击、点赞、分享和静音交给设置的监听
 */
public class VideoPlayAdapter extends BaseRecylerAdapter<NewsItem, VideoPlayHolder> {

    /**
     * Called with the player's new mute state each time its mute toggle changes.
     */
    public interface OnMuteChangeListener {
        void OnMuteChange(boolean isMute);
    }

    private BaseFragment fragment;
    private VideoPlayHolder.NewsItemClickListener newsItemListener;
    private VideoPlayHolder.NewsItemTitleClickListener titleClickListener;
    private VideoPlayHolder.NewsItemDoUpClickListener doUpClickListener;
    private OnMuteChangeListener muteChangeListener;

    public VideoPlayAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setNewsItemListener(VideoPlayHolder.NewsItemClickListener newsItemListener) {
        this.newsItemListener = newsItemListener;
    }

    public void setTitleClickListener(VideoPlayHolder.NewsItemTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setDoUpClickListener(VideoPlayHolder.NewsItemDoUpClickListener doUpClickListener) {
        this.doUpClickListener = doUpClickListener;
    }

    public void setMuteChangeListener(OnMuteChangeListener muteChangeListener) {
        this.muteChangeListener = muteChangeListener;
    }

    /**
     * 追加一页
     */
    public void addData(List<NewsItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the new range is announced; for example, 10 items plus a page of 5 inserts
        // positions 10 to 14, and the existing rows are not rebound.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clean() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 只换数据不刷新（条目已自行更新，正在播放的不被打断）
     */
    public void updateData(List<NewsItem> list) {
        // Copies into a new list without notifying; rows on screen keep what they show, and the
        // new contents appear only as rows are bound again. A null list throws from the ArrayList
        // constructor.
        data = new ArrayList<>(list);
    }

    @Override
    public VideoPlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_play, parent, false);
        VideoPlayHolder holder = new VideoPlayHolder(context, view, newsItemListener, titleClickListener, doUpClickListener);
        // The field is read when mute toggles, not when the holder is made, so a listener set
        // later still receives the change.
        holder.videoPlayer.setMuteChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (muteChangeListener != null) {
                    muteChangeListener.OnMuteChange(isChecked);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoPlayHolder holder, int position) {
        // Thumbnails load unless the host fragment is detached; with no fragment set they always
        // load.
        holder.setLoadThumb(fragment == null || !fragment.isDetached());
        // Passes false as the selected state on every bind.
        holder.setData(getItem(position), position, false);
    }
}
