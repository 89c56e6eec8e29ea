package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Topic list (getTopicList).
 */
public class TopicVo implements Serializable {
}
