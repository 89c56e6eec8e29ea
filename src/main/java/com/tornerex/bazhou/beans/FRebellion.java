package com.tornerex.bazhou.beans;

/**
 * One disclosure (报料) or ask-the-government entry, as the 微平台 lists show it.
 */
public class FRebellion {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
