/*
 * Binds a short-video row: title, like state and count, cover, and a player set up with the media
 * URL but not started. Clicks are sorted by source view: the like view, share icon and title each
 * go to their own listener, and any other tap on the row passes the adapter position to
 * OnItemClick so the list can play it. The list then drives playback through playVideo, pauseVideo
 * and setMute. showDigg can refresh just the like display after a like, without touching the
 * player.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.ui.widget.DrawableTextView;

/**
 * 短视频条目：播放器、标题、点赞数与分享。点条目（视频区域）交给列表去播放
 */
public class VideoPlayHolder extends BaseAbsHolder<NewsItem> implements View.OnClickListener {

    public interface NewsItemClickListener {
        void OnItemClick(int position);

        void OnShareClick(int pos, NewsItem item);
    }

    public interface NewsItemTitleClickListener {
        void OnItemTitleClick(int position, NewsItem newsItem);
    }

    public interface NewsItemDoUpClickListener {
        void OnItemDoUpClick(int position, String news_id);
    }

    public BasePlayerView videoPlayer;
    public DrawableTextView doUp;
    private TextView title;
    private ImageView share;
    private NewsItem item;
    /**
     * Starts as true. When set to false, setData skips the cover but still sets up the player.
     */
    private boolean loadThumb = true;
    private NewsItemClickListener newsItemListener;
    private NewsItemTitleClickListener titleClickListener;
    private NewsItemDoUpClickListener doUpClickListener;

    public VideoPlayHolder(Context context, View itemView, NewsItemClickListener newsItemListener,
                           NewsItemTitleClickListener titleClickListener, NewsItemDoUpClickListener doUpClickListener) {
        super(context, itemView);
        this.newsItemListener = newsItemListener;
        this.titleClickListener = titleClickListener;
        this.doUpClickListener = doUpClickListener;
        videoPlayer = itemView.findViewById(R.id.video_player);
        doUp = itemView.findViewById(R.id.short_video_digg);
        title = itemView.findViewById(R.id.short_video_title);
        share = itemView.findViewById(R.id.iv_share);
        itemView.setOnClickListener(this);
        title.setOnClickListener(this);
        doUp.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    /**
     * 页面已离开时不再加载封面
     */
    public void setLoadThumb(boolean loadThumb) {
        this.loadThumb = loadThumb;
    }

    @Override
    public void setData(NewsItem data) {
        item = data;
        title.setText(TextUtils.isEmpty(data.getNewsTitle()) ? "" : data.getNewsTitle());
        showDigg(data);
        if (loadThumb && !TextUtils.isEmpty(data.getNewsImage())) {
            GlideUtil.loadImgLarge169Def(context, data.getNewsImage(), videoPlayer.getThumbImge());
        }
        // Runs on every bind, so a recycled row always points its player at the new item's URL
        // joined to Constances.HOST.
        videoPlayer.setUp(UrlUtils.linkUrls(Constances.HOST, data.getNewsMediaUrl()), false, data.getNewsTitle());
    }

    /**
     * 点赞状态和数量（不动播放器）
     */
    public void showDigg(NewsItem data) {
        // The icon and the text colour both follow isDigg. For example, a liked item with 5 likes
        // shows the pressed icon, the first colour and the text "5".
        Drawable img = context.getResources().getDrawable(data.isDigg() ? R.mipmap.icon_compere_btn_press : R.mipmap.icon_compere_btn_normal);
        // The drawable gets its own minimum size as bounds, because a drawable with empty bounds
        // draws nothing.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        doUp.setDrawables(img, null, null, null);
        doUp.setTextColor(context.getResources().getColor(data.isDigg() ? R.color.colorTxRedMain_ : R.color.colorOpinionSelectNo));
        // Concatenating with "" makes the count a String. Passing the int alone would make setText
        // treat it as a string resource id.
        doUp.setText("" + data.getCountDigg());
    }

    @Override
    public void onClick(View v) {
        // The position is read once at the start. A negative value (row detached or being removed)
        // or no bound item drops the tap.
        int pos = getAdapterPosition();
        if (item == null || pos < 0) {
            return;
        }
        // Views are compared by identity with the child views, so the row itself and any other
        // view fall through to the last branch.
        if (v == doUp) {
            if (doUpClickListener != null) {
                doUpClickListener.OnItemDoUpClick(pos, item.getNewsId());
            }
        } else if (v == share) {
            if (newsItemListener != null) {
                newsItemListener.OnShareClick(pos, item);
            }
        } else if (v == title) {
            if (titleClickListener != null) {
                titleClickListener.OnItemTitleClick(pos, item);
            }
        } else if (newsItemListener != null) {
            // A row tap reports only the position, and the list decides which player to start.
            newsItemListener.OnItemClick(pos);
        }
    }

    public void playVideo() {
        videoPlayer.startPlayLogic();
    }

    public void pauseVideo() {
        videoPlayer.onVideoPause();
    }

    public void setMute(boolean mute) {
        videoPlayer.setMute(mute);
    }
}
