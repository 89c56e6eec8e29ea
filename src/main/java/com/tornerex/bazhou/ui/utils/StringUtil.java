package com.tornerex.bazhou.ui.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 字符串工具：判空，富文本内容包成可在WebView中展示的页面
 */
public class StringUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || TextUtils.getTrimmedLength(str) == 0;
    }

    /**
     * Wraps an HTML fragment (the rich-text remark of an item) in a page that fits the screen
     * width: pictures and videos are scaled down to it, long words wrap.
     */
    public static String getHtml(Context context, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
                + "<style>body{margin:0;padding:0;color:#333333;font-size:15px;line-height:1.6;word-wrap:break-word;}"
                + "img,video{max-width:100%;height:auto;}p{margin:4px 0;}</style></head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
    }

    /**
     * Same page as getHtml, for remarks that may be plain text: text without tags is escaped
     * and its line breaks kept.
     */
    public static String getHtmlEscapingPlainText(Context context, String content) {
        if (content != null && !content.contains("<")) {
            content = TextUtils.htmlEncode(content).replace("\n", "<br/>");
        }
        return getHtml(context, content);
    }
}
