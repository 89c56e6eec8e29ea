/*
 * Supplies the reflected generic List types that Gson needs to parse JSON arrays into typed lists,
 * one method per bean class.
 */
package com.tornerex.bazhou.utils;

import com.google.gson.reflect.TypeToken;
import com.tornerex.bazhou.beans.FCityState;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.beans.FSubscribe;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.LiveItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson types of the lists that list callbacks are made with.
 */
public class ListTypeUtils {

    public static Type NewsItem() {
        // An anonymous TypeToken subclass keeps the element type, which a plain List.class would
        // lose to erasure; each call makes a new token.
        return new TypeToken<List<com.tornerex.bazhou.beans.NewsItem>>() {
        }.getType();
    }

    public static Type FocusColums() {
        return new TypeToken<List<FocusColumn>>() {
        }.getType();
    }

    /** The programme list of the look-back pages (FProgram items). */
    public static Type FProgramme() {
        // Returns the same List<FProgram> type as FProgram(), so either method can be used.
        return new TypeToken<List<FProgram>>() {
        }.getType();
    }

    public static Type FProgram() {
        return new TypeToken<List<FProgram>>() {
        }.getType();
    }

    public static Type FCityState() {
        return new TypeToken<List<FCityState>>() {
        }.getType();
    }

    public static Type LiveItem() {
        return new TypeToken<List<LiveItem>>() {
        }.getType();
    }

    public static Type FSubscribe() {
        return new TypeToken<List<FSubscribe>>() {
        }.getType();
    }
}
