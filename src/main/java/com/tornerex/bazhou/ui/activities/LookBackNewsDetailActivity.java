/*
 * Plays the programmes of one look-back column. The column name from the intent is the title, and
 * the column URL is fetched as page 0 of FProgram items whose titles fill a TitleListAdapter. Each
 * title is added in the same order as the programs list, so a tapped position indexes programs
 * directly. A tap builds a VideoInfo from the programme and hands it to the base class's player
 * setup. Pausing or destroying the screen pauses or releases that player. A missing URL gives a
 * toast and an empty list.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.UrlUtils;
import com.gridsum.videotracker.entity.VideoInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.base.BaseCanPlayActivity;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.TitleListAdapter;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.ListTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回看栏目：栏目名为标题，列出 lookback_column_url 下的节目，点击播放
 */
public class LookBackNewsDetailActivity extends BaseCanPlayActivity implements OnItemInternalClick {
    /**
     * Keys for intent extras; onCreate reads COLUMN_NAME and COLUMN_URL.
     */
    public static final String COLUMN_ID = "lookback_column_id";
    public static final String COLUMN_NAME = "lookback_column_name";
    public static final String COLUMN_URL = "lookback_column_url";

    private BasePlayerView playerView;
    private TitleListAdapter adapter;
    /**
     * Replaced by each result so its indexes match the adapter rows built from that same list.
     */
    private List<FProgram> programs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).setBackVisible(true).useAndSetTxTitle(getIntent().getStringExtra(COLUMN_NAME));
        playerView = findViewById(R.id.lookback_detail_player);
        RecyclerView list = findViewById(R.id.lookback_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TitleListAdapter(this, null);
        adapter.setItemInternalClick(this);
        list.setAdapter(adapter);
        String url = getIntent().getStringExtra(COLUMN_URL);
        if (TextUtils.isEmpty(url)) {
            toast(getString(R.string.data_wrong));
            return;
        }
        // Only page 0 is requested; no later pages are asked for here.
        NetUtils.getNetAdapter().getLookBackNewsPage(getOwnerName(), url, 0, new AbsListNetCallback<FProgram>(ListTypeUtils.FProgram()) {
            @Override
            public void onSuc(List<FProgram> result) {
                // programs and titles come from one list in one order, so row i in the adapter is
                // programs.get(i).
                programs = result;
                List<String> titles = new ArrayList<>();
                for (FProgram program : result) {
                    titles.add(program.getDataTitle());
                }
                adapter.setData(titles);
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                toast(getString(R.string.data_wrong));
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_lookback_news_detail);
    }

    @Override
    public void onItemInternalClick(View parentView, View view, int position) {
        FProgram program = programs.get(position);
        // A programme with no address gets a toast, and the player is left as it was.
        if (TextUtils.isEmpty(program.getProgrammeUrl())) {
            toast(getString(R.string.data_wrong));
            return;
        }
        // The VideoInfo carries the programme id, its title and an address joined onto
        // Constances.HOST.
        VideoInfo videoInfo = new VideoInfo(program.getProgrammeId());
        videoInfo.VideoName = program.getDataTitle();
        videoInfo.VideoUrl = UrlUtils.linkUrls(Constances.HOST, program.getProgrammeUrl());
        // The player is shown on the first playable tap.
        playerView.setVisibility(View.VISIBLE);
        initVideoPlayer(playerView, videoInfo, true);
    }

    @Override
    public void onNetPromptCallBacked(boolean hasClickPlaying) {
        // The base class calls this after its network prompt; playback starts only when
        // hasClickPlaying is true.
        if (hasClickPlaying) {
            playerView.startPlayLogic();
        }
    }

    @Override
    protected StandardGSYVideoPlayer getVideoPlayer() {
        return playerView;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video pauses together with the screen.
        playerView.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the activity is still whole.
        playerView.release();
        super.onDestroy();
    }
}
