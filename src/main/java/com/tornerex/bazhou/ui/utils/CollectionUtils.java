package com.tornerex.bazhou.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tornerex.bazhou.application.SiChuanFocusApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地收藏：收藏的新闻按新闻id存在本地
 */
public class CollectionUtils {
    private static final String SP_NAME = "news_collection";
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
}
