/*
 * Screen that shows activity_living and binds a set of its views into protected fields. The fields
 * are protected because the binding class in this package assigns them directly, so they cannot be
 * private. initInject does all setup: it sets the layout, binds views, then creates a TitleUtils
 * for this activity. onCreate only delegates to the base class.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.utils.TitleUtils;

public class LivingRxActivity extends BaseActivity {

    /**
     * The title container here is title_red_base, not title_top_layout, so activity_living must
     * contain this id or binding throws.
     */
    @BindView(R.id.title_red_base)
    protected ViewGroup layTitle;
    @BindView(R.id.living_ac_base)
    protected ViewGroup baseLay;

    @BindView(R.id.living_img_video)
    protected CustomEXImageView topImg;
    @BindView(R.id.living_tx_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.living_sec_date)
    protected CustomFontTextView date;
    @BindView(R.id.living_sec_source)
    protected CustomFontTextView liveSource;

    @BindView(R.id.living_tab_room_living)
    protected CustomFontTextView tabLive;
    @BindView(R.id.living_tab_room_chat)
    protected CustomFontTextView tabChat;

    @BindView(R.id.living_top_mode)
    protected CustomFontTextView livtTag;

    @BindView(R.id.can_content_view)
    protected CustomFrameLayout container;

    @BindView(R.id.living_lay_tab)
    protected ViewGroup layTab;

    @BindView(R.id.living_scroll_child)
    protected LinearLayoutCompat linear;

    @BindView(R.id.living_video_container)
    protected AbsoluteLayout videoContainer;

    /**
     * videoRoomContainer is a required view, so living_lay_video_room must exist in the layout.
     */
    @BindView(R.id.living_lay_video_room)
    protected AbsoluteLayout videoRoomContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // view tree for each id.
        setContentView(R.layout.activity_living);
        ButterKnife.bind(this);
        // The TitleUtils instance is not kept; only the work done by its constructor on this
        // activity matters.
        new TitleUtils(this);
    }
}
