/*
 * Binds one row of the live list: title, time, a living or preview status label, and an inline
 * player set up with the stream and cover. A row tap goes to doInternalClick only for items that
 * are not live yet; live items are watched in the player instead. When the player reports playing,
 * the bound item is passed to the LiveItemClickListener, so that callback fires when playback
 * starts, not on a tap. onPause pauses the player, onDestory releases it, and onResume does
 * nothing.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.LiveItem;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

/**
 * 直播列表的一项：标题、时间、状态（直播中/预告），在条目里播放；开始播放时告诉监听者；点预告交给预约的委托
 */
public class LiveHomeItemHolder extends BaseAbsHolder<IListShowData> implements IAndroidLittleLife {

    public interface LiveItemClickListener {
        void onLiveItemClick(LiveItem item);
    }

    private BasePlayerView player;
    private TextView title;
    private TextView time;
    private TextView status;
    private LiveItem liveItem;
    private LiveItemClickListener listener;
    protected BaseFragment fragment;

    public LiveHomeItemHolder(Context context, View itemView, LiveItemClickListener listener, BaseFragment fragment) {
        super(context, itemView);
        this.listener = listener;
        this.fragment = fragment;
        player = itemView.findViewById(R.id.live_item_player);
        title = itemView.findViewById(R.id.live_item_title);
        time = itemView.findViewById(R.id.live_item_time);
        status = itemView.findViewById(R.id.live_item_status);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a live item is ignored. Before setData runs, liveItem is null, so the
                // tap is dropped as well.
                if (liveItem != null && !liveItem.isLiving()) {
                    doInternalClick(v);
                }
            }
        });
        player.setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
            @Override
            public void OnPlaying() {
                // This runs from the player's status callback, so it reports the bound item when
                // playback begins, not a user click.
                if (LiveHomeItemHolder.this.listener != null && liveItem != null) {
                    LiveHomeItemHolder.this.listener.onLiveItemClick(liveItem);
                }
            }

            @Override
            public void OnError() {
            }

            @Override
            public void OnStop() {
            }

            @Override
            public void OnEnd() {
            }
        });
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setData(IListShowData data) {
        // Non-LiveItem data returns early and leaves the previous binding, including the player
        // set-up, in place.
        if (!(data instanceof LiveItem)) {
            return;
        }
        liveItem = (LiveItem) data;
        title.setText(liveItem.getLiveTitle());
        time.setText(liveItem.getLiveTime());
        status.setText(liveItem.isLiving() ? R.string.home_living : R.string.home_live_advance);
        // The stream path is joined to Constances.HOST. The player is set up but not started,
        // whether the item is live or a preview.
        player.setUp(UrlUtils.linkUrls(Constances.HOST, liveItem.getLiveUrl()), false, liveItem.getLiveTitle());
        if (!TextUtils.isEmpty(liveItem.getLiveImage())) {
            GlideUtil.getGlid(context, liveItem.getLiveImage()).into(player.getThumbImge());
        } else {
            player.getThumbImge().setImageResource(R.mipmap.icon_def_16_9_l);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        player.onVideoPause();
    }

    @Override
    public void onDestory() {
        player.release();
    }
}
