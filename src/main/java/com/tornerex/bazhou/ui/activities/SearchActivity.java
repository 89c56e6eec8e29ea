/*
 * Shows hot keywords and a saved search history, and runs a news search for a typed or tapped
 * word. The IME search key, the search button and taps on either list all end in searchWord. That
 * method moves the word to the front of the history, saves it as JSON in SharedPreferences, swaps
 * the history panel for the results panel and starts the refresh layout. The refresh callback
 * onRefresh then calls getResult, which picks the title or full-text endpoint from isFullText and
 * fills the results list. keyword is set before autoRefresh, so each request sends the newest
 * word.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.SearchKeyWords;
import com.tornerex.bazhou.beans.SearchResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.SubTopicNewsListAdapter;
import com.tornerex.bazhou.ui.adapter.TitleListAdapter;
import com.tornerex.bazhou.ui.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索：热门关键词和搜索历史，输入关键词按标题或全文搜索新闻，点击结果打开新闻
 */
public class SearchActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener {
    /**
     * Preferences key under which the history is stored as a JSON array of strings; onCreate reads
     * it and each search rewrites it.
     */
    public static final String HISTORY_KEY = "search_history";
    /**
     * Upper bound on kept history entries; searchWord drops entries from the tail (the oldest)
     * once the list grows past this count.
     */
    public static final int HISTORY_MAX = 10;

    protected CustomFontEditText search_ct;
    protected LinearLayout view_ll;
    protected RelativeLayout histories_rl;
    protected CustomFontTextView no_result_tv;
    protected RecyclerView search_history_list;
    protected LinearLayout result_ll;
    protected CanRefreshLayout refreshLayout;
    protected RecyclerView search_result_list;
    protected RecyclerView hot_list;
    protected CustomFontTextView no_result;
    /**
     * Label of the title/full-text toggle; speakClick sets its text to match isFullText.
     */
    protected TextView mSelectTv;

    private TitleListAdapter hotAdapter;
    private TitleListAdapter historyAdapter;
    private SubTopicNewsListAdapter resultAdapter;
    private List<String> histories;
    /**
     * Shared by reference with resultAdapter, so it is cleared and refilled in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<NewsItem> results = new ArrayList<>();
    /**
     * Word of the last search; getResult reads it on every refresh, so a manual pull-to-refresh
     * repeats that same search.
     */
    private String keyword;
    //全文搜索，否则按标题
    private boolean isFullText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hot keywords start with null data and are filled only when getHotKeyWords returns, so
        // the list is blank until then.
        hotAdapter = new TitleListAdapter(this, null);
        hotAdapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View view, int position) {
                searchWord(hotAdapter.getItem(position));
            }
        });
        hot_list.setLayoutManager(new LinearLayoutManager(this));
        hot_list.setAdapter(hotAdapter);

        // The default "[]" makes a first launch parse to an empty list, so the no-history text
        // shows below.
        histories = new Gson().fromJson((String) SharedPreferencesUtil.getParam(this, HISTORY_KEY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        historyAdapter = new TitleListAdapter(this, histories);
        historyAdapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View view, int position) {
                searchWord(historyAdapter.getItem(position));
            }
        });
        search_history_list.setLayoutManager(new LinearLayoutManager(this));
        search_history_list.setAdapter(historyAdapter);
        no_result_tv.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);

        resultAdapter = new SubTopicNewsListAdapter(this, results, null);
        search_result_list.setLayoutManager(new LinearLayoutManager(this));
        search_result_list.setAdapter(resultAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Results come back as a single set, so only pull-to-refresh is enabled.
        refreshLayout.setLoadMoreEnabled(false);
        // The screen starts on the hot/history panel; searchWord switches to the results panel.
        result_ll.setVisibility(View.GONE);

        search_ct.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key and consumes it by
                // returning true; any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        getHotKeyWords();
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_search);
    }

    private void getHotKeyWords() {
        Map<String, Object> params = new HashMap<>();
        params.put("siteNumber", "405");
        NetUtils.getNetAdapter().getHotKeyWords(getOwnerName(), params, new AbsNetCallBack<SearchKeyWords>(SearchKeyWords.class) {
            @Override
            public void onSuc(SearchKeyWords result) {
                hotAdapter.setData(result.getKeywords());
            }
        });
    }

    /**
     * Toggling the type only changes the mode and label; the next search uses the new mode.
     */
    public void speakClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type_menu:
                isFullText = !isFullText;
                mSelectTv.setText(isFullText ? R.string.skip_search_full_text : R.string.skip_search_title);
                break;
            case R.id.search_speak_ll:
            case R.id.search_speak_iv:
                search();
                break;
            case R.id.search_cancel:
                finish();
                break;
        }
    }

    /**
     * Searches the typed text; an empty box only asks for a keyword.
     */
    private void search() {
        String text = search_ct.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast(getString(R.string.skip_search_empty));
            return;
        }
        searchWord(text);
    }

    /**
     * Common path for typed, hot and history words; the text is not trimmed here, so a tapped word
     * is searched exactly as listed.
     */
    private void searchWord(String text) {
        keyword = text;
        // The box is rewritten only when it differs, so a typed search leaves the box as it is,
        // while a tapped word appears in it.
        if (!text.equals(search_ct.getText().toString())) {
            search_ct.setText(text);
        }
        KeyBoardUtils.closeKeyboard(this);
        // Remove-then-insert at the head keeps each word once, newest first: history [b, a, c] and
        // a search for c gives [c, b, a]. With 10 entries, a new eleventh word makes the loop drop
        // the oldest.
        histories.remove(text);
        histories.add(0, text);
        while (histories.size() > HISTORY_MAX) {
            histories.remove(histories.size() - 1);
        }
        SharedPreferencesUtil.setParam(this, HISTORY_KEY, new Gson().toJson(histories));
        historyAdapter.setData(new ArrayList<>(histories));
        no_result_tv.setVisibility(View.GONE);
        histories_rl.setVisibility(View.GONE);
        result_ll.setVisibility(View.VISIBLE);
        no_result.setVisibility(View.GONE);
        // Old hits are cleared and the no-result text is hidden before the request, so results for
        // the previous word do not stay under the new keyword.
        results.clear();
        resultAdapter.notifyDataSetChanged();
        // Starts the refresh on the listener set in onCreate, which leads to onRefresh and then
        // getResult.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        getResult();
    }

    private void getResult() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("siteNumber", "405");
        // One callback serves both endpoints, since both return a SearchResult.
        AbsNetCallBack<SearchResult> callBack = new AbsNetCallBack<SearchResult>(SearchResult.class) {
            @Override
            public void onSuc(SearchResult result) {
                results.clear();
                // A missing or empty news list leaves results empty, which then shows the
                // no-result text.
                if (ListUtils.isListValued(result.getNewsList())) {
                    results.addAll(result.getNewsList());
                }
                resultAdapter.notifyDataSetChanged();
                no_result.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                // A failed request shows the no-result text and leaves results as they were.
                no_result.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the refresh animation once the request ends.
                refreshLayout.refreshComplete();
            }
        };
        // isFullText picks the endpoint; both get the same parameters.
        if (isFullText) {
            NetUtils.getNetAdapter().keywordOptionSearchFulltext(getOwnerName(), params, callBack);
        } else {
            NetUtils.getNetAdapter().getSearchResult(getOwnerName(), params, callBack);
        }
    }
}
