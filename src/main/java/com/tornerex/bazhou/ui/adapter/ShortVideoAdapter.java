/*
 * Binds NewsItem entries to short-video cards in a RecyclerView. Each card shows a title, a like
 * count, like and share buttons, and either a video player or a fallback cover image. Data arrives
 * through setData (replace and refresh), addData (append) or updateData (replace without
 * notifying). Binding posts delayed work on a Handler that loads the cover and sets up the player
 * paused. That work reads the fragment and activity set through setFragment and setActivity.
 * Clicks go to OnVideoClickListener with the bound position, and mute toggles go to the mute
 * listener.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.adapter.holder.ShortVideoHolder;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;

    private BaseFragment fragment;

    private Context context;
    private OnVideoClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setData and updateData
     * store the caller's list itself rather than a copy, so addData appends into that same list.
     */
    private List<NewsItem> dataList = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the adapter; the delayed setup in onBindViewHolder runs there.
     */
    private Handler handler = new Handler();

    private VideoPlayAdapter.OnMuteChangeListener muteChangeListener;

    public ShortVideoAdapter(Context context, OnVideoClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setMuteChangeListener(VideoPlayAdapter.OnMuteChangeListener muteChangeListener) {
        this.muteChangeListener = muteChangeListener;
    }

    @Override
    public ShortVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_video, parent, false);
        return new ShortVideoHolder(view);
    }

    /**
     * A null list keeps the current data but still triggers a full refresh.
     */
    public void setData(List<NewsItem> datas) {
        if (datas != null) {
            dataList = datas;
        }
        notifyDataSetChanged();

    }

    /**
     * The appended items are notified as inserted after the old ones; an append to an empty list
     * refreshes the whole view.
     */
    public void addData(List<NewsItem> datas) {
        // The count is taken before appending. For example, 10 existing items plus 5 new ones
        // notify an insertion at position 10 with a count of 5.
        int curCount = getItemCount();
        if (datas != null) {
            dataList.addAll(datas);
        }
        if (curCount > 0) {
            notifyItemRangeInserted(curCount, getItemCount() - curCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps the list without notifying the RecyclerView, so rows keep showing old content until
     * something else triggers a refresh.
     */
    public void updateData(List<NewsItem> datas) {
        if (datas != null) {
            dataList = datas;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item supplies its own view type, but onCreateViewHolder ignores it and always
        // inflates the same short-video layout.
        return dataList.get(position).getDataViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsItem info = dataList.get(position);
        final ShortVideoHolder viewHolder = (ShortVideoHolder) holder;
        // Only positions 0 and 1 show the top divider. Holders are recycled, so every other
        // position must hide it explicitly.
        if (position == 0 || position == 1) {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topDivider.setVisibility(View.GONE);
        }
        viewHolder.title.setText(TextUtils.isEmpty(info.getNewsTitle()) ? "" : info.getNewsTitle());

        // After 200 ms, loads the cover into the player's thumbnail if the fragment is set and not
        // detached, then gives the player the media URL and pauses it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewHolder.videoPlayer.getThumbImge() != null && fragment != null && !fragment.isDetached()) {
                    GlideUtil.getGlideWithLarge169DefNotFit(context, info.getNewsImage()).into(viewHolder.videoPlayer.getThumbImge());
                }
                viewHolder.videoPlayer.setUp(info.getNewsMediaUrl(), false, "");
                viewHolder.videoPlayer.onVideoPause();
            }
        }, 200);
        viewHolder.digg.setText(info.getCountDigg() + "");

        viewHolder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnVideoClick(position);
                }
            }
        });

        viewHolder.digg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnUpClick(position, info.getNewsId());
                }
            }
        });

        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnShareClick(position, info.getNewsId());
                }
            }
        });

        // Items without a media URL hide the player, show the cover in noUrlImg and are marked
        // unplayable. Returning here skips the mute listener and the second delayed setup.
        if (viewHolder.videoPlayer == null || TextUtils.isEmpty(info.getNewsMediaUrl())) {
            viewHolder.setCanPlay(false);
            viewHolder.videoPlayer.setVisibility(View.GONE);
            viewHolder.noUrlImg.setVisibility(View.VISIBLE);
            GlideUtil.getGlideWithLarge169DefNotFit(context, info.getNewsImage()).into(viewHolder.noUrlImg);
            return;
        }

        // A recycled holder may last have shown a no-URL item, so the playable flag and both
        // visibilities are reset here.
        viewHolder.setCanPlay(true);
        viewHolder.noUrlImg.setVisibility(View.GONE);
        viewHolder.videoPlayer.setVisibility(View.VISIBLE);
        viewHolder.videoPlayer.setMuteChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (muteChangeListener != null) {
                    muteChangeListener.OnMuteChange(isChecked);
                }
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This second delayed setup checks whether the activity is destroyed instead of
                // checking the fragment, so the cover also loads when only setActivity was called.
                if (viewHolder.videoPlayer.getThumbImge() != null && activity != null && !activity.isDestroyed()) {
                    GlideUtil.getGlideWithLarge169DefNotFit(context, info.getNewsImage()).into(viewHolder.videoPlayer.getThumbImge());
                }
                viewHolder.videoPlayer.setUp(info.getNewsMediaUrl(), false, "");
                viewHolder.videoPlayer.onVideoPause();
            }
        }, 200);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Callbacks receive the position captured when the row was bound. Like and share callbacks
     * also receive the item's news id.
     */
    public interface OnVideoClickListener {

        void OnUpClick(int position, String newsId);

        void OnShareClick(int position, String newsId);

        void OnVideoClick(int position);
    }
}
