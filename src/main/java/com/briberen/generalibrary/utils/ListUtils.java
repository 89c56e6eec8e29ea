package com.briberen.generalibrary.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /** true when the list holds at least one item */
    public static boolean isListValued(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** true when position is an index of the list */
    public static boolean isListValued(List<?> list, int position) {
        return list != null && position >= 0 && position < list.size();
    }

    /**
     * Parses a JSON array of strings (e.g. ["a.jpg","b.jpg"]) into a new list that callers may
     * change. Null or empty text gives an empty list.
     */
    public static List<String> stringToList(String json) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            List<String> parsed = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            if (parsed != null) {
                list.addAll(parsed);
            }
        }
        return list;
    }
}
