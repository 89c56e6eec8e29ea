/*
 * Lists the programmes that can be watched again, by name, in pages from a URL given by
 * setQuestUrl. Paging, refresh and load-more come from NewsListFragment; only the request and the
 * row type change. Tapping any row opens LookBackActivity with the same list URL.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.LookBackActivity;
import com.tornerex.bazhou.ui.adapter.TitleListAdapter;
import com.tornerex.bazhou.utils.ListTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回看页：可回看的节目，点击打开回看
 */
public class ProgramBackFragment extends NewsListFragment {
    private TvFragment tvFragment;

    /**
     * The URL is kept as the column URL, which is both the list source for loadPage and the extra
     * passed on click.
     */
    public void setQuestUrl(String questUrl) {
        setChannelUrl(questUrl);
    }

    public void setParentFragment(TvFragment tvFragment) {
        this.tvFragment = tvFragment;
    }

    @Override
    protected BaseRecylerAdapter createAdapter() {
        return new TitleListAdapter(getContext(), null).setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View view, int position) {
                // The position is not used, so every row opens the same screen with the same URL.
                Intent intent = new Intent(getActivity(), LookBackActivity.class);
                intent.putExtra("ex_url", channelUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadPage(final int index) {
        NetUtils.getNetAdapter().getProgramList(getOwnerName(), channelUrl, index, new AbsListNetCallback<FProgram>(ListTypeUtils.FProgram()) {
            @Override
            public void onSuc(List<FProgram> result) {
                // Only programme names reach the adapter, so the list rows hold plain strings and
                // not FProgram objects.
                List<String> names = new ArrayList<>();
                for (FProgram program : result) {
                    names.add(program.getProgrammeName());
                }
                // The page count comes from the response wrapper, so load-more follows the
                // server's page total.
                showPage(names, index, getPageResponse().getData().getPageAll());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onNetFinish();
            }
        });
    }
}
