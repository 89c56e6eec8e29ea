package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * View count of one news or live item (getViews).
 */
public class NewsClickBean implements Serializable {
}
