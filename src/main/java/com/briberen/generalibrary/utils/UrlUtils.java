package com.briberen.generalibrary.utils;

import android.text.TextUtils;

/**
 * Joins a base address and a path taken from the server's data.
 */
public class UrlUtils {

    /**
     * An absolute path (http or https) comes back unchanged; otherwise base and path are joined with exactly
     * one "/". A null or empty path gives the base.
     */
    public static String linkUrls(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || TextUtils.isEmpty(base)) {
            return path;
        }
        boolean baseSlash = base.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return base + path.substring(1);
        }
        if (baseSlash || pathSlash) {
            return base + path;
        }
        return base + "/" + path;
    }
}
