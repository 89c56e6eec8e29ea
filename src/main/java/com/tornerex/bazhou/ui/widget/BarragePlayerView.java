/*
 * A video player view that adds a barrage overlay and a comment bar to the base player. Two flags
 * drive it: hasBarrage, whether barrage is available, and isBarrageOpen, whether it is switched
 * on; the switch toggles the second only while the first is true. When a full-window copy is
 * opened, startWindowFullscreen hands both flags over, and addMsg and canBarrage forward to that
 * copy while it exists. exchangeFullScreen shows the comment bar only in full screen with barrage
 * open.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

public class BarragePlayerView extends BasePlayerView {
    /**
     * True while barrage is switched on; it counts only together with hasBarrage, as canBarrage
     * shows.
     */
    protected boolean isBarrageOpen;

    private CustomFontTextView commentInput;
    private RelativeLayout commentLayout;

    public BarragePlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BarragePlayerView(Context context) {
        super(context);
    }

    public BarragePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        // These ids must exist in the layout returned by getLayoutId; the comment bar starts
        // hidden until barrage is opened.
        vBarrageSwitch = findViewById(R.id.player_barrage_switch);
        commentLayout = findViewById(R.id.layout_bottom_comment);
        commentInput = findViewById(R.id.comment_txt);

        commentLayout.setVisibility(GONE);
        vBarrageSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasBarrage) {
                    if (isBarrageOpen) {
                        isBarrageOpen = false;
                        vBarrageSwitch.setText(R.string.show_barrage);
                        commentLayout.setVisibility(GONE);
                        if (barrageView != null) {
                            barrageView.hideRecycler();
                        }
                    } else {
                        isBarrageOpen = true;
                        vBarrageSwitch.setText(R.string.close_barrage);
                        commentLayout.setVisibility(VISIBLE);

                        if (barrageView != null) {
                            barrageView.showRecycler();
                        }
                    }
                } else {
                    // Without barrage content a click always resets to the closed state, so the
                    // switch cannot open an empty overlay.
                    isBarrageOpen = false;
                    vBarrageSwitch.setText(R.string.show_barrage);
                    commentLayout.setVisibility(GONE);

                    if (barrageView != null) {
                        barrageView.hideRecycler();
                    }
                }
            }
        });

        commentInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the comment text does not edit it here; it only tells sendListener, if
                // set, that a comment is to be sent.
                if (sendListener != null) {
                    sendListener.onSendComment();
                }
            }
        });
    }

    @Override
    protected void onClickFullBtn() {
        super.onClickFullBtn();
        // Empties the barrage view after the base handling of the full-screen button.
        barrageView.clearAllMsg();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        JLog.e("ccsc  " + mThumbImageView);
    }

    @Override
    public BarragePlayerView startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The copy is a separate view, so the flags are copied over; setBarrageOpen also resets
        // the copy's switch text and hides its overlay when barrage is closed and its switch
        // exists.
        BarragePlayerView barragePlayerView = (BarragePlayerView) super.startWindowFullscreen(context, actionBar, statusBar);
        barragePlayerView.setBarrageOpen(isBarrageOpen);
        barragePlayerView.setHasBarrage(hasBarrage);
        return barragePlayerView;
    }

    @Override
    protected void exchangeFullScreen(boolean isFull) {
        super.exchangeFullScreen(isFull);
        if (isBarrageOpen) {
            if (isFull) {
                if (barrageView != null) {
                    // Entering full screen with barrage open attaches barrageView to this view and
                    // shows the comment bar.
                    addView(barrageView);
                }
                commentLayout.setVisibility(VISIBLE);
            } else {
                commentLayout.setVisibility(GONE);
            }
        }
    }

    public void addMsg(String msg) {
        // When a distinct full-window player exists the message goes to it; otherwise it goes to
        // this view's barrage, and is dropped if barrageView is null.
        BarragePlayerView barragePlayerView = (BarragePlayerView) getFullWindowPlayer();
        if (barragePlayerView != null && barragePlayerView != this) {
            barragePlayerView.addMsg(msg);
        } else {
            if (barrageView != null) {
                barrageView.addData(msg);
            }
        }
    }

    public boolean canBarrage() {
        BarragePlayerView barragePlayerView = (BarragePlayerView) getFullWindowPlayer();
        if (barragePlayerView != null && barragePlayerView != this) {
            return barragePlayerView.canBarrage();
        } else {
            return hasBarrage && isBarrageOpen;
        }
    }

    public void setHasBarrage(boolean hasBarrage) {
        this.hasBarrage = hasBarrage;
    }

    public void setBarrageOpen(boolean isBarrageOpen) {
        this.isBarrageOpen = isBarrageOpen;
        // Opening only stores the flag and leaves the switch text and overlay as they are; closing
        // also updates the UI, but only once init has found the switch.
        if (!this.isBarrageOpen && vBarrageSwitch != null) {
            vBarrageSwitch.setText(R.string.show_barrage);
            commentLayout.setVisibility(GONE);
            if (barrageView != null) {
                barrageView.hideRecycler();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_barrage;
    }
}
