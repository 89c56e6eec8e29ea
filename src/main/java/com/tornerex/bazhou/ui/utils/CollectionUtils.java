package com.tornerex.bazhou.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerex.bazhou.application.SiChuanFocusApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地收藏：收藏的新闻按新闻id存在本地；历史记录：打开过的新闻同样按id存在本地，按打开的先后
 */
public class CollectionUtils {
    private static final String SP_NAME = "news_collection";
    private static final String SP_HISTORY = "news_history";
    private static CollectionUtils instance;

    public static synchronized CollectionUtils getInstance() {
        if (instance == null) {
            instance = new CollectionUtils();
        }
        return instance;
    }

    private SharedPreferences getSp() {
        return SiChuanFocusApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whether the news item with this id is among the local favourites.
     */
    public boolean isCollected(String newsId) {
        return !TextUtils.isEmpty(newsId) && getSp().contains(newsId);
    }

    /**
     * Keeps the item (as JSON) among the favourites under its id.
     */
    public void addCollection(String newsId, String json) {
        if (!TextUtils.isEmpty(newsId)) {
            getSp().edit().putString(newsId, json).apply();
        }
    }

    public void removeCollection(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            getSp().edit().remove(newsId).apply();
        }
    }

    /**
     * Every favourite kept, as the JSON it was stored with (MyCollectionActivity).
     */
    public List<String> getCollections() {
        List<String> list = new ArrayList<>();
        for (Object json : getSp().getAll().values()) {
            list.add(String.valueOf(json));
        }
        return list;
    }

    /**
     * Keeps the opened item (as JSON) as the newest of the history, once per id (NewesDetailActivity).
     */
    public void addHistory(String newsId, String json) {
        if (!TextUtils.isEmpty(newsId)) {
            JsonObject all = getHistoryObject();
            all.remove(newsId);
            all.addProperty(newsId, json);
            getHistorySp().edit().putString(SP_HISTORY, all.toString()).apply();
        }
    }

    /**
     * The history, newest first, as the JSON it was stored with (HistoriesActivity).
     */
    public List<String> getHistories() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> item : getHistoryObject().entrySet()) {
            list.add(0, item.getValue().getAsString());
        }
        return list;
    }

    private SharedPreferences getHistorySp() {
        return SiChuanFocusApplication.getInstance().getSharedPreferences(SP_HISTORY, Context.MODE_PRIVATE);
    }

    private JsonObject getHistoryObject() {
        return new JsonParser().parse(getHistorySp().getString(SP_HISTORY, "{}")).getAsJsonObject();
    }
}
