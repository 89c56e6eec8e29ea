/*
 * Lists saved news as titles. getKept supplies the stored JSON strings, and HistoriesActivity
 * overrides it to reuse this screen for history. onResume rebuilds both the items and the titles
 * every time the screen returns, so changes made elsewhere show up. Because items and titles are
 * filled together, a tapped position indexes items, and the tap opens H5NormalActivity with that
 * news item's title and share URL.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.google.gson.Gson;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FNews;
import com.tornerex.bazhou.ui.adapter.TitleListAdapter;
import com.tornerex.bazhou.ui.utils.CollectionUtils;
import com.tornerex.bazhou.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：本地收藏（CollectionUtils，新闻详情存下的 FNews）的新闻标题，点一条打开该新闻的网页；回到本页时重新读取
 */
public class MyCollectionActivity extends BaseActivity {
    /**
     * The list is final and cleared rather than replaced, so the click listener made in onCreate
     * always reads the current entries.
     */
    private final List<FNews> items = new ArrayList<>();
    private RecyclerView list;
    private TextView empty;
    private TitleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_collection);
        list = findViewById(R.id.mine_list);
        empty = findViewById(R.id.mine_list_empty);
        empty.setText(R.string.mine_txt_collection_empty);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TitleListAdapter(this, null);
        adapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View view, int position) {
                // Positions outside items are ignored.
                if (position >= 0 && position < items.size()) {
                    Intent intent = new Intent(MyCollectionActivity.this, H5NormalActivity.class);
                    intent.putExtra(EX_TITLE, items.get(position).getNewsTitle());
                    intent.putExtra(EX_HTML, items.get(position).getNewsShareUrl());
                    startActivity(intent);
                }
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_mine_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops each resume from adding the same entries again.
        items.clear();
        List<String> titles = new ArrayList<>();
        Gson gson = new Gson();
        for (String json : getKept()) {
            FNews item = gson.fromJson(json, FNews.class);
            // Entries that Gson parses to null are skipped and add neither an item nor a title,
            // which keeps the two lists aligned.
            if (item != null) {
                items.add(item);
                titles.add(item.getNewsTitle());
            }
        }
        adapter.setData(titles);
        // Exactly one of the list and the empty text is visible, decided by whether any entry
        // parsed.
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The items listed, as the JSON they were kept with: the favourites here, the history in HistoriesActivity.
     */
    protected List<String> getKept() {
        return CollectionUtils.getInstance().getCollections();
    }
}
