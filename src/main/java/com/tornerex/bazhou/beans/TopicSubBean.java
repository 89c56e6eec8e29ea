package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One sub topic (tab) of a topic.
 */
public class TopicSubBean implements Serializable {
    private String subTopicTitle;

    /** the sub topic's news list (paged json) */
    private String newsListUrl;

    public String getSubTopicTitle() {
        return subTopicTitle;
    }

    public String getNewsListUrl() {
        return newsListUrl;
    }
}
