/*
 * Shows the first stream of the home live block in an inline player and passes that stream's live
 * id to a listener once the player reports it is playing. setData picks the item and calls
 * onPrepared, which sets up the URL and cover without starting playback. The page drives playback
 * through onIResume, onIPause and onIDestory, and these keep the resuming flag in step with the
 * player. The lifecycle hooks onPause and onDestory forward to the same pause and release paths.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.HomeLive;
import com.tornerex.bazhou.beans.LiveItem;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.widget.BasePlayerView;

/**
 * 首页的直播区块：在列表里直接播放第一个直播，开始播放时告诉页面（统计观看）
 */
public class HomeLiveHolder extends BaseRecylerHolder<HomeLive> implements IAndroidLittleLife {

    public interface OnLivePlayingListener {
        void OnLivePaly(String liveID);
    }

    public final BasePlayerView player;
    private TextView title;
    private LiveItem liveItem;
    private OnLivePlayingListener playingListener;
    /**
     * True between onIResume and the next onIPause or onIDestory, so the page can ask whether this
     * player was last resumed.
     */
    private boolean resuming;

    public HomeLiveHolder(Context context, View itemView) {
        super(context, itemView);
        player = itemView.findViewById(R.id.home_live_player);
        title = itemView.findViewById(R.id.home_live_title);
        player.setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
            @Override
            public void OnPlaying() {
                // Both checks are needed: the player may report playing before setData has picked
                // an item or before a listener has been set.
                if (playingListener != null && liveItem != null) {
                    playingListener.OnLivePaly(liveItem.getLiveId());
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

    public void setPlayingListener(OnLivePlayingListener playingListener) {
        this.playingListener = playingListener;
    }

    @Override
    public void setData(HomeLive data) {
        // A null block or an empty live list returns early and keeps the previously picked item
        // and player set-up.
        if (data == null || !ListUtils.isListValued(data.getLiveList())) {
            return;
        }
        liveItem = data.getLiveList().get(0);
        title.setText(TextUtils.isEmpty(liveItem.getLiveTitle()) ? "" : liveItem.getLiveTitle());
        // Preparing right after the item is picked means the title, cover and stream URL are ready
        // as soon as the block is bound.
        onPrepared();
    }

    /**
     * 准备好当前的直播（不开始播放）
     */
    public void onPrepared() {
        // There is nothing to prepare until setData has stored an item. Calling this again sets
        // the player up once more with the same item.
        if (liveItem == null) {
            return;
        }
        // The stream path is joined to Constances.HOST, and playback is only set up here, not
        // started.
        player.setUp(UrlUtils.linkUrls(Constances.HOST, liveItem.getLiveUrl()), false, liveItem.getLiveTitle());
        if (!TextUtils.isEmpty(liveItem.getLiveImage())) {
            GlideUtil.getGlid(context, liveItem.getLiveImage()).into(player.getThumbImge());
        } else {
            player.getThumbImge().setImageResource(R.mipmap.icon_def_16_9_l);
        }
    }

    public void setLiveMute(boolean mute) {
        player.setMute(mute);
    }

    public boolean isResuming() {
        return resuming;
    }

    public void onIResume() {
        resuming = true;
        player.onVideoResume();
    }

    public void onIPause() {
        resuming = false;
        player.onVideoPause();
    }

    public void onIDestory() {
        resuming = false;
        player.release();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        onIPause();
    }

    @Override
    public void onDestory() {
        onIDestory();
    }
}
