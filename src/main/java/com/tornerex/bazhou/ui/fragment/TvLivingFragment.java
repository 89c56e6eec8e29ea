/*
 * Shows one channel's programme list under a video player, and plays a programme when its row is
 * tapped. The list is fetched once, from the column URL, while the views are built. The titles go
 * to the adapter, and the full FProgram list is kept so a tapped position can be mapped back to
 * its URL. The player is paused when the page is hidden or pausePlayer is called, and released
 * when the view is destroyed.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.TitleListAdapter;
import com.tornerex.bazhou.ui.widget.BasePlayerView;
import com.tornerex.bazhou.utils.ListTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个频道：节目单（栏目地址），点节目在上方播放
 */
public class TvLivingFragment extends ColumnBaseFragment {
    private BasePlayerView player;
    private TitleListAdapter adapter;
    /**
     * Replaced by each response; its order matches the titles given to the adapter, so a row
     * position indexes the same programme here.
     */
    private List<FProgram> programs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tv_living, container, false);
    }

    @Override
    protected void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        player = contentView.findViewById(R.id.tv_living_player);
        initVideoPlayer(player);
        RecyclerView list = contentView.findViewById(R.id.tv_living_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TitleListAdapter(getContext(), null);
        adapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View view, int position) {
                FProgram program = programs.get(position);
                // The programme URL is joined to Constances.HOST before playback, with the
                // programme title shown on the player.
                player.setUp(UrlUtils.linkUrls(Constances.HOST, program.getProgrammeUrl()), false, program.getProgrammeTitle());
                player.startPlay();
            }
        });
        list.setAdapter(adapter);
        // The request is made once per view; there is no paging or refresh, so the list changes
        // only when the view is rebuilt.
        NetUtils.getNetAdapter().getProgramArray(getOwnerName(), channelUrl, new AbsListNetCallback<FProgram>(ListTypeUtils.FProgram()) {
            @Override
            public void onSuc(List<FProgram> result) {
                programs = result;
                List<String> titles = new ArrayList<>();
                for (FProgram program : result) {
                    titles.add(program.getProgrammeTitle());
                }
                adapter.setData(titles);
            }
        });
    }

    /**
     * The null check allows this to be called from TvFragment before the views exist.
     */
    public void pausePlayer() {
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onFragmentUnShowed(boolean parentUnShow) {
        // Hiding the page stops playback before the base class handles the hide.
        pausePlayer();
        super.onFragmentUnShowed(parentUnShow);
    }

    @Override
    public void onDestroyView() {
        // The player is released before super, while the view is still attached.
        player.release();
        super.onDestroyView();
    }
}
