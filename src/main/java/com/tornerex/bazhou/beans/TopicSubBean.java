package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One sub topic (tab) of a topic.
 */
public class TopicSubBean implements Serializable {
    private String subTopicTitle;

    public String getSubTopicTitle() {
        return subTopicTitle;
    }
}
